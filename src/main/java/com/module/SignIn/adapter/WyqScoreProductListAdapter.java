/*
 * Binds each product in the points product list and opens its detail screen on tap. Every row
 * shows a title, short title, price line and image. The score string passed to the constructor is
 * the same for all rows and is forwarded to the detail screen together with the tapped product's
 * id.
 */
package com.module.SignIn.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.module.SignIn.activity.ActivityWyqProductDetail;
import com.module.SignIn.entity.WyqScoreProductListEntity;

import java.util.List;

import org.obvaren.obvimex.R;

public class WyqScoreProductListAdapter extends BaseQuickAdapter<WyqScoreProductListEntity.ListBean.ProductListBean> {
    private Context context;
    /**
     * Given once at construction and shared by every row's click.
     */
    private String score="";
    public WyqScoreProductListAdapter(Context context, List<WyqScoreProductListEntity.ListBean.ProductListBean> data,String score) {
        super(R.layout.layout_wyq_scoreproductlist,data);
        this.context=context;
        this.score=score;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final WyqScoreProductListEntity.ListBean.ProductListBean productListBean) {
        TextView tv_title = baseViewHolder.getView(R.id.tv_title);
        TextView tv_short_title = baseViewHolder.getView(R.id.tv_short_title);
        TextView tv_score = baseViewHolder.getView(R.id.tv_score);
        ImageView img = baseViewHolder.getView(R.id.img);

        tv_title.setText(productListBean.getTitle());
        tv_short_title.setText(productListBean.getShort_title());
        // Combines cash and points, e.g. score_price 9.9 and score 100 give ¥9.9+100积分.
        tv_score.setText("¥"+productListBean.getScore_price()+"+"+productListBean.getScore()+"积分");

        LoadImage(img,productListBean.getImg());

        // Set again on each bind, so a recycled row's listener always refers to the item it now
        // shows.
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id",productListBean.getProduct_id());
                bundle.putString("score",score);
                StartActivity(ActivityWyqProductDetail.class,bundle);
            }
        });
    }
    protected void LoadImage(ImageView imageView,String url){
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView,url);
    }

    protected void LoadImage(ImageView imageView, String url, int w, int h){
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView,url,w,h);
    }

    /**
     * Starts the target from the adapter's context with the bundle as its extras.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle){
        Intent intent = new Intent(context,cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
