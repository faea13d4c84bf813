/*
 * Exposes the views of the company product search layout as typed fields: a toolbar, a
 * DrawableCenterEditText, an ExpandableListView, a MaterialRefreshLayout, a RecycerScrollView, an
 * ImageCycleViewHome1, a RecyclerView and a number of LinearLayouts, TextViews and ImageViews. The
 * static id table tells mapBindings which slot of the 30-element array each view fills, and the
 * constructor casts each slot into its field. A lock-guarded dirty-flag word with a single bit
 * records a pending rebind. Nothing is observed and no variables are held, so rebinding touches no
 * view.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.DrawableCenterEditText;
import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;

import org.obvaren.obvimex.R;

public class ActivityCompanyNewProductSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so ids take 1 to 29 in order; rel_top gets bindings[1] and loadend
        // bindings[29], which fixes the array size at 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.line_top, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.edittext, 5);
        sViewsWithIds.put(R.id.btnsearch, 6);
        sViewsWithIds.put(R.id.expandlist, 7);
        sViewsWithIds.put(R.id.liner, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.limg, 11);
        sViewsWithIds.put(R.id.ivCarousel, 12);
        sViewsWithIds.put(R.id.lineTop2, 13);
        sViewsWithIds.put(R.id.lliner, 14);
        sViewsWithIds.put(R.id.tvcommon, 15);
        sViewsWithIds.put(R.id.llPrice, 16);
        sViewsWithIds.put(R.id.tvprice, 17);
        sViewsWithIds.put(R.id.ivprice, 18);
        sViewsWithIds.put(R.id.llClick, 19);
        sViewsWithIds.put(R.id.tvclick, 20);
        sViewsWithIds.put(R.id.ivclick, 21);
        sViewsWithIds.put(R.id.llNews, 22);
        sViewsWithIds.put(R.id.tvnews, 23);
        sViewsWithIds.put(R.id.ivnews, 24);
        sViewsWithIds.put(R.id.llgrid, 25);
        sViewsWithIds.put(R.id.ivgrid, 26);
        sViewsWithIds.put(R.id.rvProduct, 27);
        sViewsWithIds.put(R.id.lineTop1, 28);
        sViewsWithIds.put(R.id.loadend, 29);
    }

    // views
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView btnsearch;
    @NonNull
    public final DrawableCenterEditText edittext;
    @NonNull
    public final ExpandableListView expandlist;
    @NonNull
    public final ImageCycleViewHome1 ivCarousel;
    @NonNull
    public final ImageView ivclick;
    @NonNull
    public final ImageView ivgrid;
    @NonNull
    public final ImageView ivnews;
    @NonNull
    public final ImageView ivprice;
    @NonNull
    public final LinearLayout limg;
    @NonNull
    public final LinearLayout lineTop;
    @NonNull
    public final LinearLayout lineTop1;
    @NonNull
    public final LinearLayout lineTop2;
    @NonNull
    public final RelativeLayout liner;
    @NonNull
    public final LinearLayout llClick;
    @NonNull
    public final LinearLayout llNews;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout llgrid;
    @NonNull
    public final LinearLayout lliner;
    @NonNull
    public final TextView loadend;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final RecycerScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvclick;
    @NonNull
    public final TextView tvcommon;
    @NonNull
    public final TextView tvnews;
    @NonNull
    public final TextView tvprice;

    public ActivityCompanyNewProductSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed local fields, matching onFieldChange, which reports every change
        // as none.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        // Each cast must match the view class at that id in the layout; a mismatch throws
        // ClassCastException while the binding is being built.
        this.back = (ImageView) bindings[4];
        this.btnsearch = (TextView) bindings[6];
        this.edittext = (DrawableCenterEditText) bindings[5];
        this.expandlist = (ExpandableListView) bindings[7];
        this.ivCarousel = (ImageCycleViewHome1) bindings[12];
        this.ivclick = (ImageView) bindings[21];
        this.ivgrid = (ImageView) bindings[26];
        this.ivnews = (ImageView) bindings[24];
        this.ivprice = (ImageView) bindings[18];
        this.limg = (LinearLayout) bindings[11];
        this.lineTop = (LinearLayout) bindings[3];
        this.lineTop1 = (LinearLayout) bindings[28];
        this.lineTop2 = (LinearLayout) bindings[13];
        this.liner = (RelativeLayout) bindings[8];
        this.llClick = (LinearLayout) bindings[19];
        this.llNews = (LinearLayout) bindings[22];
        this.llPrice = (LinearLayout) bindings[16];
        this.llgrid = (LinearLayout) bindings[25];
        this.lliner = (LinearLayout) bindings[14];
        this.loadend = (TextView) bindings[29];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag now that mapBindings has read it; setRootTag below attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[9];
        this.relTop = (RelativeLayout) bindings[1];
        this.rvProduct = (RecyclerView) bindings[27];
        this.scrollView = (RecycerScrollView) bindings[10];
        this.toolbar = (Toolbar) bindings[2];
        this.tvclick = (TextView) bindings[20];
        this.tvcommon = (TextView) bindings[15];
        this.tvnews = (TextView) bindings[23];
        this.tvprice = (TextView) bindings[17];
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the first pass runs executeBindings once.
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag and means a full rebind is due; -1 sets every bit until the
     * constructor's invalidateAll narrows it, and every read or write holds the object's lock.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigns instead of ORing, since there is just one bit to mark.
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no include to consult, pending work exists only while this word is non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so any id returns true without storing
        // anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a flag set afterwards brings a fresh pass
        // instead of being lost; no view reads the flags, so clearing is the whole effect.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCompanyNewProductSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyNewProductSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates and builds the binding together;
        // attachToRoot decides whether the root joins that parent.
        return (ActivityCompanyNewProductSearchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_company_new_product_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCompanyNewProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyNewProductSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the tag check below
        // applies.
        return bind(inflater.inflate(R.layout.activity_company_new_product_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCompanyNewProductSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyNewProductSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this exact string; any other tag, null included, throws
        // and names the tag found.
        if (!"layout/activity_company_new_product_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyNewProductSearchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
