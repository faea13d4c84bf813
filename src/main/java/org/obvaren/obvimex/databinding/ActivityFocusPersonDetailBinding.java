/*
 * Binds the activity_focus_person_detail layout, giving final fields for its toolbar, user image
 * and texts, a photo row with three image views, a send button and a text view named focausNo.
 * Every factory leads to the constructor, which fills the eleven fields from one mapBindings walk,
 * tags the root with this binding and marks it dirty. With no data variables, executeBindings only
 * clears that mark, and no view content is set by the binding.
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
 * Binding for activity_focus_person_detail: typed access to the views that its screen uses, with no data variables.
 */
public class ActivityFocusPersonDetailBinding extends ViewDataBinding {
    /**
     * Eleven ids fill slots 1 to 11; img1, img2 and img3 sit at 7, 8 and 9, and focaus_no is last
     * at 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img_user, 2);
        sViewsWithIds.put(R.id.tv_user, 3);
        sViewsWithIds.put(R.id.tv_account, 4);
        sViewsWithIds.put(R.id.tv_company, 5);
        sViewsWithIds.put(R.id.lin_photo, 6);
        sViewsWithIds.put(R.id.img1, 7);
        sViewsWithIds.put(R.id.img2, 8);
        sViewsWithIds.put(R.id.img3, 9);
        sViewsWithIds.put(R.id.send, 10);
        sViewsWithIds.put(R.id.focaus_no, 11);
    }

    /**
     * Starts as -1 (all bits), drops to 1 in the constructor's invalidateAll and to 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.ImageView imgUser;
    @NonNull
    public final android.widget.TextView tvUser;
    @NonNull
    public final android.widget.TextView tvAccount;
    @NonNull
    public final android.widget.TextView tvCompany;
    @NonNull
    public final android.widget.LinearLayout linPhoto;
    @NonNull
    public final android.widget.ImageView img1;
    @NonNull
    public final android.widget.ImageView img2;
    @NonNull
    public final android.widget.ImageView img3;
    @NonNull
    public final android.widget.Button send;
    @NonNull
    public final android.widget.TextView focausNo;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFocusPersonDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 12 is the eleven mapped ids plus the root at index 0; each field below reads
        // the slot its id was given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, null, sViewsWithIds);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.imgUser = (android.widget.ImageView) bindings[2];
        this.tvUser = (android.widget.TextView) bindings[3];
        this.tvAccount = (android.widget.TextView) bindings[4];
        this.tvCompany = (android.widget.TextView) bindings[5];
        this.linPhoto = (android.widget.LinearLayout) bindings[6];
        // The three images are separate fields taken from consecutive slots 7 to 9, not a
        // collection.
        this.img1 = (android.widget.ImageView) bindings[7];
        this.img2 = (android.widget.ImageView) bindings[8];
        this.img3 = (android.widget.ImageView) bindings[9];
        this.send = (android.widget.Button) bindings[10];
        this.focausNo = (android.widget.TextView) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag that bind checked, so the same root fails the tag check on a later
        // bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must follow the field assignments: it requests a rebind, and executeBindings is the step
        // that later clears the flag.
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
     * Reads the flag under this object's lock; it is true until executeBindings has cleared it.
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

    /**
     * With no variables, this returns true for every id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The only work is zeroing mDirtyFlags under the lock; the views keep whatever the layout or
     * other code set.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFocusPersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ActivityFocusPersonDetailBinding>inflate(inflater, R.layout.activity_focus_person_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The inflated root has no parent, so layout parameters from the XML root are not resolved
     * against a container; bind then checks its tag.
     */
    @NonNull
    public static ActivityFocusPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_focus_person_detail, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFocusPersonDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFocusPersonDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view's tag is this layout's marker, which also
        // rejects a null tag.
        if (!"layout/activity_focus_person_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFocusPersonDetailBinding(bindingComponent, view);
    }
}
