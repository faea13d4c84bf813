/*
 * Connects the activity_activity_seek layout to six typed view fields: two EditTexts, three
 * Buttons and a ListView. bind verifies the layout tag on the root before construction. The
 * constructor fills the fields from one mapBindings array, then invalidateAll schedules
 * executeBindings. Because the layout binds no data, executeBindings only resets the dirty flag.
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
 * Binding for activity_activity_seek: typed access to the views that its screen uses, with no data variables.
 */
public class ActivityActivitySeekBinding extends ViewDataBinding {
    /**
     * Slot numbers 1 to 6 for the six ids, in the order of the fields below; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_seek, 1);
        sViewsWithIds.put(R.id.et_seeks, 2);
        sViewsWithIds.put(R.id.btnInsert, 3);
        sViewsWithIds.put(R.id.btnDelete, 4);
        sViewsWithIds.put(R.id.btnUpdate, 5);
        sViewsWithIds.put(R.id.lv_seek, 6);
    }

    /**
     * Pending-rebind marker guarded by this object's lock. It starts at -1, is set to 1 by
     * invalidateAll and is cleared to 0 by executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.EditText etSeek;
    @NonNull
    public final android.widget.EditText etSeeks;
    @NonNull
    public final android.widget.Button btnInsert;
    @NonNull
    public final android.widget.Button btnDelete;
    @NonNull
    public final android.widget.Button btnUpdate;
    @NonNull
    public final android.widget.ListView lvSeek;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityActivitySeekBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots, the root plus six ids. A view type different from the cast in the layout
        // throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        this.etSeek = (android.widget.EditText) bindings[1];
        this.etSeeks = (android.widget.EditText) bindings[2];
        this.btnInsert = (android.widget.Button) bindings[3];
        this.btnDelete = (android.widget.Button) bindings[4];
        this.btnUpdate = (android.widget.Button) bindings[5];
        this.lvSeek = (android.widget.ListView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With the plain tag cleared, a second bind on this root fails the tag check; setRootTag
        // records this binding on the root instead.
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
        // No variables are declared, so every id is accepted and nothing is stored.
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
    }

    @NonNull
    public static ActivityActivitySeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ActivityActivitySeekBinding>inflate(inflater, R.layout.activity_activity_seek, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivitySeekBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and routed through bind, so the same tag check applies.
        return bind(inflater.inflate(R.layout.activity_activity_seek, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivitySeekBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivitySeekBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an unbound root inflated from this layout carries this tag; any other view throws.
        if (!"layout/activity_activity_seek_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityActivitySeekBinding(bindingComponent, view);
    }
}
