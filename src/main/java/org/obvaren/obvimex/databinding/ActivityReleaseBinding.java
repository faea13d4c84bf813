/*
 * Gives callers typed references to the views of the release layout: a scroll view holding an
 * image cycle, title and short-title texts, several price texts, a company row, an address, a rich
 * editor, and a toolbar with back and release icons. The static inflate factories build the tree,
 * or bind() accepts one tagged for this layout. mapBindings then fills a 20-slot array that the
 * constructor casts into fields, several of them custom view types. No variables or observable
 * fields are bound, so the dirty-flag methods only track one bit and executeBindings changes
 * nothing.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.obvaren.obvimex.R;

public class ActivityReleaseBinding extends ViewDataBinding {
    /**
     * No included layouts, hence null for mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Links each view id to its bindings slot, from 1 to 19, with slot 0 taken by the root
     * RelativeLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.zsvView, 1);
        sViewsWithIds.put(R.id.imagecycleview, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.shorttitle, 4);
        sViewsWithIds.put(R.id.tvPrice, 5);
        sViewsWithIds.put(R.id.tvPrice1, 6);
        sViewsWithIds.put(R.id.tvPrice2, 7);
        sViewsWithIds.put(R.id.llPrice, 8);
        sViewsWithIds.put(R.id.tvPrice3, 9);
        sViewsWithIds.put(R.id.tvPrice4, 10);
        sViewsWithIds.put(R.id.tvmPrice, 11);
        sViewsWithIds.put(R.id.llCompany, 12);
        sViewsWithIds.put(R.id.companyLogo, 13);
        sViewsWithIds.put(R.id.companyName, 14);
        sViewsWithIds.put(R.id.address, 15);
        sViewsWithIds.put(R.id.mEditor, 16);
        sViewsWithIds.put(R.id.toolbars, 17);
        sViewsWithIds.put(R.id.ivBack, 18);
        sViewsWithIds.put(R.id.ivRelease, 19);
    }
    /**
     * Starts as -1 so the binding reads as pending until executeBindings zeroes it. It is always
     * accessed under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.TextView address;
    @NonNull
    public final android.widget.ImageView companyLogo;
    @NonNull
    public final android.widget.TextView companyName;
    /**
     * Its type comes from a package outside the android namespace, so the layout must declare
     * exactly this class at index 2 for the constructor's cast to succeed.
     */
    @NonNull
    public final com.custom.ImageCycleViewHome1 imagecycleview;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivRelease;
    @NonNull
    public final android.widget.LinearLayout llCompany;
    @NonNull
    public final android.widget.LinearLayout llPrice;
    /**
     * Likewise a custom type, cast from slot 16, so the layout's editor element must be this
     * class.
     */
    @NonNull
    public final com.view.imageviewtext.RichEditor mEditor;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView shorttitle;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbars;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvPrice1;
    @NonNull
    public final android.widget.TextView tvPrice2;
    @NonNull
    public final android.widget.TextView tvPrice3;
    @NonNull
    public final android.widget.TextView tvPrice4;
    /**
     * A price view of a custom type at slot 11, while the other price fields are plain TextViews.
     */
    @NonNull
    public final com.view.TextViewPrice tvmPrice;
    @NonNull
    public final com.custom.RecycerScrollView zsvView;

    public ActivityReleaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 slots hold the root plus indexes 1 to 19. A new mapped id beyond 19 needs this count
        // raised, or it has no slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.address = (android.widget.TextView) bindings[15];
        this.companyLogo = (android.widget.ImageView) bindings[13];
        this.companyName = (android.widget.TextView) bindings[14];
        this.imagecycleview = (com.custom.ImageCycleViewHome1) bindings[2];
        this.ivBack = (android.widget.ImageView) bindings[18];
        this.ivRelease = (android.widget.ImageView) bindings[19];
        this.llCompany = (android.widget.LinearLayout) bindings[12];
        this.llPrice = (android.widget.LinearLayout) bindings[8];
        this.mEditor = (com.view.imageviewtext.RichEditor) bindings[16];
        // Unlike the other layouts here, the root is a RelativeLayout, so this cast requires that
        // root type in the release layout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag makes a second bind() on the same view throw.
        this.mboundView0.setTag(null);
        this.shorttitle = (android.widget.TextView) bindings[4];
        this.title = (android.widget.TextView) bindings[3];
        // This toolbar sits at index 17, late in the mapping, because the ids are numbered in the
        // order listed in sViewsWithIds.
        this.toolbars = (android.support.v7.widget.Toolbar) bindings[17];
        this.tvPrice = (android.widget.TextView) bindings[5];
        this.tvPrice1 = (android.widget.TextView) bindings[6];
        this.tvPrice2 = (android.widget.TextView) bindings[7];
        this.tvPrice3 = (android.widget.TextView) bindings[9];
        this.tvPrice4 = (android.widget.TextView) bindings[10];
        this.tvmPrice = (com.view.TextViewPrice) bindings[11];
        this.zsvView = (com.custom.RecycerScrollView) bindings[1];
        setRootTag(root);
        // Queues an initial rebind once all twenty slots have been read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x1, dropping the initial -1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means executeBindings has not yet drained the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every id misses the empty switch, so true is returned and nothing is kept.
        switch (variableId) {
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable sources are watched, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them under the same lock used by invalidateAll, so a mark set
        // meanwhile is not lost. The copy stays unused because no expression is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which may attach the tree to root and returns
        // the matching binding.
        return (ActivityReleaseBinding)DataBindingUtil.<ActivityReleaseBinding>inflate(inflater, org.obvaren.obvimex.R.layout.activity_release, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so container layout parameters are ignored, and bind() then checks
        // the tag.
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_release, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityReleaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReleaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag, including one already bound, makes this throw a
        // RuntimeException.
        if (!"layout/activity_release_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReleaseBinding(bindingComponent, view);
    }

}
