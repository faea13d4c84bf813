/*
 * Gives callers typed references to the views of the registration layout, including the phone,
 * code, password, repeat-password and invite fields, two radio buttons and the agreement text. A
 * view tree comes from one of the static inflate factories or from bind() on a view tagged for
 * this layout. The constructor lets mapBindings gather 22 id-mapped views plus the root into an
 * array and copies each slot into its field. No variables or observable fields are bound, so the
 * dirty-flag methods only set, report and clear one bit, and executeBindings changes no view.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.obvaren.obvimex.R;

public class ActivityRegisterBinding extends ViewDataBinding {
    /**
     * No sub-layouts are included, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id maps to the bindings-array slot the constructor reads. Slots run from 1 to 22
     * because slot 0 holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rb1, 2);
        sViewsWithIds.put(R.id.rb2, 3);
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.register_view, 5);
        sViewsWithIds.put(R.id.rl_rr, 6);
        sViewsWithIds.put(R.id.tv_v1, 7);
        sViewsWithIds.put(R.id.register_phone, 8);
        sViewsWithIds.put(R.id.register_sendcode, 9);
        sViewsWithIds.put(R.id.register_codeview, 10);
        sViewsWithIds.put(R.id.register_code, 11);
        sViewsWithIds.put(R.id.register_codeline, 12);
        sViewsWithIds.put(R.id.register_pwd, 13);
        sViewsWithIds.put(R.id.see1, 14);
        sViewsWithIds.put(R.id.register_repeat_view, 15);
        sViewsWithIds.put(R.id.register_repeat_pwd, 16);
        sViewsWithIds.put(R.id.see2, 17);
        sViewsWithIds.put(R.id.register_repeat_line, 18);
        sViewsWithIds.put(R.id.register_repeat_invite, 19);
        sViewsWithIds.put(R.id.register_invite, 20);
        sViewsWithIds.put(R.id.register_btn, 21);
        sViewsWithIds.put(R.id.register_agreement, 22);
    }
    /**
     * -1 sets every bit, so hasPendingBindings reports true even before invalidateAll runs. Every
     * read or write happens under this object's lock.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton rb1;
    @NonNull
    public final android.widget.RadioButton rb2;
    @NonNull
    public final android.widget.TextView registerAgreement;
    @NonNull
    public final android.widget.Button registerBtn;
    @NonNull
    public final android.widget.EditText registerCode;
    /**
     * Typed only as View, so the constructor's cast succeeds whatever widget class the layout uses
     * for this line.
     */
    @NonNull
    public final View registerCodeline;
    @NonNull
    public final android.widget.LinearLayout registerCodeview;
    @NonNull
    public final android.widget.EditText registerInvite;
    @NonNull
    public final android.widget.EditText registerPhone;
    @NonNull
    public final android.widget.EditText registerPwd;
    @NonNull
    public final android.widget.LinearLayout registerRepeatInvite;
    /**
     * Like registerCodeline, this is held as a plain View, so only View methods are available
     * without a further cast.
     */
    @NonNull
    public final View registerRepeatLine;
    @NonNull
    public final android.widget.EditText registerRepeatPwd;
    @NonNull
    public final android.widget.LinearLayout registerRepeatView;
    @NonNull
    public final android.widget.TextView registerSendcode;
    @NonNull
    public final android.widget.LinearLayout registerView;
    @NonNull
    public final android.widget.RelativeLayout rlRr;
    @NonNull
    public final android.widget.ScrollView scroll;
    @NonNull
    public final android.widget.ImageView see1;
    @NonNull
    public final android.widget.ImageView see2;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvV1;

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 23 slots cover the root at index 0 and the highest mapped index, 22. Adding an id with a
        // higher index means raising this count to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        // Index 0 is the layout root, the LinearLayout this layout's tag was checked on.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Wiping the root's plain tag makes a repeated bind() on this view throw, because the tag
        // no longer matches.
        this.mboundView0.setTag(null);
        this.rb1 = (android.widget.RadioButton) bindings[2];
        this.rb2 = (android.widget.RadioButton) bindings[3];
        // The casts must agree with the widget types in the layout. For example, if the view at
        // index 22 were not a TextView, construction would fail here with a ClassCastException.
        this.registerAgreement = (android.widget.TextView) bindings[22];
        this.registerBtn = (android.widget.Button) bindings[21];
        this.registerCode = (android.widget.EditText) bindings[11];
        this.registerCodeline = (View) bindings[12];
        this.registerCodeview = (android.widget.LinearLayout) bindings[10];
        this.registerInvite = (android.widget.EditText) bindings[20];
        this.registerPhone = (android.widget.EditText) bindings[8];
        this.registerPwd = (android.widget.EditText) bindings[13];
        this.registerRepeatInvite = (android.widget.LinearLayout) bindings[19];
        this.registerRepeatLine = (View) bindings[18];
        this.registerRepeatPwd = (android.widget.EditText) bindings[16];
        this.registerRepeatView = (android.widget.LinearLayout) bindings[15];
        this.registerSendcode = (android.widget.TextView) bindings[9];
        this.registerView = (android.widget.LinearLayout) bindings[5];
        this.rlRr = (android.widget.RelativeLayout) bindings[6];
        this.scroll = (android.widget.ScrollView) bindings[4];
        this.see1 = (android.widget.ImageView) bindings[14];
        this.see2 = (android.widget.ImageView) bindings[17];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvV1 = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Flags the binding dirty and queues a rebind right after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x1, so the initial all-bits value is replaced, not
                // kept.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind is still owed. After executeBindings zeroes the flags this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // With no declared variables, any id skips the empty switch and true comes back while
        // nothing is stored.
        switch (variableId) {
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so false is always returned and no rebind is
        // triggered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically, so a concurrent invalidateAll is seen either
        // before or after the reset, never half-way. The copy goes unused since no view is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the registration layout, optionally attaches it to root, and
        // hands back the binding.
        return (ActivityRegisterBinding)DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, org.obvaren.obvimex.R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so container layout parameters are dropped, and relies on
        // bind() for the tag check.
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's. A view bound once before also fails,
        // because its tag was cleared.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }

}
