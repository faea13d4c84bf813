/*
 * Renders the member header of the "mine" page: avatar, user name, company category, member type
 * and up to two icon shortcuts, each with a count badge. MyNewAdapter binds it to the full section
 * list, so convert draws only the member_info section and hides the content of every other one.
 * Member details come from the shared MyNewEntity, while icons, counts and hrefs come from the
 * section's first two items. Item 0 drives the message icon and the TvNum badge, and item 1 drives
 * iv_g and TvNum_g. The shortcuts either open the cart directly or open the message screen for a
 * result.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.ActivityMyMessage;
import com.activity.ActivityPersonData;
import com.activity.ActivityShoppingCar;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.custom.RoundImageView;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.MyNewEntity;
import com.google.gson.Gson;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * Describe:个人信息模块
 */

public class MyNewInfoAdapter extends BaseQuickAdapter<MyNewEntity.ListBean.SectionBean> {
    /**
     * The request code that the host Activity receives in onActivityResult when the message
     * screen, opened from either shortcut, returns.
     */
    public static final int REQUEST_MSG_NUM=2;
    private Context mContext;
    private Activity mActivity;
    private MyNewEntity mEntity;
    public MyNewInfoAdapter(Context mContext, int mlayout, List<MyNewEntity.ListBean.SectionBean> mData,MyNewEntity mEntity) {
        super(mContext, mlayout, mData);
        this.mContext=mContext;
        // The Context must be an Activity because the message shortcut needs
        // startActivityForResult; any other Context makes this cast throw ClassCastException.
        this.mActivity=(Activity)mContext;
        this.mEntity=mEntity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyNewEntity.ListBean.SectionBean item,final int possition) {
        LinearLayout view = helper.getView(R.id.ll_item);
        final RelativeLayout  ll_items=helper.getView(R.id.ll_items);
        // For any other section type the whole ll_items block is hidden, so only one row of the
        // full list is visible.
        if (item.getSection_type().equals("member_info")) {

            helper.setText(R.id.tv_username, item.getSection_title());
            RoundImageView ivHead = helper.getView(R.id.ivHead);
            TextView TvNum= helper.getView(R.id.TvNum);
            TextView member_type= helper.getView(R.id.tv1);
            TextView tv0= helper.getView(R.id.tv0);
            TextView TvNum_g= helper.getView(R.id.TvNum_g);
            TextView tv_username = helper.getView(R.id.tv_username);

            // Category and member type keep the layout's text when the entity leaves them empty or
            // null.
            if (!TextUtils.isEmpty(mEntity.getList().getMember_info().getCompany_category())) {

                tv0.setText(mEntity.getList().getMember_info().getCompany_category());
            }
            if (!TextUtils.isEmpty(mEntity.getList().getMember_info().getMember_type())) {

                member_type.setText(mEntity.getList().getMember_info().getMember_type());
            }

            // Any section background image switches the user name to the app_text_bar color.
            if(!item.getSection_bgimg().equals("")){
                tv_username.setTextColor(ContextCompat.getColor(mContext,R.color.app_text_bar));
            }
            // Badges follow the item count. With one item only TvNum is set, and with two both
            // badges are set; with zero or more than two items neither badge is touched. Example:
            // nums "3" and "" show TvNum and hide TvNum_g.
            if(item.getSection_items().size()==1){
                if(!item.getSection_items().get(0).getNum().equals("")&&Integer.valueOf(item.getSection_items().get(0).getNum())>0){
                    TvNum.setVisibility(View.VISIBLE);
                }else{
                    TvNum.setVisibility(View.GONE);
                }
            }
            else
            if(item.getSection_items().size()==2){
                if(!item.getSection_items().get(0).getNum().equals("")&&Integer.valueOf(item.getSection_items().get(0).getNum())>0){
                    TvNum.setVisibility(View.VISIBLE);
                }else{
                    TvNum.setVisibility(View.GONE);
                }
                //购物车显示数量
                if(!item.getSection_items().get(1).getNum().equals("")&&Integer.valueOf(item.getSection_items().get(1).getNum())>0){
                    TvNum_g.setVisibility(View.VISIBLE);
                }else {
                    TvNum_g.setVisibility(View.GONE);
                }
            }

            // With an empty icon no image is loaded into the avatar.
            if(!item.getSection_icon().equals("")){
                ImageLoad.getInstance().displayImage(mContext, ivHead, item.getSection_icon());
            }

            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle=new Bundle();
                    Gson gson=new Gson();
                    // The whole entity is serialized to JSON and handed to ActivityPersonData as
                    // one string under "myInfo".
                    bundle.putString("myInfo",gson.toJson(mEntity));
                    StartActivity(ActivityPersonData.class,bundle);
                }
            });

            ImageView iv_g=helper.getView(R.id.iv_g);
            ImageView message=helper.getView(R.id.message);
            // Each icon loads only if its item exists and has a non-empty icon, so sections with
            // fewer than two items still bind.
            if(item.getSection_items().size()>0&&!item.getSection_items().get(0).getIcon().equals("")){
                ImageLoad.getInstance().displayImage(mContext,message,item.getSection_items().get(0).getIcon());
            }
            if(item.getSection_items().size()>1&&!item.getSection_items().get(1).getIcon().equals("")){
                ImageLoad.getInstance().displayImage(mContext,iv_g,item.getSection_items().get(1).getIcon());
            }

            // Listeners are attached even when icons are missing; each listener checks the item
            // count itself.
            initClick(item,iv_g,message);

        }else{
          ll_items.setVisibility(View.GONE);
        }


    }
    /**
     * Wires both shortcuts from the same section. Each drops the tap when CommonUtil.onClick()
     * returns true and otherwise routes by its item's href: mine_cart opens ActivityShoppingCar,
     * mine_message opens ActivityMyMessage for a result, and any other href does nothing.
     */
    private void initClick(final MyNewEntity.ListBean.SectionBean mSectionBean,ImageView iv_g,ImageView message){
        iv_g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.onClick()) {
                    return;
                } else {
                    // iv_g acts only when the section has exactly two items, which is also the
                    // only case in which its TvNum_g badge was set.
                    if (mSectionBean.getSection_items().size() != 2) {
                        return;
                    } else {
                        if(mSectionBean.getSection_items().get(1).getHref().equals("mine_cart")){
                            CommonUtil.StartActivity(mContext, ActivityShoppingCar.class);
                        }else
                        if(mSectionBean.getSection_items().get(1).getHref().equals("mine_message")){
                            Intent i=new Intent(mContext,ActivityMyMessage.class);
                            // Started from the Activity rather than the Context so the result
                            // tagged REQUEST_MSG_NUM is delivered to the host screen.
                            mActivity.startActivityForResult(i,REQUEST_MSG_NUM);
                        }


                    }
                }
            }
        });
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.onClick()) {
                    return;
                } else {
                    // The first icon acts only when at least one item exists.
                    if (mSectionBean.getSection_items().isEmpty()) {
                        return;
                    }
                    // Same routing as iv_g but on item 0, so either icon may carry the cart or the
                    // message href.
                    if (mSectionBean.getSection_items().get(0).getHref().equals("mine_cart")) {
                        CommonUtil.StartActivity(mContext, ActivityShoppingCar.class);
                    } else
                    if(mSectionBean.getSection_items().get(0).getHref().equals("mine_message")){
                        Intent i=new Intent(mContext,ActivityMyMessage.class);
                        mActivity.startActivityForResult(i,REQUEST_MSG_NUM);
                    }


                }
            }
        });

    }




}
