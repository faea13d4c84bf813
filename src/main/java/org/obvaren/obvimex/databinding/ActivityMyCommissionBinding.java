/*
 * Holds typed references to the views of the activity_my_commission layout: mostly text views,
 * plus a swipe-refresh container, a toolbar and one button. Callers get an instance from inflate
 * or bind. The two-argument bind checks the root tag, then runs the constructor, which maps the
 * tree into a twelve-slot array and assigns the fields. The only mutable state is a dirty-flag
 * word. Construction and invalidateAll set it, hasPendingBindings reports it, and executeBindings
 * clears it under the instance lock.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.obvimex.R;

public class ActivityMyCommissionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers are fixed and must match the indices the constructor reads back. Slot 0 is the
     * root LinearLayout and the ids fill 1 to 11; for example, R.id.btn_ti maps to 9, which the
     * constructor casts into btnTi.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_ti, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.tv_rest, 4);
        sViewsWithIds.put(R.id.tv_loss, 5);
        sViewsWithIds.put(R.id.tv_unconfirm, 6);
        sViewsWithIds.put(R.id.tv_transfer, 7);
        sViewsWithIds.put(R.id.tv_withdraw, 8);
        sViewsWithIds.put(R.id.btn_ti, 9);
        sViewsWithIds.put(R.id.tv_details, 10);
        sViewsWithIds.put(R.id.tv_detail, 11);
    }
    // views
    @NonNull
    public final Button btnTi;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvDetails;
    @NonNull
    public final TextView tvLoss;
    @NonNull
    public final TextView tvRest;
    @NonNull
    public final TextView tvTi;
    @NonNull
    public final TextView tvTransfer;
    @NonNull
    public final TextView tvUnconfirm;
    @NonNull
    public final TextView tvWithdraw;
    /**
     * Starts at -1L with every bit set, so a fresh binding reports pending work even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyCommissionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the eleven ids above plus the root. An id mapped to slot 12 or higher would fall
        // outside this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnTi = (Button) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is removed once mapping is done, so binding this view again fails
        // the check in bind.
        this.mboundView0.setTag(null);
        this.swipe = (SwipeRefreshLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.tvDetail = (TextView) bindings[11];
        this.tvDetails = (TextView) bindings[10];
        this.tvLoss = (TextView) bindings[5];
        this.tvRest = (TextView) bindings[4];
        this.tvTi = (TextView) bindings[2];
        this.tvTransfer = (TextView) bindings[7];
        this.tvUnconfirm = (TextView) bindings[6];
        this.tvWithdraw = (TextView) bindings[8];
        // Attaches the binding to the root view so DataBindingUtil.getBinding can find it from the
        // view alone.
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields were registered for observation in the constructor, so no change can match here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component. DataBindingUtil.inflate then handles the parent and
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyCommissionBinding)DataBindingUtil.<ActivityMyCommissionBinding>inflate(inflater, R.layout.activity_my_commission, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyCommissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root gets no layout params from a container before the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.activity_my_commission, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyCommissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyCommissionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a root already bound,
        // whose tag the constructor set to null.
        if (!"layout/activity_my_commission_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCommissionBinding(bindingComponent, view);
    }
}
