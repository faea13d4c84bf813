/*
 * Gives typed access to item_confirm_bottom: a row LinearLayout holding a text view and a checkbox
 * for the integral option. inflate() and bind() produce instances, and bind() first confirms the
 * root carries this layout's tag. The constructor fills the three fields from one tree walk,
 * records the binding on the root and schedules a rebind. All dirty-state access goes through
 * synchronized blocks, and since there are no expressions, executing bindings only clears it.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.obvaren.obvimex.R;

/**
 * Binding for item_confirm_bottom: typed access to the views that its screen uses, with no data variables.
 */
public class ItemConfirmBottomBinding extends ViewDataBinding {
    /**
     * Maps each id to a slot. The root owns 0, so ll_item is 1, tv_integral is 2 and cbx_integral
     * is 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_item, 1);
        sViewsWithIds.put(R.id.tv_integral, 2);
        sViewsWithIds.put(R.id.cbx_integral, 3);
    }

    /**
     * Starts with all bits set, so a binding is pending before anything runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.LinearLayout llItem;
    @NonNull
    public final android.widget.TextView tvIntegral;
    @NonNull
    public final android.widget.CheckBox cbxIntegral;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemConfirmBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 4 is the root plus three mapped views. Adding a fourth id would need length
        // 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.llItem = (android.widget.LinearLayout) bindings[1];
        this.tvIntegral = (android.widget.TextView) bindings[2];
        // Slot 3 must hold a CheckBox, and a plain TextView there would throw ClassCastException.
        this.cbxIntegral = (android.widget.CheckBox) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses a single flag bit and then asks for a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Nonzero in any form means pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing, and every id gets true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Watches no fields, so it returns false and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A rebind only resets the flags, and the checkbox state is left alone.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemConfirmBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ItemConfirmBottomBinding>inflate(inflater, R.layout.item_confirm_bottom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConfirmBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params from a container are not applied, and then
        // checks the tag via bind().
        return bind(inflater.inflate(R.layout.item_confirm_bottom, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConfirmBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConfirmBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal "layout/item_confirm_bottom_0". A null or different tag throws a
        // RuntimeException quoting it.
        if (!"layout/item_confirm_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConfirmBottomBinding(bindingComponent, view);
    }
}
