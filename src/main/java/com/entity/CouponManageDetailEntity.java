package com.entity;

/**
 * apps/merchants/couponAdd?id= 的返回: 一张优惠券的表单, 与新建优惠券的表单同形。
 */
public class CouponManageDetailEntity extends AddNewCouponEntity {
}
