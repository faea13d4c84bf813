/*
 * Wraps the views of the activity_apply_company layout, including toolbar, status panels, image
 * headers, form fields and list views, in typed final fields so screen code needs no id lookups.
 * The static table gives each of 64 view ids a slot from 1 to 64 in the array that mapBindings
 * fills. The constructor then casts every slot into its field, with slot 0 as the root
 * LinearLayout. Every public factory funnels into that constructor: the inflate overloads reach it
 * through DataBindingUtil or through bind(), and bind() first verifies the root's layout tag. The
 * layout declares no variables or expressions, so rebinding only resets the dirty flags.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.HorizontialListView;
import com.custom.RoundImageView;
import com.custom.ZoomScrollView;

import org.obvaren.obvimex.R;

public class ActivityApplyCompanyBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each resource id to the array slot where mapBindings stores that view. For example
        // R.id.btn_apply maps to 7, so bindings[7] becomes btnApply, and
        // R.id.horizontialListviewcert maps to 64, the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolTitle, 2);
        sViewsWithIds.put(R.id.toButton, 3);
        sViewsWithIds.put(R.id.rl_apply, 4);
        sViewsWithIds.put(R.id.iv_apply, 5);
        sViewsWithIds.put(R.id.tv_notice, 6);
        sViewsWithIds.put(R.id.btn_apply, 7);
        sViewsWithIds.put(R.id.rl_fail, 8);
        sViewsWithIds.put(R.id.iv_fail, 9);
        sViewsWithIds.put(R.id.tv_fail_notice, 10);
        sViewsWithIds.put(R.id.tv_fail_reson, 11);
        sViewsWithIds.put(R.id.btn_server, 12);
        sViewsWithIds.put(R.id.btn_fail, 13);
        sViewsWithIds.put(R.id.zsvView, 14);
        sViewsWithIds.put(R.id.ivImage, 15);
        sViewsWithIds.put(R.id.relayout, 16);
        sViewsWithIds.put(R.id.iv_bgimg, 17);
        sViewsWithIds.put(R.id.frameLayout, 18);
        sViewsWithIds.put(R.id.ivHead, 19);
        sViewsWithIds.put(R.id.edit_logo_head, 20);
        sViewsWithIds.put(R.id.edit_company_bgimg, 21);
        sViewsWithIds.put(R.id.tvName, 22);
        sViewsWithIds.put(R.id.etCompanyName, 23);
        sViewsWithIds.put(R.id.etCompanybusiness, 24);
        sViewsWithIds.put(R.id.rl_company_category, 25);
        sViewsWithIds.put(R.id.tv1, 26);
        sViewsWithIds.put(R.id.iv12, 27);
        sViewsWithIds.put(R.id.nfl, 28);
        sViewsWithIds.put(R.id.tv_company_category, 29);
        sViewsWithIds.put(R.id.ivb, 30);
        sViewsWithIds.put(R.id.rl_company_categorybase, 31);
        sViewsWithIds.put(R.id.tv11, 32);
        sViewsWithIds.put(R.id.iv121, 33);
        sViewsWithIds.put(R.id.tv_base, 34);
        sViewsWithIds.put(R.id.tv_base_category_name, 35);
        sViewsWithIds.put(R.id.ivb12, 36);
        sViewsWithIds.put(R.id.rl_company_categorygongyng, 37);
        sViewsWithIds.put(R.id.tv111, 38);
        sViewsWithIds.put(R.id.iv1211, 39);
        sViewsWithIds.put(R.id.tv_gongying, 40);
        sViewsWithIds.put(R.id.tv_base_name, 41);
        sViewsWithIds.put(R.id.ivb11, 42);
        sViewsWithIds.put(R.id.tvArea, 43);
        sViewsWithIds.put(R.id.etAddress, 44);
        sViewsWithIds.put(R.id.etContactMy, 45);
        sViewsWithIds.put(R.id.llPhone1, 46);
        sViewsWithIds.put(R.id.etPhone1, 47);
        sViewsWithIds.put(R.id.llPhone2, 48);
        sViewsWithIds.put(R.id.etPhone2, 49);
        sViewsWithIds.put(R.id.llAliName, 50);
        sViewsWithIds.put(R.id.et_ali_name, 51);
        sViewsWithIds.put(R.id.llAliPhone, 52);
        sViewsWithIds.put(R.id.et_ali_phone, 53);
        sViewsWithIds.put(R.id.etWeChat, 54);
        sViewsWithIds.put(R.id.etWebsite, 55);
        sViewsWithIds.put(R.id.ll_content, 56);
        sViewsWithIds.put(R.id.tv0, 57);
        sViewsWithIds.put(R.id.etContent, 58);
        sViewsWithIds.put(R.id.rl_bgimg, 59);
        sViewsWithIds.put(R.id.iv_introduction_bgimg, 60);
        sViewsWithIds.put(R.id.ll_cert, 61);
        sViewsWithIds.put(R.id.horizontialListview1, 62);
        sViewsWithIds.put(R.id.img_add_cert, 63);
        sViewsWithIds.put(R.id.horizontialListviewcert, 64);
    }
    /**
     * All bits are set at first (-1), so hasPendingBindings is true until executeBindings first
     * runs. Later changes happen only inside synchronized(this) blocks.
     */
    private long mDirtyFlags = -1L;
    
    /**
     * Fields are declared alphabetically, not in slot order; the constructor picks each one's slot
     * from sViewsWithIds, for example btnFail is slot 13 and btnServer is slot 12.
     */
    @NonNull
    public final Button btnApply;
    
    @NonNull
    public final Button btnFail;
    
    @NonNull
    public final Button btnServer;
    
    @NonNull
    public final ImageView editCompanyBgimg;
    
    @NonNull
    public final ImageView editLogoHead;
    
    @NonNull
    public final EditText etAddress;
    
    @NonNull
    public final EditText etAliName;
    
    @NonNull
    public final EditText etAliPhone;
    
    @NonNull
    public final EditText etCompanyName;
    
    @NonNull
    public final EditText etCompanybusiness;
    
    @NonNull
    public final EditText etContactMy;
    
    @NonNull
    public final EditText etContent;
    
    @NonNull
    public final EditText etPhone1;
    
    @NonNull
    public final EditText etPhone2;
    
    @NonNull
    public final EditText etWeChat;
    
    @NonNull
    public final EditText etWebsite;
    
    @NonNull
    public final FrameLayout frameLayout;
    
    @NonNull
    public final HorizontialListView horizontialListview1;
    
    @NonNull
    public final HorizontialListView horizontialListviewcert;
    
    @NonNull
    public final ImageView imgAddCert;
    
    @NonNull
    public final ImageView iv12;
    
    @NonNull
    public final ImageView iv121;
    
    @NonNull
    public final ImageView iv1211;
    
    @NonNull
    public final ImageView ivApply;
    
    @NonNull
    public final ImageView ivBgimg;
    
    @NonNull
    public final ImageView ivFail;
    
    /**
     * Unlike the other image fields, ivHead is cast to RoundImageView, so the layout's view at
     * that id must be of that class.
     */
    @NonNull
    public final RoundImageView ivHead;
    
    @NonNull
    public final ImageView ivImage;
    
    @NonNull
    public final ImageView ivIntroductionBgimg;
    
    @NonNull
    public final ImageView ivb;
    
    @NonNull
    public final ImageView ivb11;
    
    @NonNull
    public final ImageView ivb12;
    
    @NonNull
    public final LinearLayout llAliName;
    
    @NonNull
    public final LinearLayout llAliPhone;
    
    @NonNull
    public final LinearLayout llCert;
    
    @NonNull
    public final LinearLayout llContent;
    
    @NonNull
    public final LinearLayout llPhone1;
    
    @NonNull
    public final LinearLayout llPhone2;
    
    @NonNull
    public final TextView nfl;
    
    @NonNull
    public final RelativeLayout relayout;
    
    @NonNull
    public final RelativeLayout rlApply;
    
    @NonNull
    public final RelativeLayout rlBgimg;
    
    @NonNull
    public final RelativeLayout rlCompanyCategory;
    
    @NonNull
    public final RelativeLayout rlCompanyCategorybase;
    
    @NonNull
    public final RelativeLayout rlCompanyCategorygongyng;
    
    @NonNull
    public final RelativeLayout rlFail;
    
    @NonNull
    public final Button toButton;
    
    @NonNull
    public final TextView toolTitle;
    
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    public final TextView tv0;
    
    @NonNull
    public final TextView tv1;
    
    @NonNull
    public final TextView tv11;
    
    @NonNull
    public final TextView tv111;
    
    @NonNull
    public final TextView tvArea;
    
    @NonNull
    public final TextView tvBase;
    
    @NonNull
    public final TextView tvBaseCategoryName;
    
    @NonNull
    public final TextView tvBaseName;
    
    @NonNull
    public final TextView tvCompanyCategory;
    
    @NonNull
    public final TextView tvFailNotice;
    
    @NonNull
    public final TextView tvFailReson;
    
    @NonNull
    public final TextView tvGongying;
    
    @NonNull
    public final TextView tvName;
    
    @NonNull
    public final TextView tvNotice;
    
    /**
     * Slot 14 is cast to ZoomScrollView, so the layout's zsvView must be that class or a subclass.
     */
    @NonNull
    public final ZoomScrollView zsvView;
    
    /**
     * Holds the root view itself (slot 0) and is kept private, so callers use getRoot() from the
     * base class instead.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityApplyCompanyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 65 is slot 0 for the root plus slots 1 to 64 from sViewsWithIds. Each cast below throws
        // ClassCastException if the layout gives a listed id a different view class, so the field
        // types and the layout must change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds);
        this.btnApply = (Button) bindings[7];
        this.btnFail = (Button) bindings[13];
        this.btnServer = (Button) bindings[12];
        this.editCompanyBgimg = (ImageView) bindings[21];
        this.editLogoHead = (ImageView) bindings[20];
        this.etAddress = (EditText) bindings[44];
        this.etAliName = (EditText) bindings[51];
        this.etAliPhone = (EditText) bindings[53];
        this.etCompanyName = (EditText) bindings[23];
        this.etCompanybusiness = (EditText) bindings[24];
        this.etContactMy = (EditText) bindings[45];
        this.etContent = (EditText) bindings[58];
        this.etPhone1 = (EditText) bindings[47];
        this.etPhone2 = (EditText) bindings[49];
        this.etWeChat = (EditText) bindings[54];
        this.etWebsite = (EditText) bindings[55];
        this.frameLayout = (FrameLayout) bindings[18];
        this.horizontialListview1 = (HorizontialListView) bindings[62];
        this.horizontialListviewcert = (HorizontialListView) bindings[64];
        this.imgAddCert = (ImageView) bindings[63];
        this.iv12 = (ImageView) bindings[27];
        this.iv121 = (ImageView) bindings[33];
        this.iv1211 = (ImageView) bindings[39];
        this.ivApply = (ImageView) bindings[5];
        this.ivBgimg = (ImageView) bindings[17];
        this.ivFail = (ImageView) bindings[9];
        this.ivHead = (RoundImageView) bindings[19];
        this.ivImage = (ImageView) bindings[15];
        this.ivIntroductionBgimg = (ImageView) bindings[60];
        this.ivb = (ImageView) bindings[30];
        this.ivb11 = (ImageView) bindings[42];
        this.ivb12 = (ImageView) bindings[36];
        this.llAliName = (LinearLayout) bindings[50];
        this.llAliPhone = (LinearLayout) bindings[52];
        this.llCert = (LinearLayout) bindings[61];
        this.llContent = (LinearLayout) bindings[56];
        this.llPhone1 = (LinearLayout) bindings[46];
        this.llPhone2 = (LinearLayout) bindings[48];
        // Clearing the root's tag removes the layout marker that bind() verified. Without this,
        // the string tag would remain alongside the binding that setRootTag attaches.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nfl = (TextView) bindings[28];
        this.relayout = (RelativeLayout) bindings[16];
        this.rlApply = (RelativeLayout) bindings[4];
        this.rlBgimg = (RelativeLayout) bindings[59];
        this.rlCompanyCategory = (RelativeLayout) bindings[25];
        this.rlCompanyCategorybase = (RelativeLayout) bindings[31];
        this.rlCompanyCategorygongyng = (RelativeLayout) bindings[37];
        this.rlFail = (RelativeLayout) bindings[8];
        this.toButton = (Button) bindings[3];
        this.toolTitle = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tv0 = (TextView) bindings[57];
        this.tv1 = (TextView) bindings[26];
        this.tv11 = (TextView) bindings[32];
        this.tv111 = (TextView) bindings[38];
        this.tvArea = (TextView) bindings[43];
        this.tvBase = (TextView) bindings[34];
        this.tvBaseCategoryName = (TextView) bindings[35];
        this.tvBaseName = (TextView) bindings[41];
        this.tvCompanyCategory = (TextView) bindings[29];
        this.tvFailNotice = (TextView) bindings[10];
        this.tvFailReson = (TextView) bindings[11];
        this.tvGongying = (TextView) bindings[40];
        this.tvName = (TextView) bindings[22];
        this.tvNotice = (TextView) bindings[6];
        this.zsvView = (ZoomScrollView) bindings[14];
        // Attaches this binding to the root view so it can be found from the view later. Because
        // the marker tag is gone, calling bind() on the same view again throws.
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough for hasPendingBindings to report work; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings uses, so it sees either the flags
            // before the reset or the cleared value, never a torn update.
            return mDirtyFlags != 0;
        }
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so every field-change callback is ignored and no
        // rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so an invalidateAll from another thread
        // between the read and the reset cannot be lost. With no expressions to evaluate, clearing
        // the flags is the whole rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityApplyCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which may be null when none has been set,
        // as the @Nullable parameter of the overload below allows.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, honouring attachToRoot, and
        // builds the binding from the resulting view.
        return (ActivityApplyCompanyBinding)DataBindingUtil.<ActivityApplyCompanyBinding>inflate(inflater, org.obvaren.obvimex.R.layout.activity_apply_company, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityApplyCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then routes through bind(), so the tag check
        // applies on this path as well.
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_apply_company, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityApplyCompanyBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do, so both paths produce bindings
        // with the same component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyCompanyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The marker string is the tag the layout puts on its root. A view from any other layout,
        // or one this class already bound (tag cleared), fails here with a RuntimeException naming
        // the tag it found.
        if (!"layout/activity_apply_company_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyCompanyBinding(bindingComponent, view);
    }
}
