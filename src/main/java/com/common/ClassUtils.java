/*
 * Static routers that turn a tapped banner, home-section item, splash image or copied link into an
 * Activity launch. Each reads a link from its source, matches it against the route names
 * news_detail, need_detail, apply_detail, company_home, product_detail and score, and passes the
 * id in a Bundle under id, or a URL under url for the web screen. The score route opens only for a
 * logged-in user, and a link that is empty or matches nothing leads to a gallery, the web screen
 * or no launch depending on the method. CommonCarouse sets up a Banner and sends its taps through
 * setImageClick.
 */
package com.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.activity.ActivityAdvertisement;
import com.activity.ActivityApplyDetail;
import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityImageWebPerview;
import com.activity.ActivityInformationsDetails;
import com.activity.ActivityProductDetail;
import com.activity.ActivityWeb;
import com.custom.GlideImageLoader;
import com.entity.HomeNewEntity;
import com.entity.WelcomeEntity;
import com.module.SignIn.activity.ActivityWyqProductDetail;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class ClassUtils {
    /**
     * listview 点击
     *
     * @param context
     * @param mHomeShopEntity
     * @param position
     */
    public static void ivCarousel(Context context, ArrayList<Map<String, String>> mHomeShopEntity, int position) {
        // One Bundle is filled by whichever branch matches; detail screens receive their key under
        // id.
        Bundle bundle = new Bundle();
        // Nothing is launched for an item whose id is empty; every map needs an id entry, since
        // its value is dereferenced directly.
        if (!mHomeShopEntity.get(position).get("id").equals("")) {

            // Routes are picked by substring in this order, so the first listed name found
            // anywhere in the value wins. The text after the first "&id=" is passed on:
            // "x?news_detail&id=12" gives 12, and "x?news_detail&id=12&p=1" gives "12&p=1" because
            // split keeps later parameters. A value without "&id=" has no element 1 and throws.
            if (mHomeShopEntity.get(position).get("id").toString().contains("news_detail")) {


                bundle
                        .putString("id",
                                mHomeShopEntity.get(position).get("id").toString().split("&id=")[1]);

                CommonUtil.StartActivity(context, ActivityInformationsDetails.class,
                        bundle);
            } else if ((mHomeShopEntity.get(position).get("id").toString().contains("need_detail"))) {
                bundle
                        .putString("id",
                                mHomeShopEntity.get(position).get("id").toString().split("&id=")[1]);
                CommonUtil.StartActivity(context, ActivityAsToBuyDetail.class,
                        bundle);

            } else if ((mHomeShopEntity.get(position).get("id").toString().contains("apply_detail"))) {
                bundle
                        .putString("id",
                                mHomeShopEntity.get(position).get("id").toString().split("&id=")[1]);
                CommonUtil.StartActivity(context, ActivityApplyDetail.class, bundle);
            } else if ((mHomeShopEntity.get(position).get("id").toString().contains("company_home"))) {
                bundle
                        .putString("id",
                                mHomeShopEntity.get(position).get("id").toString().split("&id=")[1]);
                // Company pages go through GoToActivity rather than a direct launch.
                GoToActivity.gotoCompany(context, bundle);
            } else if ((mHomeShopEntity.get(position).get("id").toString().contains("product_detail"))) {
                bundle
                        .putString("id",
                                mHomeShopEntity.get(position).get("id").toString().split("&id=")[1]);
                CommonUtil.StartActivity(context, ActivityProductDetail.class, bundle);
            } else if ((mHomeShopEntity.get(position).get("id").toString().contains("score"))) {
                // When the user is not logged in the tap is dropped with no launch.
                if (UserUtil.isLogin(context)) {
                    bundle
                            .putString("id",
                                    mHomeShopEntity.get(position).get("id").toString().split("&id=")[1]);
                    CommonUtil.StartActivity(context, ActivityWyqProductDetail.class, bundle);
                }
            } else if ((mHomeShopEntity.get(position).get("id").toString().equals(""))) {//  图片
                List<String> mlist = new ArrayList<>();
                for (int i = 0; i < mHomeShopEntity.size(); i++) {
                    mlist.add(mHomeShopEntity.get(i).get("image").toString());
                }
                bundle.putStringArrayList("list", (ArrayList<String>) mlist);
                bundle.putInt("position", position);
                bundle.putString("flag", "flagthree");
                CommonUtil.StartActivity(context, ActivityImageWebPerview.class, bundle);


            } else {

                // Any non-empty value naming no route is treated as a full URL for the web screen.
                bundle.putString("url", mHomeShopEntity.get(position).get("id").toString());
                CommonUtil.StartActivity(context, ActivityWeb.class, bundle);
            }
        }
    }

    /**
     * listview 点击
     *
     * @param context
     * @param mHomeShopEntity
     * @param position
     */
    public static void ivCarouselHome(Context context, List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> mHomeShopEntity, int position) {

        // href_type "1" marks an outside link and is checked before href_model; any other type
        // goes to the model routes below.
        if (mHomeShopEntity.get(position).getHref_type().equals("1")) {
            // An empty href opens the gallery of every item's img at the tapped position, with
            // flag flagthree for that screen.
            if (mHomeShopEntity.get(position).getHref().toString().equals("")) {
                List<String> mlist = new ArrayList<>();
                for (int i = 0; i < mHomeShopEntity.size(); i++) {
                    mlist.add(mHomeShopEntity.get(i).getImg());
                }
                Bundle bundle = new Bundle();
                // The cast holds because mlist was created as an ArrayList.
                bundle.putStringArrayList("list", (ArrayList<String>) mlist);
                bundle.putInt("position", position);
                bundle.putString("flag", "flagthree");
                CommonUtil.StartActivity(context, ActivityImageWebPerview.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                // For outside links data_id, not href, is sent as the URL.
                String data_id = mHomeShopEntity.get(position).getData_id();
                bundle.putString("url", data_id);
                CommonUtil.StartActivity(context, ActivityWeb.class, bundle);
            }
        } else {
            Bundle bundle = new Bundle();
            // Models are matched exactly, not by substring, and data_id is passed on as it is.
            if ((mHomeShopEntity.get(position).getHref_model().equals("news_detail"))) {

                String data_id = mHomeShopEntity.get(position).getData_id();
                bundle.putString("id", data_id);
                CommonUtil.StartActivity(context, ActivityInformationsDetails.class, bundle);
            } else if ((mHomeShopEntity.get(position).getHref_model().equals(
                    "need_detail"))) {
                String data_id = mHomeShopEntity.get(position).getData_id();
                bundle.putString("id", data_id);
                CommonUtil.StartActivity(context, ActivityAsToBuyDetail.class, bundle);

            } else if ((mHomeShopEntity.get(position).getHref_model().equals("apply_detail"))) {
                String data_id = mHomeShopEntity.get(position).getData_id();
                bundle.putString("id", data_id);
                CommonUtil.StartActivity(context, ActivityApplyDetail.class, bundle);
            } else if ((mHomeShopEntity.get(position).getHref_model().equals("company_home"))) {
                String data_id = mHomeShopEntity.get(position).getData_id();
                bundle.putString("id", data_id);
                GoToActivity.gotoCompany(context, bundle);
            } else if ((mHomeShopEntity.get(position).getHref_model().equals("product_detail"))) {
                String data_id = mHomeShopEntity.get(position).getData_id();
                bundle.putString("id", data_id);
                CommonUtil.StartActivity(context, ActivityProductDetail.class, bundle);
            } else if ((mHomeShopEntity.get(position).getHref_model().equals("score"))) {
                if (UserUtil.isLogin(context)) {
                    bundle.putString("id", mHomeShopEntity.get(position).getData_id());
                    CommonUtil.StartActivity(context, ActivityWyqProductDetail.class, bundle);
                }
            } else if ((!mHomeShopEntity.get(position).getHref_model().equals(""))) {
                String data_id = mHomeShopEntity.get(position).getData_id();
                bundle.putString("url", data_id);
                CommonUtil.StartActivity(context, ActivityWeb.class, bundle);
            }
        }
    }

    /**
     * Splash-image tap. The "guideurl" flag marks launches from the start page. The id is split on
     * "id=", not "&id=", so "p?product_detail&id=7" gives "7". Each matched route cancels the
     * countdown and finishes the splash so the timer cannot navigate a second time; the score
     * route only once it opens the product. The no-match case leaves both running.
     */
    public static void ToGuide(WelcomeEntity mWelcome, Timer countDownTimer, ActivityAdvertisement context) {
        Bundle bundle = new Bundle();
//                        这里是启动页的图片点击跳转
        bundle.putString("guideurl", "guideurl");
        // These are substring tests in this order, so a start_url containing two route names takes
        // the first one listed here.
        if (mWelcome.getList().getStart_url().contains("news_detail")) {
            String id = mWelcome.getList().getStart_url().toString().split("id=")[1];
            bundle.putString("id", id);
            CommonUtil.StartActivity(context, ActivityInformationsDetails.class,
                    bundle);

            countDownTimer.cancel();
            context.finish();
        } else if ((mWelcome.getList().getStart_url()
                .contains("need_detail"))) {
            String id = mWelcome.getList().getStart_url().toString().split("id=")[1];
            bundle.putString("id", id);
            CommonUtil.StartActivity(context, ActivityAsToBuyDetail.class,
                    bundle);
            countDownTimer.cancel();
            context.finish();

        } else if ((mWelcome.getList().getStart_url()
                .contains("company_home"))) {
            String id = mWelcome.getList().getStart_url().toString().split("id=")[1];
            bundle.putString("id", id);
            GoToActivity.gotoCompany(context, bundle);
            countDownTimer.cancel();
            context.finish();
        } else if ((mWelcome.getList().getStart_url()
                .contains("product_detail"))) {
            String id = mWelcome.getList().getStart_url().toString().split("id=")[1];
            bundle.putString("id", id);
            CommonUtil.StartActivity(context, ActivityProductDetail.class,
                    bundle);
            countDownTimer.cancel();
            context.finish();
        } else if ((mWelcome.getList().getStart_url()
                .contains("apply_detail"))) {
            String id = mWelcome.getList().getStart_url().toString().split("id=")[1];
            bundle.putString("id", id);
            CommonUtil.StartActivity(context, ActivityApplyDetail.class, bundle);
            countDownTimer.cancel();
            context.finish();
        } else if ((mWelcome.getList().getStart_url()
                .contains("score"))) {
            if (UserUtil.isLogin(context)) {
                String id = mWelcome.getList().getStart_url().toString().split("id=")[1];
                bundle.putString("id", id);
                CommonUtil.StartActivity(context, ActivityWyqProductDetail.class, bundle);
                countDownTimer.cancel();
                context.finish();
            }
        } else if ((!mWelcome.getList().getStart_url()
                .equals(""))) {
            // The whole start_url, not a split part, becomes the URL for the web screen.
            String id = mWelcome.getList().getStart_url();
            bundle.putString("url", id);
            CommonUtil.StartActivity(context, ActivityWeb.class, bundle);
            countDownTimer.cancel();
            context.finish();
        }
    }

    public static void toCopy(Context context) {
        // getCopy is called afresh for each test; the text must contain the domain fragment
        // checked here before any route is tried, and product_detail is tested first, unlike the
        // other routers.
        if (CommonUtil.getCopy(context).contains("m.mall.example/")) {
            if (CommonUtil.getCopy(context).contains("product_detail")) {
                // Takes the text after the first "&id=", so "x?product_detail&id=9" gives 9; text
                // without "&id=" has no element 1 and throws.
                String ttt = CommonUtil.getCopy(context).split("&id=")[1];
                Bundle bundle = new Bundle();
                bundle.putString("id", ttt);
                CommonUtil.StartActivity(context, ActivityProductDetail.class, bundle);
            } else if (CommonUtil.getCopy(context).contains("news_detail")) {
                String ttt = CommonUtil.getCopy(context).split("&id=")[1];
                Bundle bundle = new Bundle();
                bundle.putString("id", ttt);
                CommonUtil.StartActivity(context, ActivityInformationsDetails.class, bundle);
            } else if (CommonUtil.getCopy(context).contains("need_detail")) {
                String ttt = CommonUtil.getCopy(context).split("&id=")[1];
                Bundle bundle = new Bundle();
                bundle.putString("id", ttt);
                CommonUtil.StartActivity(context, ActivityAsToBuyDetail.class, bundle);
            } else if (CommonUtil.getCopy(context).contains("company_home")) {
                String ttt = CommonUtil.getCopy(context).split("&id=")[1];
                Bundle bundle = new Bundle();
                bundle.putString("id", ttt);
                GoToActivity.gotoCompany(context, bundle);
            } else if (CommonUtil.getCopy(context).contains("score")) {
                if (UserUtil.isLogin(context)) {
                    String ttt = CommonUtil.getCopy(context).split("&id=")[1];
                    Bundle bundle = new Bundle();
                    bundle.putString("id", ttt);
                    CommonUtil.StartActivity(context, ActivityWyqProductDetail.class, bundle);
                }
            }
        }
    }

    /**
     * //  统一轮播
     *
     * @param context
     * @param banner
     * @param list
     */
    public static void CommonCarouse(Context context, Banner banner, final ArrayList<Map<String, String>> list) {
        // An empty list hides the banner, but the setup below still runs with no images.
        if (list.size() == 0) {
            banner.setVisibility(View.GONE);
        }
        // Height is half the screen width for a 2:1 banner, so a width of 1080 gives 540.
        banner.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        CommonUtil.getScreenWidth(context) / 2));
        List<String> listImage = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            // Images come from each map's img key in list order, so banner slot i matches list
            // index i.
            listImage.add(list.get(i).get("img"));
        }
        // The loader is set before start so GlideImageLoader fetches the images once the banner
        // starts.
        banner.setImages(listImage).setImageLoader(new GlideImageLoader()).start();
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The listener's position is one more than the list index, so position 1 opens
                // list item 0.
                setImageClick(context, list, position - 1);
            }
        });


    }

    public static void setImageClick(Context context, ArrayList<Map<String, String>> list, int position) {
        // Unlike ivCarouselHome, an empty href is tested before href_type, so it opens the gallery
        // whatever the type; every map needs an href entry, since its value is dereferenced.
        if ((list.get(position).get("href").toString().equals(""))) {//  图片
            List<String> mlist = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                mlist.add(list.get(i).get("img"));
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", (ArrayList<String>) mlist);
            bundle.putInt("position", position);
            bundle.putString("flag", "flagthree");
            CommonUtil.StartActivity(context, ActivityImageWebPerview.class, bundle);
        } else if (list.get(position).get("href_type").equals("1")) {
            Bundle bundle = new Bundle();
            String data_id = list.get(position).get("data_id").toString();
            bundle.putString("url", data_id);
            CommonUtil.StartActivity(context, ActivityWeb.class, bundle);
        } else {

            Bundle bundle = new Bundle();
            // Exact match on href_model; data_id is passed on as the id.
            if ((list.get(position).get("href_model").equals("news_detail"))) {

                String data_id = list.get(position).get("data_id");
                bundle.putString("id", data_id);
                CommonUtil.StartActivity(context, ActivityInformationsDetails.class, bundle);
            } else if ((list.get(position).get("href_model").equals(
                    "need_detail"))) {
                String data_id = list.get(position).get("data_id").toString();
                bundle.putString("id", data_id);
                CommonUtil.StartActivity(context, ActivityAsToBuyDetail.class, bundle);

            } else if ((list.get(position).get("href_model").equals("apply_detail"))) {
                String data_id = list.get(position).get("data_id").toString();
                bundle.putString("id", data_id);
                CommonUtil.StartActivity(context, ActivityApplyDetail.class, bundle);
            } else if ((list.get(position).get("href_model").equals("company_home"))) {
                String data_id = list.get(position).get("data_id").toString();
                bundle.putString("id", data_id);
                GoToActivity.gotoCompany(context, bundle);
            } else if ((list.get(position).get("href_model").equals(
                    "product_detail"))) {
                String data_id = list.get(position).get("data_id").toString();
                bundle.putString("id", data_id);
                CommonUtil.StartActivity(context, ActivityProductDetail.class, bundle);
            } else if ((list.get(position).get("href_model").toString().equals("score"))) {
                // When the user is not logged in the tap is dropped with no launch.
                if (UserUtil.isLogin(context)) {
                    bundle.putString("id",
                            list.get(position).get("data_id").toString());
                    CommonUtil.StartActivity(context, ActivityWyqProductDetail.class, bundle);
                }
            } else if ((!list.get(position).get("href_model").equals(""))) {
                String data_id = list.get(position).get("data_id").toString();
                bundle.putString("url", data_id);
                CommonUtil.StartActivity(context, ActivityWeb.class, bundle);
            }
        }
    }
}
