/*
 * A thin pass-through from the product search page to ProductManageSearchModel. Each action
 * forwards the caller's TYPE, position and product id unchanged, plus a group id or stock amount
 * where needed.
 */
package com.telbelix.presenter;

import android.content.Context;

import com.telbelix.model.ProductManageSearchModel;
import com.telbelix.view.ProductManageSearchView;

/**
 * 商品管理搜索结果的操作: 上架、下架、删除、移动分组、移到仓库、加库存, 交给 ProductManageSearchModel;
 * 成功后由 model 回调 view 的 refreshData(type, position)。
 */
public class ProductManageSearchPresenter {
    private ProductManageSearchModel mModel;

    public ProductManageSearchPresenter(Context context, ProductManageSearchView mView) {
        // Built with both this presenter and the view. The presenter holds no other state.
        mModel = new ProductManageSearchModel(context, this, mView);
    }

    //上架
    public void upSale(int TYPE, int position, String id) {
        mModel.upSale(TYPE, position, id);
    }

    //下架
    public void downSale(int TYPE, int position, String id) {
        mModel.downSale(TYPE, position, id);
    }

    //删除商品
    public void delete(int TYPE, int position, String id) {
        mModel.delete(TYPE, position, id);
    }

    //移动分组
    public void addGroup(int TYPE, int position, String id, String groupid) {
        mModel.addGroup(TYPE, position, id, groupid);
    }

    //移到仓库
    public void moveStoreHouse(int TYPE, int position, String id) {
        mModel.moveStoreHouse(TYPE, position, id);
    }

    //加库存
    public void addStock(int TYPE, int position, String id, String num) {
        // num is passed on as the string given, with no parsing here.
        mModel.addStock(TYPE, position, id, num);
    }
}
