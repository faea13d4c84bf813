/*
 * Wraps activity_wyq_product_detail, the largest view set here, exposing thirty-one views as typed
 * final fields. They include image and text controls, custom price views, a cycling image view, a
 * countdown view, a rich editor, a WebView and a RecyclerView. The static ID-to-slot table tells
 * mapBindings where each matched view goes in a 32-slot array. The constructor casts every slot
 * into its field, clears the root's layout tag and schedules the first rebind. Rebind state is one
 * flag word guarded by the object's lock. Because there are no variables, executeBindings only
 * clears that word. Instances come from inflate or from bind, which checks the root's layout tag
 * before construction.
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
 * Binding for activity_wyq_product_detail: typed access to the views that its screen uses, with no data variables.
 */
public class ActivityWyqProductDetailBinding extends ViewDataBinding {
    /**
     * Thirty-one IDs take slots 1 to 31 in table order. Slot 0 is the root, so mapBindings gets 31
     * + 1 = 32.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivShare, 2);
        sViewsWithIds.put(R.id.ivFunction, 3);
        sViewsWithIds.put(R.id.imagecycleview, 4);
        sViewsWithIds.put(R.id.llactivity, 5);
        sViewsWithIds.put(R.id.tv_price1, 6);
        sViewsWithIds.put(R.id.tv_oldPrice, 7);
        sViewsWithIds.put(R.id.tv_kucun, 8);
        sViewsWithIds.put(R.id.tv_buyNum, 9);
        sViewsWithIds.put(R.id.tv_end, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.tvmPrice, 13);
        sViewsWithIds.put(R.id.tvoldmoney, 14);
        sViewsWithIds.put(R.id.tv_shengyu, 15);
        sViewsWithIds.put(R.id.tvoldbuy, 16);
        sViewsWithIds.put(R.id.tv_yuan, 17);
        sViewsWithIds.put(R.id.llcouopn, 18);
        sViewsWithIds.put(R.id.tv_chooseguige, 19);
        sViewsWithIds.put(R.id.llview, 20);
        sViewsWithIds.put(R.id.llCompany, 21);
        sViewsWithIds.put(R.id.companyLogo, 22);
        sViewsWithIds.put(R.id.companyName, 23);
        sViewsWithIds.put(R.id.address, 24);
        sViewsWithIds.put(R.id.tvImage, 25);
        sViewsWithIds.put(R.id.mEditor, 26);
        sViewsWithIds.put(R.id.webView, 27);
        sViewsWithIds.put(R.id.rvProduct, 28);
        sViewsWithIds.put(R.id.kefu, 29);
        sViewsWithIds.put(R.id.shangpu, 30);
        // A new view would need slot 32 and a count of 33 in the constructor's mapBindings call.
        // Both values have to change together.
        sViewsWithIds.put(R.id.tv_buy, 31);
    }

    /**
     * -1 sets all 64 bits, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * ivShare is typed as TextView, not ImageView. The field type follows the layout element,
     * whatever the name suggests.
     */
    @NonNull
    public final android.widget.TextView ivShare;
    @NonNull
    public final android.widget.ImageView ivFunction;
    @NonNull
    public final com.custom.ImageCycleViewHome1 imagecycleview;
    @NonNull
    public final android.widget.RelativeLayout llactivity;
    @NonNull
    public final com.view.TextViewPriceDetail tvPrice1;
    @NonNull
    public final android.widget.TextView tvOldPrice;
    @NonNull
    public final android.widget.TextView tvKucun;
    @NonNull
    public final android.widget.TextView tvBuyNum;
    @NonNull
    public final android.widget.TextView tvEnd;
    /**
     * tvTime is a CountdownView rather than a TextView, so TextView methods are not available on
     * this field.
     */
    @NonNull
    public final cn.iwgang.countdownview.CountdownView tvTime;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final com.view.TextViewPrice tvmPrice;
    @NonNull
    public final android.widget.TextView tvoldmoney;
    @NonNull
    public final android.widget.TextView tvShengyu;
    @NonNull
    public final android.widget.TextView tvoldbuy;
    @NonNull
    public final android.widget.TextView tvYuan;
    @NonNull
    public final android.widget.LinearLayout llcouopn;
    @NonNull
    public final android.widget.TextView tvChooseguige;
    /**
     * llview is a plain View, so only View methods are available on it without a further cast.
     */
    @NonNull
    public final android.view.View llview;
    @NonNull
    public final android.widget.LinearLayout llCompany;
    @NonNull
    public final android.widget.ImageView companyLogo;
    @NonNull
    public final android.widget.TextView companyName;
    @NonNull
    public final android.widget.TextView address;
    @NonNull
    public final android.widget.TextView tvImage;
    @NonNull
    public final com.view.imageviewtext.RichEditor mEditor;
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvProduct;
    @NonNull
    public final android.widget.TextView kefu;
    @NonNull
    public final android.widget.TextView shangpu;
    @NonNull
    public final android.widget.TextView tvBuy;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWyqProductDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array length 32 must be the highest slot plus one, or the later slot reads go out of
        // bounds.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, null, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        // Each cast here must match the layout's element type. For example, slot 2 must hold a
        // TextView, or construction throws ClassCastException.
        this.ivShare = (android.widget.TextView) bindings[2];
        this.ivFunction = (android.widget.ImageView) bindings[3];
        this.imagecycleview = (com.custom.ImageCycleViewHome1) bindings[4];
        this.llactivity = (android.widget.RelativeLayout) bindings[5];
        this.tvPrice1 = (com.view.TextViewPriceDetail) bindings[6];
        this.tvOldPrice = (android.widget.TextView) bindings[7];
        this.tvKucun = (android.widget.TextView) bindings[8];
        this.tvBuyNum = (android.widget.TextView) bindings[9];
        this.tvEnd = (android.widget.TextView) bindings[10];
        // Slot 11 must be a CountdownView in the layout. The cast fails if the element changes
        // type.
        this.tvTime = (cn.iwgang.countdownview.CountdownView) bindings[11];
        this.title = (android.widget.TextView) bindings[12];
        this.tvmPrice = (com.view.TextViewPrice) bindings[13];
        this.tvoldmoney = (android.widget.TextView) bindings[14];
        this.tvShengyu = (android.widget.TextView) bindings[15];
        this.tvoldbuy = (android.widget.TextView) bindings[16];
        this.tvYuan = (android.widget.TextView) bindings[17];
        this.llcouopn = (android.widget.LinearLayout) bindings[18];
        this.tvChooseguige = (android.widget.TextView) bindings[19];
        // Slot 20 is taken as a bare View, so any element type passes this cast.
        this.llview = (android.view.View) bindings[20];
        this.llCompany = (android.widget.LinearLayout) bindings[21];
        this.companyLogo = (android.widget.ImageView) bindings[22];
        this.companyName = (android.widget.TextView) bindings[23];
        this.address = (android.widget.TextView) bindings[24];
        this.tvImage = (android.widget.TextView) bindings[25];
        this.mEditor = (com.view.imageviewtext.RichEditor) bindings[26];
        // The WebView comes out of slot 27 already inflated. This class configures nothing on it.
        this.webView = (android.webkit.WebView) bindings[27];
        this.rvProduct = (android.support.v7.widget.RecyclerView) bindings[28];
        this.kefu = (android.widget.TextView) bindings[29];
        this.shangpu = (android.widget.TextView) bindings[30];
        this.tvBuy = (android.widget.TextView) bindings[31];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that bind() compares after the root is matched, so a second bind()
        // on the same root throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after all thirty-two assignments so the scheduled rebind never runs on a partly
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The write is locked against concurrent hasPendingBindings reads, and requestRebind
            // runs after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 and 1 count as pending. Only executeBindings brings the word back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps neither argument and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observable fields, so no field change reaches here to
        // request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values are written. The rebind only resets the flags, which ends pending
            // state.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWyqProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates under the parent, so its layout params apply, attaches only if
        // asked, and builds this class with the default component.
        return DataBindingUtil.<ActivityWyqProductDetailBinding>inflate(inflater, R.layout.activity_wyq_product_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWyqProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, then validates the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_wyq_product_detail, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWyqProductDetailBinding bind(@NonNull View view) {
        // Delegates with the default component, and the tag check is in the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWyqProductDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's exact marker, including null after a previous binding,
        // throws a RuntimeException showing the tag found.
        if (!"layout/activity_wyq_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWyqProductDetailBinding(bindingComponent, view);
    }
}
