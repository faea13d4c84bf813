/*
 * Binds the activity_company layout by looking up twenty identified views once and exposing them
 * as final fields, with the root RelativeLayout kept private. The static inflate and bind methods
 * are the entry points. The bind path checks the root's layout tag and then runs the constructor,
 * which reads each view out of the array that mapBindings fills using the slot numbers from the
 * static id table. After construction the only state that changes is one dirty-flag long, guarded
 * by the instance lock and shared by invalidateAll, hasPendingBindings and executeBindings.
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

public class ActivityCompanyBinding extends ViewDataBinding {
    /**
     * Stays null, so mapBindings treats no child of this layout as an included layout with a
     * binding of its own.
     */
    @Nullable
            private static final ViewDataBinding.IncludedLayouts sIncludes;
            /**
             * Maps each view id to its slot in the array returned by mapBindings; slot 0 is kept
             * for the root, so the twenty ids take slots 1 through 20.
             */
            @Nullable
            private static final SparseIntArray sViewsWithIds;
            static {
                sIncludes = null;
            sViewsWithIds = new SparseIntArray();
                    // Example: R.id.refresh gets slot 1, so the constructor casts bindings[1] to
                    // MaterialRefreshLayout and stores it in refresh.
                    sViewsWithIds.put(R.id.refresh, 1);
                    sViewsWithIds.put(R.id.zsvView, 2);
                    sViewsWithIds.put(R.id.ivImage, 3);
                    sViewsWithIds.put(R.id.frameLayout, 4);
                    sViewsWithIds.put(R.id.ivHead, 5);
                    sViewsWithIds.put(R.id.tvCompanyName, 6);
                    sViewsWithIds.put(R.id.btnEditCode, 7);
                    sViewsWithIds.put(R.id.rvGridView, 8);
                    sViewsWithIds.put(R.id.rv_coupon, 9);
                    sViewsWithIds.put(R.id.rlProduct, 10);
                    sViewsWithIds.put(R.id.rv_view, 11);
                    sViewsWithIds.put(R.id.toolbars, 12);
                    sViewsWithIds.put(R.id.ivCollec, 13);
                    sViewsWithIds.put(R.id.ivShare, 14);
                    sViewsWithIds.put(R.id.llBottom, 15);
                    sViewsWithIds.put(R.id.tvHome, 16);
                    sViewsWithIds.put(R.id.tvPhone, 17);
                    sViewsWithIds.put(R.id.tvMessage, 18);
                    sViewsWithIds.put(R.id.tvLoc, 19);
                    sViewsWithIds.put(R.id.tvShare, 20);
            }
            /**
             * Starts with every bit set (-1L), so hasPendingBindings is already true before the
             * constructor's invalidateAll narrows the value to the single bit 0x1.
             */
            private long mDirtyFlags = -1L;
        // views
            @NonNull
    public final android.widget.Button btnEditCode;
            @NonNull
    public final android.widget.FrameLayout frameLayout;
            @NonNull
    public final android.widget.ImageView ivCollec;
            @NonNull
    public final com.custom.RoundImageView ivHead;
            @NonNull
    public final android.widget.ImageView ivImage;
            @NonNull
    public final android.widget.ImageView ivShare;
            @NonNull
    public final android.widget.LinearLayout llBottom;
    /**
     * The layout's root, always slot 0 of the bindings array; callers reach it through getRoot
     * from the base class rather than through a public field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
            @NonNull
    public final com.cjj.MaterialRefreshLayout refresh;
            @NonNull
    public final android.widget.RelativeLayout rlProduct;
            @NonNull
    public final android.support.v7.widget.RecyclerView rvCoupon;
            @NonNull
    public final android.support.v7.widget.RecyclerView rvGridView;
            @NonNull
    public final android.support.v7.widget.RecyclerView rvView;
            @NonNull
    public final android.support.v7.widget.Toolbar toolbars;
            @NonNull
    public final android.widget.TextView tvCompanyName;
            @NonNull
    public final android.widget.TextView tvHome;
            @NonNull
    public final android.widget.TextView tvLoc;
            @NonNull
    public final android.widget.TextView tvMessage;
            @NonNull
    public final android.widget.TextView tvPhone;
            @NonNull
    public final android.widget.TextView tvShare;
            @NonNull
    public final com.custom.RecycerScrollView zsvView;

        /**
         * Each cast below throws ClassCastException if the view at that slot in the inflated
         * layout has a different type than the field.
         */
        public ActivityCompanyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // The trailing 0 is the number of observable fields, so this binding registers no
            // field listeners at all.
            super(bindingComponent, root, 0);
            // 21 is the array size: the root in slot 0 plus the twenty ids registered in
            // sViewsWithIds.
            final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
            this.btnEditCode = (android.widget.Button) bindings[7];
            this.frameLayout = (android.widget.FrameLayout) bindings[4];
            this.ivCollec = (android.widget.ImageView) bindings[13];
            this.ivHead = (com.custom.RoundImageView) bindings[5];
            this.ivImage = (android.widget.ImageView) bindings[3];
            this.ivShare = (android.widget.ImageView) bindings[14];
            this.llBottom = (android.widget.LinearLayout) bindings[15];
            this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
            // Clears the "layout/activity_company_0" marker that bind checked, now that the views
            // have been mapped.
            this.mboundView0.setTag(null);
            this.refresh = (com.cjj.MaterialRefreshLayout) bindings[1];
            this.rlProduct = (android.widget.RelativeLayout) bindings[10];
            this.rvCoupon = (android.support.v7.widget.RecyclerView) bindings[9];
            this.rvGridView = (android.support.v7.widget.RecyclerView) bindings[8];
            this.rvView = (android.support.v7.widget.RecyclerView) bindings[11];
            this.toolbars = (android.support.v7.widget.Toolbar) bindings[12];
            this.tvCompanyName = (android.widget.TextView) bindings[6];
            this.tvHome = (android.widget.TextView) bindings[16];
            this.tvLoc = (android.widget.TextView) bindings[19];
            this.tvMessage = (android.widget.TextView) bindings[18];
            this.tvPhone = (android.widget.TextView) bindings[17];
            this.tvShare = (android.widget.TextView) bindings[20];
            this.zsvView = (com.custom.RecycerScrollView) bindings[2];
            // Attaches this binding to the root view so the binding can later be found from the
            // view alone, for example through DataBindingUtil.getBinding.
            setRootTag(root);
            // Comes last because it schedules executeBindings, which should only run after every
            // field above has been assigned.
            invalidateAll();
        }

        /**
         * Marks a full rebind by setting bit 0x1 and asks the base class to schedule
         * executeBindings.
         */
        @Override
        public void invalidateAll() {
            // Uses the same lock as hasPendingBindings and executeBindings, so this write cannot
            // interleave with the read-and-clear done there.
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        /**
         * Returns true from construction until executeBindings clears the flags, and again after
         * each invalidateAll.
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
         * Keeps no reference to the passed value and returns true for every variable id.
         */
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            return variableSet;
        }

        /**
         * No fields are observed (the constructor passes a count of 0), so no change can call for
         * a rebind.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags into a local and zeroes the field inside the lock; nothing is written to
     * the views, so the only visible effect is that hasPendingBindings turns false.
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
     * Inflates under an optional parent, using the default binding component.
     */
    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_company and adds it to root only when attachToRoot is
        // true and root is non-null.
        return (ActivityCompanyBinding)DataBindingUtil.<ActivityCompanyBinding>inflate(inflater, org.obvaren.obvimex.R.layout.activity_company, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, then passes through bind so that the same tag
     * check applies.
     */
    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_company, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCompanyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Example: the root of activity_company_introduce carries
        // "layout/activity_company_introduce_0" and fails here with a RuntimeException that names
        // that tag; a view with a null tag fails the same way.
        if (!"layout/activity_company_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyBinding(bindingComponent, view);
    }
}
