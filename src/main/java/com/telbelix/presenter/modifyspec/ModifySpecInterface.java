package com.telbelix.presenter.modifyspec;

/**
 * 购物车修改规格弹框的回调: ModifySpecPresenter 选好规格、可以显示弹框或数据有误时通知界面。
 */
public interface ModifySpecInterface {
    /** 选中的规格: 标题、规格 id、图片、价格和库存 */
    void setModifySpecData(String spectitle, String specid, String specimg, String specprice, String specnum);

    /** 规格已按购物车里的商品选好, 显示弹框 */
    void showModifyDialog();

    /** 规格列表里没有这个商品的规格, 结束加载, 不显示弹框 */
    void stopLoadModify();
}
