/*
 * Keeps typed references to the views of the activity_ask_to_buy layout, including a scrollable
 * header, a tab layout and a view pager. mapBindings fills an 11-slot array from the static id
 * table, and the constructor casts each slot into a field. A long of dirty flags, guarded by the
 * binding's lock, tells whether a rebind is pending; no variables or observable fields feed it.
 * The static inflate and bind methods build instances, with bind checking the root's layout tag.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.RoundImageView;

import org.obvaren.obvimex.R;

import ru.noties.scrollable.ScrollableLayout;

public class ActivityAskToBuyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives each of the 10 ids a slot from 1 to 10; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toButton, 2);
        sViewsWithIds.put(R.id.mScrollableLayout, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.ivImage, 5);
        sViewsWithIds.put(R.id.frameLayout, 6);
        sViewsWithIds.put(R.id.ivHead, 7);
        sViewsWithIds.put(R.id.tvCompanyName, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.vp_pager, 10);
    }

    /**
     * All bits set at creation, so a fresh binding reports pending work.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final RoundImageView ivHead;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ScrollableLayout mScrollableLayout;
    /**
     * The root LinearLayout from slot 0; it is only used to reset its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Button toButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final ViewPager vpPager;

    /**
     * Passes 0 observable fields to the superclass, consistent with onFieldChange having nothing
     * to match.
     */
    public ActivityAskToBuyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 = 10 mapped ids + 1 root slot; the walk places each view in the slot its id maps to.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[6];
        this.header = (RelativeLayout) bindings[4];
        this.ivHead = (RoundImageView) bindings[7];
        this.ivImage = (ImageView) bindings[5];
        this.mScrollableLayout = (ScrollableLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag that bind validated, so the root can instead hold this binding
        // via setRootTag.
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout) bindings[9];
        this.toButton = (Button) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tvCompanyName = (TextView) bindings[8];
        this.vpPager = (ViewPager) bindings[10];
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the binding's lock, which hasPendingBindings and executeBindings also take.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps no reference to the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no localFieldId can match, so changes are never reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags in one locked step, ending the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAskToBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Hands the layout id to DataBindingUtil.inflate, which can attach the result to root when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityAskToBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAskToBuyBinding)DataBindingUtil.inflate(inflater, org.obvaren.obvimex.R.layout.activity_ask_to_buy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAskToBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached with a null parent, then routes through bind so the tag is verified.
     */
    @NonNull
    public static ActivityAskToBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_ask_to_buy, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAskToBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAskToBuyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_ask_to_buy_0" is accepted; any other or missing tag
        // throws and shows the tag found.
        if (!"layout/activity_ask_to_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAskToBuyBinding(bindingComponent, view);
    }
}
