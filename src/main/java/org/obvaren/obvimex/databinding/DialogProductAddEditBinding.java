/*
 * Wraps an inflated dialog_product_add_edit layout and exposes its title TextView, an EditText and
 * the cancle and confirm buttons as typed fields. The static id table decides where mapBindings
 * puts each view, and the constructor casts those slots. One dirty bit under the instance lock
 * tracks whether a rebind is pending. Since the layout binds no data, a rebind simply clears it.
 * Instances are created only through the static inflate and bind methods, which check the root's
 * layout tag first.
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
 * Binding for dialog_product_add_edit: typed access to the views that its screen uses, with no data variables.
 */
public class DialogProductAddEditBinding extends ViewDataBinding {
    /**
     * title, et_group_name, cancle and confirm take slots 1 to 4, leaving slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.et_group_name, 2);
        sViewsWithIds.put(R.id.cancle, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }

    /**
     * Initially -1, which is nonzero, so a rebind is reported as pending from construction.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.EditText etGroupName;
    @NonNull
    public final android.widget.Button cancle;
    @NonNull
    public final android.widget.Button confirm;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogProductAddEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 5 must stay one above the highest mapped slot, 4. Here bindings[2] is the
        // EditText because et_group_name was put at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.title = (android.widget.TextView) bindings[1];
        this.etGroupName = (android.widget.EditText) bindings[2];
        this.cancle = (android.widget.Button) bindings[3];
        this.confirm = (android.widget.Button) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The cleared plain tag means a second static bind on this root throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0x1 before requestRebind makes hasPendingBindings true until the rebind
            // runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock shared with the writers of the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the id and value are ignored and true comes back
        // every time.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, since none is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is no data to push into views, so the flag reset completes the rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogProductAddEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<DialogProductAddEditBinding>inflate(inflater, R.layout.dialog_product_add_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProductAddEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and passes the root to the tag-checked bind.
        return bind(inflater.inflate(R.layout.dialog_product_add_edit, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProductAddEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProductAddEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the tag is missing or not this layout's, stopping the
        // constructor from casting views of another layout.
        if (!"layout/dialog_product_add_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogProductAddEditBinding(bindingComponent, view);
    }
}
