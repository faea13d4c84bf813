/*
 * Binds the views of the dialog_order_manage_changeprice layout to typed fields: a title, the old
 * price and freight labels, EditTexts for price and freight, a totalprice label, and the cancle
 * and confirm buttons. mapBindings places each view into the slot that the static id table names,
 * the constructor casts those slots into fields, and slot 0 is the private root. Every inflate
 * overload and bind leads to the constructor after the layout tag check. Because no variables
 * exist, the flag methods only mark and clear a pending rebind.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.obvimex.R;

public class DialogOrderManageChangepriceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The order here sets the slots: title 1, oldPrice 2, oldFreight 3, etPrice 4, etFreight
        // 5, totalprice 6, then cancle 7 and confirm 8.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.old_price, 2);
        sViewsWithIds.put(R.id.old_freight, 3);
        sViewsWithIds.put(R.id.et_price, 4);
        sViewsWithIds.put(R.id.et_freight, 5);
        sViewsWithIds.put(R.id.totalprice, 6);
        sViewsWithIds.put(R.id.cancle, 7);
        sViewsWithIds.put(R.id.confirm, 8);
    }

    /**
     * Every bit is set until invalidateAll in the constructor sets 0x1; executeBindings resets it
     * to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button cancle;
    @NonNull
    public final Button confirm;
    @NonNull
    public final EditText etFreight;
    @NonNull
    public final EditText etPrice;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView oldFreight;
    @NonNull
    public final TextView oldPrice;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView totalprice;

    public DialogOrderManageChangepriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The nine slots are eight ids plus the root. The casts below must match the layout's
        // widget types; for example, if et_price is a plain TextView, the EditText cast throws a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cancle = (Button) bindings[7];
        this.confirm = (Button) bindings[8];
        this.etFreight = (EditText) bindings[5];
        this.etPrice = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root once its views have been mapped.
        this.mboundView0.setTag(null);
        this.oldFreight = (TextView) bindings[3];
        this.oldPrice = (TextView) bindings[2];
        this.title = (TextView) bindings[1];
        this.totalprice = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because the long is read and cleared by executeBindings and read by
        // hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the pending state under the same lock; hasPendingBindings then reports false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogOrderManageChangepriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOrderManageChangepriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogOrderManageChangepriceBinding)DataBindingUtil.<DialogOrderManageChangepriceBinding>inflate(inflater, org.obvaren.obvimex.R.layout.dialog_order_manage_changeprice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogOrderManageChangepriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOrderManageChangepriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then binds through the tag-checking path.
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.dialog_order_manage_changeprice, null, false), bindingComponent);
    }
    @NonNull
    public static DialogOrderManageChangepriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOrderManageChangepriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // If the tag is missing or belongs to another layout, the call throws a RuntimeException
        // that names the tag it found, or null.
        if (!"layout/dialog_order_manage_changeprice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogOrderManageChangepriceBinding(bindingComponent, view);
    }
}
