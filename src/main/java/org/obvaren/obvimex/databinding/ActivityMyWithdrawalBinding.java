/*
 * Locates nine views of the activity_my_withdrawal layout and the root LinearLayout, and exposes
 * them as final, typed fields. The views are a toolbar, a SwipeRefreshLayout, a row LinearLayout
 * with an ImageView, three TextViews, an EditText and a Button. Construction does a single tree
 * walk with mapBindings, guided by the static table, then flags the binding dirty and requests a
 * rebind. Because the layout declares no variables and observes no fields, that rebind only resets
 * the dirty flag. Callers come in through inflate or bind, and both paths reach the constructor
 * only after the root tag has been checked.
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
 * Binding for activity_my_withdrawal: typed access to the views that its screen uses, with no data variables.
 */
public class ActivityMyWithdrawalBinding extends ViewDataBinding {
    /**
     * Each value is the array index its view receives; the ids use slots 1 to 9 in order, which is
     * why the constructor sizes the array at 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipe, 2);
        sViewsWithIds.put(R.id.ll_select, 3);
        sViewsWithIds.put(R.id.iv_img, 4);
        sViewsWithIds.put(R.id.tv_account, 5);
        sViewsWithIds.put(R.id.edit_money, 6);
        sViewsWithIds.put(R.id.tv_withdrawals_money, 7);
        sViewsWithIds.put(R.id.tv_msg, 8);
        sViewsWithIds.put(R.id.btn_top_ups, 9);
    }

    /**
     * Starting at -1 rather than 0 makes hasPendingBindings report true even before the
     * constructor reaches invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipe;
    @NonNull
    public final android.widget.LinearLayout llSelect;
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.TextView tvAccount;
    @NonNull
    public final android.widget.EditText editMoney;
    @NonNull
    public final android.widget.TextView tvWithdrawalsMoney;
    @NonNull
    public final android.widget.TextView tvMsg;
    @NonNull
    public final android.widget.Button btnTopUps;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyWithdrawalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 tells the base class there are no observable fields to track, which
        // matches onFieldChange reporting no change for any id.
        super(bindingComponent, root, 0);
        // Worked case: R.id.swipe maps to 2, so bindings[2] is cast to SwipeRefreshLayout; if the
        // layout gave that id to a different class, the cast would throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.swipe = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.llSelect = (android.widget.LinearLayout) bindings[3];
        this.ivImg = (android.widget.ImageView) bindings[4];
        this.tvAccount = (android.widget.TextView) bindings[5];
        this.editMoney = (android.widget.EditText) bindings[6];
        this.tvWithdrawalsMoney = (android.widget.TextView) bindings[7];
        this.tvMsg = (android.widget.TextView) bindings[8];
        this.btnTopUps = (android.widget.Button) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root once it has been matched, so this root cannot be
        // passed through bind a second time.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so a set and a clear of
        // the flag cannot interleave across threads.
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
        // Stores nothing and returns true for every variable id, because the layout has no
        // variables to assign.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ActivityMyWithdrawalBinding>inflate(inflater, R.layout.activity_my_withdrawal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent-derived layout params; the inflated view then
        // goes through bind and its tag check like any other.
        return bind(inflater.inflate(R.layout.activity_my_withdrawal, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyWithdrawalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyWithdrawalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_withdrawal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyWithdrawalBinding(bindingComponent, view);
    }
}
