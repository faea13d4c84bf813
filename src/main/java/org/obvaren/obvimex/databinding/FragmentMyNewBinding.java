/*
 * Binds fragment_my_new: a FrameLayout root holding a SwipeRefreshLayout, a RecyclerView, an
 * ImageView and an included failure_layout. The include is bound by its own FailureLayoutBinding,
 * held in include, and this binding is registered as its container. invalidateAll,
 * hasPendingBindings and executeBindings each pass through to that child after handling their own
 * flag. The two dirty flags are the only state, and with no variables a rebind clears them in
 * order from parent to child.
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
 * Binding for fragment_my_new: typed access to the views that its screen uses, with no data variables.
 */
public class FragmentMyNewBinding extends ViewDataBinding {
    /**
     * Sized for 5 slots: 0 root, 1 the include, 2 to 4 the ids below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include tagged failure_layout sits directly under the root (index 0) and fills slot
        // 1 from R.layout.failure_layout.
        sIncludes.setIncludes(0, new String[] {"failure_layout"}, new int[] {1}, new int[] {R.layout.failure_layout});
        // Numbering starts at 2 because the include takes slot 1.
        sViewsWithIds.put(R.id.swipe, 2);
        sViewsWithIds.put(R.id.rv_view, 3);
        sViewsWithIds.put(R.id.iv_image, 4);
    }

    /**
     * Starts with every bit set, so this binding is pending before invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final FailureLayoutBinding include;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipe;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvView;
    @NonNull
    public final android.widget.ImageView ivImage;
    /**
     * The root here is a FrameLayout, unlike the LinearLayout roots elsewhere. The cast at slot 0
     * depends on that.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMyNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Passing sIncludes makes mapBindings construct the FailureLayoutBinding for slot 1 along
        // with finding the views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.include = (FailureLayoutBinding) bindings[1];
        // Makes this binding the include's container, so the child's rebind requests go through
        // this binding.
        setContainedBinding(this.include);
        this.swipe = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.rvView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.ivImage = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after include is assigned, since invalidateAll calls include.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // A full invalidate reaches the included layout as well, so both flags become 1.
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
        // Falls through to the child. For example, a parent flag of 0 with a child flag of 1 still
        // returns true.
        return include.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // After its own flag is reset, runs the include's pending bindings, so a single pass
        // brings both up to date.
        executeBindingsOn(include);
    }

    @NonNull
    public static FragmentMyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<FragmentMyNewBinding>inflate(inflater, R.layout.fragment_my_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so root layout parameters are not applied before bind checks
        // the tag.
        return bind(inflater.inflate(R.layout.fragment_my_new, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one already bound (tag null), throws instead of producing
        // a second binding.
        if (!"layout/fragment_my_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyNewBinding(bindingComponent, view);
    }
}
