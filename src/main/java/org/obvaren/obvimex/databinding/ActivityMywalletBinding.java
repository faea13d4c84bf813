/*
 * Turns the activity_mywallet view tree into a binding object whose final fields hold ten views
 * found by id, plus the root LinearLayout. These are a toolbar, two LinearLayout sections, a
 * TextView, four Buttons, an EditText and an ImageView. The constructor fills every field from one
 * mapBindings pass and then calls invalidateAll, which sets the dirty flag and schedules a rebind.
 * The rebind has no data to push, so executeBindings just clears the flag, and hasPendingBindings
 * reads that same flag. The static inflate and bind methods all pass through the root tag check
 * before an instance is made.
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
 * Binding for activity_mywallet: typed access to the views that its screen uses, with no data variables.
 */
public class ActivityMywalletBinding extends ViewDataBinding {
    /**
     * Ids are given slots 1 through 10 and slot 0 is the root, so the array built in the
     * constructor needs 11 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_my, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
        sViewsWithIds.put(R.id.btn_top_up, 4);
        sViewsWithIds.put(R.id.btn_withdraw, 5);
        sViewsWithIds.put(R.id.btn_bill, 6);
        sViewsWithIds.put(R.id.ll_top_up, 7);
        sViewsWithIds.put(R.id.edit_money, 8);
        sViewsWithIds.put(R.id.btn_top_ups, 9);
        sViewsWithIds.put(R.id.iv_image, 10);
    }

    /**
     * Reads as every bit set until invalidateAll replaces it with 0x1; executeBindings later drops
     * it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.LinearLayout llMy;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.Button btnTopUp;
    @NonNull
    public final android.widget.Button btnWithdraw;
    @NonNull
    public final android.widget.Button btnBill;
    @NonNull
    public final android.widget.LinearLayout llTopUp;
    @NonNull
    public final android.widget.EditText editMoney;
    @NonNull
    public final android.widget.Button btnTopUps;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMywalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Worked case: R.id.iv_image was given 10, so its view is bindings[10], the last of the 11
        // slots, and is cast to ImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, null, sViewsWithIds);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.llMy = (android.widget.LinearLayout) bindings[2];
        this.tvMoney = (android.widget.TextView) bindings[3];
        // btnTopUp (slot 4) and btnTopUps (slot 9) are two separate Button views with different
        // ids, so keep them apart when wiring listeners.
        this.btnTopUp = (android.widget.Button) bindings[4];
        this.btnWithdraw = (android.widget.Button) bindings[5];
        this.btnBill = (android.widget.Button) bindings[6];
        this.llTopUp = (android.widget.LinearLayout) bindings[7];
        this.editMoney = (android.widget.EditText) bindings[8];
        this.btnTopUps = (android.widget.Button) bindings[9];
        this.ivImage = (android.widget.ImageView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing this tag means the same root view fails the check in bind if it is passed there
        // again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requests a rebind pass after the flag is set; executeBindings runs at that later point,
        // not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, so this is true from construction until the first
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and returns true; no variables exist to receive
        // a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the constructor registered zero observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is pushed into the views, so the only work is marking the binding as up to date.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMywalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets DataBindingUtil inflate the layout into the given parent, honouring attachToRoot,
        // and hand back this binding type using the default component.
        return DataBindingUtil.<ActivityMywalletBinding>inflate(inflater, R.layout.activity_mywallet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMywalletBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_mywallet, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMywalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMywalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An untagged view or one from another layout ends here with a RuntimeException that shows
        // the tag actually found.
        if (!"layout/activity_mywallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMywalletBinding(bindingComponent, view);
    }
}
