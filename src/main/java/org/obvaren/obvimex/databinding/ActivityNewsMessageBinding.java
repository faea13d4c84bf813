/*
 * Binds the activity_news_message layout and exposes eight of its views, plus the root
 * LinearLayout, as final fields. These are a toolbar, a ToggleButton, a
 * com.cjj.MaterialRefreshLayout, a RecyclerView, a RelativeLayout, a LinearLayout, a CheckBox and
 * a TextView. The constructor collects them in one mapBindings pass over the tree, casts each slot
 * and finishes by calling invalidateAll. The dirty flag that call sets is read by
 * hasPendingBindings and cleared by executeBindings, which is the only work a rebind does here.
 * Every creation path goes through the tag check in bind.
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
 * Binding for activity_news_message: typed access to the views that its screen uses, with no data variables.
 */
public class ActivityNewsMessageBinding extends ViewDataBinding {
    /**
     * Slot numbers run 1 to 8 in the same order as the field assignments in the constructor; slot
     * 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_edit, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.rv_msg, 4);
        sViewsWithIds.put(R.id.rl_nodata, 5);
        sViewsWithIds.put(R.id.ll_layout, 6);
        sViewsWithIds.put(R.id.cbx_collect_all, 7);
        sViewsWithIds.put(R.id.tv_delete, 8);
    }

    /**
     * Initialised to all bits set so the binding counts as pending before the first call to
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.ToggleButton btnEdit;
    /**
     * The refresh container comes from the com.cjj library, so the layout's view with R.id.refresh
     * must be that class or the cast in the constructor fails.
     */
    @NonNull
    public final com.cjj.MaterialRefreshLayout refresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMsg;
    @NonNull
    public final android.widget.RelativeLayout rlNodata;
    @NonNull
    public final android.widget.LinearLayout llLayout;
    @NonNull
    public final android.widget.CheckBox cbxCollectAll;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewsMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots means eight ids plus the root; for example R.id.rv_msg was given 4, so
        // bindings[4] becomes rvMsg.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, null, sViewsWithIds);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.btnEdit = (android.widget.ToggleButton) bindings[2];
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[3];
        this.rvMsg = (android.support.v7.widget.RecyclerView) bindings[4];
        this.rlNodata = (android.widget.RelativeLayout) bindings[5];
        this.llLayout = (android.widget.LinearLayout) bindings[6];
        this.cbxCollectAll = (android.widget.CheckBox) bindings[7];
        this.tvDelete = (android.widget.TextView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the root's tag is cleared, handing the same view to bind again fails its tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the rebind it schedules never sees an unset
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the rebind only after the flag is written under the lock, so the pass it
        // triggers sees the binding as dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever the flag is nonzero, which holds from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored for any id, and the method returns true regardless.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since there are no observable objects registered for change callbacks.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions, so resetting the flag is all this pass does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityNewsMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation and the parent attach are left to DataBindingUtil, with the default component.
        return DataBindingUtil.<ActivityNewsMessageBinding>inflate(inflater, R.layout.activity_news_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewsMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params, and then reuses bind
        // for the tag check.
        return bind(inflater.inflate(R.layout.activity_news_message, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewsMessageBinding bind(@NonNull View view) {
        // Shorthand for the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewsMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact string passes; a null tag, or the tag of another layout, throws.
        if (!"layout/activity_news_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewsMessageBinding(bindingComponent, view);
    }
}
