/*
 * Form parameters travel as a string map, and the outcome comes back through the listener.
 */
package com.telbelix.model;

import com.telbelix.OnLoadCompleteListener;

import java.util.HashMap;

/**
 * 加入购物车: map 带 id, nums, spec_id。
 */
public interface AddProductToShop {
    void addShop(OnLoadCompleteListener onLoadCompleteListener, HashMap<String, String> map);
}
