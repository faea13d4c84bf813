/*
 * Binds failure_layout, a LinearLayout root with one button, btnOk. Other bindings in the document
 * include this layout and own an instance through their include field. The instance is created
 * either by inflate, or by a containing binding's mapBindings when it meets the include. A single
 * dirty flag is its only state, and with no variables a rebind just clears it.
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
import android.widget.LinearLayout;

/**
 * Binding for failure_layout, the retry layout that screens include: its root and the retry button.
 */
public class FailureLayoutBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The button takes slot 1 and the root takes slot 0, so mapBindings below is asked for 2
        // slots.
        sViewsWithIds.put(org.obvaren.obvimex.R.id.btn_ok, 1);
    }

    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final LinearLayout layout;

    public FailureLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // When this layout sits inside another, the containing binding's mapBindings creates this
        // object and passes in the included root as root.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        this.btnOk = (Button) bindings[1];
        this.layout = (LinearLayout) bindings[0];
        // The root is exposed as the public field layout, unlike other bindings here that keep it
        // private. Its layout tag is cleared so the view cannot be bound twice.
        this.layout.setTag(null);
        setRootTag(root);
        // Schedules the first pass of executeBindings. When this binding is included, the
        // containing binding also calls invalidateAll on it.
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
            // Containing bindings call this from their own hasPendingBindings, so a nonzero flag
            // here keeps the parent reporting pending work.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; every id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This runs directly, or through a containing binding's executeBindingsOn call. Either
            // way it only resets the flag.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FailureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the only inflate here. There is no parentless inflate and no one-argument bind,
        // so callers supply a component or use these entry points.
        return DataBindingUtil.<FailureLayoutBinding>inflate(inflater, org.obvaren.obvimex.R.layout.failure_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FailureLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag mismatch, such as a root already bound whose tag is now null, throws a
        // RuntimeException instead of returning a binding.
        if (!"layout/failure_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FailureLayoutBinding(bindingComponent, view);
    }
}
