/*
 * Binds a small dialog layout with a title label, two text inputs, a label between them and cancel
 * and confirm buttons, giving callers typed fields instead of lookups. Inflation and binding paths
 * meet in the constructor, which maps the view tree into seven slots using the static id table.
 * Since nothing is data-bound, the dirty flag is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it.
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

public class DialogTool2Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings. Slot 0 is implied for the root and ids take slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button cancle;
    public final Button confirm;
    public final EditText max;
    private final LinearLayout mboundView0;
    /**
     * Begins at -1 and is set to 1 by the constructor's invalidateAll. A value of zero means
     * nothing is pending.
     */
    private long mDirtyFlags = -1;
    public final EditText min;
    public final TextView title;
    public final TextView v;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.min, 2);
        sViewsWithIds.put(R.id.v, 3);
        sViewsWithIds.put(R.id.max, 4);
        sViewsWithIds.put(R.id.cancle, 5);
        sViewsWithIds.put(R.id.confirm, 6);
    }

    public DialogTool2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots cover the root plus the six ids above. Each field below is cast from its
        // slot, so a view type in the layout that differs from the field type throws
        // ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cancle = (Button) bindings[5];
        this.confirm = (Button) bindings[6];
        this.max = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag after the bind check has used it, before setRootTag stores
        // this binding on the view.
        this.mboundView0.setTag(null);
        this.min = (EditText) bindings[2];
        this.title = (TextView) bindings[1];
        this.v = (TextView) bindings[3];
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
     * Accepts any id with true and keeps nothing, since there is no variable field.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the same lock that hasPendingBindings uses, so the two cannot
     * interleave. No expression is evaluated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogTool2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTool2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Relies on DataBindingUtil to resolve the layout id to a binding; the result is cast to
        // this class.
        return (DialogTool2Binding) DataBindingUtil.inflate(inflater, R.layout.dialog_tool2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogTool2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTool2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_tool2, null, false), bindingComponent);
    }

    @NonNull
    public static DialogTool2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTool2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is missing or different throws, with the actual tag, or null, appended
        // to the message.
        if ("layout/dialog_tool2_0".equals(view.getTag())) {
            return new DialogTool2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
