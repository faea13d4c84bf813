/*
 * Binds the views of the fragment1 layout to typed fields, so callers reach them without looking
 * them up by id. The constructor has the data-binding base class walk the inflated tree once and
 * place each view into a 17-slot array at the index given by the static tables. It then casts each
 * slot into its field. The included failure layout gets its own binding, attached as a child.
 * Invalidation, pending-state checks and each binding pass are handed down to that child, because
 * the layout itself declares no variables.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.obvimex.R;

public class Fragment1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView IvLoc;
    @NonNull
    public final ImageView imgClose;
    @Nullable
    public final FailureLayoutBinding include;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivSou;
    @NonNull
    public final ImageView ivZxing;
    @NonNull
    public final LinearLayout llLoc;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0 (value 1) records a change reported by the included binding, and bit 1 (value 2) is
     * set by invalidateAll. Starting at -1 sets every bit, so the binding counts as pending before
     * its first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rIvmessage;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout relBottom;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvLoc;
    @NonNull
    public final TextView tvSou;
    @NonNull
    public final TextView tvToolBar;

    public Fragment1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. The included binding is field 0, which
        // matches the switch in onFieldChange.
        super(bindingComponent, root, 1);
        // 17 is the slot count, slots 0 to 16: slot 0 is the root, slot 1 the include, and slots 2
        // to 16 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.IvLoc = (ImageView) bindings[4];
        this.imgClose = (ImageView) bindings[16];
        this.include = (FailureLayoutBinding) bindings[1];
        setContainedBinding(this.include);
        this.ivMessage = (ImageView) bindings[11];
        this.ivSou = (ImageView) bindings[7];
        this.ivZxing = (ImageView) bindings[9];
        this.llLoc = (LinearLayout) bindings[3];
        this.llSearch = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks. A second bind() on the same root then sees a
        // null tag and throws.
        this.mboundView0.setTag(null);
        this.rIvmessage = (RelativeLayout) bindings[10];
        this.refresh = (MaterialRefreshLayout) bindings[13];
        this.relBottom = (RelativeLayout) bindings[15];
        this.rvView = (RecyclerView) bindings[14];
        this.toolbar = (Toolbar) bindings[2];
        this.tvLoc = (TextView) bindings[5];
        this.tvSou = (TextView) bindings[8];
        this.tvToolBar = (TextView) bindings[12];
        setRootTag(root);
        // Marks this binding and the included one dirty and schedules the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops a pending include-change bit, which the full
            // rebind covers.
            this.mDirtyFlags = 2L;
        }

        // The child keeps its own dirty flags, so it has to be invalidated on its own.
        this.include.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Checked outside this object's lock, because the child guards its own flags.
        if (this.include.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and stores nothing, since the class has no variable
        // fields.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the included binding registered in the constructor.
                return this.onChangeInclude((FailureLayoutBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInclude(FailureLayoutBinding Include, int fieldId) {
        // Only field id 0 marks this binding dirty. Any other id returns false, and no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Read and cleared under one lock, so a change reported during the pass sets a fresh
            // bit and leads to another pass.
            this.mDirtyFlags = 0L;
        }

        // The layout has no expressions of its own, so the only work in a pass is running the
        // included binding.
        executeBindingsOn(this.include);
    }

    @NonNull
    public static Fragment1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Fragment1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment1 and builds this class for it. root and
        // attachToRoot behave as they do in LayoutInflater.
        return (Fragment1Binding)DataBindingUtil.inflate(inflater, R.layout.fragment1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Fragment1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Fragment1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout params are not applied. It then
        // goes through the tag check in bind().
        return bind(inflater.inflate(R.layout.fragment1, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static Fragment1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Fragment1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal comes first, so a null tag fails the test instead of throwing
        // NullPointerException. A view from another layout, or one already bound, reaches the
        // RuntimeException.
        if ("layout/fragment1_0".equals(view.getTag())) {
            return new Fragment1Binding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    static {
        // 17 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"failure_layout"}, new int[]{1}, new int[]{R.layout.failure_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ll_loc, 3);
        sViewsWithIds.put(R.id.IvLoc, 4);
        sViewsWithIds.put(R.id.tv_loc, 5);
        sViewsWithIds.put(R.id.ll_search, 6);
        sViewsWithIds.put(R.id.iv_sou, 7);
        sViewsWithIds.put(R.id.tv_sou, 8);
        sViewsWithIds.put(R.id.iv_zxing, 9);
        sViewsWithIds.put(R.id.r_Ivmessage, 10);
        sViewsWithIds.put(R.id.iv_message, 11);
        sViewsWithIds.put(R.id.tvToolBar, 12);
        sViewsWithIds.put(R.id.refresh, 13);
        sViewsWithIds.put(R.id.rv_view, 14);
        sViewsWithIds.put(R.id.rel_bottom, 15);
        sViewsWithIds.put(R.id.img_close, 16);
    }
}
