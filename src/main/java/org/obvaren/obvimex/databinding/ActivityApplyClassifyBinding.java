/*
 * Wraps the views of the activity_apply_classify layout so callers reach them through typed final
 * fields. A static id table tells the base class's mapBindings which slot of a 13-element array
 * each view lands in; the constructor casts each slot into its field, swaps the root's layout tag
 * for the binding and marks everything dirty. Every inflate and bind factory ends in the
 * constructor, and bind first checks the root tag so that only a view from this layout is
 * accepted. The layout has no variables or expressions, so a rebind pass only clears the dirty
 * flags.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.DrawableCenterEditText;
import com.custom.MyScrollView;

import org.obvaren.obvimex.R;

public class ActivityApplyClassifyBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 12 and slot 0 is kept for the root view. For example R.id.tabs maps to 9,
        // so the TabLayout arrives as bindings[9].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.edittext, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.mScrollView, 7);
        sViewsWithIds.put(R.id.group_top2, 8);
        sViewsWithIds.put(R.id.tabs, 9);
        sViewsWithIds.put(R.id.bottom, 10);
        sViewsWithIds.put(R.id.pager, 11);
        sViewsWithIds.put(R.id.group_top1, 12);
    }
    /**
     * Starts with every bit set (-1), so hasPendingBindings is true until the first
     * executeBindings. After construction it is read and written only inside synchronized(this)
     * blocks.
     */
    private long mDirtyFlags = -1L;
    
    @NonNull
    public final ImageView back;
    
    @NonNull
    public final View bottom;
    
    @NonNull
    public final DrawableCenterEditText edittext;
    
    @NonNull
    public final LinearLayout groupTop1;
    
    @NonNull
    public final LinearLayout groupTop2;
    
    @NonNull
    public final RelativeLayout lineTop;
    
    @NonNull
    public final MyScrollView mScrollView;
    
    @NonNull
    public final ViewPager pager;
    
    @NonNull
    public final MaterialRefreshLayout refresh;
    
    @NonNull
    public final TextView search;
    
    @NonNull
    public final TabLayout tabs;
    
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityApplyClassifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 13 covers slot 0 plus indices 1 to 12 from sViewsWithIds. Each slot is cast to
        // its field's type, so if the layout gives a listed id another view class, construction
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[3];
        this.bottom = (View) bindings[10];
        this.edittext = (DrawableCenterEditText) bindings[4];
        this.groupTop1 = (LinearLayout) bindings[12];
        this.groupTop2 = (LinearLayout) bindings[8];
        this.lineTop = (RelativeLayout) bindings[1];
        this.mScrollView = (MyScrollView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind() checked, and setRootTag then attaches this
        // binding to the root view. Passing the same view to bind() again therefore fails the tag
        // check.
        this.rootLayout.setTag(null);
        this.pager = (ViewPager) bindings[11];
        this.refresh = (MaterialRefreshLayout) bindings[6];
        this.search = (TextView) bindings[5];
        this.tabs = (TabLayout) bindings[9];
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough to make hasPendingBindings true; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so an invalidateAll from another thread
        // cannot slip in between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityApplyClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityApplyClassifyBinding)DataBindingUtil.<ActivityApplyClassifyBinding>inflate(inflater, org.obvaren.obvimex.R.layout.activity_apply_classify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityApplyClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind(), so the tag check also runs on
        // this path.
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_apply_classify, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityApplyClassifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyClassifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or already bound, carries a different tag and is
        // rejected here instead of being cast field by field.
        if (!"layout/activity_apply_classify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyClassifyBinding(bindingComponent, view);
    }
}
