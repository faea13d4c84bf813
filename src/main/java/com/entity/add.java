package com.entity;

/**
 * 发布商品页的一个状态标记 (ActivityAddProduct.state), 目前不带任何数据。
 */
public class add {
}
