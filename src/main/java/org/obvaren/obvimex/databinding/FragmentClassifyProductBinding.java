/*
 * Binds fragment_classify_product: a LinearLayout root with a toolbar, a search field and button,
 * a list, a refresh layout wrapping a RecyclerView, two TextViews, and an included failure_layout.
 * The included layout gets its own FailureLayoutBinding, held in the field include. This binding
 * registers as its container and forwards invalidateAll, hasPendingBindings and executeBindings to
 * it. The dirty bits of the two bindings are the only state. No variables exist, so a rebind
 * clears this binding's flag and then runs the include's bindings.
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
 * Binding for fragment_classify_product: typed access to the views that its screen uses, with no data variables.
 */
public class FragmentClassifyProductBinding extends ViewDataBinding {
    /**
     * Sized to the 10 slots of this layout: 0 root, 1 the include, 2 to 9 the views with ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Under the root (index 0), the include tagged failure_layout takes slot 1 and is inflated
        // from R.layout.failure_layout, so mapBindings puts a FailureLayoutBinding in that slot.
        sIncludes.setIncludes(0, new String[] {"failure_layout"}, new int[] {1}, new int[] {R.layout.failure_layout});
        // Ids start at 2 because slots 0 and 1 are taken by the root and the include.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.edittext, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
        sViewsWithIds.put(R.id.listviews, 5);
        sViewsWithIds.put(R.id.loadend, 6);
        sViewsWithIds.put(R.id.refresh, 7);
        sViewsWithIds.put(R.id.rv_product, 8);
        sViewsWithIds.put(R.id.goclassify, 9);
    }

    private long mDirtyFlags = -1;
    /**
     * A child binding, not a view. Its btnOk and layout are reached through it.
     */
    @NonNull
    public final FailureLayoutBinding include;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final com.custom.DrawableCenterEditText edittext;
    @NonNull
    public final android.widget.TextView btnSearch;
    @NonNull
    public final android.widget.ListView listviews;
    @NonNull
    public final android.widget.TextView loadend;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvProduct;
    @NonNull
    public final android.widget.TextView goclassify;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentClassifyProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Besides finding the views, this creates the FailureLayoutBinding for slot 1 from
        // sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.include = (FailureLayoutBinding) bindings[1];
        // Registers this binding as the include's container, so a rebind requested on the include
        // is routed through this binding.
        setContainedBinding(this.include);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.edittext = (com.custom.DrawableCenterEditText) bindings[3];
        this.btnSearch = (android.widget.TextView) bindings[4];
        this.listviews = (android.widget.ListView) bindings[5];
        this.loadend = (android.widget.TextView) bindings[6];
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[7];
        this.rvProduct = (android.support.v7.widget.RecyclerView) bindings[8];
        this.goclassify = (android.widget.TextView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the outer root's tag is cleared here. The included root's tag was already cleared
        // by the FailureLayoutBinding constructor.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after setContainedBinding, because invalidateAll calls into include and needs it
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the included layout dirty too, so a full invalidate refreshes both bindings.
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
        // Reports pending work when either binding is dirty. For example, this flag 0 with the
        // include's flag 1 gives true.
        return include.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after this flag is cleared, so one pass settles both
        // levels.
        executeBindingsOn(include);
    }

    @NonNull
    public static FragmentClassifyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<FragmentClassifyProductBinding>inflate(inflater, R.layout.fragment_classify_product, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassifyProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout parameters are not applied. bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.fragment_classify_product, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassifyProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassifyProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An already bound or foreign root fails this check and throws, with the tag it found in
        // the message.
        if (!"layout/fragment_classify_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClassifyProductBinding(bindingComponent, view);
    }
}
