/*
 * Fills the popup menu on the company home page with text labels and routes each tap by matching
 * its label against string resources for photo album, company summary, contact us and customer
 * service. The first three open their screen with the company id taken from entity, and contact us
 * also passes the logo url. Customer service opens the web page with the service url, but only
 * when the user is logged in. The popup is dismissed after every tap, whether or not a screen was
 * opened.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.activity.ActivityCompanyContactMy;
import com.activity.ActivityCompanyIntroduce;
import com.activity.ActivityCompanyPhoto;
import com.activity.CustomerServiceWebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.entity.CompanyNewEntity;

import java.util.List;

import org.obvaren.obvimex.R;

public class PopupwindowCompanyHomeNewAdapter extends BaseQuickAdapter<String> {

    private PopupWindow popupWindow;
    private Context context;
    private CompanyNewEntity entity;

    public PopupwindowCompanyHomeNewAdapter(Context context, List<String> data,CompanyNewEntity entity,PopupWindow popupWindow) {
        super(R.layout.popupwindow_item, data);
        this.context =context;
        this.entity = entity;
        this.popupWindow = popupWindow;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tvTitle,s);
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company id is read at tap time from the entity given to the constructor.
                // Labels are compared with the current resources' strings, so the labels in data
                // must come from those same resources for any branch to match.
                String company_id = entity.getList().getCompany_info().getCompany_id();
                if (s.equals(mContext.getString(R.string.tips_company_photo_album))){
                    Bundle bundle = new Bundle();
                    bundle.putString("id",company_id);
                    CommonUtil.StartActivity(PopupwindowCompanyHomeNewAdapter.this.context, ActivityCompanyPhoto.class,bundle);
                }else    if (s.equals(mContext.getString(R.string.tips_company_summary))){
                    Bundle bundle = new Bundle();
                    bundle.putString("id",company_id);
                    CommonUtil.StartActivity(PopupwindowCompanyHomeNewAdapter.this.context, ActivityCompanyIntroduce.class,bundle);
                }else    if (s.equals(mContext.getString(R.string.tips_contact_us))){
                    Bundle bundle = new Bundle();
                    bundle.putString("id",company_id);
                    bundle.putString("url",entity.getList().getCompany_info().getLogo());
                    CommonUtil.StartActivity(PopupwindowCompanyHomeNewAdapter.this.context, ActivityCompanyContactMy.class,bundle);
                }else    if (s.equals(mContext.getString(R.string.tips_contact_kefu))){
                    boolean login = UserUtil.isLogin(mContext);
                    if (login){
                        Bundle bundle = new Bundle();
                        bundle.putString("url",entity.getList().getCompany_info().getUser_service_url());
                        CommonUtil.StartActivity(mContext, CustomerServiceWebActivity.class, bundle);
                    }
                }
                popupWindow.dismiss();
            }
        });
    }
}
