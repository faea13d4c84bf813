/*
 * Gives typed access to the twelve views that have ids in the activity_shop_management layout, so
 * callers never search the view tree themselves. A static inflate or bind method produces the root
 * view. The constructor then walks that tree once with mapBindings and the viewsWithIds table, and
 * casts each array slot to its field. The layout has no variables, so the flag methods only record
 * whether invalidateAll has run since the last executeBindings.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.RoundImageView;

import org.obvaren.obvimex.R;

@SuppressWarnings("unchecked")
public class ActivityShopManagementBinding extends ViewDataBinding {
    
    /**
     * Null because the layout pulls in no other layouts, so mapBindings works from the id table
     * alone.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the ids
     * take slots 1 to 12 and the array length is 13.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swipe, 1);
        viewsWithIds.put(R.id.iv_iamge, 2);
        viewsWithIds.put(R.id.iv_bg, 3);
        viewsWithIds.put(R.id.frameLayout, 4);
        viewsWithIds.put(R.id.rl_bg, 5);
        viewsWithIds.put(R.id.ivHead, 6);
        viewsWithIds.put(R.id.tv_username, 7);
        viewsWithIds.put(R.id.rl_message, 8);
        viewsWithIds.put(R.id.message, 9);
        viewsWithIds.put(R.id.TvNum, 10);
        viewsWithIds.put(R.id.iv_g, 11);
        viewsWithIds.put(R.id.rv_view, 12);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs. The only meaningful bit is 0x1, which has no variable behind it.
     */
    private long mDirtyFlags = -1L;
    
    // views
    @NonNull
    public final TextView TvNum;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivG;
    @NonNull
    public final RoundImageView ivHead;
    @NonNull
    public final ImageView ivIamge;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView message;
    @NonNull
    public final LinearLayout rlBg;
    @NonNull
    public final RelativeLayout rlMessage;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final TextView tvUsername;

    public ActivityShopManagementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 13 must cover the root slot plus the 12 id slots. Each cast below assumes the
        // layout declares that view class at that id; otherwise a ClassCastException is thrown
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.TvNum = (TextView) bindings[10];
        this.frameLayout = (FrameLayout) bindings[4];
        this.ivBg = (ImageView) bindings[3];
        this.ivG = (ImageView) bindings[11];
        this.ivHead = (RoundImageView) bindings[6];
        this.ivIamge = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root element once the views have been mapped; that
        // tag is the one bind checks.
        this.rootLayout.setTag(null);
        this.message = (ImageView) bindings[9];
        this.rlBg = (LinearLayout) bindings[5];
        this.rlMessage = (RelativeLayout) bindings[8];
        this.rvView = (RecyclerView) bindings[12];
        this.swipe = (SwipeRefreshLayout) bindings[1];
        this.tvUsername = (TextView) bindings[7];
        // Stores this binding on the root view so DataBindingUtil can later find it from the view
        // alone.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Note: this Binding is stateless
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
    public static ActivityShopManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding class registered for this
        // layout id. root and attachToRoot are handed on to the inflater.
        return (ActivityShopManagementBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, org.obvaren.obvimex.R.layout.activity_shop_management, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShopManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the layout's own root is the returned view and goes
        // straight to the tag check in bind.
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_shop_management, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShopManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopManagementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, a null tag included, so a view
        // from another layout never reaches the casts.
        if (!"layout/activity_shop_management_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopManagementBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
