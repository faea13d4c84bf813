/*
 * Renders product rows for one tab, chosen by the id string given at construction, and routes each
 * row's actions to a screen launch or to the presenter. Binding fills title, image, price, stock
 * and sale counts, shows the action panel matching the id and wires its buttons with the row's
 * position and product id. The public flag puts every row into checkbox mode: the action bar
 * hides, row taps stop opening the detail screen, and each toggle is stored in the item and
 * reported through CheckBoxChangeListener. Presenter and listener arrive later through their
 * setters.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.ActivityAddProduct;
import com.activity.ActivityProductDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.ProductManageNewEntity;
import com.telbelix.presenter.ProductManagePresenter;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

public class ProductManageNewAdapter extends BaseQuickAdapter<ProductManageNewEntity.ListBean.ProductListBean> {
    private Context context;
    /**
     * Same list object handed to the base adapter; the checkbox listener writes selection into
     * these items.
     */
    public List<ProductManageNewEntity.ListBean.ProductListBean> data = new ArrayList<>();
    /**
     * Checkbox mode switch; it is read only while binding, so rows show the new mode once they are
     * rebound.
     */
    public boolean flag = false;
    /**
     * Fixed for the adapter's lifetime, so every row takes the same panel branch in convert.
     */
    private String id = "";
    /**
     * Receives every dialog and group request from the action buttons.
     */
    private ProductManagePresenter mPresenter;//Presenter对象

    public ProductManageNewAdapter(Context context, List<ProductManageNewEntity.ListBean.ProductListBean> data, String id) {
        super(R.layout.item_product_manage, data);
        this.context = context;

        this.data = data;
        this.id = id;

    }
    /**
     * Has to be called before the first action tap, since every presenter-backed button calls
     * mPresenter.
     */
    public void setPresenter(ProductManagePresenter presenter) {
        mPresenter=presenter;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ProductManageNewEntity.ListBean.ProductListBean productListBean) {
        TextView tvre= (TextView) baseViewHolder.getView(R.id.tvRefusereason);
        // Only shown when a reason exists; otherwise hidden, so a recycled view does not keep
        // the previous row's reason.
        if(!TextUtils.isEmpty(productListBean.getShow_reason())){
            tvre.setVisibility(View.VISIBLE);
            tvre.setText(productListBean.getShow_reason());
        }else{
            tvre.setVisibility(View.GONE);
        }
        // Captured once per bind and handed to the presenter with the product id to identify the
        // row; it is the position at the time this view was bound.
        final int position = baseViewHolder.getLayoutPosition();



        CheckBox checkBox = (CheckBox) baseViewHolder.getView(R.id.checkbox);
        ImageView img = (ImageView) baseViewHolder.getView(R.id.img);
        TextView name = (TextView) baseViewHolder.getView(R.id.tv_name);
        TextView price = (TextView) baseViewHolder.getView(R.id.tv_price);
        TextView count_stock = (TextView) baseViewHolder.getView(R.id.count_stock);
        TextView count_sale = (TextView) baseViewHolder.getView(R.id.count_sale);
        LinearLayout lin_child = (LinearLayout) baseViewHolder.getView(R.id.lin_child);

        RelativeLayout rel_bottom = (RelativeLayout) baseViewHolder.getView(R.id.rel_bottom);
        LinearLayout lin_upsale = (LinearLayout) baseViewHolder.getView(R.id.lin_upsale);
        LinearLayout lin_upsale_edit = (LinearLayout) baseViewHolder.getView(R.id.lin_upsale_edit);
        LinearLayout lin_upsale_downsale = (LinearLayout) baseViewHolder.getView(R.id.lin_upsale_downsale);
        LinearLayout lin_upsale_delete = (LinearLayout) baseViewHolder.getView(R.id.lin_upsale_delete);

        
        LinearLayout lin_upsale_selectgroup = (LinearLayout) baseViewHolder.getView(R.id.lin_upsale_selectgroup);
        
        
        
        LinearLayout lin_emptystock = (LinearLayout) baseViewHolder.getView(R.id.lin_emptystock);
        LinearLayout lin_emptystock_edit = (LinearLayout) baseViewHolder.getView(R.id.lin_emptystock_edit);
        LinearLayout lin_emptystock_addstock = (LinearLayout) baseViewHolder.getView(R.id.lin_emptystock_addstock);

        LinearLayout lin_emptystock_delete = (LinearLayout) baseViewHolder.getView(R.id.lin_emptystock_delete);
        LinearLayout lin_emptystock_movetostorehouse = (LinearLayout) baseViewHolder.getView(R.id.lin_emptystock_movetostorehouse);
        
        
        
        LinearLayout lin_storehouse = (LinearLayout) baseViewHolder.getView(R.id.lin_storehouse);
        LinearLayout lin_storehouse_edit = (LinearLayout) baseViewHolder.getView(R.id.lin_storehouse_edit);
        LinearLayout lin_storehouse_upsale = (LinearLayout) baseViewHolder.getView(R.id.lin_storehouse_upsale);
        LinearLayout lin_storehouse_delete = (LinearLayout) baseViewHolder.getView(R.id.lin_storehouse_delete);


        // Id "1" shows only the lin_upsale panel. In all branches, each edit button opens
        // ActivityAddProduct with the product id, the productAdd path and the edit title. For an
        // id matching no branch, panel visibility is left as the layout defines it and no action
        // listeners are attached.
        if(id.equals("1")){
            lin_upsale.setVisibility(View.VISIBLE);
            lin_emptystock.setVisibility(View.GONE);
            lin_storehouse.setVisibility(View.GONE);

            lin_upsale_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    bundle.putString("id",productListBean.getProduct_id());
                    bundle.putString("url","apps/company/productAdd");
                    bundle.putString("name",context.getString(R.string.title_edit_product));
                    CommonUtil.StartActivity(context,ActivityAddProduct.class,bundle);
                }
            });
            lin_upsale_downsale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each presenter action passes a numeric code as the first argument; this
                    // panel uses 2 for lin_upsale_downsale and 1 for delete, and the presenter
                    // decides what each code does.
                    mPresenter. showDialogTips(2,position,productListBean.getProduct_id());
                }
            });
            lin_upsale_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogTips(1,position,productListBean.getProduct_id());
                }
            });


            
             lin_upsale_selectgroup.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     // Group selection goes through the presenter with the row position and
                     // product id instead of opening a screen directly.
                     mPresenter.getGroupTitle(position,productListBean.getProduct_id());
                 }
             });
        }else if(id.equals("2")){
            // Id "2" shows only lin_emptystock, whose buttons are edit, add stock, delete with
            // code 1 as in every panel, and a move action with code 4.
            lin_upsale.setVisibility(View.GONE);
            lin_emptystock.setVisibility(View.VISIBLE);
            lin_storehouse.setVisibility(View.GONE);

            lin_emptystock_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    bundle.putString("id",productListBean.getProduct_id());
                    bundle.putString("url","apps/company/productAdd");
                    bundle.putString("name",context.getString(R.string.title_edit_product));
                    CommonUtil.StartActivity(context,ActivityAddProduct.class,bundle);
                }
            });
            lin_emptystock_addstock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stock addition uses a separate presenter dialog, with code 6.
                    mPresenter.showDialogAddStock(6,position,productListBean.getProduct_id());
                }
            });
            lin_emptystock_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogTips(1,position,productListBean.getProduct_id());

                }
            });
            lin_emptystock_movetostorehouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogTips(4,position,productListBean.getProduct_id());

                }
            });
        }else if(id.equals("3")){
            // Id "3" shows only lin_storehouse: edit, an action with code 3 and delete with code
            // 1.
            lin_upsale.setVisibility(View.GONE);
            lin_emptystock.setVisibility(View.GONE);
            lin_storehouse.setVisibility(View.VISIBLE);


            lin_storehouse_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    bundle.putString("id",productListBean.getProduct_id());

                    bundle.putString("url","apps/company/productAdd");
                    bundle.putString("name",context.getString(R.string.title_edit_product));
                    CommonUtil.StartActivity(context,ActivityAddProduct.class,bundle);
                }
            });
            lin_storehouse_upsale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogTips(3,position,productListBean.getProduct_id());

                }
            });
            lin_storehouse_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogTips(1,position,productListBean.getProduct_id());
                }
            });
        }else if(id.equals("9")||id.equals("10")){
            // Ids "9" and "10" reuse the lin_upsale panel with the same edit, delete and group
            // actions, but hide lin_upsale_downsale.
            lin_upsale.setVisibility(View.VISIBLE);
            lin_emptystock.setVisibility(View.GONE);
            lin_storehouse.setVisibility(View.GONE);

            lin_upsale_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    bundle.putString("id",productListBean.getProduct_id());
                    bundle.putString("url","apps/company/productAdd");
                    bundle.putString("name",context.getString(R.string.title_edit_product));
                    CommonUtil.StartActivity(context,ActivityAddProduct.class,bundle);
                }
            });
            lin_upsale_downsale.setVisibility(View.GONE);
            lin_upsale_downsale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter. showDialogTips(2,position,productListBean.getProduct_id());
                }
            });
            lin_upsale_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogTips(1,position,productListBean.getProduct_id());
                }
            });
            lin_upsale_selectgroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.getGroupTitle(position,productListBean.getProduct_id());
                }
            });
        }


        // In checkbox mode the action bar is removed and the checkbox shown; the two are never
        // visible together.
        if (flag) {
            rel_bottom.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
        } else {
            rel_bottom.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
        }
        name.setText(productListBean.getTitle());
        LoadImage(img, productListBean.getImg());
        // Price is compared as text: exactly "0", "0.0" or "0.00" shows a fixed label instead of
        // an amount, while any other string is shown after "¥ ", e.g. "12.50" becomes "¥ 12.50"
        // and "0.000" becomes "¥ 0.000".
        price.setText((productListBean.getPrice().equals("0")||productListBean.getPrice().equals("0.00")||productListBean.getPrice().equals("0.0"))?"面议":"¥ " + productListBean.getPrice());
        count_stock.setText(productListBean.getNum());
        count_sale.setText(productListBean.getSale_num());

        // Set before setChecked below so that a recycled view's change writes into this row's
        // item. When binding flips the box the listener also fires, so checkBoxChangeListener must
        // be set before rows are bound, and it is told about that change too.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    productListBean.setCheck(true);
                } else {
                    productListBean.setCheck(false);
                }
                checkBoxChangeListener.checkBoxChange();
            }
        });
        if (productListBean.isCheck()) {

            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        lin_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checkbox visibility stands for checkbox mode, so in that mode tapping the row
                // body does not open the detail screen.
                if(checkBox.getVisibility()!=View.VISIBLE){
                    Bundle bundle=new Bundle();
                    bundle.putString("id",productListBean.getProduct_id());
                    CommonUtil.StartActivity(context, ActivityProductDetail.class,bundle);
                }
            }
        });
    }

    /**
     * Called after any row's check flag is updated; it carries no arguments, so a receiver reads
     * the items' check flags itself, for example through data.
     */
    public interface CheckBoxChangeListener {
        public void checkBoxChange();
    }

    private CheckBoxChangeListener checkBoxChangeListener;

    public void setCheckBoxChangeListener(CheckBoxChangeListener checkBoxChangeListener) {
        this.checkBoxChangeListener = checkBoxChangeListener;
    }

    /**
     * Creates a new ImageLoad with the stored context on every call and lets it fill the view from
     * the url.
     */
    protected void LoadImage(ImageView mImage, String url) {
        ImageLoad imageUtil = new ImageLoad(context);
        imageUtil.displayImage(mImage, url);
    }
}
