/*
 * Builds a list in which each row groups the posts of one day. getView takes the CircleBean at a
 * position, stores its posts in the shared dataBeanList field, then walks them, choosing a child
 * layout for each post and calling one creat method to fill it and append it to the row's
 * LinearLayout. A post gets the share layout when share_model is "news_detail" or "company_home";
 * otherwise the layout follows its image count: 0, 1, 2, 3, or 4 and more. Only the first post of
 * a row shows the day and month, and every child opens the detail screen with its circle id when
 * tapped. The creat methods read dataBeanList and bean, so they work only when getView has set
 * those fields for the current row first.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityFriendCicleDetail;
import com.base.BaseAdapter;
import com.entity.FriendCicleHistoryEntityNew;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.obvaren.obvimex.R;

public class FriendCicleHistoryNewAdapter extends BaseAdapter{
    private LayoutInflater mInfater;
    private List<FriendCicleHistoryEntityNew.ListBean.CircleBean> list;
    /**
     * These fields are written nowhere in this class; every created child view is still appended
     * to views, which getView clears at the start of each row, so it holds only that row's views.
     */
    private HashMap<Integer,List<String>> map = new HashMap<>();
    private List<String> ids = new ArrayList<>();
    private List<View> views = new ArrayList<>();
    /**
     * The rel and share view fields are overwritten by every creat call and point only at the most
     * recently inflated child of each kind; they carry no per-row state between calls.
     */
    private TextView rel0_date, rel0_month, rel0_content;
    private TextView rel1_date, rel1_month, rel1_content, rel1_number;
    private TextView rel2_date, rel2_month, rel2_content, rel2_number;
    private TextView rel3_date, rel3_month, rel3_content, rel3_number;
    private TextView rel4_date, rel4_month, rel4_content, rel4_number;
    private TextView tv1share,tv2share,dateshare,monthshare;
    private ImageView rel1_img;
    private ImageView rel2_img1, rel2_img2;
    private ImageView rel3_img1, rel3_img2, rel3_img3;
    private ImageView rel4_img1, rel4_img2, rel4_img3, rel4_img4;
    private ImageView imgshare;
    /**
     * Current post in getView's loop; creatImgFourItem reads its total from this field, so it
     * matches dataBeanList.get(i) only while the method is called from that loop.
     */
    private FriendCicleHistoryEntityNew.ListBean.CircleBean.DataBean bean;
    /**
     * Posts of the row being built, replaced by getView for each position and indexed by the i
     * argument of the creat methods.
     */
    private List<FriendCicleHistoryEntityNew.ListBean.CircleBean.DataBean> dataBeanList;

    public FriendCicleHistoryNewAdapter(Context context,
                                        List<FriendCicleHistoryEntityNew.ListBean.CircleBean> list){
        super.BaseAdapter(context);
        this.list = list;
        this.mInfater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the CircleBean, so getItem yields an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Every call inflates a new row and looks up its LinearLayout, so the else branch is not
        // reached and convertView is not reused; the row therefore starts with none of the
        // children added below.
        if (true){
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.list_item_friendciclehistory,null);
            viewHolder.lin = convertView.findViewById(R.id.lin);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An empty post list leaves the row with only its inflated layout and no children.
        dataBeanList = list.get(position).getData();
        views.clear();
        for (int i=0; i<dataBeanList.size(); i++){
            bean = dataBeanList.get(i);
            // Only i == 0 passes true, so only the first post shows the day and month. Example: a
            // row with three posts shows the date once, beside the first of them.
            if (i == 0){
                // Shared news or shop posts use the share layout whatever their images are; any
                // other model falls through to the image count.
                if (bean.getShare_model().equals("news_detail")||bean.getShare_model().equals("company_home")){
                    creatShareItem(position, i, viewHolder, true);
                }else{
                    if (bean.getImg().size() == 0){
                        creatNoImgItem(position,i,viewHolder,true);
                    }else if (bean.getImg().size() == 1){
                        creatImgOneItem(position,i,viewHolder,true);
                    }else if (bean.getImg().size() == 2){
                        creatImgTwoItem(position,i,viewHolder,true);
                    }else if (bean.getImg().size() == 3){
                        creatImgThreeItem(position,i,viewHolder,true);
                    }else if (bean.getImg().size() >= 4){
                        creatImgFourItem(position,i,viewHolder,true);
                    }
                }
            }else{
                if (bean.getShare_model().equals("news_detail")||bean.getShare_model().equals("company_home")){
                    creatShareItem(position, i, viewHolder, false);
                }else{
                    if (bean.getImg().size() == 0){
                        creatNoImgItem(position,i,viewHolder,false);
                    }else if (bean.getImg().size() == 1){
                        creatImgOneItem(position,i,viewHolder,false);
                    }else if (bean.getImg().size() == 2){
                        creatImgTwoItem(position,i,viewHolder,false);
                    }else if (bean.getImg().size() == 3){
                        creatImgThreeItem(position,i,viewHolder,false);
                    }else if (bean.getImg().size() >= 4){
                        creatImgFourItem(position,i,viewHolder,false);
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * The click puts the circle id under the key "id" and starts ActivityFriendCicleDetail through
     * the base class's StartActivity; the trace engine's enter and exit calls bracket the handler.
     */
    private void setOnClick(final View view, final String id){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Bundle bundle = new Bundle();
                bundle.putString("id",id);
                StartActivity(ActivityFriendCicleDetail.class,bundle);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * @param i  第几个
     * @param position  第几套
     * @param type  true 第一个（显示日期），false 不是第一个（无日期）
     * 没有图片
     */
    private void creatNoImgItem(int position, final int i, ViewHolder viewHolder, Boolean type){
        // The view is inflated without a parent and gets its layout params only when it is added
        // to the row's LinearLayout at the end.
        View view = mInfater.inflate(R.layout.item_friendhistory_imgno,null);
        rel0_date = view.findViewById(R.id.date);
        rel0_month = view.findViewById(R.id.month);
        rel0_content = view.findViewById(R.id.content);
        if (type){
            rel0_date.setVisibility(View.VISIBLE);
            rel0_month.setVisibility(View.VISIBLE);
            rel0_date.setText(list.get(position).getDay());
            rel0_month.setText(list.get(position).getMonth());
        }else{
            // INVISIBLE rather than GONE keeps the space of the date column, so the content of
            // later posts lines up with the first post.
            rel0_date.setVisibility(View.INVISIBLE);
            rel0_month.setVisibility(View.INVISIBLE);
        }
        rel0_content.setText(dataBeanList.get(i).getContent());
        views.add(view);
        setOnClick(view, dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);
    }

    /**
     * @param i  第几个
     * @param position   第几套
     * @param type  true 第一个（显示日期），false 不是第一个（无日期）
     * 一张图片
     */
    private void creatImgOneItem(int position, int i, ViewHolder viewHolder, Boolean type){
        View view = mInfater.inflate(R.layout.item_friendhistory_imgone,null);
        rel1_date = view.findViewById(R.id.date);
        rel1_month = view.findViewById(R.id.month);
        rel1_content = view.findViewById(R.id.content);
        rel1_number = view.findViewById(R.id.number);
        rel1_img = view.findViewById(R.id.iv);
        if (type){
            rel1_date.setVisibility(View.VISIBLE);
            rel1_month.setVisibility(View.VISIBLE);
            rel1_date.setText(list.get(position).getDay());
            rel1_month.setText(list.get(position).getMonth());
        }else{
            rel1_date.setVisibility(View.INVISIBLE);
            rel1_month.setVisibility(View.INVISIBLE);
        }
        // Index 0 exists because getView calls this method only for a post with exactly one image.
        LoadImage(rel1_img,dataBeanList.get(i).getImg().get(0));
        rel1_content.setText(dataBeanList.get(i).getContent());
        // The label is a fixed string resource, not a count computed from the list.
        rel1_number.setText(context.getString(R.string.tips_img_one));
        views.add(view);
        setOnClick(view, dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);
    }

    /**
     * @param i  第几个
     * @param position   第几套
     * @param type  true 第一个（显示日期），false 不是第一个（无日期）
     * 两张图片
     */
    private void creatImgTwoItem(int position, final int i, ViewHolder viewHolder, Boolean type){
        View view = mInfater.inflate(R.layout.item_friendhistory_imgtwo,null);
        rel2_date = view.findViewById(R.id.date);
        rel2_month = view.findViewById(R.id.month);
        rel2_content = view.findViewById(R.id.content);
        rel2_number = view.findViewById(R.id.number);
        rel2_img1 = view.findViewById(R.id.rel_two_img1);
        rel2_img2 = view.findViewById(R.id.rel_two_img2);
        if (type){
            rel2_date.setVisibility(View.VISIBLE);
            rel2_month.setVisibility(View.VISIBLE);
            rel2_date.setText(list.get(position).getDay());
            rel2_month.setText(list.get(position).getMonth());
        }else{
            rel2_date.setVisibility(View.INVISIBLE);
            rel2_month.setVisibility(View.INVISIBLE);
        }
        // Indexes 0 and 1 exist because getView calls this method only when the post has exactly
        // two images.
        LoadImage(rel2_img1,dataBeanList.get(i).getImg().get(0));
        LoadImage(rel2_img2,dataBeanList.get(i).getImg().get(1));
        rel2_content.setText(dataBeanList.get(i).getContent());
        rel2_number.setText(context.getString(R.string.tips_img_two));
        views.add(view);
        setOnClick(view, dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);
    }

    /**
     * @param i  第几个
     * @param position   第几套
     * @param type  true 第一个（显示日期），false 不是第一个（无日期）
     * 三张图片
     */
    private void creatImgThreeItem(int position, final int i, ViewHolder viewHolder, Boolean type){
        View view = mInfater.inflate(R.layout.item_friendhistory_imgthree,null);
        rel3_date = view.findViewById(R.id.date);
        rel3_month = view.findViewById(R.id.month);
        rel3_content = view.findViewById(R.id.content);
        rel3_number = view.findViewById(R.id.number);
        rel3_img1 = view.findViewById(R.id.rel_three_img1);
        rel3_img2 = view.findViewById(R.id.rel_three_img2);
        rel3_img3 = view.findViewById(R.id.rel_three_img3);
        if (type){
            rel3_date.setVisibility(View.VISIBLE);
            rel3_month.setVisibility(View.VISIBLE);
            rel3_date.setText(list.get(position).getDay());
            rel3_month.setText(list.get(position).getMonth());
        }else{
            rel3_date.setVisibility(View.INVISIBLE);
            rel3_month.setVisibility(View.INVISIBLE);
        }
        // Indexes 0 to 2 exist because getView calls this method only when the post has exactly
        // three images.
        LoadImage(rel3_img1,dataBeanList.get(i).getImg().get(0));
        LoadImage(rel3_img2,dataBeanList.get(i).getImg().get(1));
        LoadImage(rel3_img3,dataBeanList.get(i).getImg().get(2));
        rel3_content.setText(dataBeanList.get(i).getContent());
        rel3_number.setText(context.getString(R.string.tips_img_three));
        views.add(view);
        setOnClick(view, dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);
    }

    /**
     * @param i  第几个
     * @param position   第几套
     * @param type  true 第一个（显示日期），false 不是第一个（无日期）
     * 四张图片
     */

    private void creatImgFourItem(int position, final int i, ViewHolder viewHolder, Boolean type){
        View view = mInfater.inflate(R.layout.item_friendhistory_imgfour,null);
        rel4_date = view.findViewById(R.id.date);
        rel4_month = view.findViewById(R.id.month);
        rel4_content = view.findViewById(R.id.content);
        rel4_number = view.findViewById(R.id.number);
        rel4_img1 = view.findViewById(R.id.rel_four_img1);
        rel4_img2 = view.findViewById(R.id.rel_four_img2);
        rel4_img3 = view.findViewById(R.id.rel_four_img3);
        rel4_img4 = view.findViewById(R.id.rel_four_img4);
        if (type){
            rel4_date.setVisibility(View.VISIBLE);
            rel4_month.setVisibility(View.VISIBLE);
            rel4_date.setText(list.get(position).getDay());
            rel4_month.setText(list.get(position).getMonth());
        }else{
            rel4_date.setVisibility(View.INVISIBLE);
            rel4_month.setVisibility(View.INVISIBLE);
        }
        // Only the first four images are loaded, even when the post holds more.
        LoadImage(rel4_img1,dataBeanList.get(i).getImg().get(0));
        LoadImage(rel4_img2,dataBeanList.get(i).getImg().get(1));
        LoadImage(rel4_img3,dataBeanList.get(i).getImg().get(2));
        LoadImage(rel4_img4,dataBeanList.get(i).getImg().get(3));
        rel4_content.setText(dataBeanList.get(i).getContent());
        // Unlike the other layouts, this label puts bean.getTotal() between two string resources,
        // so it relies on bean being the post at index i, which getView's loop sets just before
        // the call.
        rel4_number.setText(context.getString(R.string.gong) + bean.getTotal() + context.getString(R.string.tips_zhang));
        views.add(view);
        setOnClick(view, dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);
    }

    /**
     * 分享商铺、资讯
     * @param i  第几个
     * @param position   第几套
     * @param type  true 第一个（显示日期），false 不是第一个（无日期）
     */
    private void creatShareItem(int position, final int i, ViewHolder viewHolder, Boolean type){
        View view = mInfater.inflate(R.layout.item_friendhistory_share,null);
        tv1share = view.findViewById(R.id.tv1share);
        tv2share = view.findViewById(R.id.tv2share);
        imgshare = view.findViewById(R.id.imgshare);
        dateshare = view.findViewById(R.id.date);
        monthshare = view.findViewById(R.id.month);

        if (type){
            dateshare.setVisibility(View.VISIBLE);
            monthshare.setVisibility(View.VISIBLE);
            dateshare.setText(list.get(position).getDay());
            monthshare.setText(list.get(position).getMonth());
        }else{
            dateshare.setVisibility(View.INVISIBLE);
            monthshare.setVisibility(View.INVISIBLE);
        }
        // The share image is loaded only when the value is non-empty; when it is empty, the
        // ImageView keeps what the layout gives it.
        if (!dataBeanList.get(i).getShare_image().equals("")) {
            LoadImage(imgshare, dataBeanList.get(i).getShare_image());
        }
        tv1share.setText(dataBeanList.get(i).getContent());
        tv2share.setText(dataBeanList.get(i).getShare_title());
        views.add(view);
        setOnClick(view, dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);
    }

    /**
     * Holds the row container that every creat method appends its child view to.
     */
    class ViewHolder {
        private LinearLayout lin;
    }
}
