/*
 * Gives typed access to the views of the fragment_fragment_shop_coupon layout, so callers do not
 * need findViewById. Every static inflate and bind factory ends in the constructor. The
 * constructor walks the view tree once and fills the public final view fields. The layout has no
 * variables or expressions, so the invalidateAll, requestRebind and executeBindings cycle only
 * sets and clears one dirty bit and never writes to a view.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.obvimex.R;

public class FragmentFragmentShopCouponBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final TextView tvCouponHistory;
    @NonNull
    public final TextView tvTishi;
    @NonNull
    public final TextView tvWillExpire;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings,
     * even before invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = ~0L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 1);
        sViewsWithIds.put(R.id.tv_will_expire, 2);
        sViewsWithIds.put(R.id.tv_tishi, 3);
        sViewsWithIds.put(R.id.rv_view, 4);
        sViewsWithIds.put(R.id.tv_coupon_history, 5);
    }

    public FragmentFragmentShopCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 is the root plus the five mapped ids. Each field below reads the slot given
        // in sViewsWithIds, for example swipe from slot 1 and tvCouponHistory from slot 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked. setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.rvView = (RecyclerView) bindings[4];
        this.swipe = (SwipeRefreshLayout) bindings[1];
        this.tvCouponHistory = (TextView) bindings[5];
        this.tvTishi = (TextView) bindings[3];
        this.tvWillExpire = (TextView) bindings[2];
        setRootTag(root);
        // Makes the first pass pending and schedules it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings zeroes the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled without storing the value, because the class has no
        // variable fields.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, because the constructor registers 0 observers with the
        // superclass.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing under the lock makes hasPendingBindings return false after a
            // pass. There are no expressions to apply.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentFragmentShopCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFragmentShopCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil finds the binding for the layout id and returns it as ViewDataBinding,
        // so it is cast back here.
        return (FragmentFragmentShopCouponBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_shop_coupon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFragmentShopCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFragmentShopCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then wraps the new root view through
        // bind.
        return bind(inflater.inflate(R.layout.fragment_fragment_shop_coupon, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFragmentShopCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFragmentShopCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/fragment_fragment_shop_coupon_0" is accepted. Any
        // other tag, null included, throws with that tag in the message.
        if ("layout/fragment_fragment_shop_coupon_0".equals(view.getTag())) {
            return new FragmentFragmentShopCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
