/*
 * Holds the views of a shopping dialog for choosing a variant: a title and size, count and type
 * labels, an image, three tag groups inside a scroll view, a count row of minus, number and plus
 * buttons, and an OK button. The inflate overloads all lead to bind, and bind leads to the
 * constructor. The constructor fills 25 slots from the view tree through mapBindings and the
 * static id table, and casts each slot to its field's type. The dirty flag is the only shared
 * state. It is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings,
 * and none of these write to a view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.custom.TagGroupSpec_1_Shoppingcar;
import com.custom.TagGroupSpec_2_ShoppingCar;
import com.custom.TagGroupSpec_3_ShoppingCar;

import org.obvaren.obvimex.R;

public class DialogShoppingChangetypeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets a fixed slot from 1 to 24, and slot 0 is the root. Adding a view means adding
     * an entry here, raising the array size passed to mapBindings, and adding a field cast from
     * the new slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout LinOk;
    public final RelativeLayout alp;
    public final RelativeLayout btnClose;
    public final Button btnL;
    public final Button btnOk;
    public final Button btnR;
    public final Button etNum;
    public final LinearLayout guigeline;
    public final ImageView image;
    public final LinearLayout linCount;
    public final LinearLayout linSpec3;
    private final LinearLayout mboundView0;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1. Any nonzero value means a bind
     * is pending.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout relTag;
    public final TextView sducr;
    public final ScrollView tagScroll;
    public final TagGroupSpec_1_Shoppingcar tagSpec1;
    public final TagGroupSpec_2_ShoppingCar tagSpec2;
    public final TagGroupSpec_3_ShoppingCar tagSpec3;
    public final TextView tvBuymin;
    public final TextView tvNum;
    public final TextView tvSize;
    public final TextView tvSpec3;
    public final TextView tvTitleName;
    public final TextView tvType;
    public final TextView yanse;

    static {
        sViewsWithIds.put(R.id.tv_titleName, 1);
        sViewsWithIds.put(R.id.tv_size, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.tv_buymin, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.alp, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.tag_scroll, 9);
        sViewsWithIds.put(R.id.guigeline, 10);
        sViewsWithIds.put(R.id.rel_tag, 11);
        sViewsWithIds.put(R.id.yanse, 12);
        sViewsWithIds.put(R.id.tag_spec_1, 13);
        sViewsWithIds.put(R.id.sducr, 14);
        sViewsWithIds.put(R.id.tag_spec_2, 15);
        sViewsWithIds.put(R.id.lin_spec3, 16);
        sViewsWithIds.put(R.id.tv_spec3, 17);
        sViewsWithIds.put(R.id.tag_spec_3, 18);
        sViewsWithIds.put(R.id.lin_count, 19);
        sViewsWithIds.put(R.id.btn_l, 20);
        sViewsWithIds.put(R.id.et_num, 21);
        sViewsWithIds.put(R.id.btn_r, 22);
        sViewsWithIds.put(R.id.Lin_ok, 23);
        sViewsWithIds.put(R.id.btn_ok, 24);
    }

    public DialogShoppingChangetypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 25 equals the highest slot, 24, plus one for the root. A smaller size would
        // leave a registered id without room in the array.
        Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.LinOk = (LinearLayout) bindings[23];
        this.alp = (RelativeLayout) bindings[7];
        this.btnClose = (RelativeLayout) bindings[6];
        this.btnL = (Button) bindings[20];
        this.btnOk = (Button) bindings[24];
        this.btnR = (Button) bindings[22];
        // etNum is cast to Button, so the view under R.id.et_num must be a Button or a subclass,
        // or construction fails with ClassCastException.
        this.etNum = (Button) bindings[21];
        this.guigeline = (LinearLayout) bindings[10];
        this.image = (ImageView) bindings[8];
        this.linCount = (LinearLayout) bindings[19];
        this.linSpec3 = (LinearLayout) bindings[16];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is no longer needed once bind has matched it, so it is cleared
        // before setRootTag links this binding to the view.
        this.mboundView0.setTag(null);
        this.relTag = (LinearLayout) bindings[11];
        this.sducr = (TextView) bindings[14];
        this.tagScroll = (ScrollView) bindings[9];
        // These three casts need the layout to use exactly these custom tag group classes at
        // tag_spec_1, tag_spec_2 and tag_spec_3. A plain view there would fail the cast.
        this.tagSpec1 = (TagGroupSpec_1_Shoppingcar) bindings[13];
        this.tagSpec2 = (TagGroupSpec_2_ShoppingCar) bindings[15];
        this.tagSpec3 = (TagGroupSpec_3_ShoppingCar) bindings[18];
        this.tvBuymin = (TextView) bindings[5];
        this.tvNum = (TextView) bindings[3];
        this.tvSize = (TextView) bindings[2];
        this.tvSpec3 = (TextView) bindings[17];
        this.tvTitleName = (TextView) bindings[1];
        this.tvType = (TextView) bindings[4];
        this.yanse = (TextView) bindings[12];
        setRootTag(root);
        // Runs last so the flag is set and a rebind is requested only after every field is
        // assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    /**
     * Ignores variableId and variable and reports success for all ids, since no bound variables
     * exist here.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * With no observed fields, a change is never reported, so no rebind is triggered this way.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are read and zeroed inside the lock so a concurrent invalidateAll is not lost
     * between the two steps. No view is updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation by layout id goes through DataBindingUtil. The cast assumes that id maps to
        // this class.
        return (DialogShoppingChangetypeBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_shopping_changetype, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.dialog_shopping_changetype, null, false), bindingComponent);
    }

    @NonNull
    public static DialogShoppingChangetypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShoppingChangetypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact string is accepted. A null or different tag throws a
        // RuntimeException that names the tag found.
        if ("layout/dialog_shopping_changetype_0".equals(view.getTag())) {
            return new DialogShoppingChangetypeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
