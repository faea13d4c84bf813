/*
 * Gives typed access to the fields and buttons of the fragment_my_add_bank_card layout: a
 * selectable row with a name label, account, name, address and code inputs, a phone row, and code
 * and save buttons. Each factory method reaches the constructor, which maps the tree once and
 * fills the view fields from fixed slots. The layout has no variables, so the dirty flags only
 * record that a pass is pending, and the pass changes no view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.obvimex.R;

public class FragmentMyAddBankCardBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCode;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etBankAddress;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etName;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlSelect;
    @NonNull
    public final TextView tvBackName;
    /**
     * -1 has every bit set, the same as ~0L in the sibling bindings, so the binding starts as
     * pending.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so these nine ids take slots 1 to 9.
        sViewsWithIds.put(R.id.rl_select, 1);
        sViewsWithIds.put(R.id.tv_back_name, 2);
        sViewsWithIds.put(R.id.et_account, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.et_bank_address, 5);
        sViewsWithIds.put(R.id.llPhone, 6);
        sViewsWithIds.put(R.id.et_code, 7);
        sViewsWithIds.put(R.id.btn_code, 8);
        sViewsWithIds.put(R.id.btn_save, 9);
    }

    public FragmentMyAddBankCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 10 is the root plus nine ids. For example btnSave is read from slot 9 and
        // rlSelect from slot 1.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnCode = (Button) bindings[8];
        this.btnSave = (Button) bindings[9];
        this.etAccount = (EditText) bindings[3];
        this.etBankAddress = (EditText) bindings[5];
        this.etCode = (EditText) bindings[7];
        this.etName = (EditText) bindings[4];
        this.llPhone = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag checked in bind. setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        this.rlSelect = (RelativeLayout) bindings[1];
        this.tvBackName = (TextView) bindings[2];
        setRootTag(root);
        // Schedules the first pass, which finds flag 1 and clears it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings runs after construction or after each invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set and the value is discarded, because the class has no
        // field to hold it.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observers, so no field changes are tracked.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock is what turns hasPendingBindings false. No view is updated
            // in the pass.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentMyAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the layout's binding as ViewDataBinding, so the cast restores
        // this type.
        return (FragmentMyAddBankCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_add_bank_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then routes the root through bind and its tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_my_add_bank_card, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyAddBankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyAddBankCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a tag of exactly "layout/fragment_my_add_bank_card_0" builds a binding. A null or
        // other tag throws and shows the tag found.
        if ("layout/fragment_my_add_bank_card_0".equals(view.getTag())) {
            return new FragmentMyAddBankCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
