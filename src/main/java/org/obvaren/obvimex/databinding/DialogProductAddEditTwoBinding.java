/*
 * Wraps an inflated dialog layout holding two title labels, two text inputs and two buttons, and
 * exposes each view as a public final field. Every static inflate and bind path ends in the
 * constructor. The constructor walks the view tree once through mapBindings, using the id table
 * from the static block, and then marks the binding dirty. No variables are bound, so the cycle of
 * invalidateAll, hasPendingBindings and executeBindings only sets and clears a flag and touches no
 * view.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.obvimex.R;

public class DialogProductAddEditTwoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so slots run 0 to 6, and the constructor must ask for an array of size 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button cancle;
    public final Button confirm;
    public final EditText etGroupName1;
    public final EditText etGroupName2;
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 so a pending check sees work before the first bind. invalidateAll sets it to 1
     * and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    public final TextView tvTitle1;
    public final TextView tvTitle2;

    static {
        sViewsWithIds.put(R.id.tv_title1, 1);
        sViewsWithIds.put(R.id.et_group_name1, 2);
        sViewsWithIds.put(R.id.tv_title2, 3);
        sViewsWithIds.put(R.id.et_group_name2, 4);
        sViewsWithIds.put(R.id.cancle, 5);
        sViewsWithIds.put(R.id.confirm, 6);
    }

    public DialogProductAddEditTwoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cancle = (Button) bindings[5];
        this.confirm = (Button) bindings[6];
        this.etGroupName1 = (EditText) bindings[2];
        this.etGroupName2 = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once bind has checked it; setRootTag then ties this binding
        // to the root view.
        this.mboundView0.setTag(null);
        this.tvTitle1 = (TextView) bindings[1];
        this.tvTitle2 = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    /**
     * Returns true for any variableId and stores nothing, because this class has no variable
     * fields to set.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock and applies nothing to the views. Afterwards
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogProductAddEditTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProductAddEditTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogProductAddEditTwoBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_product_add_edit_two, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogProductAddEditTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProductAddEditTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the view stays detached and must pass
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.dialog_product_add_edit_two, null, false), bindingComponent);
    }

    @NonNull
    public static DialogProductAddEditTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProductAddEditTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, falls through to the exception. An untagged view gives the
        // message "view tag isn't correct on view:null".
        if ("layout/dialog_product_add_edit_two_0".equals(view.getTag())) {
            return new DialogProductAddEditTwoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
