/*
 * Shows a list of image URLs with delete and tap-to-enlarge actions, as GetImageAdapter does, but
 * takes an extra caller position, cpos. Delete posts an EventBus event chosen by the type string
 * and then removes the image from the adapter. Tapping an image opens ActivityImageWebPerview with
 * the full list and the tapped position.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityImageWebPerview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.view.event.MsgAddProductEvent;
import com.view.event.MsgsEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.obvaren.obvimex.R;

public class GetImageAdapter2 extends BaseQuickAdapter<String> {

    private Context mContext;
    private String mType;
    private int mPos0;
    private int mPos;
    /**
     * cpos is an extra caller position that fills the last event field in "addProductItem"
     * deletes.
     */
    private int cpos;

    public GetImageAdapter2(Context context, List<String> data, int pos0, int pos,int cpos, String type) {
        super(R.layout.listview_image_item, data);
        mContext = context;
        mType = type;
        mPos0 = pos0;
        mPos = pos;
        this.cpos = cpos;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, String s) {
        ImageView ivDelete = (ImageView) baseViewHolder.getView(R.id.ivDelete);
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.imageview_item);
        ImageLoad.getInstance().displayImage(imageView, s);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if(mType.equals("addProduct")){
                    // For "addProduct" the deleted image's adapter position goes in the last
                    // field, as in GetImageAdapter.
                    EventBus.getDefault().post(new MsgsEvent(2,"",mPos0,mPos,baseViewHolder.getAdapterPosition()));
                }

                if(mType.equals("addProductItem")){
                    // Here the deleted image's position travels as text in the string field and
                    // cpos fills the last slot. Example: deleting the third image with cpos 1
                    // posts 2, "2", pos0, pos, 1.
                    EventBus.getDefault().post(new MsgAddProductEvent(2,baseViewHolder.getAdapterPosition()+"",mPos0,mPos,cpos));
                }

                // Removal happens after the event is posted, so the position sent above still
                // points at the deleted image.
                remove(baseViewHolder.getAdapterPosition());
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        //查看大图
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Intent intent = new Intent(mContext,ActivityImageWebPerview.class);
                Bundle bundle = new Bundle();
                // The cast requires the backing data to be an ArrayList; the preview receives
                // every URL and the tapped index.
                bundle.putStringArrayList("list", (ArrayList<String>) getData());
                bundle.putInt("position", baseViewHolder.getAdapterPosition());
                bundle.putString("flag","flagtwo");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
