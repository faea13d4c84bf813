/*
 * Holds typed references to the views of the activity_apply_detail layout, collected once when the
 * binding is built over an inflated root view. The static id table tells mapBindings which array
 * slot each view with an id lands in, and the constructor casts every slot into a field. A
 * dirty-flag long, read and written under the binding's own lock, records whether a rebind is
 * pending: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it. The
 * bind overloads and the parentless inflate overloads check the root's layout tag before
 * constructing; the other inflate overloads hand the layout id to DataBindingUtil.inflate.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.view.TextViewPrice;
import com.view.imageviewtext.RichEditor;

import org.obvaren.obvimex.R;

public class ActivityApplyDetailBinding extends ViewDataBinding {
    /**
     * The layout includes no sub-layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view resource id to its slot in the bindings array. Slot 0 is kept for the
        // root, so the 26 ids take slots 1 through 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zsvView, 1);
        sViewsWithIds.put(R.id.imagecycleview, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.shorttitle, 4);
        sViewsWithIds.put(R.id.tvmPrice, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.tvNum, 7);
        sViewsWithIds.put(R.id.llCompany, 8);
        sViewsWithIds.put(R.id.companyLogo, 9);
        sViewsWithIds.put(R.id.companyName, 10);
        sViewsWithIds.put(R.id.address, 11);
        sViewsWithIds.put(R.id.tvImage, 12);
        sViewsWithIds.put(R.id.webView, 13);
        sViewsWithIds.put(R.id.mEditor, 14);
        sViewsWithIds.put(R.id.rvProduct, 15);
        sViewsWithIds.put(R.id.toolbars, 16);
        sViewsWithIds.put(R.id.ivBack, 17);
        sViewsWithIds.put(R.id.ivShare, 18);
        sViewsWithIds.put(R.id.llLayout, 19);
        sViewsWithIds.put(R.id.llPhone, 20);
        sViewsWithIds.put(R.id.dianhua, 21);
        sViewsWithIds.put(R.id.llPrivate, 22);
        sViewsWithIds.put(R.id.sixin, 23);
        sViewsWithIds.put(R.id.llCollect, 24);
        sViewsWithIds.put(R.id.ivCollec, 25);
        sViewsWithIds.put(R.id.shoucang, 26);
    }

    /**
     * Starts with every bit set (-1), so a binding counts as pending from the moment it exists,
     * before the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView companyLogo;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final TextView dianhua;
    @NonNull
    public final ImageCycleViewHome1 imagecycleview;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCollec;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llCollect;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final LinearLayout llPrivate;
    @NonNull
    public final RichEditor mEditor;
    /**
     * The root RelativeLayout in slot 0. It has no entry in the id table and is used here only to
     * clear its tag.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final TextView shorttitle;
    @NonNull
    public final TextView shoucang;
    @NonNull
    public final TextView sixin;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbars;
    @NonNull
    public final TextView tvImage;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextViewPrice tvmPrice;
    @NonNull
    public final WebView webView;
    @NonNull
    public final RecycerScrollView zsvView;

    /**
     * Builds the binding over an already inflated root. The 0 passed to the superclass means no
     * observable fields are tracked, which matches the empty switch in onFieldChange.
     */
    public ActivityApplyDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 27 slots are the 26 mapped ids plus the root at index 0; mapBindings walks the views
        // under root and stores each one at the index its id maps to.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        // Each cast assumes the layout declares that view type for that id; a different type
        // throws ClassCastException here, during construction.
        this.address = (TextView) bindings[11];
        this.companyLogo = (ImageView) bindings[9];
        this.companyName = (TextView) bindings[10];
        this.dianhua = (TextView) bindings[21];
        this.imagecycleview = (ImageCycleViewHome1) bindings[2];
        this.ivBack = (ImageView) bindings[17];
        this.ivCollec = (ImageView) bindings[25];
        this.ivShare = (ImageView) bindings[18];
        this.llCollect = (LinearLayout) bindings[24];
        this.llCompany = (LinearLayout) bindings[8];
        this.llLayout = (LinearLayout) bindings[19];
        this.llPhone = (LinearLayout) bindings[20];
        this.llPrivate = (LinearLayout) bindings[22];
        this.mEditor = (RichEditor) bindings[14];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout-name tag that bind checked, before setRootTag stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.rvProduct = (RecyclerView) bindings[15];
        this.shorttitle = (TextView) bindings[4];
        this.shoucang = (TextView) bindings[26];
        this.sixin = (TextView) bindings[23];
        this.title = (TextView) bindings[3];
        this.toolbars = (Toolbar) bindings[16];
        this.tvImage = (TextView) bindings[12];
        this.tvNum = (TextView) bindings[7];
        this.tvTime = (TextView) bindings[6];
        this.tvmPrice = (TextViewPrice) bindings[5];
        this.webView = (WebView) bindings[13];
        this.zsvView = (RecycerScrollView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so one executeBindings pass is scheduled
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that hasPendingBindings and executeBindings use, so a rebind
        // running on another thread sees a consistent flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, so both the initial -1 and the 0x1 set by
            // invalidateAll report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for every variable id and ignores the value, since this binding stores no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field id is matched and no change is reported
        // as handled.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes the dirty flags and zeroes them under the lock; afterwards hasPendingBindings returns
     * false until invalidateAll runs again.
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
     * Fills in the default binding component; the overload it calls lets DataBindingUtil inflate
     * the layout, optionally attaching it to the given parent.
     */
    @NonNull
    public static ActivityApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityApplyDetailBinding)DataBindingUtil.inflate(inflater, org.obvaren.obvimex.R.layout.activity_apply_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then passes the root through bind, so the tag
     * check applies.
     */
    @NonNull
    public static ActivityApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_apply_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityApplyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag "layout/activity_apply_detail_0". A root from another layout, or
     * one with no tag, makes equals return false, and the method throws with the tag in the
     * message, for example "view tag isn't correct on view:null".
     */
    @NonNull
    public static ActivityApplyDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_apply_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyDetailBinding(bindingComponent, view);
    }
}
