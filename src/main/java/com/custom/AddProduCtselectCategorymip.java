/*
 * Keeps a shared, app-wide selection of categories across three nesting levels. Each call toggles
 * one item: if its cid is already selected it is removed, otherwise it is added. Names and ids go
 * into two parallel static lists. The tvName label on the add-product screen is rewritten from the
 * name list, and the tapped TextView is recolored to show its state. The three methods differ only
 * in the item type they accept. Because they share the same lists, picks from any level mix
 * together and last for the life of the process unless something clears them.
 */
package com.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.activity.ActivityAddProduCtselectCategory;
import com.entity.AddProductEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

public class AddProduCtselectCategorymip {

    public static String mNames = "";
    /**
     * Names and ids are appended and removed in step, so both lists keep the same order of
     * selected items.
     */
    public static List<String> mListName = new ArrayList<>();
    public static List<String> mListId = new ArrayList<>();

    public static void initData(Context mContext, AddProductEntity.ListBean.CategoryBean item, TextView textView) {

        // mId keeps its initial value when no id matches, so the comparison below takes the add
        // branch for any cid not yet in mListId.
        String mId = "";
        for (int i = 0; i < mListId.size(); i++) {
            if (TextUtils.equals(mListId.get(i), item.getCid())) {
                mId = mListId.get(i);
            }
        }
        // The item is already selected, so drop its name and id and paint it in the unselected
        // dark color.
        if (TextUtils.equals(mId, item.getCid())) {
            mListName.remove(item.getName());
            mListId.remove(item.getCid());
            // List.toString gives "[Shoes, Bags]"; cutting the first and last characters leaves
            // "Shoes, Bags", and an empty list gives "[]", which becomes an empty label.
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1, mListName.toString().length() - 1));

            textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_dark));
        } else {

            // The item is not selected yet, so append its name and id and paint it in the
            // highlight color.
            mListName.add(item.getName());
            mListId.add(item.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1, mListName.toString().length() - 1));

            textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_home_color));

        }


    }

    /**
     * Same toggle as initData for second-level child items. It writes to the same lists, so a
     * child and its parent can both be selected.
     */
    public static void initDataTwo(Context mContext, AddProductEntity.ListBean.CategoryBean.ChildBean item, TextView textView) {

        String mId = "";
        for (int i = 0; i < mListId.size(); i++) {
            if (TextUtils.equals(mListId.get(i), item.getCid())) {
                mId = mListId.get(i);
            }
        }
        if (TextUtils.equals(mId, item.getCid())) {
            mListName.remove(item.getName());
            mListId.remove(item.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1, mListName.toString().length() - 1));

            textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_dark));
        } else {

            mListName.add(item.getName());
            mListId.add(item.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1, mListName.toString().length() - 1));

            textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_home_color));

        }


    }


    /**
     * Same toggle for third-level items, again sharing the lists with the other two levels.
     */
    public static void initDataThree(Context mContext, AddProductEntity.ListBean.CategoryBean.ChildBean.ChildBeans item, TextView textView) {

        String mId = "";
        for (int i = 0; i < mListId.size(); i++) {
            if (TextUtils.equals(mListId.get(i), item.getCid())) {
                mId = mListId.get(i);
            }
        }
        if (TextUtils.equals(mId, item.getCid())) {
            mListName.remove(item.getName());
            mListId.remove(item.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1, mListName.toString().length() - 1));

            textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_dark));
        } else {

            mListName.add(item.getName());
            mListId.add(item.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1, mListName.toString().length() - 1));

            textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_home_color));

        }


    }


}
