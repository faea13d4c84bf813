/*
 * Binds the views of the fragment_category_product layout into typed fields and nests a
 * FailureLayoutBinding for the included failure_layout. The nested binding's state feeds into this
 * one: invalidateAll, hasPendingBindings and executeBindings each forward to it. A change the
 * child reports through onFieldChange sets a dirty bit here. Instances come from the static
 * inflate and bind methods, and the constructor fills 26 slots from a single tree walk. No layout
 * variables exist, so the only real work in executeBindings is running the child's bindings.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;

import org.obvaren.obvimex.R;

public class FragmentCategoryProductBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares 26 slots, the same count the constructor later passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // States that the view in slot 0 (the root) contains one include named failure_layout. Its
        // binding goes into slot 1 and is inflated from the failure_layout resource.
        sIncludes.setIncludes(0, new String[] {"failure_layout"}, new int[] {1}, new int[] {org.obvaren.obvimex.R.layout.failure_layout});
        // Slots 2 to 25 hold plain views keyed by ID. Slot 1 is left out because the include above
        // already claims it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expandlist, 2);
        sViewsWithIds.put(R.id.liner, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.limg, 6);
        sViewsWithIds.put(R.id.ivCarousel, 7);
        sViewsWithIds.put(R.id.lineTop2, 8);
        sViewsWithIds.put(R.id.lliner, 9);
        sViewsWithIds.put(R.id.tvcommon, 10);
        sViewsWithIds.put(R.id.llPrice, 11);
        sViewsWithIds.put(R.id.tvprice, 12);
        sViewsWithIds.put(R.id.ivprice, 13);
        sViewsWithIds.put(R.id.llClick, 14);
        sViewsWithIds.put(R.id.tvclick, 15);
        sViewsWithIds.put(R.id.ivclick, 16);
        sViewsWithIds.put(R.id.llNews, 17);
        sViewsWithIds.put(R.id.tvnews, 18);
        sViewsWithIds.put(R.id.ivnews, 19);
        sViewsWithIds.put(R.id.tv_sx, 20);
        sViewsWithIds.put(R.id.llgrid, 21);
        sViewsWithIds.put(R.id.ivgrid, 22);
        sViewsWithIds.put(R.id.rvProduct, 23);
        sViewsWithIds.put(R.id.lineTop1, 24);
        sViewsWithIds.put(R.id.loadend, 25);
    }

    /**
     * All bits set until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public FragmentCategoryProductBinding(@NonNull DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // The third argument, 1, reserves one observed local field, id 0, which onFieldChange
        // treats as the included binding.
        super(bindingComponent, root, 1);
        // Slot 1 comes back as a FailureLayoutBinding object, not a View, because sIncludes
        // declared it as an include.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.expandlist = (ExpandableListView) bindings[2];
        this.include = (FailureLayoutBinding) bindings[1];
        // Registers the child so its lifecycle and rebinds follow this binding's. Without this
        // step, the child's own changes would not reach onFieldChange here.
        setContainedBinding(this.include);
        this.ivCarousel = (ImageCycleViewHome1) bindings[7];
        this.ivclick = (ImageView) bindings[16];
        this.ivgrid = (ImageView) bindings[22];
        this.ivnews = (ImageView) bindings[19];
        this.ivprice = (ImageView) bindings[13];
        this.limg = (LinearLayout) bindings[6];
        this.lineTop1 = (LinearLayout) bindings[24];
        this.lineTop2 = (LinearLayout) bindings[8];
        this.liner = (RelativeLayout) bindings[3];
        this.llClick = (LinearLayout) bindings[14];
        this.llNews = (LinearLayout) bindings[17];
        this.llPrice = (LinearLayout) bindings[11];
        this.llgrid = (LinearLayout) bindings[21];
        this.lliner = (LinearLayout) bindings[9];
        this.loadend = (TextView) bindings[25];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[4];
        this.rvProduct = (RecyclerView) bindings[23];
        this.scrollView = (RecycerScrollView) bindings[5];
        this.tvSx = (TextView) bindings[20];
        this.tvclick = (TextView) bindings[15];
        this.tvcommon = (TextView) bindings[10];
        this.tvnews = (TextView) bindings[18];
        this.tvprice = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) means everything is invalid. Bit 0 (value 1) is set separately when
            // the child reports a change. After this line plus a child change, the flags read 3,
            // and executeBindings resets them to 0.
            mDirtyFlags = 2L;
        }
        // Invalidates the child too, so a full rebind refreshes the included layout as well as
        // this one.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent, even when this binding's own
        // flags are 0.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((FailureLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(FailureLayoutBinding changedInclude, int fieldId) {
        // Only fieldId 0 dirties the parent. Any other property id reported by the child returns
        // false, and no flag changes.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // True asks the framework to schedule a rebind of this binding.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock, so a change arriving afterwards
            // sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass. This child is the only work
        // here, since the parent has no expressions of its own.
        executeBindingsOn(include);
    }
    @NonNull
    public final ExpandableListView expandlist;
    @Nullable
    public final FailureLayoutBinding include;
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
    public final RecyclerView rvProduct;
    @NonNull
    public final RecycerScrollView scrollView;
    @NonNull
    public final TextView tvSx;
    @NonNull
    public final TextView tvclick;
    @NonNull
    public final TextView tvcommon;
    @NonNull
    public final TextView tvnews;
    @NonNull
    public final TextView tvprice;
    @NonNull
    public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCategoryProductBinding)DataBindingUtil.<FragmentCategoryProductBinding>inflate(inflater, org.obvaren.obvimex.R.layout.fragment_category_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation, then bind, so the layout tag check below applies to this path too.
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.fragment_category_product, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCategoryProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCategoryProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this layout string, including a null tag, throws
        // RuntimeException before any slots are mapped.
        if (!"layout/fragment_category_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCategoryProductBinding(bindingComponent, view);
    }
}
