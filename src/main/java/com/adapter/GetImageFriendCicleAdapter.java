/*
 * Shows a list of picture URLs in which an empty string marks an add slot. In edit mode each real
 * picture shows a delete icon; in view mode no delete icon appears. Taps on a picture and on
 * delete are handed to the two callback interfaces with the item's adapter position, and the
 * adapter changes nothing itself.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

import org.obvaren.obvimex.R;

public class GetImageFriendCicleAdapter extends BaseQuickAdapter<String> {

    private Context mContext;
    private OnClickPicture onClickPicture;
    private OnDelPicture onDelPicture;
    private boolean flag; //是否编辑模式 true编辑模式，false为查看模式

    public GetImageFriendCicleAdapter(Context context, ArrayList<String> data,boolean flag) {
        super(R.layout.listview_image_item_friendcicle, data);
        mContext = context;
        this.flag = flag;
    }

    public void setClickInterface(OnClickPicture onClickPicture){
        this.onClickPicture = onClickPicture;
    }

    public void setOnDelPictureInterface(OnDelPicture onDelPicture){
        this.onDelPicture = onDelPicture;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, String s) {
        ImageView ivDelete = (ImageView) baseViewHolder.getView(R.id.ivDelete);

        if (flag){
            ivDelete.setVisibility(View.VISIBLE);
        }else{
            ivDelete.setVisibility(View.GONE);
        }

        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.imageview_item);
        // An empty entry shows the add placeholder and hides delete, even in edit mode.
        if(!s.equals("")){
            ImageLoad.getInstance().displayImage(imageView, s);
        }else{
            imageView.setImageResource(R.mipmap.store_bigadd);
            ivDelete.setVisibility(View.GONE);
        }

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // This only notifies the callback, so the listener must update the data;
                // setOnDelPictureInterface must be called before any delete tap.
                onDelPicture.onDelPicture(baseViewHolder.getAdapterPosition());
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Taps on the add slot also reach this callback with their position;
                // setClickInterface must be called before any tap.
                onClickPicture.onClickPicture(baseViewHolder.getAdapterPosition());
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * 点击照片
     */
    public interface OnClickPicture{
        void onClickPicture(int position);
    }

    /**
     * 删除照片
     */
    public interface OnDelPicture{
        void onDelPicture(int position);
    }
}
