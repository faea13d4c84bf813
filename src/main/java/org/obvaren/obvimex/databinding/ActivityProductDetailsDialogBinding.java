/*
 * Wraps the product-details dialog layout's view tree, giving typed fields for the buttons,
 * labels, list and scroll container it holds. A static table assigns 19 view ids to slots 1 to 19
 * of a 20-slot array. The constructor has the base class fill that array in one walk of the tree,
 * then casts each slot to its field. bind checks the root's layout tag before constructing, and
 * the inflate overloads reach bind or DataBindingUtil. There are no includes, observed objects or
 * view values, so rebinding only sets and clears one dirty bit.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.custom.IlistView;

import org.obvaren.obvimex.R;

public class ActivityProductDetailsDialogBinding extends ViewDataBinding {
    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot; slot 0 is the root, so ids start at 1 and must stay below 20.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout Lin;
    @NonNull
    public final LinearLayout LinOk;
    @NonNull
    public final RelativeLayout alp;
    @NonNull
    public final RelativeLayout btnClose;
    @NonNull
    public final Button btnL;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final Button btnR;
    @NonNull
    public final Button etNum;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView linBuy;
    @NonNull
    public final LinearLayout linCount;
    @NonNull
    public final TextView linGoshop;
    /**
     * Only one bit is used: it is 1 after invalidateAll and 0 once executeBindings has run.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final IlistView tagListView;
    @NonNull
    public final ScrollView tagScroll;
    @NonNull
    public final TextView tvBuymin;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTitleName;
    @NonNull
    public final TextView tvType;
    
    static {
        sIncludes = null;
        // Adding a view requires a new entry here with the next free slot, raising the 20 in the
        // constructor and adding a matching cast.
        sViewsWithIds = new SparseIntArray();
        ActivityProductDetailsDialogBinding.sViewsWithIds.put(R.id.tv_titleName, 1);
        ActivityProductDetailsDialogBinding.sViewsWithIds.put(R.id.tv_size, 2);
        ActivityProductDetailsDialogBinding.sViewsWithIds.put(R.id.tv_num, 3);
        ActivityProductDetailsDialogBinding.sViewsWithIds.put(R.id.tv_type, 4);
        ActivityProductDetailsDialogBinding.sViewsWithIds.put(R.id.tv_buymin, 5);
        ActivityProductDetailsDialogBinding.sViewsWithIds.put(R.id.btn_close, 6);
        ActivityProductDetailsDialogBinding.sViewsWithIds.put(R.id.alp, 7);
        ActivityProductDetailsDialogBinding.sViewsWithIds.put(R.id.image, 8);
        ActivityProductDetailsDialogBinding.sViewsWithIds.put(R.id.tag_scroll, 9);
        ActivityProductDetailsDialogBinding.sViewsWithIds.put(R.id.tagListView, 10);
        ActivityProductDetailsDialogBinding.sViewsWithIds.put(R.id.lin_count, 11);
        ActivityProductDetailsDialogBinding.sViewsWithIds.put(R.id.btn_l, 12);
        ActivityProductDetailsDialogBinding.sViewsWithIds.put(R.id.et_num, 13);
        ActivityProductDetailsDialogBinding.sViewsWithIds.put(R.id.btn_r, 14);
        ActivityProductDetailsDialogBinding.sViewsWithIds.put(R.id.Lin, 15);
        ActivityProductDetailsDialogBinding.sViewsWithIds.put(R.id.lin_goshop, 16);
        ActivityProductDetailsDialogBinding.sViewsWithIds.put(R.id.lin_buy, 17);
        ActivityProductDetailsDialogBinding.sViewsWithIds.put(R.id.Lin_ok, 18);
        ActivityProductDetailsDialogBinding.sViewsWithIds.put(R.id.btn_ok, 19);
    }
    
    public ActivityProductDetailsDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observed-object slots, and onFieldChange accordingly reports no change.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills 20 slots, with the root LinearLayout in slot 0 and slots 1 to 19 filled from
        // sViewsWithIds; the casts below must match those indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, ActivityProductDetailsDialogBinding.sIncludes, ActivityProductDetailsDialogBinding.sViewsWithIds);
        this.Lin = (LinearLayout) bindings[15];
        this.LinOk = (LinearLayout) bindings[18];
        this.alp = (RelativeLayout) bindings[7];
        this.btnClose = (RelativeLayout) bindings[6];
        this.btnL = (Button) bindings[12];
        this.btnOk = (Button) bindings[19];
        this.btnR = (Button) bindings[14];
        this.etNum = (Button) bindings[13];
        this.image = (ImageView) bindings[8];
        this.linBuy = (TextView) bindings[17];
        this.linCount = (LinearLayout) bindings[11];
        this.linGoshop = (TextView) bindings[16];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object)null);
        this.tagListView = (IlistView) bindings[10];
        this.tagScroll = (ScrollView) bindings[9];
        this.tvBuymin = (TextView) bindings[5];
        this.tvNum = (TextView) bindings[3];
        this.tvSize = (TextView) bindings[2];
        this.tvTitleName = (TextView) bindings[1];
        this.tvType = (TextView) bindings[4];
        this.setRootTag(root);
        // Runs last, so the first rebind is scheduled only after every field is assigned.
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityProductDetailsDialogBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityProductDetailsDialogBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Rejects any view not tagged for this layout before a single cast runs.
        if (!"layout/activity_product_details_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductDetailsDialogBinding(dataBindingComponent, view);
    }
    
    @NonNull
    public static ActivityProductDetailsDialogBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityProductDetailsDialogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates detached with no parent; the caller attaches the returned root itself.
        return bind(layoutInflater.inflate(R.layout.activity_product_details_dialog, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityProductDetailsDialogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityProductDetailsDialogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Lets DataBindingUtil inflate into the optional parent, attaching when the flag is true,
        // and pick the binding by layout id; the cast relies on that id.
        return (ActivityProductDetailsDialogBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.activity_product_details_dialog, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        // Zeroes the dirty bit under the lock; there is no view value to write afterwards.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules a rebind, and the bit is cleared when executeBindings runs.
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // There are no observed objects, so no change is ever reported.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Returns true for every variable id and stores nothing.
        return true;
    }
}
