/*
 * Holds one cart row as eight plain strings with no defaults, so each is null until its setter
 * runs.
 */
package com.entity;

/**
 * 购物车的一行 (apps/cart/index 里店铺下的商品): subid 是购物车行的 id, id 是商品 id。
 */
public class ShoppingCarChildEntity {
    private String subid;
    private String id;
    private String goodname;
    private String gpic;
    /**
     * spec_info and specid are stored as given; this class does not tie specid to any spec_id in
     * ShoppingCarTypeEntity.
     */
    private String spec_info;
    private String specid;
    /**
     * unitprice and nums are strings, so a caller that multiplies them must parse both and handle
     * null first.
     */
    private String unitprice;
    private String nums;

    public String getSubid() {
        return subid;
    }

    public void setSubid(String subid) {
        this.subid = subid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodname() {
        return goodname;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public String getGpic() {
        return gpic;
    }

    public void setGpic(String gpic) {
        this.gpic = gpic;
    }

    public String getSpec_info() {
        return spec_info;
    }

    public void setSpec_info(String spec_info) {
        this.spec_info = spec_info;
    }

    public String getSpecid() {
        return specid;
    }

    public void setSpecid(String specid) {
        this.specid = specid;
    }

    public String getUnitprice() {
        return unitprice;
    }

    public void setUnitprice(String unitprice) {
        this.unitprice = unitprice;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }
}
