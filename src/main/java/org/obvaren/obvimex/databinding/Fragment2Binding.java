/*
 * Holds typed references to the views of the fragment2 layout: a toolbar, a tab strip, an
 * indicator, a search image and a view pager under a LinearLayout root. The constructor has the
 * base class walk the tree once into a 6-slot array, slot 0 being the root, and casts each slot
 * into its field. The layout has no include tags, no variables and no observed fields. The binding
 * cycle therefore tracks one dirty bit, which invalidateAll sets and executeBindings clears.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.custom.PagerSlidingTabStrip;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.obvaren.obvimex.R;

public class Fragment2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MagicIndicator magicIndicator3;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Only bit 0 is used. The starting value of -1 makes hasPendingBindings true until the first
     * pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView search;
    @NonNull
    public final PagerSlidingTabStrip tabstrip;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewpager;

    public Fragment2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, so no object is registered for change tracking.
        super(bindingComponent, root, 0);
        // 6 slots: the root at 0, and slots 1 to 5 as listed in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.magicIndicator3 = (MagicIndicator) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() compares, so the same root cannot be bound twice.
        this.mboundView0.setTag(null);
        this.search = (ImageView) bindings[4];
        this.tabstrip = (PagerSlidingTabStrip) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.viewpager = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings uses to clear the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled, since the layout declares no variables to store.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, so no field change requests a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole pass, because there are no view expressions to
            // apply.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static Fragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Fragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (Fragment2Binding)DataBindingUtil.inflate(inflater, R.layout.fragment2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Fragment2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Fragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent skips the root's layout params. The result then goes through
        // the tag check in bind().
        return bind(inflater.inflate(R.layout.fragment2, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static Fragment2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Fragment2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails the equals test, and the RuntimeException reports the tag it
        // found.
        if ("layout/fragment2_0".equals(view.getTag())) {
            return new Fragment2Binding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    static {
        // Each id gets a fixed slot, and the constructor reads the same indexes back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabstrip, 2);
        sViewsWithIds.put(R.id.magic_indicator3, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
}
