/*
 * Holds typed references to the nine id-bearing views of activity_company_photo. They include a
 * toggle button, a com.cjj MaterialRefreshLayout, a RecyclerView, a check box and a delete text
 * view. Construction maps all the views in one walk and casts each slot to its field's type. With
 * no data variables, the dirty-flag methods only report and clear a pending rebind.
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
 * Binding for activity_company_photo: typed access to the views that its screen uses, with no data variables.
 */
public class ActivityCompanyPhotoBinding extends ViewDataBinding {
    /**
     * Nine ids fill slots 1 to 9. For example, refresh is 5, so bindings[5] becomes the
     * MaterialRefreshLayout field, and rv_photo at 6 becomes the RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.to_button, 3);
        sViewsWithIds.put(R.id.iv_add_img, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.rv_photo, 6);
        sViewsWithIds.put(R.id.ll_layout, 7);
        sViewsWithIds.put(R.id.cb_check_box, 8);
        sViewsWithIds.put(R.id.tv_delete, 9);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 1; executeBindings
     * then zeroes them.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.RelativeLayout top;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.ToggleButton toButton;
    @NonNull
    public final android.widget.ImageView ivAddImg;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPhoto;
    @NonNull
    public final android.widget.LinearLayout llLayout;
    @NonNull
    public final android.widget.CheckBox cbCheckBox;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCompanyPhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 10 is the nine mapped ids plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
        this.top = (android.widget.RelativeLayout) bindings[1];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.toButton = (android.widget.ToggleButton) bindings[3];
        this.ivAddImg = (android.widget.ImageView) bindings[4];
        // The cast needs the MaterialRefreshLayout class at runtime, and the view with id refresh
        // must be of that type, or construction throws ClassCastException.
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[5];
        this.rvPhoto = (android.support.v7.widget.RecyclerView) bindings[6];
        this.llLayout = (android.widget.LinearLayout) bindings[7];
        this.cbCheckBox = (android.widget.CheckBox) bindings[8];
        this.tvDelete = (android.widget.TextView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker on the root after bind has matched it, so the same root cannot
        // pass bind's tag check again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending right after construction, so hasPendingBindings reports true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after every later
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags, since this binding has no variable values to apply to the views.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCompanyPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ActivityCompanyPhotoBinding>inflate(inflater, R.layout.activity_company_photo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters are not generated by any
        // container, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.activity_company_photo, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyPhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_company_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyPhotoBinding(bindingComponent, view);
    }
}
