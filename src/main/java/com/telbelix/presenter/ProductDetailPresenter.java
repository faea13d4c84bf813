/*
 * Mediates between a product detail screen and its data models. It forwards loading and
 * add-to-cart requests to two ProductDetailModel instances, then relays their callback results to
 * a ProductDetailView as raw strings, toasts or errors. It also handles the screen's user actions:
 * going back, favoriting, a lazily built popup menu, the shop page, image preview and a confirmed
 * phone call. It turns a loaded ProductDetailEntity into the title and spec rows that drive the
 * spec-selection list.
 */
package com.telbelix.presenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.activity.ActivityImageWebPerview;
import com.activity.ActivityMainHome;
import com.activity.ActivityMyMessage;
import com.activity.ActivityShoppingCar;
import com.adapter.ProductDetailTagAdapter;
import com.common.Collects;
import com.common.CommonUtil;
import com.common.GoToActivity;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.ProductDetailEntity;
import com.telbelix.OnLoadCompleteListener;
import com.telbelix.model.BaseModel;
import com.telbelix.model.ProductDetailModel;
import com.telbelix.view.ProductDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityProductDetailsDialogBinding;

public class ProductDetailPresenter {
    Context context;
    ProductDetailPresenter productDetailPresenter;
    ProductDetailView productDetailView;
    /**
     * Stays null until the first showfunction call, which builds the popup once; later calls reuse
     * it.
     */
    private PopupWindow mPopupWindow;
    private String mProductId = "";

    BaseModel model;

    ProductDetailModel detailModel;

    public ProductDetailPresenter(ProductDetailPresenter productDetailPresenter, ProductDetailView productDetailView, Context context,String id) {
        this.productDetailView = productDetailView;
        this.productDetailPresenter = productDetailPresenter;
        this.mProductId = id;
        this.context = context;
        // Both models are built from the same context and id; detailModel serves add-to-cart,
        // while model, typed as BaseModel, serves the detail load.
        detailModel = new ProductDetailModel(context, id);
        model = new ProductDetailModel(context, id);
    }

    public void load() {
        // Only the request and error callbacks act; the response string goes to the view unparsed,
        // and onLoadComplete is left empty.
        model.loadData(new OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(Object entity) {

            }

            @Override
            public void onLoadRequest(String entity) {
                productDetailView.getRefreshView(entity);
            }

            @Override
            public void onLoadError(String msg) {
                productDetailView.error(msg);
            }
        });
    }

    /**
     * @param hashMap
     * @describe 添加购物车
     */
    public void addProdcutShop(HashMap<String, String> hashMap) {
        detailModel.addShop(new OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(Object o) {

            }

            @Override
            public void onLoadRequest(String entity) {
                // The raw response is toasted first and the JSON "hint" after it; a body without
                // "code" or "hint", or one that is not JSON, throws inside the try and is
                // swallowed, so only the raw toast shows.
                productDetailView.ToastMsg(entity);
                try {
                    JSONObject jsonObject = new JSONObject(entity);
                    if (jsonObject.getString("code").equals("40000")) {
                        productDetailView.ToastMsg(jsonObject.getString("hint"));
                    } else {
                        productDetailView.ToastMsg(jsonObject.getString("hint"));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onLoadError(String msg) {
                productDetailView.ToastMsg(msg);
            }
        }, hashMap);
    }

    public void goback(String backType) {
        // The null check comes before equals; only a "guideurl" back type opens the main home
        // first, and the screen is finished in every case.
        if (backType != null && backType.equals("guideurl")) {
            productDetailView.goActivity(ActivityMainHome.class);
        }
        productDetailView.gotofinish();
    }

    public void Onclickcollect(Collects mCollects, String collectState, String title, String id) {
        // Nothing happens for a logged-out user. State "40005" adds the item through collectAdd
        // with its title and mode 1, "40006" removes it through collectDel with a null title and
        // mode 2, and any other state is ignored. collectState must not be null.
        if (UserUtil.isLogin(context)) {
            if (collectState.equals("40005")) {
                mCollects.collect(context, "apps/general/collectAdd", title, "2", id, 1);
            } else {
                if (collectState.equals("40006")) {
                    mCollects.collect(context, "apps/general/collectDel", null, "2", id, 2);
                }
            }
        }
    }

    public void finishAllActivity() {
        // Despite the method name, this only opens the shopping cart screen, and only for a
        // logged-in user.
        if (UserUtil.isLogin(context)) {
            CommonUtil.StartActivity(context, ActivityShoppingCar.class);
        }
    }

    public void showfunction(View view) {
        // The view is inflated and the three click listeners are bound only on the first call;
        // each call then shows the popup anchored below the given view.
        if (mPopupWindow == null) {
            View mPopupView = View.inflate(context, R.layout.popupwindow_home, null);
            mPopupWindow = new PopupWindow(mPopupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            //设置窗口外可点击
            mPopupWindow.setOutsideTouchable(true);
            // A background is set so that outside touches can dismiss the popup on older platform
            // versions.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            LinearLayout llmessage = mPopupView.findViewById(R.id.ll_message);
            LinearLayout llhome = mPopupView.findViewById(R.id.ll_home);
            LinearLayout llkefu = mPopupView.findViewById(R.id.ll_kefu);
            llmessage.setOnClickListener(v -> {
                // When the user is not logged in, the tap does nothing and the popup stays open.
                if (UserUtil.isLogin(context)) {
                    CommonUtil.StartActivity(context, ActivityMyMessage.class);
                    mPopupWindow.dismiss();
                }
            });
            llhome.setOnClickListener(v -> {
                productDetailView.goActivity(ActivityMainHome.class);
                mPopupWindow.dismiss();

            });
            llkefu.setOnClickListener(v -> {
                productDetailView.call();
                mPopupWindow.dismiss();
            });
        }
        mPopupWindow.showAsDropDown(view);
    }

    public void goCompany( String shopid) {
        // The shop id travels under key "id" alongside a fixed "cang" value to the company screen
        // helper.
        Bundle bundle = new Bundle();
        bundle.putString("id", shopid);
        bundle.putString("cang", "11");
        GoToActivity.gotoCompany(context, bundle);
    }

    /**
     * @param reviewImgs
     * @param position
     * @describe 图片预览
     */
    public void lookPicture(ArrayList<String> reviewImgs, int position,String title) {
        // The preview screen receives the image list, a "flagtwo" flag, the starting position, and
        // the title stored under key "id".
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", reviewImgs);
        bundle.putString("flag", "flagtwo");
        bundle.putInt("position", position);
        bundle.putString("id", title);
        productDetailView.goActivity(ActivityImageWebPerview.class, bundle);
    }

    /**
     * @param mediaShopPhone
     * @describe 拨打电话
     */
    public void callPhone(String mediaShopPhone) {
        // The button roles are swapped from their labels: the negative button carries the confirm
        // text and places the call, while the positive button carries the cancel text and only
        // dismisses.
        CustomDialog dialog = new CustomDialog.Builder(context)
                .setMessage(context.getString(R.string.tips_callphone))
                .setNegativeButton(context.getString(R.string.confirm), (dialog1, which) -> {
                    // Without CALL_PHONE granted, a toast asks the user to enable it and the
                    // dialog stays open; no permission request is made here.
                    if (ActivityCompat.checkSelfPermission(context,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        CommonUtil.Toast(context, "请设置电话权限");
                    } else {
                        // ACTION_CALL dials the number directly instead of opening the dialer.
                        context.startActivity(new Intent(Intent.ACTION_CALL, Uri
                                .parse("tel:" + mediaShopPhone)));
                        dialog1.dismiss();
                    }
                }).setPositiveButton(context.getString(R.string.cancle), (dialog12, which) -> dialog12.dismiss()).create();
        dialog.show();
    }

    /**
     * Builds an alternating list of title rows (item_type 0) and spec rows (item_type 1), each
     * tagged with specIndex. For example, titles "Color", "Size" and an empty third title yield
     * four rows: a Color title, spec1, a Size title and spec2.
     */
    public void dataProcessing(ProductDetailEntity mEntity, ActivityProductDetailsDialogBinding bindding) {
        List<HashMap<String, Object>> data = new ArrayList<>();
        try {
            // Products whose is_spec is anything but "1" leave the view untouched and get no
            // adapter.
            if (mEntity.getList().getDetail().getIs_spec().equals("1")) {
                bindding.tvType.setVisibility(View.VISIBLE);
                int specCount = mEntity.getList().getSpec1().size();
                int specTwoCount = mEntity.getList().getSpec().size();
                // All three titles come from the first element of getSpec(), so that list must
                // hold at least one element.
                String title1 = mEntity.getList().getSpec().get(0).getTitle1();
                String title2 = mEntity.getList().getSpec().get(0).getTitle2();
                String title3 = mEntity.getList().getSpec().get(0).getTitle3();
                bindding.tvType.setVisibility(View.VISIBLE);
                // The header shows the tips_choose text followed by the three titles, separated by
                // spaces.
                bindding.tvType.setText(context.getString(R.string.tips_choose) + " " + title1 + " " + title2 + " " + title3);
                HashMap<String, Object> maptitle = new HashMap<>();
                maptitle.put("item_type", 0);
                maptitle.put("title", title1);
                maptitle.put("specIndex", "1");
                data.add(maptitle);
                HashMap<String, Object> mapSpec = new HashMap<>();
                mapSpec.put("item_type", 1);
                mapSpec.put("spec", mEntity.getList().getSpec1());
                mapSpec.put("specIndex", "1");
                data.add(mapSpec);
                // The second group is added only when title2 is non-empty; its values come from
                // getSpec2().
                if (!CommonUtil.isEmpty(title2)) {
                    HashMap<String, Object> maptitle2 = new HashMap<>();
                    maptitle2.put("item_type", 0);
                    maptitle2.put("title", title2);
                    maptitle2.put("specIndex", "2");
                    data.add(maptitle2);
                    HashMap<String, Object> mapSpec2 = new HashMap<>();
                    mapSpec2.put("item_type", 1);
                    mapSpec2.put("spec", mEntity.getList().getSpec2());
                    mapSpec2.put("specIndex", "2");
                    data.add(mapSpec2);
                }
                // The third group also requires title2, so a title3 without a title2 is dropped.
                if (!CommonUtil.isEmpty(title2) && !CommonUtil.isEmpty(title3)) {
                    HashMap<String, Object> maptitle3 = new HashMap<>();
                    maptitle3.put("item_type", 0);
                    maptitle3.put("title", title3);
                    maptitle3.put("specIndex", "3");
                    data.add(maptitle3);
                    HashMap<String, Object> mapSpec3 = new HashMap<>();
                    mapSpec3.put("item_type", 1);
                    mapSpec3.put("spec", mEntity.getList().getSpec3());
                    mapSpec3.put("specIndex", "3");
                    data.add(mapSpec3);
                }
                // The adapter receives the whole entity along with the rows, so that it can
                // resolve the chosen specs.
                ProductDetailTagAdapter adapter = new ProductDetailTagAdapter(data, context, mEntity);
                bindding.tagListView.setAdapter(adapter);
                bindding.tagListView.setVisibility(View.VISIBLE);
            }
        }catch (NullPointerException e){

        }
    }
}
