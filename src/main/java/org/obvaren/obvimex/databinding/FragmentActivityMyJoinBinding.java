/*
 * Gives typed access to the views of the fragment_activity_my_join layout, so callers do not need
 * ID lookups. The static inflate and bind methods produce instances, and the constructor splits
 * one pass over the view tree into eight slots, one per field. The layout declares no variables,
 * so invalidateAll, hasPendingBindings and executeBindings only set, test and clear a dirty flag.
 * They never push data into the views.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.obvimex.R;

public class FragmentActivityMyJoinBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 is absent because the
        // constructor reads the root view from it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.main_rv, 2);
        sViewsWithIds.put(R.id.bottom_layout, 3);
        sViewsWithIds.put(R.id.cks_bottom, 4);
        sViewsWithIds.put(R.id.tv_add_product, 5);
        sViewsWithIds.put(R.id.tv_batch_manager, 6);
        sViewsWithIds.put(R.id.tv_complete, 7);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentActivityMyJoinBinding(@NonNull DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an 8-slot array: the root at 0 and the IDs above at 1 through 7. Each cast below
        // must match the view type in the layout, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottomLayout = (RelativeLayout) bindings[3];
        this.cksBottom = (CheckBox) bindings[4];
        this.mainRv = (RecyclerView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[1];
        this.tvAddProduct = (TextView) bindings[5];
        this.tvBatchManager = (TextView) bindings[6];
        this.tvComplete = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used here. It stays set, and hasPendingBindings stays true,
            // until executeBindings resets it.
            mDirtyFlags = 1L;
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
        // Accepts any variableId, including with a null value, and drops the value, because the
        // layout has nothing to bind it to.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and resets the flags in one locked step. With no expressions to apply,
            // this reset is the entire effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final CheckBox cksBottom;
    @NonNull
    public final RecyclerView mainRv;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvAddProduct;
    @NonNull
    public final TextView tvBatchManager;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public static FragmentActivityMyJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentActivityMyJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentActivityMyJoinBinding)DataBindingUtil.<FragmentActivityMyJoinBinding>inflate(inflater, org.obvaren.obvimex.R.layout.fragment_activity_my_join, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentActivityMyJoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentActivityMyJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters from a parent are not applied.
        // It then goes through bind, so the tag check still runs.
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.fragment_activity_my_join, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentActivityMyJoinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentActivityMyJoinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. A view from another layout, or one with a
        // null tag, fails because equals on the literal returns false.
        if (!"layout/fragment_activity_my_join_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentActivityMyJoinBinding(bindingComponent, view);
    }
}
