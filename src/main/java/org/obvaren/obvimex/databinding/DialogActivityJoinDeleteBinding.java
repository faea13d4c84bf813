/*
 * Wraps an inflated dialog_activity_join_delete layout and exposes its delete and cancel buttons
 * as typed fields. The constructor takes the array built by mapBindings from the static id table
 * and casts each slot into a field. A one-bit dirty flag, read and written under the instance
 * lock, tracks whether a rebind is pending. Since no data is bound, a rebind only resets that
 * flag. The static inflate and bind methods are the entry points, and both paths end in a tag
 * check on the root view.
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
 * Binding for dialog_activity_join_delete: typed access to the views that its screen uses, with no data variables.
 */
public class DialogActivityJoinDeleteBinding extends ViewDataBinding {
    /**
     * Gives delete slot 1 and cancel slot 2. Slot 0 is taken by the root, which is why mapBindings
     * is asked for 3 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.delete, 1);
        sViewsWithIds.put(R.id.cancel, 2);
    }

    /**
     * Starts at -1, a nonzero value, so a pending rebind is reported from the start.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.Button delete;
    @NonNull
    public final android.widget.Button cancel;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogActivityJoinDeleteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns an array of 3 where bindings[0] is the root LinearLayout and bindings[1] and
        // bindings[2] are the two buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.delete = (android.widget.Button) bindings[1];
        this.cancel = (android.widget.Button) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the plain tag is nulled here, calling the static bind again on this root fails its
        // tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x1, the single flag this binding uses, before requesting the rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id and value is ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogActivityJoinDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<DialogActivityJoinDeleteBinding>inflate(inflater, R.layout.dialog_activity_join_delete, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogActivityJoinDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent view, then validates and wraps the result through bind.
        return bind(inflater.inflate(R.layout.dialog_activity_join_delete, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogActivityJoinDeleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogActivityJoinDeleteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is null or belongs to another layout makes this throw RuntimeException
        // rather than construct a binding with wrong casts.
        if (!"layout/dialog_activity_join_delete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogActivityJoinDeleteBinding(bindingComponent, view);
    }
}
