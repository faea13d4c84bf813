/*
 * Reuses the supply detail screen for ask-to-buy items by swapping in their title, their detail
 * endpoint and favorite category 4; everything else is inherited.
 */
package com.activity;

import org.obvaren.obvimex.R;

/**
 * 求购详情 (apps/index/needDetail): 与供应详情同一界面, 收藏类别 4 求购。extras 的 id 是求购 id。
 */
public class ActivityAsToBuyDetail extends ActivityApplyDetail {

    @Override
    protected int getTitleRes() {
        return R.string.circle_need_detail;
    }

    @Override
    protected String getDetailUrl() {
        return "apps/index/needDetail";
    }

    @Override
    protected String getFavoriteCategory() {
        return "4";
    }
}
