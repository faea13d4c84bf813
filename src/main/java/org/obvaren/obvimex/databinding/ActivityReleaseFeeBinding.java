/*
 * Wraps activity_release_fee so callers get its toolbar, tv1 text and OK button as typed fields.
 * Every factory ends in bind(view, component), where the root's layout tag is checked before the
 * constructor runs. The constructor gathers views by id into array slots, casts them, and marks
 * one dirty flag, which executeBindings clears without setting anything on the views.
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
 * Binding for activity_release_fee: typed access to the views that its screen uses, with no data variables.
 */
public class ActivityReleaseFeeBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills; 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
    }

    /**
     * All bits set, so hasPendingBindings is true before the constructor even calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.Button btnOk;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReleaseFeeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 observed fields are why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Length 4 is the root plus three ids; tv1 was put in slot 2, so bindings[2] is the
        // TextView cast below, and any other view type under that id throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tv1 = (android.widget.TextView) bindings[2];
        this.btnOk = (android.widget.Button) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The cleared tag is the one bind() checked, so the same root cannot be bound twice.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, which ends in executeBindings clearing it.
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
            // Nonzero means pending: -1 at creation, 1 after invalidateAll; only 0 returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps nothing and returns true for any id.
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
    public static ActivityReleaseFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ActivityReleaseFeeBinding>inflate(inflater, R.layout.activity_release_fee, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReleaseFeeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes give no layout params.
        return bind(inflater.inflate(R.layout.activity_release_fee, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReleaseFeeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReleaseFeeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag throws here, and the message shows which tag was found.
        if (!"layout/activity_release_fee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReleaseFeeBinding(bindingComponent, view);
    }
}
