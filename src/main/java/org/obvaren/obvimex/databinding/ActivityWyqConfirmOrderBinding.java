/*
 * Wraps activity_wyq_confirm_order, exposing sixteen views as typed final fields. Among them are a
 * toolbar, address texts, two images, item labels, an EditText and a submit button. The static
 * ID-to-slot table tells mapBindings where each matched view goes in a 17-slot array. The
 * constructor then casts each slot into its field, clears the root's layout tag and schedules the
 * first rebind. Pending state is one lock-guarded flag word that invalidateAll sets and
 * executeBindings clears. No data variables exist, so a rebind writes nothing to views. Instances
 * come from inflate or from bind, which checks the root's layout tag first.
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
 * Binding for activity_wyq_confirm_order: typed access to the views that its screen uses, with no data variables.
 */
public class ActivityWyqConfirmOrderBinding extends ViewDataBinding {
    /**
     * Sixteen IDs fill slots 1 to 16. Slot 0 is the root, so the array holds 16 + 1 = 17 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.ll_address, 3);
        sViewsWithIds.put(R.id.tv_name_phone, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.group_img, 6);
        sViewsWithIds.put(R.id.group_name, 7);
        sViewsWithIds.put(R.id.img_child, 8);
        sViewsWithIds.put(R.id.child_name, 9);
        sViewsWithIds.put(R.id.child_price, 10);
        sViewsWithIds.put(R.id.child_count, 11);
        sViewsWithIds.put(R.id.edit_liu, 12);
        sViewsWithIds.put(R.id.tv_heji_price, 13);
        sViewsWithIds.put(R.id.btn_relation, 14);
        sViewsWithIds.put(R.id.tv_total, 15);
        // Adding a view means giving it the next slot (17) and raising the count passed to
        // mapBindings to 18. Otherwise the index falls outside the array.
        sViewsWithIds.put(R.id.btn_submit_order, 16);
    }

    /**
     * Starts at -1, with all bits dirty, so the binding counts as pending before invalidateAll
     * sets it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.LinearLayout llAddress;
    @NonNull
    public final android.widget.TextView tvNamePhone;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.ImageView groupImg;
    @NonNull
    public final android.widget.TextView groupName;
    @NonNull
    public final android.widget.ImageView imgChild;
    @NonNull
    public final android.widget.TextView childName;
    @NonNull
    public final android.widget.TextView childPrice;
    @NonNull
    public final android.widget.TextView childCount;
    @NonNull
    public final android.widget.EditText editLiu;
    @NonNull
    public final android.widget.TextView tvHejiPrice;
    @NonNull
    public final android.widget.TextView btnRelation;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.widget.Button btnSubmitOrder;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWyqConfirmOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 17 here must equal the highest slot in the table plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, null, sViewsWithIds);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // Each cast assumes the element type the layout declares. A mismatch throws
        // ClassCastException during construction.
        this.ivImg = (android.widget.ImageView) bindings[2];
        this.llAddress = (android.widget.LinearLayout) bindings[3];
        this.tvNamePhone = (android.widget.TextView) bindings[4];
        this.tvAddress = (android.widget.TextView) bindings[5];
        this.groupImg = (android.widget.ImageView) bindings[6];
        this.groupName = (android.widget.TextView) bindings[7];
        this.imgChild = (android.widget.ImageView) bindings[8];
        this.childName = (android.widget.TextView) bindings[9];
        this.childPrice = (android.widget.TextView) bindings[10];
        this.childCount = (android.widget.TextView) bindings[11];
        // editLiu is the only editable field in this set, cast to EditText.
        this.editLiu = (android.widget.EditText) bindings[12];
        this.tvHejiPrice = (android.widget.TextView) bindings[13];
        // btnRelation is cast to TextView, not Button, so the layout element must be a TextView or
        // one of its subclasses.
        this.btnRelation = (android.widget.TextView) bindings[14];
        this.tvTotal = (android.widget.TextView) bindings[15];
        this.btnSubmitOrder = (android.widget.Button) bindings[16];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that bind() matches, so the same root cannot be bound through
        // bind() twice.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after all sixteen fields and the root are assigned, so the rebind it schedules
        // sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 1 under the lock pairs with the read in hasPendingBindings and the reset in
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block so scheduling never holds this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Both -1 and 1 read as pending. Only executeBindings brings the word to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Neither argument is kept. Every id gets a true result.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observable fields, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables, so clearing the word is the whole rebind and no view text or
            // image is set here.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWyqConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates under the parent, so its layout params apply, optionally
        // attaches, and constructs this binding with the default component.
        return DataBindingUtil.<ActivityWyqConfirmOrderBinding>inflate(inflater, R.layout.activity_wyq_confirm_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWyqConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation, with no parent and no attach, then the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_wyq_confirm_order, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWyqConfirmOrderBinding bind(@NonNull View view) {
        // Delegates with the default component, so validation still happens below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWyqConfirmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from a different layout, or one whose tag an earlier binding already cleared,
        // throws a RuntimeException showing the tag found.
        if (!"layout/activity_wyq_confirm_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWyqConfirmOrderBinding(bindingComponent, view);
    }
}
