/*
 * Exposes the views of the company page layout as typed fields, among them a ScrollableLayout, a
 * TabLayout, a CommonTabLayout and a ViewPager, plus a nested FailureLayoutBinding for the
 * included failure layout. Static tables tell mapBindings where the include and each id-bearing
 * view go in a 27-slot array, and the constructor casts each slot into its field. Dirty flags
 * guarded by the object's lock hold two bits: 0x1 for a change reported by the include and 0x2 for
 * a full invalidation. invalidateAll, hasPendingBindings and executeBindings each forward to the
 * include, so the nested binding is refreshed, checked and rebound along with this one.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;

import org.obvaren.obvimex.R;

import ru.noties.scrollable.ScrollableLayout;

public class ActivityCompanyNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Describes the include: the root at index 0 contains the failure_layout include, whose
        // binding is placed in slot 1 and inflated from R.layout.failure_layout.
        sIncludes.setIncludes(0, new String[]{"failure_layout"}, new int[]{1}, new int[]{R.layout.failure_layout});
        sViewsWithIds = new SparseIntArray();
        // Plain view ids start at slot 2 because 0 is the root and 1 the include; ll_root lands in
        // bindings[2] and rel_3 in bindings[26], the last of the 27 slots.
        sViewsWithIds.put(R.id.ll_root, 2);
        sViewsWithIds.put(R.id.rel_top, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.line_top, 5);
        sViewsWithIds.put(R.id.top_left, 6);
        sViewsWithIds.put(R.id.imgBack, 7);
        sViewsWithIds.put(R.id.tv_release, 8);
        sViewsWithIds.put(R.id.lin_top_center, 9);
        sViewsWithIds.put(R.id.tv_sou, 10);
        sViewsWithIds.put(R.id.btnsearch, 11);
        sViewsWithIds.put(R.id.mScrollableLayout, 12);
        sViewsWithIds.put(R.id.header, 13);
        sViewsWithIds.put(R.id.img_company_bg, 14);
        sViewsWithIds.put(R.id.img_head, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.tv_focus, 17);
        sViewsWithIds.put(R.id.tv_tips, 18);
        sViewsWithIds.put(R.id.btn_collect, 19);
        sViewsWithIds.put(R.id.tabs, 20);
        sViewsWithIds.put(R.id.tabs2, 21);
        sViewsWithIds.put(R.id.viewpager, 22);
        sViewsWithIds.put(R.id.lin_bottom, 23);
        sViewsWithIds.put(R.id.rel_1, 24);
        sViewsWithIds.put(R.id.rel_2, 25);
        sViewsWithIds.put(R.id.rel_3, 26);
    }

    // views
    @NonNull
    public final Button btnCollect;
    @NonNull
    public final ImageView btnsearch;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgCompanyBg;
    @NonNull
    public final ImageView imgHead;
    /**
     * Binding of the included failure layout; onFieldChange treats it as local field 0, and
     * invalidation, pending checks and rebinding are all forwarded to it.
     */
    @Nullable
    public final FailureLayoutBinding include;
    @NonNull
    public final LinearLayout linBottom;
    @NonNull
    public final LinearLayout linTopCenter;
    @NonNull
    public final RelativeLayout lineTop;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final ScrollableLayout mScrollableLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rel1;
    @NonNull
    public final RelativeLayout rel2;
    @NonNull
    public final RelativeLayout rel3;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final CommonTabLayout tabs2;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout topLeft;
    @NonNull
    public final TextView tvFocus;
    @NonNull
    public final TextView tvRelease;
    @NonNull
    public final TextView tvSou;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewpager;

    public ActivityCompanyNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, the include, handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.btnCollect = (Button) bindings[19];
        this.btnsearch = (ImageView) bindings[11];
        this.header = (RelativeLayout) bindings[13];
        this.imgBack = (ImageView) bindings[7];
        this.imgCompanyBg = (ImageView) bindings[14];
        this.imgHead = (ImageView) bindings[15];
        this.include = (FailureLayoutBinding) bindings[1];
        // Makes this the include's containing binding, through which the library passes the
        // include's rebind requests up to this one.
        setContainedBinding(this.include);
        this.linBottom = (LinearLayout) bindings[23];
        this.linTopCenter = (LinearLayout) bindings[9];
        this.lineTop = (RelativeLayout) bindings[5];
        this.llRoot = (LinearLayout) bindings[2];
        this.mScrollableLayout = (ScrollableLayout) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rel1 = (RelativeLayout) bindings[24];
        this.rel2 = (RelativeLayout) bindings[25];
        this.rel3 = (RelativeLayout) bindings[26];
        this.relTop = (RelativeLayout) bindings[3];
        this.tabs = (TabLayout) bindings[20];
        this.tabs2 = (CommonTabLayout) bindings[21];
        this.toolbar = (Toolbar) bindings[4];
        this.topLeft = (FrameLayout) bindings[6];
        this.tvFocus = (TextView) bindings[17];
        this.tvRelease = (TextView) bindings[8];
        this.tvSou = (TextView) bindings[10];
        this.tvTips = (TextView) bindings[18];
        this.tvTitle = (TextView) bindings[16];
        this.viewpager = (ViewPager) bindings[22];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a change reported by the include and bit 0x2 a full invalidation; -1 starts
     * with every bit set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigns rather than ORs, so any pending 0x1 from the include is dropped; the
                    // include is invalidated directly on the next line instead.
                    mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts as pending here even when this binding's own flags
        // are 0.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((FailureLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(FailureLayoutBinding include, int fieldId) {
        // Only field id 0, the all-fields id, sets bit 0x1 and returns true, which tells the
        // library to schedule a rebind; any specific field id returns false and leaves the flags
        // unchanged.
        switch (fieldId) {
            // 0 is the "all fields" id
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After this binding's flags are cleared, runs the include's own pending bindings; no view
        // here reads the snapshot.
        executeBindingsOn(include);
    }

    @NonNull
    public static ActivityCompanyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates and builds the binding in one step;
        // attachToRoot decides whether the root is added to that parent.
        return (ActivityCompanyNewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_company_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCompanyNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_company_new, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCompanyNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag is exactly this string is bound; any other tag, null included,
        // throws and reports the tag found.
        if (!"layout/activity_company_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
