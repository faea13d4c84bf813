/*
 * Binds the activity_company_contact_my layout, holding twenty identified views as final fields,
 * with the LinearLayout root kept private. Callers enter through the static inflate or bind
 * methods. Bind compares the root's layout tag before it constructs the binding, and the
 * constructor pulls each view from the mapBindings array by the slot number registered in the
 * static table. One dirty-flag long, read and written only under the instance lock, links
 * invalidateAll, hasPendingBindings and executeBindings.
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

public class ActivityCompanyContactMyBinding extends ViewDataBinding {
    /**
     * Left null, so mapBindings handles no child here as an included layout with its own binding.
     */
    @Nullable
            private static final ViewDataBinding.IncludedLayouts sIncludes;
            /**
             * Pairs each view id with its index in the mapBindings result; index 0 belongs to the
             * root, so the twenty ids fill indexes 1 to 20.
             */
            @Nullable
            private static final SparseIntArray sViewsWithIds;
            static {
                sIncludes = null;
            sViewsWithIds = new SparseIntArray();
                    // Example: R.id.etAddress is put at 12 further down, so the constructor reads
                    // bindings[12] and casts it to TextView rather than EditText, matching the
                    // view type in this layout.
                    sViewsWithIds.put(R.id.top, 1);
                    sViewsWithIds.put(R.id.toolbar, 2);
                    sViewsWithIds.put(R.id.toButton, 3);
                    sViewsWithIds.put(R.id.zsvView, 4);
                    sViewsWithIds.put(R.id.ivImage, 5);
                    sViewsWithIds.put(R.id.relayout, 6);
                    sViewsWithIds.put(R.id.frameLayout, 7);
                    sViewsWithIds.put(R.id.ivHead, 8);
                    sViewsWithIds.put(R.id.tvName, 9);
                    sViewsWithIds.put(R.id.etCompanyName, 10);
                    sViewsWithIds.put(R.id.lin_address, 11);
                    sViewsWithIds.put(R.id.etAddress, 12);
                    sViewsWithIds.put(R.id.etContactMy, 13);
                    sViewsWithIds.put(R.id.llPhone1, 14);
                    sViewsWithIds.put(R.id.etPhone1, 15);
                    sViewsWithIds.put(R.id.llPhone2, 16);
                    sViewsWithIds.put(R.id.etPhone2, 17);
                    sViewsWithIds.put(R.id.etWinxin, 18);
                    sViewsWithIds.put(R.id.llWebsite, 19);
                    sViewsWithIds.put(R.id.etWebsite, 20);
            }
            /**
             * All 64 bits are set at first (-1L), so pending bindings are reported even before
             * invalidateAll reduces the value to 0x1.
             */
            private long mDirtyFlags = -1L;
        // views
            @NonNull
    public final android.widget.TextView etAddress;
            @NonNull
    public final android.widget.EditText etCompanyName;
            @NonNull
    public final android.widget.EditText etContactMy;
            @NonNull
    public final android.widget.TextView etPhone1;
            @NonNull
    public final android.widget.TextView etPhone2;
            @NonNull
    public final android.widget.TextView etWebsite;
            @NonNull
    public final android.widget.EditText etWinxin;
            @NonNull
    public final android.widget.FrameLayout frameLayout;
            @NonNull
    public final com.custom.RoundImageView ivHead;
            @NonNull
    public final android.widget.ImageView ivImage;
            @NonNull
    public final android.widget.LinearLayout linAddress;
            @NonNull
    public final android.widget.LinearLayout llPhone1;
            @NonNull
    public final android.widget.LinearLayout llPhone2;
            @NonNull
    public final android.widget.LinearLayout llWebsite;
    /**
     * The root at index 0; outside code gets it through getRoot inherited from the base class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
            @NonNull
    public final android.widget.RelativeLayout relayout;
            @NonNull
    public final android.widget.Button toButton;
            @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
            @NonNull
    public final android.widget.RelativeLayout top;
            @NonNull
    public final android.widget.TextView tvName;
            @NonNull
    public final com.custom.ZoomScrollView zsvView;

        /**
         * A cast below fails with ClassCastException whenever the layout holds a view of another
         * type at that index, as would happen if etPhone1 were cast to EditText while the layout
         * holds a plain TextView.
         */
        public ActivityCompanyContactMyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // Passing 0 observable fields means no field listeners are created for this binding.
            super(bindingComponent, root, 0);
            // Array size 21 covers the root plus the twenty entries of sViewsWithIds.
            final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
            this.etAddress = (android.widget.TextView) bindings[12];
            this.etCompanyName = (android.widget.EditText) bindings[10];
            this.etContactMy = (android.widget.EditText) bindings[13];
            this.etPhone1 = (android.widget.TextView) bindings[15];
            this.etPhone2 = (android.widget.TextView) bindings[17];
            this.etWebsite = (android.widget.TextView) bindings[20];
            this.etWinxin = (android.widget.EditText) bindings[18];
            this.frameLayout = (android.widget.FrameLayout) bindings[7];
            this.ivHead = (com.custom.RoundImageView) bindings[8];
            this.ivImage = (android.widget.ImageView) bindings[5];
            this.linAddress = (android.widget.LinearLayout) bindings[11];
            this.llPhone1 = (android.widget.LinearLayout) bindings[14];
            this.llPhone2 = (android.widget.LinearLayout) bindings[16];
            this.llWebsite = (android.widget.LinearLayout) bindings[19];
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            // Removes the "layout/activity_company_contact_my_0" marker once mapping no longer
            // needs it.
            this.mboundView0.setTag(null);
            this.relayout = (android.widget.RelativeLayout) bindings[6];
            this.toButton = (android.widget.Button) bindings[3];
            this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
            this.top = (android.widget.RelativeLayout) bindings[1];
            this.tvName = (android.widget.TextView) bindings[9];
            this.zsvView = (com.custom.ZoomScrollView) bindings[4];
            // Stores this binding on the root so it can be looked up from the view, for example
            // with DataBindingUtil.getBinding.
            setRootTag(root);
            // Placed after every assignment because it schedules executeBindings on a fully built
            // object.
            invalidateAll();
        }

        /**
         * Sets the single rebind bit 0x1 and requests that the base class schedule
         * executeBindings.
         */
        @Override
        public void invalidateAll() {
            // Shares its monitor with hasPendingBindings and executeBindings, so updates to the
            // flags are serialized.
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        /**
         * Returns true until executeBindings zeroes the flags, and again after each later
         * invalidateAll.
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
         * Does not store the value; every id yields true.
         */
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            return variableSet;
        }

        /**
         * With zero observed fields registered in the constructor, no change here ever calls for a
         * rebind.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the flags and resets them under the lock; no view is updated, so the
     * result is only that hasPendingBindings becomes false.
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
     * Uses the default binding component and forwards to the overload that takes a component.
     */
    @NonNull
    public static ActivityCompanyContactMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Leaves inflation of activity_company_contact_my to DataBindingUtil; the new view is attached
     * only if attachToRoot is true and root is not null.
     */
    @NonNull
    public static ActivityCompanyContactMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCompanyContactMyBinding)DataBindingUtil.<ActivityCompanyContactMyBinding>inflate(inflater, org.obvaren.obvimex.R.layout.activity_company_contact_my, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCompanyContactMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent and then calls bind, so the same tag check guards this
     * path too.
     */
    @NonNull
    public static ActivityCompanyContactMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_company_contact_my, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCompanyContactMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyContactMyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Example: a root inflated from activity_company, tagged "layout/activity_company_0", is
        // rejected here with a RuntimeException; a missing tag is rejected as well.
        if (!"layout/activity_company_contact_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyContactMyBinding(bindingComponent, view);
    }
}
