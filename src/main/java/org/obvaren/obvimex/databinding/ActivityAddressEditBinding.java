/*
 * Collects the toolbar, a container, three EditText fields, a TextView and a button from
 * activity_address_edit into final fields. Callers inflate or bind; bind checks the root tag. The
 * constructor then reads the seven views from an eight-slot array, clears that tag and calls
 * invalidateAll. Since no data is bound, the rebind that follows only zeroes mDirtyFlags, the
 * class's single piece of shared state.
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
 * Binding for activity_address_edit: typed access to the views that its screen uses, with no data variables.
 */
public class ActivityAddressEditBinding extends ViewDataBinding {
    /**
     * Seven ids take slots 1 to 7, toolbar first and btn last; slot 0 stays for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.lin, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_provice, 5);
        sViewsWithIds.put(R.id.et_address_detail, 6);
        sViewsWithIds.put(R.id.btn, 7);
    }

    /**
     * Starts with every bit set, so the binding reads as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.LinearLayout lin;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.TextView etProvice;
    @NonNull
    public final android.widget.EditText etAddressDetail;
    @NonNull
    public final android.widget.Button btn;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddressEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size, 8, is one past the last slot, 7, which btn uses.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.lin = (android.widget.LinearLayout) bindings[2];
        this.etName = (android.widget.EditText) bindings[3];
        this.etPhone = (android.widget.EditText) bindings[4];
        // etProvice is typed as TextView, unlike the other et fields, which are EditText.
        this.etProvice = (android.widget.TextView) bindings[5];
        this.etAddressDetail = (android.widget.EditText) bindings[6];
        this.btn = (android.widget.Button) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the root's layout tag is cleared, bind on this same view no longer passes its tag
        // check.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
     * Any nonzero flag, -1 or 1, counts as a pending rebind.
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

    /**
     * Returns false because there is no observed field to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets under the same lock as invalidateAll, leaving hasPendingBindings false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ActivityAddressEditBinding>inflate(inflater, R.layout.activity_address_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A detached inflate then bind, so this path also enforces the tag check.
     */
    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_address_edit, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Literal-first equals means a null tag fails the check instead of throwing a
        // NullPointerException.
        if (!"layout/activity_address_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressEditBinding(bindingComponent, view);
    }
}
