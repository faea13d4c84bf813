/*
 * Gives typed access to the three radio buttons and the cancle and confirm buttons of the
 * dialog_activity_join_select layout. A static id table assigns each view a slot, mapBindings
 * fills those slots from the inflated tree, and the constructor casts slots 1 to 5 into the public
 * fields, with the root LinearLayout in slot 0. Every inflate overload reaches the constructor,
 * and bind first rejects views that lack this layout's tag. The dirty-flag methods only record
 * that a rebind is pending, since nothing is bound into the views.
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
import android.widget.RadioButton;

import org.obvaren.obvimex.R;

public class DialogActivityJoinSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The order here sets the slots: rb1 to rb3 take 1 to 3, and the two buttons take 4 and 5.
        sViewsWithIds.put(R.id.rb1, 1);
        sViewsWithIds.put(R.id.rb2, 2);
        sViewsWithIds.put(R.id.rb3, 3);
        sViewsWithIds.put(R.id.cancle, 4);
        sViewsWithIds.put(R.id.confirm, 5);
    }

    /**
     * All bits stay set until the constructor's invalidateAll sets 0x1; executeBindings later
     * clears it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button cancle;
    @NonNull
    public final Button confirm;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final RadioButton rb3;

    public DialogActivityJoinSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The six slots are five mapped ids plus the root. If a widget's type differs from its
        // cast, for example if rb1 is not a RadioButton, construction throws a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cancle = (Button) bindings[4];
        this.confirm = (Button) bindings[5];
        // The root stays private; callers reach it through getRoot on the base class.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rb1 = (RadioButton) bindings[1];
        this.rb2 = (RadioButton) bindings[2];
        this.rb3 = (RadioButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because this long is shared with hasPendingBindings and executeBindings, and a
        // plain long write is not guaranteed to be atomic.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so any id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the same lock, so hasPendingBindings turns false after this pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogActivityJoinSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogActivityJoinSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogActivityJoinSelectBinding)DataBindingUtil.<DialogActivityJoinSelectBinding>inflate(inflater, org.obvaren.obvimex.R.layout.dialog_activity_join_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogActivityJoinSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogActivityJoinSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes through bind for the tag check.
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.dialog_activity_join_select, null, false), bindingComponent);
    }
    @NonNull
    public static DialogActivityJoinSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogActivityJoinSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag produces a message ending in null rather than a NullPointerException.
        if (!"layout/dialog_activity_join_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogActivityJoinSelectBinding(bindingComponent, view);
    }
}
