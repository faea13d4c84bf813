/*
 * Binds popupwindow_home_wyq by giving typed fields for its back and tips images, a list, two text
 * views and a button, all found in one walk of the view tree. inflate() inflates the layout and
 * binds it, while bind() binds an existing view after checking its root tag. The constructor fills
 * the fields by slot index, records the binding on the root and requests a rebind. The dirty flags
 * are the only mutable state; invalidateAll() sets them and executeBindings() clears them, both
 * under the instance lock.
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
 * Binding for popupwindow_home_wyq: typed access to the views that its screen uses, with no data variables.
 */
public class PopupwindowHomeWyqBinding extends ViewDataBinding {
    /**
     * Slot table for the six exposed views, numbered 1 to 6 because slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The numbers here must match the constructor's indices. For example, back maps to 1 and
        // is read from bindings[1].
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.btn_tips, 3);
        sViewsWithIds.put(R.id.tv_checkbox, 4);
        sViewsWithIds.put(R.id.my_score, 5);
        sViewsWithIds.put(R.id.btn, 6);
    }

    /**
     * All bits set so the binding is pending from the start.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;
    @NonNull
    public final android.widget.ImageView btnTips;
    @NonNull
    public final android.widget.TextView tvCheckbox;
    @NonNull
    public final android.widget.TextView myScore;
    @NonNull
    public final android.widget.Button btn;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupwindowHomeWyqBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 7 is the root plus six ids. The largest index, 6 for btn, must be less than it.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[1];
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[2];
        // btn_tips sits at slot 3 and is cast to ImageView, not Button. A different view type in
        // the layout would throw ClassCastException.
        this.btnTips = (android.widget.ImageView) bindings[3];
        this.tvCheckbox = (android.widget.TextView) bindings[4];
        this.myScore = (android.widget.TextView) bindings[5];
        // Slot 6 is cast to Button. Any other class under R.id.btn fails here.
        this.btn = (android.widget.Button) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the flags to one bit and then schedules a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags, the initial -1 included, mean pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing, and returns true for any input.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags are reset, and the views keep whatever values callers gave them.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PopupwindowHomeWyqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<PopupwindowHomeWyqBinding>inflate(inflater, R.layout.popupwindow_home_wyq, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupwindowHomeWyqBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout params are not applied, before going
        // through bind().
        return bind(inflater.inflate(R.layout.popupwindow_home_wyq, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupwindowHomeWyqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupwindowHomeWyqBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires "layout/popupwindow_home_wyq_0". A null or different tag throws a
        // RuntimeException naming what was found.
        if (!"layout/popupwindow_home_wyq_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupwindowHomeWyqBinding(bindingComponent, view);
    }
}
