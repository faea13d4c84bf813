/*
 * Gives typed access to the views of the activity_my_collect layout: its toolbar, refresh
 * container, collect list, empty-state panel and the bottom bar with select-all and delete. Every
 * factory ends in a binding built by the constructor. The constructor walks the view tree once
 * into an index array and casts each slot to its field. One dirty-flag word, guarded by the
 * instance lock, is shared by invalidateAll, hasPendingBindings and executeBindings. No variable
 * or observed field ever sets it.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.obvimex.R;

public class ActivityMyCollectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the nine ids take slots 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_collect_title_id, 2);
        sViewsWithIds.put(R.id.btn_manage_or_complete, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.rv_collect, 5);
        sViewsWithIds.put(R.id.rl_nodata, 6);
        sViewsWithIds.put(R.id.ll_layout, 7);
        sViewsWithIds.put(R.id.cbx_collect_all, 8);
        sViewsWithIds.put(R.id.tvDelete, 9);
    }
    // views
    @NonNull
    public final ToggleButton btnManageOrComplete;
    @NonNull
    public final CheckBox cbxCollectAll;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlNodata;
    @NonNull
    public final RecyclerView rvCollect;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCollectTitleId;
    @NonNull
    public final TextView tvDelete;
    /**
     * Every bit is set, so a new binding counts as pending from the start; invalidateAll then
     * narrows the word to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyCollectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 registers no observed fields with the base class, which is why onFieldChange has
        // nothing to match and returns false.
        super(bindingComponent, root, 0);
        // The size 10 is the nine ids plus the root at slot 0. Adding a view id means raising this
        // to the highest slot plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnManageOrComplete = (ToggleButton) bindings[3];
        this.cbxCollectAll = (CheckBox) bindings[8];
        this.llLayout = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked. A second bind on this same view then fails the
        // tag test and throws.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[4];
        this.rlNodata = (RelativeLayout) bindings[6];
        this.rvCollect = (RecyclerView) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        this.tvCollectTitleId = (TextView) bindings[2];
        this.tvDelete = (TextView) bindings[9];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is written before the rebind is scheduled, so the pass that runs later sees
        // pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyCollectBinding)DataBindingUtil.<ActivityMyCollectBinding>inflate(inflater, R.layout.activity_my_collect, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so no container supplies layout params for the root. The
        // result still goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_my_collect, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyCollectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one already bound,
        // makes this throw a RuntimeException.
        if (!"layout/activity_my_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCollectBinding(bindingComponent, view);
    }
}
