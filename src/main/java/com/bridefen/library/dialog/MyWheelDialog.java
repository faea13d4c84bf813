/*
 * Builds the area picker from AreaData.provinces() and keeps its three wheels in step. The
 * province wheel lists mProvinces, the city wheel lists the chosen province's children, and the
 * district wheel lists the chosen city's children. Changing a wheel refills every wheel below it
 * and resets each one to its first entry, so picker values are always valid indexes into the
 * current lists. When OK is pressed, getAddress turns those indexes back into an Address.
 */
package com.bridefen.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.bridefen.library.R;
import com.bridefen.library.dialog.callback.OnWheelClickListener;
import com.bridefen.library.dialog.entity.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择对话框: 从底部弹出, 三个滚轮选省、市、区 (LoadStyle.PROVINCE 时只有省);
 * 确定把选中的地区交给 OnWheelClickListener.onOkClick, 取消回调 onCancelClick, 两者都关闭对话框。
 */
public class MyWheelDialog extends Dialog {
    private final LoadStyle mLoadStyle;
    private final OnWheelClickListener mListener;
    private final NumberPicker mProvincePicker;
    private final NumberPicker mCityPicker;
    private final NumberPicker mCountryPicker;
    private final List<AreaData.Area> mProvinces = AreaData.provinces();

    public MyWheelDialog(Context context, DialogStyle dialogStyle, LoadStyle loadStyle, OnWheelClickListener listener) {
        super(context, R.style.transparentFrameWindowStyle);
        mLoadStyle = loadStyle;
        mListener = listener;
        setContentView(R.layout.dialog_select_area);
        Window window = getWindow();
        // Only NORMAL docks the window at the bottom, at full width, with the dialog animation;
        // with any other value the theme's window settings stay.
        if (window != null && dialogStyle == DialogStyle.NORMAL) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Dialog_animstyle);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(true);

        mProvincePicker = findViewById(R.id.id_area);
        mCityPicker = findViewById(R.id.id_area_child);
        mCountryPicker = findViewById(R.id.id_area_child2);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus, so names
        // cannot be typed over; with wrapping off, the first and last entries stay at the ends.
        for (NumberPicker picker : new NumberPicker[]{mProvincePicker, mCityPicker, mCountryPicker}) {
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
        }
        // The hidden wheels are still filled below; getAddress just does not read them in PROVINCE
        // mode.
        if (loadStyle == LoadStyle.PROVINCE) {
            mCityPicker.setVisibility(View.GONE);
            mCountryPicker.setVisibility(View.GONE);
        }
        fill(mProvincePicker, mProvinces);
        mProvincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> onProvinceChanged());
        mCityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onCityChanged());
        // Fills the city and district wheels for the first province, since nothing else fills them
        // before the dialog shows.
        onProvinceChanged();

        // Both buttons dismiss first and then call the listener if one was given.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onCancelClick();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onOkClick(getAddress());
            }
        });
    }

    /** 当前滚轮上选中的地区 */
    private Address getAddress() {
        Address address = new Address();
        AreaData.Area province = mProvinces.get(mProvincePicker.getValue());
        address.setProvinceID(province.code);
        address.setProvinceName(province.name);
        // A province without cities shows one blank entry on the city wheel, so city and district
        // stay "" instead of being read from an empty list.
        if (mLoadStyle == LoadStyle.ALL && !province.children.isEmpty()) {
            AreaData.Area city = province.children.get(mCityPicker.getValue());
            address.setCityID(city.code);
            address.setCityName(city.name);
            if (!city.children.isEmpty()) {
                AreaData.Area country = city.children.get(mCountryPicker.getValue());
                address.setCountryID(country.code);
                address.setCountryName(country.name);
            }
        }
        return address;
    }

    private void onProvinceChanged() {
        // fill resets the city wheel to 0, so onCityChanged always refills the districts for the
        // first city.
        fill(mCityPicker, mProvinces.get(mProvincePicker.getValue()).children);
        onCityChanged();
    }

    private void onCityChanged() {
        List<AreaData.Area> cities = mProvinces.get(mProvincePicker.getValue()).children;
        // With no cities the city wheel holds only the blank entry, so an empty list is used
        // instead of reading cities.get(0).
        List<AreaData.Area> countries = cities.isEmpty() ? new ArrayList<AreaData.Area>()
                : cities.get(mCityPicker.getValue()).children;
        fill(mCountryPicker, countries);
    }

    /** 滚轮换成这些地区的名称, 选中第一个 */
    private static void fill(NumberPicker picker, List<AreaData.Area> areas) {
        // There is always at least one slot, so an empty list still shows one blank entry: 3 areas
        // give 3 names and a max value of 2, and no areas give one blank name and a max value of
        // 0.
        String[] names = new String[Math.max(1, areas.size())];
        names[0] = "";
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).name;
        }
        // 先清掉旧名称, 否则新的最大值超出旧名称数组时会抛异常
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // Selecting 0 keeps the value inside the new range, which is what getAddress and
        // onCityChanged expect after a refill.
        picker.setValue(0);
    }
}
