/*
 * Gives typed access to the toolbar, a LinearLayout, an OK button and a RecyclerView in
 * activity_set_address_map. The constructor has the library walk the view tree into a slot array,
 * using the static ID-to-slot table, and keeps each match as a final field. Rebind state is a
 * single flag word that invalidateAll sets and executeBindings clears, both under the object's
 * lock. The inflate and bind factories route every instance through a layout-tag check.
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
 * Binding for activity_set_address_map: typed access to the views that its screen uses, with no data variables.
 */
public class ActivitySetAddressMapBinding extends ViewDataBinding {
    /**
     * Four IDs fill slots 1 to 4. The root takes slot 0, which makes 5 slots in the array
     * mapBindings builds.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.lin_top_center, 2);
        sViewsWithIds.put(R.id.btnOK, 3);
        sViewsWithIds.put(R.id.rv_around, 4);
    }

    /**
     * Set to -1 so that hasPendingBindings reports true from the moment the object exists.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.LinearLayout linTopCenter;
    @NonNull
    public final android.widget.Button btnOK;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvAround;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySetAddressMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the element type in the layout. A mismatch fails here with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.linTopCenter = (android.widget.LinearLayout) bindings[2];
        this.btnOK = (android.widget.Button) bindings[3];
        this.rvAround = (android.support.v7.widget.RecyclerView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag once it has been matched, so the view cannot be passed to
        // bind() a second time.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first executeBindings once all fields are in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, whether it is the initial -1 or the 1 written
            // by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and stores nothing, reporting true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view values are written. Resetting to 0 is what makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySetAddressMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates under the given parent, so its layout params apply, optionally
        // attaches the view, and creates this class using the default component.
        return DataBindingUtil.<ActivitySetAddressMapBinding>inflate(inflater, R.layout.activity_set_address_map, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetAddressMapBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_set_address_map, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetAddressMapBinding bind(@NonNull View view) {
        // Uses the default component. The tag check lives in the two-argument overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetAddressMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker exactly. Any other value, including null,
        // throws.
        if (!"layout/activity_set_address_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetAddressMapBinding(bindingComponent, view);
    }
}
