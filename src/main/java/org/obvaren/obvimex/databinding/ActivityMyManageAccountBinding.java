/*
 * Binds the activity_my_manage_account layout to typed fields for its toolbar, add image,
 * swipe-refresh container, list and save button. The factories lead to the constructor, which maps
 * the tree into a six-slot array, clears the root's layout tag and stores the binding on the root.
 * The shared dirty-flag word starts fully set, is reset to 0x1 by invalidateAll and is cleared by
 * executeBindings. Every write after construction happens under the instance lock.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.obvaren.obvimex.R;

public class ActivityMyManageAccountBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings. Slot 0 belongs to the root, and the five ids use 1 to 5 in
     * the same order the constructor casts them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_image_add, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.rv_view, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
    }
    // views
    @NonNull
    public final Button btnSave;
    @NonNull
    public final ImageView ivImageAdd;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final Toolbar toolbar;
    /**
     * -1L marks every bit dirty, so hasPendingBindings is true from construction onward until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyManageAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 covers the five ids plus the root at slot 0. A new id needs a matching slot and a
        // larger size here.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[5];
        this.ivImageAdd = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the tag is cleared, bind on this same view throws, because its tag no longer
        // matches.
        this.mboundView0.setTag(null);
        this.rvView = (RecyclerView) bindings[4];
        this.swipe = (SwipeRefreshLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        // Lets DataBindingUtil.getBinding return this instance when given the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set before scheduling, so the later executeBindings pass finds pending work.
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
    public static ActivityMyManageAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyManageAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the root can be attached to the given parent when
        // attachToRoot is true.
        return (ActivityMyManageAccountBinding)DataBindingUtil.<ActivityMyManageAccountBinding>inflate(inflater, R.layout.activity_my_manage_account, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyManageAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed through bind, so the same tag check applies to this
        // path.
        return bind(inflater.inflate(R.layout.activity_my_manage_account, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyManageAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyManageAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the view's tag is missing or belongs to a different
        // layout.
        if (!"layout/activity_my_manage_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyManageAccountBinding(bindingComponent, view);
    }
}
