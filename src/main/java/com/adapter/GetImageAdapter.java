/*
 * Shows a list of image URLs, each with a delete icon and a tap-to-enlarge action. Delete first
 * posts an EventBus event whose class depends on the type string and carries the two caller
 * positions plus the image's adapter position, then removes the item from the adapter. Tapping an
 * image opens ActivityImageWebPerview with the whole URL list and the tapped position.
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

public class GetImageAdapter extends BaseQuickAdapter<String> {

    private Context mContext;
    private String mType;
    /**
     * pos0 and pos are sent back unchanged in delete events, so the receiver can tell which list
     * owns this image.
     */
    private int mPos0;
    private int mPos;

    public GetImageAdapter(Context context, List<String> data, int pos0, int pos, String type) {
        super(R.layout.listview_image_item, data);
        mContext = context;
        mType = type;
        mPos0 = pos0;
        mPos = pos;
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
                // The event is posted before remove, so getAdapterPosition still names the image
                // being deleted; any type other than the two strings only removes the image
                // locally.
                if(mType.equals("addProduct")){
                    EventBus.getDefault().post(new MsgsEvent(2,"",mPos0,mPos,baseViewHolder.getAdapterPosition()));
                }

                if(mType.equals("addProductItem")){
                    EventBus.getDefault().post(new MsgAddProductEvent(2,"",mPos0,mPos,baseViewHolder.getAdapterPosition()));
                }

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
                // The cast needs the data list passed to the constructor to be an ArrayList; the
                // preview gets every URL along with the index that was tapped.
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
