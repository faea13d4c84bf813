/*
 * Gives typed handles to the 19 identified views of the order detail layout and its root, so an
 * activity can reach them without repeated lookups. A static table gives each view id a slot
 * number. The constructor has mapBindings walk the inflated tree once and casts each slot into its
 * field. Every inflate and bind factory ends in that constructor, and bind first checks the layout
 * marker tag on the root. The layout binds no variables, so the dirty-flag methods only set and
 * clear one flag and never write to a view.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.RecycerScrollView;

import org.obvaren.obvimex.R;

public class ActivityOrderManageDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding already counts as pending. The constructor's
     * invalidateAll then sets it to 1, and only 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView addressDetail;
    @NonNull
    public final TextView addressTitle;
    @NonNull
    public final Button btnRelation;
    @NonNull
    public final ImageView groupImg;
    @NonNull
    public final TextView groupName;
    @NonNull
    public final ImageView ivImge;
    @NonNull
    public final ImageView iviamge;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final TextView logisticsMessage;
    @NonNull
    public final TextView logisticsTime;
    /**
     * Slot 0, the layout root. It is private because it has no entry in the id table.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rvView1;
    @NonNull
    public final RecyclerView rvView2;
    @NonNull
    public final RecyclerView rvView3;
    @NonNull
    public final RecyclerView rvView4;
    @NonNull
    public final RecycerScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;

    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_imge, 3);
        sViewsWithIds.put(R.id.tv_first, 4);
        sViewsWithIds.put(R.id.tv_second, 5);
        sViewsWithIds.put(R.id.ll_address, 6);
        sViewsWithIds.put(R.id.iviamge, 7);
        sViewsWithIds.put(R.id.logistics_message, 8);
        sViewsWithIds.put(R.id.logistics_time, 9);
        sViewsWithIds.put(R.id.address_title, 10);
        sViewsWithIds.put(R.id.address_detail, 11);
        sViewsWithIds.put(R.id.ll_company, 12);
        sViewsWithIds.put(R.id.group_img, 13);
        sViewsWithIds.put(R.id.group_name, 14);
        sViewsWithIds.put(R.id.btn_relation, 15);
        sViewsWithIds.put(R.id.rv_view1, 16);
        sViewsWithIds.put(R.id.rv_view2, 17);
        sViewsWithIds.put(R.id.rv_view3, 18);
        sViewsWithIds.put(R.id.rv_view4, 19);
    }

    public ActivityOrderManageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 20 is the highest slot, 19, plus one for the root. Raising an id's slot in the
        // table without raising this count would index past the array.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.addressDetail = (TextView) bindings[11];
        this.addressTitle = (TextView) bindings[10];
        this.btnRelation = (Button) bindings[15];
        this.groupImg = (ImageView) bindings[13];
        this.groupName = (TextView) bindings[14];
        this.ivImge = (ImageView) bindings[3];
        this.iviamge = (ImageView) bindings[7];
        this.llAddress = (LinearLayout) bindings[6];
        this.llCompany = (LinearLayout) bindings[12];
        this.logisticsMessage = (TextView) bindings[8];
        this.logisticsTime = (TextView) bindings[9];
        // The root's marker tag is cleared here, after bind has already matched it. A later bind
        // call on the same view therefore fails the tag check.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvView1 = (RecyclerView) bindings[16];
        this.rvView2 = (RecyclerView) bindings[17];
        this.rvView3 = (RecyclerView) bindings[18];
        this.rvView4 = (RecyclerView) bindings[19];
        this.scrollView = (RecycerScrollView) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.tvFirst = (TextView) bindings[4];
        this.tvSecond = (TextView) bindings[5];
        // Stores this binding on the root so DataBindingUtil can look it up from the view later.
        setRootTag(root);
        // Schedules the first pass of executeBindings. With nothing bound, that pass only clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the same lock that executeBindings uses to read and clear it, so a
        // rebind request cannot fall between the read and the clear.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The layout declares no variables, so every id is answered with true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @NonNull
    public static ActivityOrderManageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderManageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderManageDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_manage_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderManageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's layout params are not applied, and then goes through
     * the tag check in bind.
     */
    @NonNull
    public static ActivityOrderManageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order_manage_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderManageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag still holds this layout's marker. An already bound root has a
     * null tag and throws with the message "view tag isn't correct on view:null".
     */
    @NonNull
    public static ActivityOrderManageDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_order_manage_detail_0".equals(view.getTag())) {
            return new ActivityOrderManageDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
