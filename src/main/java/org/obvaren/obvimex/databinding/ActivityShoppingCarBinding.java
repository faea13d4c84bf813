/*
 * Gives the cart screen typed access to the 21 views that have ids in the activity_shopping_car
 * layout, each held in a final field for the life of the binding. Either DataBindingUtil or bind
 * produces the root view. The constructor maps the tree once through viewsWithIds and casts every
 * slot to its field. No variables or observed fields exist, so the dirty-flag methods only track
 * whether invalidateAll has been called since the last executeBindings.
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
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.obvimex.R;

@SuppressWarnings("unchecked")
public class ActivityShoppingCarBinding extends ViewDataBinding {
    
    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 belongs to the root, so the 21 ids take slots 1 to 21 and mapBindings needs an
        // array of length 22.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rel_top, 1);
        viewsWithIds.put(R.id.bar, 2);
        viewsWithIds.put(R.id.edit_all, 3);
        viewsWithIds.put(R.id.ic_back, 4);
        viewsWithIds.put(R.id.lin, 5);
        viewsWithIds.put(R.id.lin_line, 6);
        viewsWithIds.put(R.id.refresh, 7);
        viewsWithIds.put(R.id.expandlist, 8);
        viewsWithIds.put(R.id.lin_bottom, 9);
        viewsWithIds.put(R.id.group_line, 10);
        viewsWithIds.put(R.id.checkbox_all, 11);
        viewsWithIds.put(R.id.rel_nomal, 12);
        viewsWithIds.put(R.id.btn_total_number, 13);
        viewsWithIds.put(R.id.tv_total_price, 14);
        viewsWithIds.put(R.id.rel_edit, 15);
        viewsWithIds.put(R.id.btn_delete, 16);
        viewsWithIds.put(R.id.btn_move, 17);
        viewsWithIds.put(R.id.rel_center, 18);
        viewsWithIds.put(R.id.img, 19);
        viewsWithIds.put(R.id.tv, 20);
        viewsWithIds.put(R.id.btn_empty, 21);
    }

    /**
     * All bits are set at first, so the binding counts as pending before invalidateAll narrows the
     * value to 0x1, the single flag, which stands for no variable.
     */
    private long mDirtyFlags = -1L;
    
    // views
    @NonNull
    public final Toolbar bar;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnEmpty;
    @NonNull
    public final Button btnMove;
    @NonNull
    public final Button btnTotalNumber;
    @NonNull
    public final CheckBox checkboxAll;
    @NonNull
    public final TextView editAll;
    @NonNull
    public final ExpandableListView expandlist;
    /**
     * Typed as plain View, so only View methods are reachable through it. The same holds for
     * linLine.
     */
    @NonNull
    public final View groupLine;
    @NonNull
    public final ImageView icBack;
    @NonNull
    public final ImageView img;
    @NonNull
    public final RelativeLayout lin;
    @NonNull
    public final LinearLayout linBottom;
    @NonNull
    public final View linLine;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * The class comes from the com.cjj library, and the layout must declare exactly that class at
     * R.id.refresh for the constructor's cast to succeed.
     */
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout relCenter;
    @NonNull
    public final RelativeLayout relEdit;
    @NonNull
    public final RelativeLayout relNomal;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvTotalPrice;

    public ActivityShoppingCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 22 and the indexes below must stay in step with viewsWithIds. Changing one
        // without the other puts the wrong view into a field or makes a cast throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, includes, viewsWithIds);
        this.bar = (Toolbar) bindings[2];
        this.btnDelete = (Button) bindings[16];
        this.btnEmpty = (Button) bindings[21];
        this.btnMove = (Button) bindings[17];
        this.btnTotalNumber = (Button) bindings[13];
        this.checkboxAll = (CheckBox) bindings[11];
        this.editAll = (TextView) bindings[3];
        this.expandlist = (ExpandableListView) bindings[8];
        this.groupLine = (View) bindings[10];
        this.icBack = (ImageView) bindings[4];
        this.img = (ImageView) bindings[19];
        this.lin = (RelativeLayout) bindings[5];
        this.linBottom = (LinearLayout) bindings[9];
        this.linLine = (View) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root element after mapping; bind checks that kind
        // of tag.
        this.rootLayout.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[7];
        this.relCenter = (RelativeLayout) bindings[18];
        this.relEdit = (RelativeLayout) bindings[15];
        this.relNomal = (RelativeLayout) bindings[12];
        this.relTop = (RelativeLayout) bindings[1];
        this.tv = (TextView) bindings[20];
        this.tvTotalPrice = (TextView) bindings[14];
        // Attaches this binding to the root view so DataBindingUtil can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Note: this Binding is stateless
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this class because the binding DataBindingUtil creates is chosen
        // by the layout id passed here.
        return (ActivityShoppingCarBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, org.obvaren.obvimex.R.layout.activity_shopping_car, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and routes the root through bind, which checks the
        // tag.
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_shopping_car, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShoppingCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShoppingCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or foreign tag means the view did not come from this layout, so construction
        // stops before any cast can fail.
        if (!"layout/activity_shopping_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShoppingCarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
