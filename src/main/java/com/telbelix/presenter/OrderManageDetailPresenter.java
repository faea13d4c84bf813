/*
 * Reuses every dialog from OrderManagePresenter, but sends each confirmed action to an
 * OrderManageDetailModel built with the detail view.
 */
package com.telbelix.presenter;

import android.content.Context;

import com.telbelix.model.OrderManageDetailModel;
import com.telbelix.view.OrderManageDetailView;

/**
 * 商家订单详情的操作: 与 OrderManagePresenter 相同的弹框, 确认后交给 OrderManageDetailModel,
 * 成功后 model 调 view 的 refreshData()。
 */
public class OrderManageDetailPresenter extends OrderManagePresenter {
    /**
     * This shadows the base class's model, which stays null because super(context) builds only the
     * dialogs.
     */
    private OrderManageDetailModel mModel;

    public OrderManageDetailPresenter(OrderManageDetailView mView, Context context) {
        super(context);
        mModel = new OrderManageDetailModel(context, mView);
    }

    //提醒买家
    @Override
    public void tips(int TYPE, int position, String id) {
        // Overridden as well, because the base tips reads the base model directly.
        mModel.tips(TYPE, position, id);
    }

    @Override
    protected void changePrice(int TYPE, int position, String id, String pay_price, String freight_price) {
        // Each override passes its arguments through unchanged. Dropping one would send that
        // action to the null base model.
        mModel.changePrice(TYPE, position, id, pay_price, freight_price);
    }

    @Override
    protected void close(int TYPE, int position, String id, String reason) {
        mModel.close(TYPE, position, id, reason);
    }

    @Override
    protected void edit(int TYPE, int position, String id, String remark) {
        mModel.edit(TYPE, position, id, remark);
    }

    @Override
    protected void agree(int TYPE, int position, String id) {
        mModel.agree(TYPE, position, id);
    }

    @Override
    protected void agreeEdit(int TYPE, int position, String id, String money) {
        mModel.agreeEdit(TYPE, position, id, money);
    }
}
