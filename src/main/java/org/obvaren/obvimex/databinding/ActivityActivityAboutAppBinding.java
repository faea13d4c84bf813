/*
 * Connects the activity_activity_about_app layout to nine typed view fields. bind verifies the
 * root's layout tag before the constructor is called. The constructor collects the tagged views in
 * one mapBindings pass, casts each slot to its field, and ends with invalidateAll. That call
 * schedules executeBindings, which has no expressions to evaluate and only resets the dirty flag.
 * Both inflate variants end at the constructor, one through DataBindingUtil and one through bind.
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
 * Binding for activity_activity_about_app: typed access to the views that its screen uses, with no data variables.
 */
public class ActivityActivityAboutAppBinding extends ViewDataBinding {
    /**
     * View id to bindings-array slot, numbered 1 to 9 in the order of the fields below; slot 0
     * holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_version, 2);
        sViewsWithIds.put(R.id.rvguide, 3);
        sViewsWithIds.put(R.id.about_us, 4);
        sViewsWithIds.put(R.id.customer_tel, 5);
        sViewsWithIds.put(R.id.customer_telephone, 6);
        sViewsWithIds.put(R.id.feedback, 7);
        sViewsWithIds.put(R.id.tv_copyright, 8);
        sViewsWithIds.put(R.id.btn_out_login, 9);
    }

    /**
     * Pending-rebind marker, read and written only while holding this object's lock. It starts at
     * -1, becomes 1 in invalidateAll and drops to 0 after executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvVersion;
    @NonNull
    public final android.widget.RelativeLayout rvguide;
    @NonNull
    public final android.widget.RelativeLayout aboutUs;
    @NonNull
    public final android.widget.RelativeLayout customerTel;
    @NonNull
    public final android.widget.TextView customerTelephone;
    @NonNull
    public final android.widget.RelativeLayout feedback;
    @NonNull
    public final android.widget.TextView tvCopyright;
    @NonNull
    public final android.widget.Button btnOutLogin;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityActivityAboutAppBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots, the root plus nine ids. Each cast below must match the view type the layout
        // uses for that id, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvVersion = (android.widget.TextView) bindings[2];
        this.rvguide = (android.widget.RelativeLayout) bindings[3];
        this.aboutUs = (android.widget.RelativeLayout) bindings[4];
        this.customerTel = (android.widget.RelativeLayout) bindings[5];
        this.customerTelephone = (android.widget.TextView) bindings[6];
        this.feedback = (android.widget.RelativeLayout) bindings[7];
        this.tvCopyright = (android.widget.TextView) bindings[8];
        this.btnOutLogin = (android.widget.Button) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared after binding, so calling bind again on this same root
        // fails the tag check. setRootTag then stores this binding on the root.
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
        // The layout declares no variables, so any id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ActivityActivityAboutAppBinding>inflate(inflater, R.layout.activity_activity_about_app, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated without a parent and then passed through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_activity_about_app, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivityAboutAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivityAboutAppBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout and not yet bound carries this tag; anything else
        // throws.
        if (!"layout/activity_activity_about_app_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityActivityAboutAppBinding(bindingComponent, view);
    }
}
