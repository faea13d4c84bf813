/*
 * Wraps the views of the company_home_head layout so callers can reach them as typed fields
 * instead of looking each one up by id. The static table sViewsWithIds gives every listed view id
 * a slot in the array that mapBindings fills from the inflated tree, and the constructor then
 * casts each slot into its field, with slot 0 holding the root. Every inflate and bind factory
 * ends in the constructor, and bind first checks the root's layout tag. No values are bound into
 * the views: the dirty-flag methods only track whether a rebind is pending, and executeBindings
 * just clears that state.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.obvimex.R;

public class CompanyHomeHeadBinding extends ViewDataBinding {
    /**
     * No nested layouts are included, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 37, with 0 kept for
     * the root, and the constructor reads the same numbers; for example R.id.rel_tuijian goes to
     * slot 36 and ends up in relTuijian.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_head, 1);
        sViewsWithIds.put(R.id.recyclerview_coupon, 2);
        sViewsWithIds.put(R.id.recyclerview_product_center, 3);
        sViewsWithIds.put(R.id.lin_category, 4);
        sViewsWithIds.put(R.id.rel_1, 5);
        sViewsWithIds.put(R.id.rel_1_tv, 6);
        sViewsWithIds.put(R.id.rel_1_view, 7);
        sViewsWithIds.put(R.id.rel_2, 8);
        sViewsWithIds.put(R.id.rel_2_tv, 9);
        sViewsWithIds.put(R.id.rel_2_view, 10);
        sViewsWithIds.put(R.id.rel_3, 11);
        sViewsWithIds.put(R.id.rel_3_tv, 12);
        sViewsWithIds.put(R.id.rel_3_view, 13);
        sViewsWithIds.put(R.id.lin, 14);
        sViewsWithIds.put(R.id.lin_1, 15);
        sViewsWithIds.put(R.id.lin_1_tv1, 16);
        sViewsWithIds.put(R.id.lin_1_tv2, 17);
        sViewsWithIds.put(R.id.lin_1_tv3, 18);
        sViewsWithIds.put(R.id.lin_1_img, 19);
        sViewsWithIds.put(R.id.lin_product_three, 20);
        sViewsWithIds.put(R.id.lin_2, 21);
        sViewsWithIds.put(R.id.lin_2_tv1, 22);
        sViewsWithIds.put(R.id.lin_2_tv2, 23);
        sViewsWithIds.put(R.id.lin_2_tv3, 24);
        sViewsWithIds.put(R.id.lin_2_img, 25);
        sViewsWithIds.put(R.id.lin_3, 26);
        sViewsWithIds.put(R.id.lin_3_tv1, 27);
        sViewsWithIds.put(R.id.lin_3_tv2, 28);
        sViewsWithIds.put(R.id.lin_3_tv3, 29);
        sViewsWithIds.put(R.id.lin_3_img, 30);
        sViewsWithIds.put(R.id.lin_product_two, 31);
        sViewsWithIds.put(R.id.lin_product_two_tv1, 32);
        sViewsWithIds.put(R.id.lin_product_two_tv2, 33);
        sViewsWithIds.put(R.id.lin_product_two_tv3, 34);
        sViewsWithIds.put(R.id.lin_product_two_img, 35);
        sViewsWithIds.put(R.id.rel_tuijian, 36);
        sViewsWithIds.put(R.id.tv, 37);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from construction on;
     * invalidateAll narrows it to 0x1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView imgHead;
    @NonNull
    public final LinearLayout lin;
    @NonNull
    public final LinearLayout lin1;
    @NonNull
    public final ImageView lin1Img;
    @NonNull
    public final TextView lin1Tv1;
    @NonNull
    public final TextView lin1Tv2;
    @NonNull
    public final TextView lin1Tv3;
    @NonNull
    public final RelativeLayout lin2;
    @NonNull
    public final ImageView lin2Img;
    @NonNull
    public final TextView lin2Tv1;
    @NonNull
    public final TextView lin2Tv2;
    @NonNull
    public final TextView lin2Tv3;
    @NonNull
    public final RelativeLayout lin3;
    @NonNull
    public final ImageView lin3Img;
    @NonNull
    public final TextView lin3Tv1;
    @NonNull
    public final TextView lin3Tv2;
    @NonNull
    public final TextView lin3Tv3;
    @NonNull
    public final LinearLayout linCategory;
    @NonNull
    public final LinearLayout linProductThree;
    @NonNull
    public final LinearLayout linProductTwo;
    @NonNull
    public final ImageView linProductTwoImg;
    @NonNull
    public final TextView linProductTwoTv1;
    @NonNull
    public final TextView linProductTwoTv2;
    @NonNull
    public final TextView linProductTwoTv3;
    @NonNull
    public final RecyclerView recyclerviewCoupon;
    @NonNull
    public final RecyclerView recyclerviewProductCenter;
    @NonNull
    public final RelativeLayout rel1;
    @NonNull
    public final TextView rel1Tv;
    @NonNull
    public final View rel1View;
    @NonNull
    public final RelativeLayout rel2;
    @NonNull
    public final TextView rel2Tv;
    @NonNull
    public final View rel2View;
    @NonNull
    public final RelativeLayout rel3;
    @NonNull
    public final TextView rel3Tv;
    @NonNull
    public final View rel3View;
    @NonNull
    public final RelativeLayout relTuijian;
    @NonNull
    public final TextView tv;
    /**
     * Root of the layout, taken from slot 0 rather than from sViewsWithIds.
     */
    @NonNull
    public final LinearLayout viewHead;

    public CompanyHomeHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        // The 38 slots are the 37 mapped ids plus the root at index 0. If the layout's widget type
        // for an id differs from its cast below, for example if lin2 is not a RelativeLayout,
        // construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.imgHead = (ImageView) bindings[1];
        this.lin = (LinearLayout) bindings[14];
        this.lin1 = (LinearLayout) bindings[15];
        this.lin1Img = (ImageView) bindings[19];
        this.lin1Tv1 = (TextView) bindings[16];
        this.lin1Tv2 = (TextView) bindings[17];
        this.lin1Tv3 = (TextView) bindings[18];
        this.lin2 = (RelativeLayout) bindings[21];
        this.lin2Img = (ImageView) bindings[25];
        this.lin2Tv1 = (TextView) bindings[22];
        this.lin2Tv2 = (TextView) bindings[23];
        this.lin2Tv3 = (TextView) bindings[24];
        this.lin3 = (RelativeLayout) bindings[26];
        this.lin3Img = (ImageView) bindings[30];
        this.lin3Tv1 = (TextView) bindings[27];
        this.lin3Tv2 = (TextView) bindings[28];
        this.lin3Tv3 = (TextView) bindings[29];
        this.linCategory = (LinearLayout) bindings[4];
        this.linProductThree = (LinearLayout) bindings[20];
        this.linProductTwo = (LinearLayout) bindings[31];
        this.linProductTwoImg = (ImageView) bindings[35];
        this.linProductTwoTv1 = (TextView) bindings[32];
        this.linProductTwoTv2 = (TextView) bindings[33];
        this.linProductTwoTv3 = (TextView) bindings[34];
        this.recyclerviewCoupon = (RecyclerView) bindings[2];
        this.recyclerviewProductCenter = (RecyclerView) bindings[3];
        this.rel1 = (RelativeLayout) bindings[5];
        this.rel1Tv = (TextView) bindings[6];
        this.rel1View = (View) bindings[7];
        this.rel2 = (RelativeLayout) bindings[8];
        this.rel2Tv = (TextView) bindings[9];
        this.rel2View = (View) bindings[10];
        this.rel3 = (RelativeLayout) bindings[11];
        this.rel3Tv = (TextView) bindings[12];
        this.rel3View = (View) bindings[13];
        this.relTuijian = (RelativeLayout) bindings[36];
        this.tv = (TextView) bindings[37];
        this.viewHead = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so the bound root no longer carries it.
        this.viewHead.setTag(null);
        // Registers this binding on the root view so the data binding library can find it from the
        // view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which only clears the flags
        // because nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is a 64-bit long shared with hasPendingBindings and executeBindings. Locking on
        // this makes each access atomic and visible across threads, which a plain long field does
        // not guarantee.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set before this call so that the scheduled executeBindings sees work
        // pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so every id is accepted, nothing is stored and true comes
        // back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock as invalidateAll; after this,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CompanyHomeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CompanyHomeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates company_home_head under root, attaching it only when attachToRoot is true, and
        // returns the binding that DataBindingUtil builds for it.
        return (CompanyHomeHeadBinding)DataBindingUtil.<CompanyHomeHeadBinding>inflate(inflater, org.obvaren.obvimex.R.layout.company_home_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CompanyHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CompanyHomeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so no parent layout params are applied, then
        // goes through bind so the tag check still runs.
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.company_home_head, null, false), bindingComponent);
    }
    @NonNull
    public static CompanyHomeHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CompanyHomeHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Because equals is called on the literal, a view with no tag fails with a message ending
        // in null instead of a NullPointerException, and any view whose tag is not this layout's
        // marker is rejected.
        if (!"layout/company_home_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompanyHomeHeadBinding(bindingComponent, view);
    }
}
