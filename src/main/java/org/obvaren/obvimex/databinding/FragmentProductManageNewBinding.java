/*
 * Wraps the fragment_product_manage_new layout. Its fields reach a refresh layout, an order list
 * and a bottom bar, the bar holding a select-all checkbox and two rows of text buttons, each row
 * under its own RelativeLayout. The constructor fills all seventeen fields from one tree walk, in
 * the order fixed by the static slot map. It then marks the binding dirty and requests a rebind.
 * inflate() and bind() are the entry points, and bind() rejects a view whose root tag does not
 * name this layout. The lock-guarded dirty flags are the only mutable state, and a rebind simply
 * clears them.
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
 * Binding for fragment_product_manage_new: typed access to the views that its screen uses, with no data variables.
 */
public class FragmentProductManageNewBinding extends ViewDataBinding {
    /**
     * Fixes each view's index in the array mapBindings returns. The root holds 0, and the ids fill
     * 1 through 17.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The order here is the contract with the constructor's casts. Renumbering an entry means
        // changing the matching bindings[n] line too.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rvorder, 2);
        sViewsWithIds.put(R.id.lin_bottom, 3);
        sViewsWithIds.put(R.id.add_product, 4);
        sViewsWithIds.put(R.id.manage, 5);
        sViewsWithIds.put(R.id.manage_comment, 6);
        sViewsWithIds.put(R.id.rel_edit, 7);
        sViewsWithIds.put(R.id.checkbox_all, 8);
        sViewsWithIds.put(R.id.rel_four_button, 9);
        sViewsWithIds.put(R.id.down_sale, 10);
        sViewsWithIds.put(R.id.add_group, 11);
        sViewsWithIds.put(R.id.delete, 12);
        sViewsWithIds.put(R.id.confirm, 13);
        sViewsWithIds.put(R.id.rel_three_button, 14);
        sViewsWithIds.put(R.id.up_sale, 15);
        sViewsWithIds.put(R.id.delete2, 16);
        sViewsWithIds.put(R.id.confirm2, 17);
    }

    /**
     * All bits set, so the binding reads as pending until the first executeBindings().
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvorder;
    @NonNull
    public final android.widget.LinearLayout linBottom;
    @NonNull
    public final android.widget.TextView addProduct;
    @NonNull
    public final android.widget.TextView manage;
    @NonNull
    public final android.widget.TextView manageComment;
    @NonNull
    public final android.widget.RelativeLayout relEdit;
    @NonNull
    public final android.widget.CheckBox checkboxAll;
    @NonNull
    public final android.widget.RelativeLayout relFourButton;
    @NonNull
    public final android.widget.TextView downSale;
    @NonNull
    public final android.widget.TextView addGroup;
    @NonNull
    public final android.widget.TextView delete;
    @NonNull
    public final android.widget.TextView confirm;
    @NonNull
    public final android.widget.RelativeLayout relThreeButton;
    @NonNull
    public final android.widget.TextView upSale;
    @NonNull
    public final android.widget.TextView delete2;
    @NonNull
    public final android.widget.TextView confirm2;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProductManageNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 is the root slot plus 17 mapped ids. The highest index, 17 for confirm2, must stay
        // below it.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, null, sViewsWithIds);
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[1];
        this.rvorder = (android.support.v7.widget.RecyclerView) bindings[2];
        this.linBottom = (android.widget.LinearLayout) bindings[3];
        this.addProduct = (android.widget.TextView) bindings[4];
        this.manage = (android.widget.TextView) bindings[5];
        this.manageComment = (android.widget.TextView) bindings[6];
        this.relEdit = (android.widget.RelativeLayout) bindings[7];
        // For example, R.id.checkbox_all maps to 8, so bindings[8] is cast to CheckBox. If the
        // layout held another view type there, this line would throw ClassCastException.
        this.checkboxAll = (android.widget.CheckBox) bindings[8];
        // relFourButton (slot 9) and relThreeButton (slot 14) are containers. The text views in
        // slots 10 to 13 and 15 to 17 are bound separately, so each can be reached directly.
        this.relFourButton = (android.widget.RelativeLayout) bindings[9];
        this.downSale = (android.widget.TextView) bindings[10];
        this.addGroup = (android.widget.TextView) bindings[11];
        this.delete = (android.widget.TextView) bindings[12];
        this.confirm = (android.widget.TextView) bindings[13];
        this.relThreeButton = (android.widget.RelativeLayout) bindings[14];
        this.upSale = (android.widget.TextView) bindings[15];
        this.delete2 = (android.widget.TextView) bindings[16];
        this.confirm2 = (android.widget.TextView) bindings[17];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag on the root. setRootTag then records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the flags to the single bit used and then schedules a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means any nonzero flags, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No state is stored, and any id yields true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observes nothing, so it never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the whole rebind. hasPendingBindings() then returns false
            // until the next invalidateAll().
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentProductManageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<FragmentProductManageNewBinding>inflate(inflater, R.layout.fragment_product_manage_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProductManageNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root's layout params unset. The result still goes
        // through bind() and its tag check.
        return bind(inflater.inflate(R.layout.fragment_product_manage_new, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProductManageNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProductManageNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything but "layout/fragment_product_manage_new_0", null included, throws a
        // RuntimeException naming the tag seen.
        if (!"layout/fragment_product_manage_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProductManageNewBinding(bindingComponent, view);
    }
}
