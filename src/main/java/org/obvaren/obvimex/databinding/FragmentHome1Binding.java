/*
 * Binds the fragment_home1 layout: a toolbar with location, search, scan and message views, a
 * refresh area, a bottom bar, and an included failure_layout exposed as its own
 * FailureLayoutBinding. The constructor maps the tree once and links the included binding to this
 * one. Invalidation, pending checks and each binding pass are then forwarded to that child, so the
 * two always refresh together. The dirty flags use two bits: value 2 for a full invalidation and
 * bit 1 for a change reported by the included binding. No pass writes any view value.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class FragmentHome1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView IvLoc;
    @NonNull
    public final ImageView imgClose;
    /**
     * Nullable because it comes from an include. The methods below still call it without a null
     * check, so the included layout must be present.
     */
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
    @NonNull
    public final RelativeLayout rIvmessage;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout relBottom;
    @NonNull
    public final LinearLayout rvContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvLoc;
    @NonNull
    public final TextView tvSou;
    @NonNull
    public final TextView tvToolBar;
    /**
     * Starts with all bits set, so a pass is pending before invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = ~0L;

    static {
        // Sized 17 to match the bindings array built in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Declares that the root, slot 0, contains one include, tagged "failure_layout", whose
        // binding goes into slot 1 and is inflated from R.layout.failure_layout.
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
        sViewsWithIds.put(R.id.rv_container, 14);
        sViewsWithIds.put(R.id.rel_bottom, 15);
        sViewsWithIds.put(R.id.img_close, 16);
    }

    public FragmentHome1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observer slot, local field 0, which is used for the included binding
        // in onFieldChange.
        super(bindingComponent, root, 1);
        // The size 17 is the root, the include slot and the 15 ids, so for example imgClose is
        // read from slot 16.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.IvLoc = (ImageView) bindings[4];
        this.imgClose = (ImageView) bindings[16];
        this.include = (FailureLayoutBinding) bindings[1];
        // Makes this binding the container of the included one, so a change there is reported back
        // through onFieldChange.
        setContainedBinding(this.include);
        this.ivMessage = (ImageView) bindings[11];
        this.ivSou = (ImageView) bindings[7];
        this.ivZxing = (ImageView) bindings[9];
        this.llLoc = (LinearLayout) bindings[3];
        this.llSearch = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag checked in bind, before setRootTag records this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.rIvmessage = (RelativeLayout) bindings[10];
        this.refresh = (MaterialRefreshLayout) bindings[13];
        this.relBottom = (RelativeLayout) bindings[15];
        this.rvContainer = (LinearLayout) bindings[14];
        this.toolbar = (Toolbar) bindings[2];
        this.tvLoc = (TextView) bindings[5];
        this.tvSou = (TextView) bindings[8];
        this.tvToolBar = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full invalidation and is kept apart from bit 1, which
            // onChangeInclude sets.
            this.mDirtyFlags = 2;
        }
        // Invalidates the child first so that it is also pending when this binding's pass runs.
        this.include.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: the parent counts as pending whenever the included binding
        // still has work, even if its own flags are 0.
        if (this.include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, because the class has no variable fields.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the single observer reserved in the constructor, the included binding.
        // Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeInclude((FailureLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInclude(FailureLayoutBinding includeBinding, int fieldId) {
        // Only fieldId 0 is handled. It sets bit 1 and returns true, so a rebind is requested.
        // Other field ids change nothing and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock means a change that arrives during the pass sets fresh bits
            // for the next pass.
            this.mDirtyFlags = 0;
        }
        // Runs the included binding's own pending pass as part of this one.
        executeBindingsOn(this.include);
    }

    @NonNull
    public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding for R.layout.fragment_home1 as ViewDataBinding, so
        // it is cast here.
        return (FragmentHome1Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_home1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes the root to bind.
        return bind(inflater.inflate(R.layout.fragment_home1, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHome1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHome1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal "layout/fragment_home1_0". A null or different tag falls through to
        // the exception.
        if ("layout/fragment_home1_0".equals(view.getTag())) {
            return new FragmentHome1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
