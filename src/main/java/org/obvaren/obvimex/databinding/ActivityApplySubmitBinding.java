/*
 * Keeps typed references to the views of the activity_apply_submit layout, with a LinearLayout as
 * root. The constructor has mapBindings place each view with an id into a 19-slot array using the
 * static id table, then casts each slot into a field. One lock-guarded long tracks whether a
 * rebind is pending; invalidateAll sets it and executeBindings clears it. Construction goes
 * through the static inflate and bind methods, and the bind path rejects any root whose tag names
 * a different layout.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.custom.HorizontialListView;

import org.obvaren.obvimex.R;

public class ActivityApplySubmitBinding extends ViewDataBinding {
    /**
     * This layout includes no sub-layouts, so the include table passed to mapBindings is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers 1 to 18 follow the order the ids are put here; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.group_line, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.tv_star1, 5);
        sViewsWithIds.put(R.id.rel_type, 6);
        sViewsWithIds.put(R.id.down, 7);
        sViewsWithIds.put(R.id.tv_type, 8);
        sViewsWithIds.put(R.id.rel_edit, 9);
        sViewsWithIds.put(R.id.tv_star2, 10);
        sViewsWithIds.put(R.id.et, 11);
        sViewsWithIds.put(R.id.wordsnumber, 12);
        sViewsWithIds.put(R.id.tv_star3, 13);
        sViewsWithIds.put(R.id.price, 14);
        sViewsWithIds.put(R.id.tv_star4, 15);
        sViewsWithIds.put(R.id.img_add_detail, 16);
        sViewsWithIds.put(R.id.horizontialListview, 17);
        sViewsWithIds.put(R.id.rel_submit, 18);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true even before invalidateAll runs in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView down;
    @NonNull
    public final EditText et;
    @NonNull
    public final View groupLine;
    @NonNull
    public final HorizontialListView horizontialListview;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ImageView imgAddDetail;
    /**
     * The root LinearLayout in slot 0, kept private because callers reach views only through the
     * id-bearing fields.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView price;
    @NonNull
    public final RelativeLayout relEdit;
    @NonNull
    public final Button relSubmit;
    @NonNull
    public final RelativeLayout relType;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvStar1;
    @NonNull
    public final TextView tvStar2;
    @NonNull
    public final TextView tvStar3;
    @NonNull
    public final TextView tvStar4;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView wordsnumber;

    /**
     * The 0 passed up means no observable fields are tracked, so onFieldChange never has a field
     * to handle.
     */
    public ActivityApplySubmitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 slots are the 18 ids in the table plus slot 0 for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.down = (ImageView) bindings[7];
        this.et = (EditText) bindings[11];
        // Typed as a plain View because the field needs nothing beyond View from it; a mismatched
        // type for any id throws ClassCastException here.
        this.groupLine = (View) bindings[3];
        this.horizontialListview = (HorizontialListView) bindings[17];
        this.img = (ImageView) bindings[2];
        this.imgAddDetail = (ImageView) bindings[16];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag checked by bind before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        this.price = (TextView) bindings[14];
        this.relEdit = (RelativeLayout) bindings[9];
        // Although named like the RelativeLayout fields, this slot is cast to Button, so the
        // layout must declare a Button for that id.
        this.relSubmit = (Button) bindings[18];
        this.relType = (RelativeLayout) bindings[6];
        this.scrollview = (ScrollView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.tvStar1 = (TextView) bindings[5];
        this.tvStar2 = (TextView) bindings[10];
        this.tvStar3 = (TextView) bindings[13];
        this.tvStar4 = (TextView) bindings[15];
        this.tvType = (TextView) bindings[8];
        this.wordsnumber = (TextView) bindings[12];
        setRootTag(root);
        // Leaves exactly bit 0x1 set and schedules a rebind after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is changed under the lock, so a concurrent rebind reads either the old or the
        // new value, never a torn one.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, that is, between invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value and reports it as set, storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field ids exist for this layout, so the switch has no cases and false is
        // always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the dirty flags in one locked step, which consumes the pending state
        // set by invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityApplySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityApplySubmitBinding)DataBindingUtil.inflate(inflater, org.obvaren.obvimex.R.layout.activity_apply_submit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityApplySubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so layout params from a parent are not applied, then checks the
     * tag via bind.
     */
    @NonNull
    public static ActivityApplySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_apply_submit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityApplySubmitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplySubmitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals test and throws, with the actual tag in the
        // message.
        if (!"layout/activity_apply_submit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplySubmitBinding(bindingComponent, view);
    }
}
