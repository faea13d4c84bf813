/*
 * Gives typed, non-null access to the views of the activity_advertisement layout, with no data
 * variables. Every inflate or bind path ends in the constructor, which finds the id-bearing views
 * in one walk of the tree and stores them in final fields. After that, the only state is
 * mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * and no view is ever written here.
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
 * Binding for activity_advertisement: typed access to the views that its screen uses, with no data variables.
 */
public class ActivityAdvertisementBinding extends ViewDataBinding {
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings returns, with slot
     * 0 kept for the root. For example, R.id.tv_time is stored under 5, so the view with that id
     * reaches tvTime through bindings[5].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvguide, 1);
        sViewsWithIds.put(R.id.rvadvertisement, 2);
        sViewsWithIds.put(R.id.IvImagead, 3);
        sViewsWithIds.put(R.id.flskip, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
    }

    /**
     * Starts at -1, with every bit set, so a binding is pending from the start; invalidateAll
     * narrows it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.RelativeLayout rvguide;
    @NonNull
    public final android.widget.RelativeLayout rvadvertisement;
    @NonNull
    public final android.widget.ImageView IvImagead;
    @NonNull
    public final android.widget.FrameLayout flskip;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAdvertisementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 covers the five mapped ids in slots 1 to 5 plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.rvguide = (android.widget.RelativeLayout) bindings[1];
        this.rvadvertisement = (android.widget.RelativeLayout) bindings[2];
        this.IvImagead = (android.widget.ImageView) bindings[3];
        this.flskip = (android.widget.FrameLayout) bindings[4];
        this.tvTime = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so hasPendingBindings stays true until
        // executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so for any id the value is discarded and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ActivityAdvertisementBinding>inflate(inflater, R.layout.activity_advertisement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_advertisement, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdvertisementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdvertisementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted. A view from another layout, or a
        // root whose tag an earlier binding already cleared, raises RuntimeException.
        if (!"layout/activity_advertisement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAdvertisementBinding(bindingComponent, view);
    }
}
