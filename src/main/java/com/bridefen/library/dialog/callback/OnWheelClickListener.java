/*
 * Called after MyWheelDialog dismisses; onOkClick receives the wheels' current area.
 */
package com.bridefen.library.dialog.callback;

import com.bridefen.library.dialog.entity.Address;

/**
 * 地区选择对话框的确定 / 取消回调。
 */
public interface OnWheelClickListener {
    void onOkClick(Address address);

    void onCancelClick();
}
