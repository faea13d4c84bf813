/*
 * Gives typed access to the 34 identified views of the activity_company_add layout, from the
 * toolbar and scroll view to the EditText inputs, images and buttons. The constructor runs one
 * mapBindings pass over the inflated tree, with sViewsWithIds deciding which array slot each view
 * id lands in, and then casts every slot into a final field. The binding has no variables, no
 * observed fields and no included layouts, so the dirty-flag bookkeeping tracks a single bit,
 * which executeBindings clears without changing any view. Callers either inflate through the
 * static inflate methods or wrap an existing root with bind, which requires the layout's tag.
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

public class ActivityCompanyAddBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 34 without gaps, and the constructor must read the same slot for
        // each id; for example, R.id.btn_apply goes to slot 28 and is read back as bindings[28].
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolTitle, 2);
        sViewsWithIds.put(R.id.toButton, 3);
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.etCompanyName, 7);
        sViewsWithIds.put(R.id.et_ye, 8);
        sViewsWithIds.put(R.id.llCategory, 9);
        sViewsWithIds.put(R.id.tv22, 10);
        sViewsWithIds.put(R.id.nfl, 11);
        sViewsWithIds.put(R.id.tvCompanyCategory, 12);
        sViewsWithIds.put(R.id.ivb, 13);
        sViewsWithIds.put(R.id.tvArea, 14);
        sViewsWithIds.put(R.id.etAddress, 15);
        sViewsWithIds.put(R.id.etContactMy, 16);
        sViewsWithIds.put(R.id.llPhone1, 17);
        sViewsWithIds.put(R.id.etPhone1, 18);
        sViewsWithIds.put(R.id.llAliName, 19);
        sViewsWithIds.put(R.id.et_ali_name, 20);
        sViewsWithIds.put(R.id.llAliPhone, 21);
        sViewsWithIds.put(R.id.et_ali_phone, 22);
        sViewsWithIds.put(R.id.img_add_cert, 23);
        sViewsWithIds.put(R.id.horizontialListviewcert, 24);
        sViewsWithIds.put(R.id.rl_apply, 25);
        sViewsWithIds.put(R.id.iv_apply, 26);
        sViewsWithIds.put(R.id.tv_notice, 27);
        sViewsWithIds.put(R.id.btn_apply, 28);
        sViewsWithIds.put(R.id.rl_fail, 29);
        sViewsWithIds.put(R.id.iv_fail, 30);
        sViewsWithIds.put(R.id.tv_fail_notice, 31);
        sViewsWithIds.put(R.id.tv_fail_reson, 32);
        sViewsWithIds.put(R.id.btn_server, 33);
        sViewsWithIds.put(R.id.btn_fail, 34);
    }

    @NonNull
    public final Button btnApply;
    @NonNull
    public final Button btnFail;
    @NonNull
    public final Button btnServer;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etAliName;
    @NonNull
    public final EditText etAliPhone;
    @NonNull
    public final EditText etCompanyName;
    @NonNull
    public final EditText etContactMy;
    @NonNull
    public final EditText etPhone1;
    @NonNull
    public final EditText etYe;
    @NonNull
    public final HorizontialListView horizontialListviewcert;
    @NonNull
    public final ImageView imgAddCert;
    @NonNull
    public final ImageView ivApply;
    @NonNull
    public final ImageView ivFail;
    @NonNull
    public final ImageView ivb;
    @NonNull
    public final LinearLayout llAliName;
    @NonNull
    public final LinearLayout llAliPhone;
    /**
     * Declared as a RelativeLayout, so the view behind slot 9 must be that type, or the cast in
     * the constructor throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout llCategory;
    @NonNull
    public final LinearLayout llPhone1;
    /**
     * -1 sets every bit, so the binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView nfl;
    @NonNull
    public final RelativeLayout rlApply;
    @NonNull
    public final RelativeLayout rlFail;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final Button toButton;
    @NonNull
    public final TextView toolTitle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv22;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvCompanyCategory;
    @NonNull
    public final TextView tvFailNotice;
    @NonNull
    public final TextView tvFailReson;
    @NonNull
    public final TextView tvNotice;

    public ActivityCompanyAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 reserves no observed local fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        // 35 is the root slot 0 plus ids 1 to 34; a new id would need this size raised to hold its
        // slot.
        Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.btnApply = (Button) bindings[28];
        this.btnFail = (Button) bindings[34];
        this.btnServer = (Button) bindings[33];
        this.etAddress = (EditText) bindings[15];
        this.etAliName = (EditText) bindings[20];
        this.etAliPhone = (EditText) bindings[22];
        this.etCompanyName = (EditText) bindings[7];
        this.etContactMy = (EditText) bindings[16];
        this.etPhone1 = (EditText) bindings[18];
        this.etYe = (EditText) bindings[8];
        this.horizontialListviewcert = (HorizontialListView) bindings[24];
        this.imgAddCert = (ImageView) bindings[23];
        this.ivApply = (ImageView) bindings[26];
        this.ivFail = (ImageView) bindings[30];
        this.ivb = (ImageView) bindings[13];
        this.llAliName = (LinearLayout) bindings[19];
        this.llAliPhone = (LinearLayout) bindings[21];
        this.llCategory = (RelativeLayout) bindings[9];
        this.llPhone1 = (LinearLayout) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind matched; setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        this.nfl = (TextView) bindings[11];
        this.rlApply = (RelativeLayout) bindings[25];
        this.rlFail = (RelativeLayout) bindings[29];
        this.scroll = (ScrollView) bindings[4];
        this.toButton = (Button) bindings[3];
        this.toolTitle = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tv1 = (TextView) bindings[5];
        this.tv2 = (TextView) bindings[6];
        this.tv22 = (TextView) bindings[10];
        this.tvArea = (TextView) bindings[14];
        this.tvCompanyCategory = (TextView) bindings[12];
        this.tvFailNotice = (TextView) bindings[31];
        this.tvFailReson = (TextView) bindings[32];
        this.tvNotice = (TextView) bindings[27];
        setRootTag(root);
        // Sets the dirty bit and schedules the first bind pass.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices because there are no variables or fields with their own flags.
            this.mDirtyFlags = 1;
        }
        // Schedules the bind pass instead of running executeBindings right away.
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero only between invalidateAll and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, since no variables exist to assign.
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the entire bind step, since no expressions are bound to these
            // views.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCompanyAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_company_add, optionally attaching it to root, and
        // returns the binding built for that layout.
        return (ActivityCompanyAddBinding) DataBindingUtil.inflate(inflater, R.layout.activity_company_add, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, and then goes through
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_company_add, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyAddBinding bind(@NonNull View view) {
        // Uses the default component, which may be null when none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, including null,
        // throws a RuntimeException that names the tag.
        if ("layout/activity_company_add_0".equals(view.getTag())) {
            return new ActivityCompanyAddBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
