/*
 * Provides typed fields for the fourteen id-bearing views of the activity_forgetpassword layout.
 * These include two clickable rows, three edit fields, a send-code button, an eye image, two
 * containers and a confirm button. The constructor fills them all from one mapBindings walk,
 * clears the root's layout tag, registers the binding on the root and marks it dirty. There are no
 * variables, so invalidateAll, hasPendingBindings and executeBindings only set, read and clear one
 * pending flag.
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
 * Binding for activity_forgetpassword: typed access to the views that its screen uses, with no data variables.
 */
public class ActivityForgetpasswordBinding extends ViewDataBinding {
    /**
     * Fourteen ids take slots 1 to 14. For example, forgetpwd_pwd is 10, so the password field
     * reaches forgetpwdPwd as bindings[10], and btn at 14 is the last slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.phone_view, 2);
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.email_view, 4);
        sViewsWithIds.put(R.id.email, 5);
        sViewsWithIds.put(R.id.forgetpwd_nocodeview, 6);
        sViewsWithIds.put(R.id.forgetpwd_phone, 7);
        sViewsWithIds.put(R.id.forgetpwd_code, 8);
        sViewsWithIds.put(R.id.forgetpwd_sendcode, 9);
        sViewsWithIds.put(R.id.forgetpwd_pwd, 10);
        sViewsWithIds.put(R.id.see, 11);
        sViewsWithIds.put(R.id.forgetpwd_havecodeview, 12);
        sViewsWithIds.put(R.id.forgetpwd_nocodebtn, 13);
        sViewsWithIds.put(R.id.btn, 14);
    }

    /**
     * -1 sets every bit before construction; the value is then 1 while a rebind is pending and 0
     * once executeBindings has run.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.LinearLayout phoneView;
    @NonNull
    public final android.widget.TextView phone;
    @NonNull
    public final android.widget.LinearLayout emailView;
    @NonNull
    public final android.widget.TextView email;
    @NonNull
    public final android.widget.LinearLayout forgetpwdNocodeview;
    @NonNull
    public final android.widget.EditText forgetpwdPhone;
    @NonNull
    public final android.widget.EditText forgetpwdCode;
    @NonNull
    public final android.widget.Button forgetpwdSendcode;
    @NonNull
    public final android.widget.EditText forgetpwdPwd;
    @NonNull
    public final android.widget.ImageView see;
    @NonNull
    public final android.widget.LinearLayout forgetpwdHavecodeview;
    @NonNull
    public final android.widget.TextView forgetpwdNocodebtn;
    @NonNull
    public final android.widget.Button btn;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityForgetpasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots hold the root in 0 and the fourteen mapped views in 1 to 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, null, sViewsWithIds);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.phoneView = (android.widget.LinearLayout) bindings[2];
        this.phone = (android.widget.TextView) bindings[3];
        this.emailView = (android.widget.LinearLayout) bindings[4];
        this.email = (android.widget.TextView) bindings[5];
        this.forgetpwdNocodeview = (android.widget.LinearLayout) bindings[6];
        // The three input views must be EditText in the layout; a different view type there makes
        // these casts throw ClassCastException.
        this.forgetpwdPhone = (android.widget.EditText) bindings[7];
        this.forgetpwdCode = (android.widget.EditText) bindings[8];
        this.forgetpwdSendcode = (android.widget.Button) bindings[9];
        this.forgetpwdPwd = (android.widget.EditText) bindings[10];
        this.see = (android.widget.ImageView) bindings[11];
        this.forgetpwdHavecodeview = (android.widget.LinearLayout) bindings[12];
        this.forgetpwdNocodebtn = (android.widget.TextView) bindings[13];
        this.btn = (android.widget.Button) bindings[14];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker on the root after bind matched it, so a second bind on this
        // root throws.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that DataBindingUtil.getBinding can return it
        // from the root.
        setRootTag(root);
        // Runs last, after every field is assigned, and leaves a rebind pending until
        // executeBindings clears it.
        invalidateAll();
    }

    /**
     * Writes the flag under the lock that hasPendingBindings and executeBindings also take, then
     * requests the rebind outside that lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while mDirtyFlags is non-zero, which means from construction or the last invalidateAll
     * until executeBindings runs.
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

    /**
     * No variables exist, so every id is answered with true and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing mDirtyFlags is the entire rebind; no text, visibility or listener is set on these
     * views here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * DataBindingUtil inflates the layout with the default component and builds this binding,
     * attaching to root only when attachToRoot is true.
     */
    @NonNull
    public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ActivityForgetpasswordBinding>inflate(inflater, R.layout.activity_forgetpassword, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then checks the tag through bind; layout
     * parameters from the XML root are not applied.
     */
    @NonNull
    public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_forgetpassword, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetpasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetpasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's marker tag passes; any other value, including null, throws
        // RuntimeException showing the tag found.
        if (!"layout/activity_forgetpassword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetpasswordBinding(bindingComponent, view);
    }
}
