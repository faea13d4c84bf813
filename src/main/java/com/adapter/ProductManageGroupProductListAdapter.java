/*
 * Lists the products of a product group, with an optional checkbox on each row for edit mode.
 * convert fills the image, the title, the price with a ¥ prefix, and the stock and sales counts.
 * It shows the checkbox only while the public isEdit flag is true and copies the box state into
 * each product's check flag. Every change to a box is reported through CheckBoxChangeListener.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.ProductManageGroupProductListEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

public class ProductManageGroupProductListAdapter extends BaseQuickAdapter<ProductManageGroupProductListEntity.ListBean.ProductListBean> {
    private Context context;
    /**
     * Holds the list passed to the constructor; the empty list it starts with is replaced during
     * construction.
     */
    public List<ProductManageGroupProductListEntity.ListBean.ProductListBean> data=new ArrayList<>();
    /**
     * Read on each bind, so rows change visibility only when they are rebound after this flag is
     * toggled.
     */
    public boolean isEdit=false;
    public ProductManageGroupProductListAdapter(Context context, List<ProductManageGroupProductListEntity.ListBean.ProductListBean> data) {
        super(R.layout.item_productmanage_groupproductlist, data);
        this.context = context;
        this.data=data;
    }
    private CheckBoxChangeListener checkBoxChangeListener;

    public void setCheckBoxChangeListener(CheckBoxChangeListener checkBoxChangeListener) {
        this.checkBoxChangeListener = checkBoxChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductManageGroupProductListEntity.ListBean.ProductListBean product) {
            baseViewHolder.getLayoutPosition();
            CheckBox checkbox=baseViewHolder.getView(R.id.checkbox);
            ImageView img=baseViewHolder.getView(R.id.img);
            TextView name=baseViewHolder.getView(R.id.tv_name);
            TextView price=baseViewHolder.getView(R.id.tv_price);
            TextView count_stock=baseViewHolder.getView(R.id.count_stock);
            TextView count_sale=baseViewHolder.getView(R.id.count_sale);
            LoadImage(img,product.getImg());
            name.setText(product.getTitle());
            price.setText("¥ "+product.getPrice());
            count_stock.setText(product.getNum());
            count_sale.setText(product.getSale_num());
            // a recycled view still carries the listener of its previous item
            checkbox.setOnCheckedChangeListener(null);
            // Restores the box from the bean while no listener is attached, so binding neither
            // writes back into any product nor fires checkBoxChange.
            if (product.isCheck()){
                checkbox.setChecked(true);
            }else{
                checkbox.setChecked(false);
            }

            if (isEdit){//编辑状态
                checkbox.setVisibility(View.VISIBLE);
            }else{
                checkbox.setVisibility(View.GONE);
            }

        // Attached after the state is set. It writes the new state into this row's product and
        // then calls checkBoxChangeListener. That call has no null check, so the listener must be
        // registered before any box can be toggled.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    product.setCheck(true);
                }else{
                    product.setCheck(false);
                }
                checkBoxChangeListener.checkBoxChange();
            }
        });

    }

    protected void LoadImage(ImageView imageview, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageview, url);
    }
    public interface CheckBoxChangeListener{
        void checkBoxChange();
    }
}
