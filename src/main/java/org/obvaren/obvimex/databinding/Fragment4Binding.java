/*
 * Binds the views of the fragment4 layout: a toolbar with a tab strip, an indicator, a search
 * image, a view pager and a floating action button, plus an included failure layout. The
 * constructor has the base class fill a 9-slot array from the static tables and casts each slot
 * into its field. The failure layout's binding is attached as a child and observed as local field
 * 0. invalidateAll, hasPendingBindings and executeBindings all reach down to the child as well as
 * this binding. With no variables declared, a pass only clears the flags and runs the child's
 * binding.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.custom.PagerSlidingTabStrip;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.obvaren.obvimex.R;

public class Fragment4Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final FailureLayoutBinding include;
    @NonNull
    public final MagicIndicator magicIndicator3;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0 (value 1) comes from a change in the included binding, and bit 1 (value 2) from
     * invalidateAll. -1 sets every bit, so the first pass is pending from construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FloatingActionButton publish;
    @NonNull
    public final RelativeLayout rel1;
    @NonNull
    public final ImageView search;
    @NonNull
    public final PagerSlidingTabStrip tabstrip;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewpager;

    public Fragment4Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed local field: the included binding, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // 9 slots: the root at 0, the include at 1 and the views at 2 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.include = (FailureLayoutBinding) bindings[1];
        setContainedBinding(this.include);
        this.magicIndicator3 = (MagicIndicator) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() tests, so a second bind() on this root throws.
        this.mboundView0.setTag(null);
        this.publish = (FloatingActionButton) bindings[8];
        this.rel1 = (RelativeLayout) bindings[2];
        this.search = (ImageView) bindings[6];
        this.tabstrip = (PagerSlidingTabStrip) bindings[4];
        this.toolbar = (Toolbar) bindings[3];
        this.viewpager = (ViewPager) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assignment replaces any pending include-change bit, because the full rebind covers
            // it.
            this.mDirtyFlags = 2L;
        }

        // The child tracks its own flags, so it has to be invalidated separately.
        this.include.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Queried outside this lock, because the child guards its own state.
        if (this.include.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and stores nothing, since no variable fields exist.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the included binding registered in the constructor.
                return this.onChangeInclude((FailureLayoutBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInclude(FailureLayoutBinding Include, int fieldId) {
        // Field id 0 sets bit 0 and returns true. Other ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock before the child runs, so a change reported during the pass
            // leaves a fresh bit behind.
            this.mDirtyFlags = 0L;
        }

        // Running the child's pending bindings is the only work, because fragment4 has no
        // expressions of its own.
        executeBindingsOn(this.include);
    }

    @NonNull
    public static Fragment4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Fragment4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment4 and returns this class for it. root and
        // attachToRoot behave as in LayoutInflater.
        return (Fragment4Binding)DataBindingUtil.inflate(inflater, R.layout.fragment4, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Fragment4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Fragment4Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout params are ignored. The view then passes through
        // the tag check in bind().
        return bind(inflater.inflate(R.layout.fragment4, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static Fragment4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Fragment4Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is compared first, so a null tag is rejected without a NullPointerException.
        // The exception message shows the tag that was found.
        if ("layout/fragment4_0".equals(view.getTag())) {
            return new Fragment4Binding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    static {
        // 9 matches the slot count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"failure_layout"}, new int[]{1}, new int[]{R.layout.failure_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel1, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tabstrip, 4);
        sViewsWithIds.put(R.id.magic_indicator3, 5);
        sViewsWithIds.put(R.id.search, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.publish, 8);
    }
}
