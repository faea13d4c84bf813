/*
 * Binds fragment_my_connection_one: a LinearLayout root with a price TextView and a
 * SwipeRefreshLayout wrapping a RecyclerView, exposed as tvPrice, swipe and rvView. The static
 * inflate and bind methods check the root's layout tag and then build the binding, whose
 * constructor maps the three views in one pass. A single dirty bit is its only state. No variables
 * are bound, so executeBindings only clears the bit.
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
 * Binding for fragment_my_connection_one: typed access to the views that its screen uses, with no data variables.
 */
public class FragmentMyConnectionOneBinding extends ViewDataBinding {
    /**
     * Slots 1 to 3 follow the root in slot 0, which is why mapBindings is asked for 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_price, 1);
        sViewsWithIds.put(R.id.swipe, 2);
        sViewsWithIds.put(R.id.rv_view, 3);
    }

    /**
     * All bits set at creation, so pending work is reported even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipe;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyConnectionOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // No included layouts, hence the null include table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.tvPrice = (android.widget.TextView) bindings[1];
        this.swipe = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.rvView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so the same view cannot be bound a second time.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, where DataBindingUtil looks for an existing binding.
        setRootTag(root);
        // Sets the flag to 1 and requests the single rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment suffices because bit 1 is the only flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero flag, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and ignores the value, since the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The lock pairs with invalidateAll, so a reset and a new invalidate do not interleave
            // on the flag.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMyConnectionOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil into the optional parent with the default component.
        return DataBindingUtil.<FragmentMyConnectionOneBinding>inflate(inflater, R.layout.fragment_my_connection_one, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyConnectionOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated detached with a null parent, so root layout parameters are not resolved. bind
        // performs the tag check.
        return bind(inflater.inflate(R.layout.fragment_my_connection_one, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyConnectionOneBinding bind(@NonNull View view) {
        // Forwards with the default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyConnectionOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or this root once bound (tag null), throws here instead of
        // being bound.
        if (!"layout/fragment_my_connection_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyConnectionOneBinding(bindingComponent, view);
    }
}
