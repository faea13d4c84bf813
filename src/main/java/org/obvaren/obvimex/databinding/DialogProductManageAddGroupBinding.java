/*
 * Wraps an inflated dialog_product_manage_add_group layout and exposes a MaterialRefreshLayout, a
 * RecyclerView and the cancle and confirm buttons as typed fields. mapBindings uses the static id
 * table to put each view in its slot, and the constructor casts those slots into the fields.
 * Whether a rebind is pending is held in one dirty bit that is guarded by the instance lock. With
 * no bound data, executeBindings only clears that bit. The static inflate and bind methods are the
 * way in, and each checks the root's layout tag before building the binding.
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
 * Binding for dialog_product_manage_add_group: typed access to the views that its screen uses, with no data variables.
 */
public class DialogProductManageAddGroupBinding extends ViewDataBinding {
    /**
     * refresh, recyclerview_group_name, cancle and confirm sit at slots 1 to 4. Slot 0 holds the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.recyclerview_group_name, 2);
        sViewsWithIds.put(R.id.cancle, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }

    /**
     * Starts at -1, so the binding is already pending before invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerviewGroupName;
    @NonNull
    public final android.widget.Button cancle;
    @NonNull
    public final android.widget.Button confirm;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogProductManageAddGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 5 slots, the root plus four views. For example, refresh at slot 1 gives
        // bindings[1] as the MaterialRefreshLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[1];
        this.recyclerviewGroupName = (android.support.v7.widget.RecyclerView) bindings[2];
        this.cancle = (android.widget.Button) bindings[3];
        this.confirm = (android.widget.Button) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the root's plain tag is nulled, the static bind rejects this view on any later
        // call.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes the single 0x1 bit and then requests the rebind that will clear it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted without storing anything and true is
        // returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view gets data, so clearing the flag is all the rebind does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogProductManageAddGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<DialogProductManageAddGroupBinding>inflate(inflater, R.layout.dialog_product_manage_add_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProductManageAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root's XML layout params are not resolved against a
        // container, then wraps the result through bind.
        return bind(inflater.inflate(R.layout.dialog_product_manage_add_group, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProductManageAddGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProductManageAddGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign root tag makes this throw RuntimeException rather than build a binding
        // with mismatched casts.
        if (!"layout/dialog_product_manage_add_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogProductManageAddGroupBinding(bindingComponent, view);
    }
}
