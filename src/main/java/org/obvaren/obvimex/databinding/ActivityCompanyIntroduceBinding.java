/*
 * Binds the activity_company_introduce layout, with nineteen identified views as final fields and
 * a private LinearLayout root. The entry points are the static inflate and bind methods. Bind
 * validates the root's layout tag before constructing, and the constructor picks views out of the
 * mapBindings array by the indexes set in the static table. The only mutable state after that is
 * one dirty-flag long, which invalidateAll, hasPendingBindings and executeBindings touch only
 * while holding the instance lock.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.obvaren.obvimex.R;

public class ActivityCompanyIntroduceBinding extends ViewDataBinding {
    /**
     * Null, so no child of this layout is mapped as an included layout with its own binding.
     */
    @Nullable
            private static final ViewDataBinding.IncludedLayouts sIncludes;
            /**
             * Assigns every view id an index into the mapBindings array; index 0 is the root, so
             * the nineteen ids use 1 through 19.
             */
            @Nullable
            private static final SparseIntArray sViewsWithIds;
            static {
                sIncludes = null;
            sViewsWithIds = new SparseIntArray();
                    // Example: R.id.scroll_parent is given index 4 below, and the constructor
                    // casts bindings[4] to TopScrollView and stores it in scrollParent.
                    sViewsWithIds.put(R.id.top, 1);
                    sViewsWithIds.put(R.id.toolbar, 2);
                    sViewsWithIds.put(R.id.toButton, 3);
                    sViewsWithIds.put(R.id.scroll_parent, 4);
                    sViewsWithIds.put(R.id.ivImage, 5);
                    sViewsWithIds.put(R.id.tvCompanyName, 6);
                    sViewsWithIds.put(R.id.ivCollect, 7);
                    sViewsWithIds.put(R.id.tvIntroduce, 8);
                    sViewsWithIds.put(R.id.ivBottom, 9);
                    sViewsWithIds.put(R.id.tvContent, 10);
                    sViewsWithIds.put(R.id.zsvView, 11);
                    sViewsWithIds.put(R.id.ivImages, 12);
                    sViewsWithIds.put(R.id.frameLayout, 13);
                    sViewsWithIds.put(R.id.ivHead, 14);
                    sViewsWithIds.put(R.id.tvCompanyNames, 15);
                    sViewsWithIds.put(R.id.btnEditCode, 16);
                    sViewsWithIds.put(R.id.toolbars, 17);
                    sViewsWithIds.put(R.id.ivCollec, 18);
                    sViewsWithIds.put(R.id.ivShare, 19);
            }
            /**
             * Begins as -1L with every bit set, so pending bindings are reported until
             * executeBindings runs, even before invalidateAll replaces the value with 0x1.
             */
            private long mDirtyFlags = -1L;
        // views
            @NonNull
    public final android.widget.Button btnEditCode;
            @NonNull
    public final android.widget.FrameLayout frameLayout;
            @NonNull
    public final android.widget.ImageView ivBottom;
            @NonNull
    public final android.widget.ImageView ivCollec;
            @NonNull
    public final android.widget.ImageView ivCollect;
            @NonNull
    public final com.custom.RoundImageView ivHead;
            @NonNull
    public final android.widget.ImageView ivImage;
            @NonNull
    public final android.widget.ImageView ivImages;
            @NonNull
    public final android.widget.ImageView ivShare;
    /**
     * Root view at index 0, reached through getRoot from the base class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
            @NonNull
    public final com.custom.TopScrollView scrollParent;
            @NonNull
    public final android.widget.Button toButton;
            @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
            @NonNull
    public final android.support.v7.widget.Toolbar toolbars;
            @NonNull
    public final android.widget.RelativeLayout top;
            @NonNull
    public final android.widget.TextView tvCompanyName;
            @NonNull
    public final android.widget.TextView tvCompanyNames;
            @NonNull
    public final android.widget.TextView tvContent;
            @NonNull
    public final android.widget.TextView tvIntroduce;
            @NonNull
    public final com.custom.RecycerScrollView zsvView;

        /**
         * Any cast below throws ClassCastException if the layout places a view of a different type
         * at that index.
         */
        public ActivityCompanyIntroduceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // A count of 0 observable fields means this binding creates no field listeners.
            super(bindingComponent, root, 0);
            // Size 20 is the root plus the nineteen ids, one fewer than the other two layouts
            // because this table has one fewer entry.
            final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
            this.btnEditCode = (android.widget.Button) bindings[16];
            this.frameLayout = (android.widget.FrameLayout) bindings[13];
            this.ivBottom = (android.widget.ImageView) bindings[9];
            this.ivCollec = (android.widget.ImageView) bindings[18];
            this.ivCollect = (android.widget.ImageView) bindings[7];
            this.ivHead = (com.custom.RoundImageView) bindings[14];
            this.ivImage = (android.widget.ImageView) bindings[5];
            this.ivImages = (android.widget.ImageView) bindings[12];
            this.ivShare = (android.widget.ImageView) bindings[19];
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            // Drops the "layout/activity_company_introduce_0" marker now that the views are
            // mapped.
            this.mboundView0.setTag(null);
            this.scrollParent = (com.custom.TopScrollView) bindings[4];
            this.toButton = (android.widget.Button) bindings[3];
            this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
            this.toolbars = (android.support.v7.widget.Toolbar) bindings[17];
            this.top = (android.widget.RelativeLayout) bindings[1];
            this.tvCompanyName = (android.widget.TextView) bindings[6];
            this.tvCompanyNames = (android.widget.TextView) bindings[15];
            this.tvContent = (android.widget.TextView) bindings[10];
            this.tvIntroduce = (android.widget.TextView) bindings[8];
            this.zsvView = (com.custom.RecycerScrollView) bindings[11];
            // Records this binding on the root so it can be retrieved from the view, for example
            // by DataBindingUtil.getBinding.
            setRootTag(root);
            // Runs only after all fields are set, because it schedules executeBindings.
            invalidateAll();
        }

        /**
         * Raises the rebind bit 0x1 and asks the base class to schedule executeBindings.
         */
        @Override
        public void invalidateAll() {
            // Holds the same monitor as hasPendingBindings and executeBindings, so flag updates
            // never overlap.
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        /**
         * Returns true from construction until executeBindings clears the flags, and again after
         * any invalidateAll.
         */
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Stores nothing and answers true for any id.
         */
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            return variableSet;
        }

        /**
         * No fields are observed (count 0 in the constructor), so no change here can require a
         * rebind.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock; with no view updates following, its only effect
     * is that hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Inflates under an optional parent with the default binding component.
     */
    @NonNull
    public static ActivityCompanyIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_company_introduce and attaches it to root only when
     * attachToRoot is true and root is non-null.
     */
    @NonNull
    public static ActivityCompanyIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCompanyIntroduceBinding)DataBindingUtil.<ActivityCompanyIntroduceBinding>inflate(inflater, org.obvaren.obvimex.R.layout.activity_company_introduce, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCompanyIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, never attached, and routes through bind so the tag check runs on
     * this path too.
     */
    @NonNull
    public static ActivityCompanyIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_company_introduce, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCompanyIntroduceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyIntroduceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Example: passing the root of activity_company_contact_my, tagged
        // "layout/activity_company_contact_my_0", throws a RuntimeException that names that tag; a
        // null tag throws too.
        if (!"layout/activity_company_introduce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyIntroduceBinding(bindingComponent, view);
    }
}
