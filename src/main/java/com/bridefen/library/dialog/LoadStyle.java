/*
 * Tells MyWheelDialog which wheels to show and copy into Address.
 */
package com.bridefen.library.dialog;

/**
 * 地区选择到哪一级: ALL 省市区三级, PROVINCE 只选省。
 */
public enum LoadStyle {
    ALL,
    PROVINCE
}
