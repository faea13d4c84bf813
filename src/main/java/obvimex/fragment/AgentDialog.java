/*
 * Shows a dialog that lists registration options by name. Tapping a row reports the row's id and
 * name to the listener, then cancels the dialog. The constructor inflates the layout, sets the
 * window animation and full-width placement, and then init binds the list to a RecyclerView.
 */
package obvimex.fragment;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.WelcomeEntity;

import java.util.List;

import org.obvaren.obvimex.R;

public class AgentDialog extends Dialog {
    private View view;
    RecyclerView recyclerView;
    List<WelcomeEntity.ListBean.RegisterListBean> list;
    Context mContext;
    OnAgentClickListener onAgentClickListener;
    public AgentDialog(@NonNull Context context, List<WelcomeEntity.ListBean.RegisterListBean> list,
                       OnAgentClickListener onAgentClickListener) {
        
        super(context, R.style.transparentFrameWindowStyle);
        mContext = context;
        this.list = list;
        this.onAgentClickListener = onAgentClickListener;
        view = View.inflate(context, R.layout.dialog_zhuc_qq, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        
        Window window = getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        
        WindowManager.LayoutParams wl = window.getAttributes();
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        // x is 0 and y is the full display height, which positions the window; the width fills the
        // screen and the height wraps the content.
        wl.x = 0;
        wl.y = wm.getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        
        // Passing the edited attributes to onWindowAttributesChanged applies them to the window.
        this.onWindowAttributesChanged(wl);
        setCanceledOnTouchOutside(true);// dismiss when touched outside the dialog
        // recyclerView has to be found before init runs, because init sets its adapter and layout
        // manager.
        recyclerView = view.findViewById(R.id.rv_a);
        init();
    }
    
    private void init(){
        BaseQuickAdapter adapter = new BaseQuickAdapter<WelcomeEntity.ListBean.RegisterListBean>(R.layout.rv_zhuc_dialog_item, list) {
            
            @Override
            protected void convert(BaseViewHolder baseViewHolder, WelcomeEntity.ListBean.RegisterListBean registerListBean) {
                baseViewHolder.setText(R.id.item_title, registerListBean.getName());
                // A new listener is set each time a row is bound, so the captured bean is always
                // that row's current item.
                baseViewHolder.convertView.setOnClickListener(v -> {
                    onAgentClickListener.onOkClick(registerListBean.getId(), registerListBean.getName());
                    
                    // cancel() runs after the callback, so the listener receives the choice before
                    // the dialog closes.
                    cancel();
                });
                
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        
    }
    
    
    
    public interface OnAgentClickListener {
        void onCancelClick();
        
        void onOkClick(String id, String name);
    }
}
