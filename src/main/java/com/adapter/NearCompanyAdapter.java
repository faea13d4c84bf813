/*
 * Shows nearby businesses with name, distance, address and logo, and gives each row a navigation
 * button and a phone button. Navigation checks installed map apps by package name in a fixed order
 * and builds a route intent for the first one found. Without either app it opens a web map page in
 * ActivityWeb. The phone button lists the row's numbers in a dialog, asks for CALL_PHONE when one
 * is picked, and dials it. The start point for the second app and the web fallback is the latLng
 * given to the four-argument constructor. refresh swaps in a new list.
 */
package com.adapter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.activity.ActivityWeb;
import com.amap.api.maps.model.LatLng;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.NearEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import org.obvaren.obvimex.R;

public class NearCompanyAdapter extends BaseQuickAdapter<NearEntity.ListBean> {

    /**
     * data holds the last list passed to refresh. latLng is the route start point used by the
     * second map app and the web fallback.
     */
    private  List<NearEntity.ListBean> data;
    private  Context context;
    private LatLng latLng;
    public NearCompanyAdapter(Context context, int layoutResId, List<NearEntity.ListBean> data) {
        super(context, layoutResId, data);

    }

    public NearCompanyAdapter(Context context, LatLng latLng,int layoutResId, List<NearEntity.ListBean> data) {
        super(context, layoutResId, data);
        this.context=context;
        this.latLng=latLng;
    }

    /**
     * The new list becomes the one the rows are drawn from, and the rows are redrawn.
     */
    public void refresh(List<NearEntity.ListBean> data){
        this.data=data;
        setNewData(data);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed. The catch
     * turns that into a null PackageInfo, so the method returns false.
     */
    private boolean isPkgInstalled(String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final NearEntity.ListBean item, int position) {
        helper.setText(R.id.tvName,item.getName());
        helper.setText(R.id.tvDistance,item.getMeters());
        helper.setText(R.id.tvAddress,item.getBusiness());

        RelativeLayout phone=(RelativeLayout)helper.getView(R.id.rlPhone);
        RelativeLayout navi=(RelativeLayout)helper.getView(R.id.rlNavi);
        navi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);

                // The destination is the row's lat and lng strings, and they are inserted into the
                // URIs below exactly as received.
                LatLng latng;
                String mLat=item.getLat();
                String mLng=item.getLng();
                if (!TextUtils.isEmpty(mLat)){
                    latng=new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                }

                // The first package found wins. This intent carries only the row's name and the
                // destination, with no start point.
                if (isPkgInstalled("com.autonavi.minimap")) {
                    Log("xx 该手机安装高德地图  ");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=示例应用"
                            + "&poiname=" + item.getName() + "&lat=" + mLat + "&lon=" + mLng + "&dev=" + 0 + "&style=" + 2));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setPackage("com.autonavi.minimap");
                    context.startActivity(intent);

                } else {
                    Log("xx 没有安装高德地图  ");
                    if (isPkgInstalled("com.baidu.BaiduMap")) {
                        Log("xx 百度地图  ");
                        // Both ends go through CommonUtil.gcj02_To_Bd09, and element 0 then
                        // element 1 of each result are written as the coordinate pair. Inside the
                        // try, new Double throws on an empty, null or malformed lat or lng, and
                        // Intent.getIntent throws on an unparsable URI. Either failure ends in the
                        // address-error toast instead of a crash.
                        double[] startPoint = CommonUtil.gcj02_To_Bd09(latLng.latitude, latLng.longitude);
                        try {
                            double[] endPoint = CommonUtil.gcj02_To_Bd09(new Double(mLat), new Double(mLng));
                            Intent intent = Intent.getIntent("intent://map/direction?" +
                                    "origin=latlng:" + startPoint[0] + "," + startPoint[1] + "|name:我的位置" +
                                    "&destination=latlng:" + endPoint[0] + "," + endPoint[1] + "|name:"+item.getName()+
                                    "&mode=driving&src=示例应用#Intent;" +
                                    "scheme=bdapp;package=com.baidu.BaiduMap;end");
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context,context.getString(R.string.tips_address_error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                         Log("xx 高德，百度等地图都没装  ");
                        // With neither app installed, a web map address holding the start and
                        // destination coordinates is passed to ActivityWeb as the "url" extra.
                        Bundle bundle = new Bundle();
                        String url="http://m.amap.com/?from="+latLng.latitude+"," +
                                latLng.longitude+"(from)&to="+mLat+","+mLng+"(to)&type=0&opt=0";
                        Log("xx url   "+url);
                        bundle.putString("url",url);
                        StartActivity(ActivityWeb.class,bundle);
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Log(item.getMobile().size()+" ss电话");
                // An empty mobile list shows the no_phone toast instead of a dialog.
                if(item.getMobile().size()>0){
                    // The numbers are copied into an array because setItems takes a CharSequence
                    // array. The array is final so the nested listeners can read listt[which].
                    final String[] listt=new String[item.getMobile().size()];
                    for (int i=0;i<item.getMobile().size();i++){
                        listt[i]=item.getMobile().get(i);
                    }
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
                    mBuilder.setTitle(context.getString(R.string.call_phone)).setItems(listt, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // CALL_PHONE is requested only once a number is picked, through
                            // AndPermission with request code 0. ACTION_CALL starts only in
                            // onSucceed, so a denial ends with no call and no message.
                            AndPermission.with(context)
                                    .permission(Manifest.permission.CALL_PHONE)
                                    .requestCode(0)
                                    .callback(new PermissionListener() {
                                        @Override
                                        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

                                            Intent intent = new Intent(Intent.ACTION_CALL);
                                            Uri data = Uri.parse("tel:" + listt[which]);
                                            intent.setData(data);
                                            context.startActivity(intent);

                                        }

                                        @Override
                                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                                        }
                                    }).start() ;
                        }
                    }).show();
                }else{
                    Toast(context.getString(R.string.no_phone));
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The logo is loaded from item.getLogo(); the else branch covers rows without one.
        ImageView ivHead=(ImageView)helper.getView(R.id.ivHead);
        // The logo is loaded only when present; otherwise the recycled row's previous image is
        // cleared.
        if (!TextUtils.isEmpty(item.getLogo())){
            LoadImage(ivHead,item.getLogo());
        } else {
            ImageLoad.glideL(mContext, ivHead, null);
        }
    }
}
