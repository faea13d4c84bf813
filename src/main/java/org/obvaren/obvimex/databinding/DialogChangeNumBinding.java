/*
 * Exposes the views of the dialog_change_num layout as typed fields: the price area, the lin_sub
 * and lin_add containers, the count EditText, and the cancle and confirm buttons. The static id
 * table tells mapBindings where to place each view, and the constructor casts those slots into
 * fields, with slot 0 holding the root. Every factory converges on the constructor, and bind first
 * checks the layout tag. The dirty-flag methods only track a pending rebind, because no data is
 * bound into these views.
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
import android.widget.RelativeLayout;

import org.obvaren.obvimex.R;

public class DialogChangeNumBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The order here sets the slots: priceView 1, linSub 2, tvCountEdit 3, linAdd 4, then the
        // two buttons 5 and 6.
        sViewsWithIds.put(R.id.price_view, 1);
        sViewsWithIds.put(R.id.lin_sub, 2);
        sViewsWithIds.put(R.id.tv_count_edit, 3);
        sViewsWithIds.put(R.id.lin_add, 4);
        sViewsWithIds.put(R.id.cancle, 5);
        sViewsWithIds.put(R.id.confirm, 6);
    }

    /**
     * Starts fully set so that a new binding reads as pending; it becomes 0x1 in invalidateAll and
     * 0 after executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button cancle;
    @NonNull
    public final Button confirm;
    @NonNull
    public final RelativeLayout linAdd;
    @NonNull
    public final LinearLayout linSub;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout priceView;
    @NonNull
    public final EditText tvCountEdit;

    public DialogChangeNumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The seven slots are six ids plus the root. linAdd is cast to RelativeLayout while linSub
        // is cast to LinearLayout, so the layout must use exactly those types or this constructor
        // throws a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cancle = (Button) bindings[5];
        this.confirm = (Button) bindings[6];
        this.linAdd = (RelativeLayout) bindings[4];
        this.linSub = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that bind checked, before setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.priceView = (LinearLayout) bindings[1];
        this.tvCountEdit = (EditText) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking keeps this 64-bit write atomic and visible to hasPendingBindings and
        // executeBindings.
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
        // With no layout variables, any id is accepted, nothing is stored and true is reported.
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
        // Reading and resetting under one lock means an invalidateAll that runs meanwhile either
        // lands before the reset or sets the flag again afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogChangeNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogChangeNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogChangeNumBinding)DataBindingUtil.<DialogChangeNumBinding>inflate(inflater, org.obvaren.obvimex.R.layout.dialog_change_num, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogChangeNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogChangeNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes through bind so that the tag check
        // applies.
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.dialog_change_num, null, false), bindingComponent);
    }
    @NonNull
    public static DialogChangeNumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogChangeNumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker, including one with a null tag, is
        // rejected with a RuntimeException.
        if (!"layout/dialog_change_num_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChangeNumBinding(bindingComponent, view);
    }
}
