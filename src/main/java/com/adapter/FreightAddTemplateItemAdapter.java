/*
 * Renders one section of a freight-template form as a list of typed rows, and turns taps on those
 * rows into edits of the static ActivityAddFreightTemplate.mEntity model. Each row's type string
 * (hidden, title, href, edit_text, button, radio, switch) decides which widgets in the shared row
 * layout are shown and which listeners are attached. Writes always target the cell at section
 * mPosition0 and the clicked row's position. Href rows open a region or courier picker and hand it
 * both indices so the picker can write back into the same cell. Radio clicks rewrite all radio
 * rows seen so far and then call notifyDataSetChanged, so every row is rebound from the model.
 */
package com.adapter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.ActivityAddFreightTemplate;
import com.activity.ActivityAddFreightTemplateSelestCourier;
import com.activity.ActivityAddFreightTemplateSelestRegion;
import com.blankj.utilcode.util.KeyboardUtils;
import com.common.CommonUtil;
import com.custom.Loger;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.FreightAddTemplateEntity;
import com.friendcicle.RefreshFriendCircleEvent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.DialogProductAddEditBinding;

/**
 * Adapter for the rows of one form section, with the section's index in the activity's model fixed
 * at construction.
 */
public class FreightAddTemplateItemAdapter extends BaseQuickAdapter<FreightAddTemplateEntity.ListBean.SectionBean> {
    private Context mContext;
    private DialogProductAddEditBinding mDialogAddEditBinding = null;
    private View mDialogEditView = null;
    private Dialog mDialogEditAdd = null;
    /**
     * Index of this section inside mEntity.getList().getSection(); it is the first index of every
     * write back into the model.
     */
    private int mPosition0;
    private List<FreightAddTemplateEntity.ListBean.SectionBean> data;
    /**
     * Parallel lists filled while radio rows are bound: value[0] of the radio row, and that row's
     * position. A radio click walks them to uncheck every radio recorded so far, so entries added
     * by one bind stay in use by later clicks.
     */
    private List<String> mCheckBoxId = new ArrayList<>();
    private List<Integer> mCheckBoxNum = new ArrayList<>();

    public FreightAddTemplateItemAdapter(Context context, List<FreightAddTemplateEntity.ListBean.SectionBean> data, int position) {
        super(context, R.layout.rv_freight_template_item, data);
        mContext = context;
        mPosition0 = position;
        this.data = data;
    }

    /**
     * Binds one row. Visibility is set in both directions for most widgets because a recycled view
     * may still show the state of the row it held before.
     */
    @Override
    protected void convert(BaseViewHolder helper, final FreightAddTemplateEntity.ListBean.SectionBean item, final int position) {
        LinearLayout ll_items = helper.getView(R.id.ll_items);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tv_lin = helper.getView(R.id.tv_lin);
        final ImageView image = helper.getView(R.id.iv_arrow);
        final CheckBox checkbox = helper.getView(R.id.cbx_item1);
        final SwitchCompat switchCompat = helper.getView(R.id.switchc);
        TextView tv_xing = helper.getView(R.id.tv_xing);
        TextView tv_name = helper.getView(R.id.tv_name);
        final EditText editText = helper.getView(R.id.etFTitle);
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        Button btn_region = helper.getView(R.id.btn_region);
        RelativeLayout llbutton = helper.getView(R.id.llbutton);
        //hidden  title  href  radio  switch  select
        ll_items.setVisibility(View.VISIBLE);
        // Hidden rows stay bound but their content container collapses; only the row's spacer
        // line, set further down, still shows.
        if (item.getType().equals("hidden")) {
            ll_items.setVisibility(View.GONE);
        }
        if (item.getType().equals("href")) {
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
        if (item.getType().equals("title") && item.getName().equals("placeallid")) {
            tv_name.setText(item.getPlaceholder().toString());
        }
        if (item.getType().equals("edit_text")) {
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.INVISIBLE);
        }
        // A button row hides the normal row container and shows only the button, labelled with the
        // row's title.
        if (item.getType().equals("button")) {
            ll_items.setVisibility(View.GONE);
            llbutton.setVisibility(View.VISIBLE);
            btn_region.setText(item.getTitle());

        } else {
            llbutton.setVisibility(View.GONE);
        }
        // The star marker is shown for any required value other than "0", not only for "1".
        if (item.getRequired().equals("0")) {
            tv_xing.setVisibility(View.INVISIBLE);
        } else {
            tv_xing.setVisibility(View.VISIBLE);
        }

        // A switch stores its state as value[0], "1" for on and "0" for off. The listener is
        // attached before setChecked runs below, so the bind-time setChecked already calls this
        // row's own listener, and that listener writes the row's current value back.
        if (item.getType().equals("switch")) {
            switchCompat.setVisibility(View.VISIBLE);
            switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        ActivityAddFreightTemplate.mEntity.getList().getSection().get(mPosition0).get(position).getValue().set(0, "1");
                    } else {
                        ActivityAddFreightTemplate.mEntity.getList().getSection().get(mPosition0).get(position).getValue().set(0, "0");
                    }
                }
            });

        } else {
            switchCompat.setVisibility(View.GONE);
        }
        // A radio row's value[0] has the form "id,flag". For example "12,1" is a checked radio
        // with id 12, and "12,0" is an unchecked one.
        if (item.getType().equals("radio")) {
            checkbox.setVisibility(View.VISIBLE);
            mCheckBoxId.add(item.getValue().get(0).toString());
            mCheckBoxNum.add(position);

            String s = item.getValue().get(0);
            final String[] split = s.split(",");

            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click sets every recorded radio to "id,0" and then the clicked one to
                    // "id,1". With rows "3,1" and "7,0", clicking the second leaves "3,0" and
                    // "7,1". The rebind then reads the checked state back from the values.
                    for (int i = 0; i < mCheckBoxNum.size(); i++) {
                        String[] split1 = mCheckBoxId.get(i).split(",");
                        ActivityAddFreightTemplate.mEntity.getList().getSection().get(mPosition0).get(mCheckBoxNum.get(i)).getValue().set(0, split1[0] + ",0");
                    }
                    // split was taken from value[0] when this row was bound, so the id written
                    // here is the one shown at bind time.
                    ActivityAddFreightTemplate.mEntity.getList().getSection().get(mPosition0).get(position).getValue().set(0, split[0] + ",1");
                    notifyDataSetChanged();

                }
            });
        } else {
            checkbox.setVisibility(View.GONE);


        }

        // Sets the height of the spacer line under the row from the row's top field.
        setItemLinHeight(item, tv_lin);

        tvTitle.setText(item.getTitle());
        editText.setHint(item.getPlaceholder());

        // The edit text always receives value[0], even when it is invisible. A radio's value needs
        // a comma, because split[1] is read to decide the checked state.
        if (item.getValue() != null && item.getValue().size() > 0) {
            editText.setText(item.getValue().get(0).toString());

            if (item.getType().equals("radio")) {
                String s = item.getValue().get(0);
                String[] split = s.split(",");
                if (split[1].equals("1")) {
                    checkbox.setChecked(true);
                } else {
                    checkbox.setChecked(false);
                }

            }
            if (item.getType().equals("switch")) {
                if (item.getValue().get(0).equals("1")) {
                    switchCompat.setChecked(true);
                } else {
                    switchCompat.setChecked(false);
                }

            }
        }
        //hidden  title  href  radio  switch  select
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only href rows react to a tap on the row body. "placeallid|array" opens the
                // region picker with value[0] as JSON, and any other href opens the courier picker
                // with the row's children as JSON.
                if (item.getType().equals("href")) {
                    if (item.getName().equals("placeallid|array")) {
                        Bundle bundle = new Bundle();
                        Gson gson = new Gson();
                        String json = gson.toJson(item.getValue().get(0));
                        bundle.putString("value", json);
                        bundle.putString("productname", item.getTitle().toString());
                        bundle.putInt("product_position", position);
                        // Both pickers receive the section index and the row index, so they can
                        // find this same cell in the static model.
                        bundle.putInt("product_position0", mPosition0);
                        CommonUtil.StartActivity(mContext, ActivityAddFreightTemplateSelestRegion.class, bundle);


                    } else {
                        Bundle bundle = new Bundle();
                        Gson gson = new Gson();
                        String json = gson.toJson(item.getChild());
                        bundle.putString("productlist", json);
                        bundle.putString("productname", item.getTitle().toString());
                        bundle.putInt("product_position", position);
                        bundle.putInt("product_position0", mPosition0);
                        CommonUtil.StartActivity(mContext, ActivityAddFreightTemplateSelestCourier.class, bundle);
                    }
                }
            }
        });
        btn_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a RefreshFriendCircleEvent tagged "FreightAddTemplateItemAdapter1" on the
                // default EventBus, and does nothing else; whatever subscriber handles that tag
                // does the work.
                EventBus.getDefault().post(new RefreshFriendCircleEvent("FreightAddTemplateItemAdapter1"));
                Loger.e("aaa FreightAddTemplateItemAdapter onClick line:213 ");

            }
        });

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every tap builds a new dialog and binding and stores them in the adapter's
                // fields. The cancel and confirm listeners read those fields, so they act on the
                // most recently opened dialog.
                mDialogEditView = LayoutInflater.from(mContext).inflate(R.layout.dialog_product_add_edit, null);
                mDialogEditAdd = new AlertDialog.Builder(mContext).setView(mDialogEditView).create();
                mDialogAddEditBinding = DataBindingUtil.bind(mDialogEditView);
                mDialogEditAdd.show();
                mDialogAddEditBinding.etGroupName.setText(editText.getText().toString());
                mDialogAddEditBinding.etGroupName.setHint(editText.getHint().toString());
                // Puts the cursor after the copied text so typing continues at the end.
                mDialogAddEditBinding.etGroupName.setSelection(mDialogAddEditBinding.etGroupName.getText().length());
                // Asks for the soft keyboard as soon as the dialog window shows; both buttons
                // toggle it again when they dismiss.
                mDialogEditAdd.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);


                mDialogAddEditBinding.cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mDialogEditAdd.dismiss();
                        KeyboardUtils.toggleSoftInput();
                    }
                });
                mDialogAddEditBinding.confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.setText(mDialogAddEditBinding.etGroupName.getText().toString());
                        // Confirm updates both the visible field and value[0] of the model cell.
                        // This needs the row's value list to already have an element, because
                        // set(0, …) does not add one.
                        ActivityAddFreightTemplate.mEntity.getList().getSection().get(mPosition0).get(position).getValue().set(0, mDialogAddEditBinding.etGroupName.getText().toString());
                        mDialogEditAdd.dismiss();
                        KeyboardUtils.toggleSoftInput();


                    }
                });

            }
        });

    }

    /**
     * An empty top leaves the line's height as the layout set it. "1" and "0" both give height 1.
     * Any other number is doubled, so "5" gives 10 pixels. Any non-empty top must parse as an int.
     */
    private void setItemLinHeight(FreightAddTemplateEntity.ListBean.SectionBean item, TextView tv_lin) {
        if (!item.getTop().equals("")) {

            if (item.getTop().equals("1")) {
                LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) tv_lin.getLayoutParams();
                ps.height = Integer.parseInt(item.getTop());
                tv_lin.setLayoutParams(ps);
            } else if (item.getTop().equals("0")) {
                LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) tv_lin.getLayoutParams();
                ps.height = 1;
                tv_lin.setLayoutParams(ps);
            } else {
                LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) tv_lin.getLayoutParams();
                ps.height = Integer.parseInt(item.getTop()) * 2;
                tv_lin.setLayoutParams(ps);
            }
        }
    }

}
