/*
 * Wraps the product-detail layout's view tree in one object whose public final fields give typed
 * access to its id-carrying views and to one included sub-layout binding. A static table maps each
 * view id to a slot in a 59-slot array. The constructor has the base class walk the inflated tree
 * once to fill that array, then casts each slot into its field. bind checks the root's layout tag
 * before constructing, and the inflate overloads lead to bind or to DataBindingUtil. No view
 * values are set here, so rebinding only clears dirty bits and forwards work to the included
 * binding.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.view.TextViewPrice;
import com.view.TextViewPriceDetail;
import com.view.imageviewtext.RichEditor;
import com.youth.banner.Banner;

import org.obvaren.obvimex.R;

public class ActivityProductDetailBinding extends ViewDataBinding {
    /**
     * Describes the single included layout: which slot holds the view that contains it and where
     * its binding is stored; mapBindings reads this while walking the tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 are taken by the root and
     * the include, so ids start at 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView address;
    @NonNull
    public final Banner banner;
    @NonNull
    public final ImageView companyLogo;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final ImageView dhzx;
    @NonNull
    public final ImageCycleViewHome1 imagecycleview;
    /**
     * Binding for the included item_product_activity_url layout, taken from slot 1 and registered
     * as a child so dirty state and rebinds pass between the two.
     */
    @Nullable
    public final ItemProductActivityUrlBinding includeUrl;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFunction;
    @NonNull
    public final TextView ivShare;
    @NonNull
    public final ImageView ivShops;
    @NonNull
    public final ImageView ivshoucang;
    @NonNull
    public final TextView kefu;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final LinearLayout llIntegral;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    public final LinearLayout llLayoutCompany;
    @NonNull
    public final LinearLayout llPifa;
    @NonNull
    public final RelativeLayout llactivity;
    @NonNull
    public final LinearLayout llcouopn;
    @NonNull
    public final LinearLayout llfenlei;
    @NonNull
    public final View llview;
    @NonNull
    public final LinearLayout lpingjia;
    @NonNull
    public final LinearLayout lpingjia1;
    @NonNull
    public final LinearLayout lshoucang;
    @NonNull
    public final RichEditor mEditor;
    /**
     * Dirty bits: value 1 means the included binding reported a change, value 2 means a full
     * invalidation is pending, and zero means nothing is waiting to be rebound.
     */
    private long mDirtyFlags;
    /**
     * The top LinearLayout in slot 0, kept so its layout tag can be cleared in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout relDhzx;
    @NonNull
    public final RelativeLayout relZxzx;
    @NonNull
    public final RelativeLayout rlDetail;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final TextView shangpu;
    @NonNull
    public final TextView shoucang;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbarsDetail;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvBuyNum;
    @NonNull
    public final TextView tvChooseguige;
    @NonNull
    public final TextView tvChooseguige1;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvGoshop;
    @NonNull
    public final TextView tvImage;
    @NonNull
    public final TextView tvIntegral;
    @NonNull
    public final TextView tvKucun;
    @NonNull
    public final TextView tvOldPrice;
    @NonNull
    public final TextView tvPingjia;
    @NonNull
    public final TextView tvPingjia1;
    @NonNull
    public final TextViewPriceDetail tvPrice1;
    @NonNull
    public final TextView tvScoreMember;
    @NonNull
    public final TextView tvShengyu;
    @NonNull
    public final CountdownView tvTime;
    @NonNull
    public final TextViewPrice tvmPrice;
    @NonNull
    public final TextView tvoldbuy;
    @NonNull
    public final TextView tvoldmoney;
    @NonNull
    public final WebView webView;
    @NonNull
    public final RecycerScrollView zsvView;
    @NonNull
    public final ImageView zxzx;
    
    static {
        // Sized to the 59 slots that mapBindings fills, so the indices here match the array used
        // in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(59);
        final String[] includes1 = { "item_product_activity_url" };
        final int[] includes2 = { 1 };
        final int[] includes3 = { R.layout.item_product_activity_url };
        // Entry for slot 0: the root contains one include, whose tag name and layout resource are
        // given here and whose binding goes into slot 1.
        ActivityProductDetailBinding.sIncludes.setIncludes(0, includes1, includes2, includes3);
        (sViewsWithIds = new SparseIntArray()).put(R.id.rl_detail, 2);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.zsvView, 3);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.imagecycleview, 4);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.banner, 5);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.llactivity, 6);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.tv_price1, 7);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.tv_oldPrice, 8);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.tv_buyNum, 9);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.tv_kucun, 10);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.tv_time, 11);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.tv_end, 12);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.ivShare, 13);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.line, 14);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.title, 15);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.tvmPrice, 16);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.tvoldmoney, 17);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.tvScoreMember, 18);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.tvoldbuy, 19);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.tv_shengyu, 20);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.ll_integral, 21);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.tv_integral, 22);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.llcouopn, 23);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.tv_chooseguige1, 24);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.lpingjia1, 25);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.tv_pingjia1, 26);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.llfenlei, 27);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.tv_chooseguige, 28);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.lpingjia, 29);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.tv_pingjia, 30);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.llview, 31);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.llCompany, 32);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.companyLogo, 33);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.companyName, 34);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.address, 35);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.ll_pifa, 36);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.rv_view, 37);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.tvImage, 38);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.webView, 39);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.mEditor, 40);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.rvProduct, 41);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.toolbars_detail, 42);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.ivBack, 43);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.ivFunction, 44);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.ivShops, 45);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.llLayout, 46);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.kefu, 47);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.shangpu, 48);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.lshoucang, 49);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.ivshoucang, 50);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.shoucang, 51);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.tv_goshop, 52);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.tv_buy, 53);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.llLayout_company, 54);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.rel_zxzx, 55);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.zxzx, 56);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.rel_dhzx, 57);
        ActivityProductDetailBinding.sViewsWithIds.put(R.id.dhzx, 58);
    }
    
    /**
     * Walks the inflated tree once via mapBindings, then casts each slot to its field type. A slot
     * index or view type that disagrees with the static table fails here with a ClassCastException
     * or leaves a field null.
     */
    public ActivityProductDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves one observed-object slot, index 0, which onFieldChange routes to the
        // included binding.
        super(bindingComponent, root, 1);
        // All bits are set until invalidateAll below replaces them with the single
        // full-invalidation bit.
        this.mDirtyFlags = -1L;
        // 59 is the slot count: mapBindings places the root in slot 0, the include's binding in
        // slot 1 and each view from sViewsWithIds in its mapped slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 59, ActivityProductDetailBinding.sIncludes, ActivityProductDetailBinding.sViewsWithIds);
        this.address = (TextView) bindings[35];
        this.banner = (Banner) bindings[5];
        this.companyLogo = (ImageView) bindings[33];
        this.companyName = (TextView) bindings[34];
        this.dhzx = (ImageView) bindings[58];
        this.imagecycleview = (ImageCycleViewHome1) bindings[4];
        this.includeUrl = (ItemProductActivityUrlBinding) bindings[1];
        // Without this registration the included binding would not be rebound or observed together
        // with this one.
        this.setContainedBinding(this.includeUrl);
        this.ivBack = (ImageView) bindings[43];
        this.ivFunction = (ImageView) bindings[44];
        this.ivShare = (TextView) bindings[13];
        this.ivShops = (ImageView) bindings[45];
        this.ivshoucang = (ImageView) bindings[50];
        this.kefu = (TextView) bindings[47];
        this.line = (View) bindings[14];
        this.llCompany = (LinearLayout) bindings[32];
        this.llIntegral = (LinearLayout) bindings[21];
        this.llLayout = (LinearLayout) bindings[46];
        this.llLayoutCompany = (LinearLayout) bindings[54];
        this.llPifa = (LinearLayout) bindings[36];
        this.llactivity = (RelativeLayout) bindings[6];
        this.llcouopn = (LinearLayout) bindings[23];
        this.llfenlei = (LinearLayout) bindings[27];
        this.llview = (View) bindings[31];
        this.lpingjia = (LinearLayout) bindings[29];
        this.lpingjia1 = (LinearLayout) bindings[25];
        this.lshoucang = (LinearLayout) bindings[49];
        this.mEditor = (RichEditor) bindings[40];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object)null);
        this.relDhzx = (RelativeLayout) bindings[57];
        this.relZxzx = (RelativeLayout) bindings[55];
        this.rlDetail = (RelativeLayout) bindings[2];
        this.rvProduct = (RecyclerView) bindings[41];
        this.rvView = (RecyclerView) bindings[37];
        this.shangpu = (TextView) bindings[48];
        this.shoucang = (TextView) bindings[51];
        this.title = (TextView) bindings[15];
        this.toolbarsDetail = (Toolbar) bindings[42];
        this.tvBuy = (TextView) bindings[53];
        this.tvBuyNum = (TextView) bindings[9];
        this.tvChooseguige = (TextView) bindings[28];
        this.tvChooseguige1 = (TextView) bindings[24];
        this.tvEnd = (TextView) bindings[12];
        this.tvGoshop = (TextView) bindings[52];
        this.tvImage = (TextView) bindings[38];
        this.tvIntegral = (TextView) bindings[22];
        this.tvKucun = (TextView) bindings[10];
        this.tvOldPrice = (TextView) bindings[8];
        this.tvPingjia = (TextView) bindings[30];
        this.tvPingjia1 = (TextView) bindings[26];
        this.tvPrice1 = (TextViewPriceDetail) bindings[7];
        this.tvScoreMember = (TextView) bindings[18];
        this.tvShengyu = (TextView) bindings[20];
        this.tvTime = (CountdownView) bindings[11];
        this.tvmPrice = (TextViewPrice) bindings[16];
        this.tvoldbuy = (TextView) bindings[19];
        this.tvoldmoney = (TextView) bindings[17];
        this.webView = (WebView) bindings[39];
        this.zsvView = (RecycerScrollView) bindings[3];
        this.zxzx = (ImageView) bindings[56];
        // Attaches this binding to the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // Must come after every field is assigned, because it touches includeUrl and schedules the
        // first rebind.
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull final View view) {
        // Uses the app-wide default component; the two-argument form also accepts null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The expected tag is carried by the inflated root of this layout. Any other view, or one
        // inflated from a different layout, is rejected before any casts run.
        if (!"layout/activity_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductDetailBinding(dataBindingComponent, view);
    }
    
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root; the caller
        // must add the returned view to a hierarchy itself.
        return bind(layoutInflater.inflate(R.layout.activity_product_detail, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Delegates to DataBindingUtil, which inflates into the optional parent, attaching when
        // the flag is true, and returns the binding for this layout id; the cast relies on that
        // id.
        return (ActivityProductDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.activity_product_detail, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        // Reads and zeroes the dirty bits under the lock, so a change flagged while the rebind is
        // running stays set for the next pass.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // No view values are written at this level; the pass only runs any pending work in the
        // included binding.
        executeBindingsOn(this.includeUrl);
    }
    
    @Override
    public boolean hasPendingBindings() {
        // The binding's own dirty bits are checked first. When they are zero the answer comes from
        // the included binding, so a change pending there still counts.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.includeUrl.hasPendingBindings();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than OR-ing them in, since a full invalidation also covers
            // the include-change bit.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the included binding as well, then schedules a single rebind for both.
        this.includeUrl.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 0 is the only observed slot, matching the 1 passed to the constructor; any other
        // slot reports no change.
        switch (n) {
            case 0: {
                return this.onChangeIncludeUrl((ItemProductActivityUrlBinding)o, n2);
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onChangeIncludeUrl(final ItemProductActivityUrlBinding includeUrl, final int fieldId) {
        // Only field id 0 from the included binding marks this binding dirty, by setting bit value
        // 1 and returning true; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Returns true for every variable id and stores nothing; no field holds a variable.
        return true;
    }
}
