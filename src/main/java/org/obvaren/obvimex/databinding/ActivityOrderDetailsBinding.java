/*
 * Exposes twenty-one views of the activity_order_details layout, plus the root LinearLayout, as
 * final, typed fields. Among them are a toolbar, four ImageViews, several TextViews, three
 * LinearLayout sections, a Button and four RecyclerViews. The constructor fills a 22-slot array in
 * one mapBindings pass over the tree, driven by the static id table, and then assigns each slot to
 * its field with a cast. After that it clears the root tag, stores the binding on the root and
 * calls invalidateAll. The rebind that follows only clears the dirty flag, because no data is
 * bound; inflate and bind both reach the constructor through the root tag check.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.obvaren.obvimex.R;

/**
 * Binding for activity_order_details: typed access to the views that its screen uses, with no data variables.
 */
public class ActivityOrderDetailsBinding extends ViewDataBinding {
    /**
     * Gives the 21 ids slots 1 to 21 with slot 0 for the root; adding a view means a new entry
     * with the next slot, a larger count in mapBindings, and a matching field and cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        // R.id.iv_img (slot 2), R.id.iv_imge (slot 3) and R.id.iviamge (slot 7) are three distinct
        // ids, each with its own ImageView field.
        sViewsWithIds.put(R.id.iv_imge, 3);
        sViewsWithIds.put(R.id.tv_first, 4);
        sViewsWithIds.put(R.id.tv_second, 5);
        sViewsWithIds.put(R.id.ll_address, 6);
        sViewsWithIds.put(R.id.iviamge, 7);
        sViewsWithIds.put(R.id.logistics_message, 8);
        sViewsWithIds.put(R.id.logistics_time, 9);
        sViewsWithIds.put(R.id.address_title, 10);
        sViewsWithIds.put(R.id.address_detail, 11);
        sViewsWithIds.put(R.id.ll_company, 12);
        sViewsWithIds.put(R.id.group_img, 13);
        sViewsWithIds.put(R.id.group_name, 14);
        sViewsWithIds.put(R.id.btn_relation, 15);
        // The four RecyclerViews sit in slots 16, 17, 20 and 21, and the slots between them go to
        // R.id.ll_integral and R.id.tv_integral.
        sViewsWithIds.put(R.id.rv_view1, 16);
        sViewsWithIds.put(R.id.rv_view2, 17);
        sViewsWithIds.put(R.id.ll_integral, 18);
        sViewsWithIds.put(R.id.tv_integral, 19);
        sViewsWithIds.put(R.id.rv_view3, 20);
        sViewsWithIds.put(R.id.rv_view4, 21);
    }

    /**
     * Begins as -1, which is nonzero, so hasPendingBindings is true from construction onward until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.ImageView ivImge;
    @NonNull
    public final android.widget.TextView tvFirst;
    @NonNull
    public final android.widget.TextView tvSecond;
    @NonNull
    public final android.widget.LinearLayout llAddress;
    @NonNull
    public final android.widget.ImageView iviamge;
    @NonNull
    public final android.widget.TextView logisticsMessage;
    @NonNull
    public final android.widget.TextView logisticsTime;
    @NonNull
    public final android.widget.TextView addressTitle;
    @NonNull
    public final android.widget.TextView addressDetail;
    @NonNull
    public final android.widget.LinearLayout llCompany;
    @NonNull
    public final android.widget.ImageView groupImg;
    @NonNull
    public final android.widget.TextView groupName;
    @NonNull
    public final android.widget.Button btnRelation;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvView1;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvView2;
    @NonNull
    public final android.widget.LinearLayout llIntegral;
    @NonNull
    public final android.widget.TextView tvIntegral;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvView3;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvView4;
    /**
     * The root LinearLayout is found through its layout tag rather than an id, and is kept
     * private, unlike the other views.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up is the number of observable fields this binding tracks; there are none.
        super(bindingComponent, root, 0);
        // Twenty-two slots means 21 ids plus the root; for example R.id.rv_view4 was given 21, so
        // bindings[21], the last slot, is cast to RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, null, sViewsWithIds);
        // Each cast must match the class of the view carrying that id in the layout; a mismatch
        // throws ClassCastException during construction.
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.ivImg = (android.widget.ImageView) bindings[2];
        this.ivImge = (android.widget.ImageView) bindings[3];
        this.tvFirst = (android.widget.TextView) bindings[4];
        this.tvSecond = (android.widget.TextView) bindings[5];
        this.llAddress = (android.widget.LinearLayout) bindings[6];
        this.iviamge = (android.widget.ImageView) bindings[7];
        this.logisticsMessage = (android.widget.TextView) bindings[8];
        this.logisticsTime = (android.widget.TextView) bindings[9];
        this.addressTitle = (android.widget.TextView) bindings[10];
        this.addressDetail = (android.widget.TextView) bindings[11];
        this.llCompany = (android.widget.LinearLayout) bindings[12];
        this.groupImg = (android.widget.ImageView) bindings[13];
        this.groupName = (android.widget.TextView) bindings[14];
        this.btnRelation = (android.widget.Button) bindings[15];
        this.rvView1 = (android.support.v7.widget.RecyclerView) bindings[16];
        this.rvView2 = (android.support.v7.widget.RecyclerView) bindings[17];
        this.llIntegral = (android.widget.LinearLayout) bindings[18];
        this.tvIntegral = (android.widget.TextView) bindings[19];
        this.rvView3 = (android.support.v7.widget.RecyclerView) bindings[20];
        this.rvView4 = (android.support.v7.widget.RecyclerView) bindings[21];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With its layout tag cleared, this root fails the tag check if it is ever passed to bind
        // again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the binding can be found again from that view.
        setRootTag(root);
        // Runs after all 22 fields are assigned, so the rebind it schedules starts from a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock is shared with hasPendingBindings and executeBindings, so reads and writes
            // of the flag stay consistent across threads.
            mDirtyFlags = 0x1L;
        }
        // Requests a rebind pass; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any nonzero flag, including the initial -1 and the 0x1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables; any id is accepted, nothing is stored, and the result is true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound to these views, so the pass only returns the flag to 0.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil into the given parent, honouring attachToRoot, with the
        // default component.
        return DataBindingUtil.<ActivityOrderDetailsBinding>inflate(inflater, R.layout.activity_order_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and then applies the same tag check through bind.
        return bind(inflater.inflate(R.layout.activity_order_details, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View view) {
        // Uses the default component for callers who have only the view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match this exact string; a null tag or another layout's tag throws before
        // any field is set.
        if (!"layout/activity_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailsBinding(bindingComponent, view);
    }
}
