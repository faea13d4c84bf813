/*
 * Gives typed public fields for the views of the activity_information_details layout so callers
 * can reach them without lookups. No data variables or expressions are bound. The inflate and bind
 * factories reach the constructor either after a layout tag check in bind or through
 * DataBindingUtil.inflate. The constructor collects the tagged root and seventeen id'd views into
 * an array, casts each slot into its field, then marks the binding dirty. mDirtyFlags is the only
 * mutable state; it is guarded by the instance lock and cleared by executeBindings.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.RecycerScrollView;
import com.custom.emoji.ChooseEmoticonView;

import org.obvaren.obvimex.R;

public class ActivityInformationDetailsBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is reserved for the
     * root, so ids take 1 to 17, and the highest slot, 17, gives the array length of 18 passed in
     * the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.ivCollec, 4);
        sViewsWithIds.put(R.id.ivShare, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.webView, 9);
        sViewsWithIds.put(R.id.tvp, 10);
        sViewsWithIds.put(R.id.tvCommentNum, 11);
        sViewsWithIds.put(R.id.recyclerview, 12);
        sViewsWithIds.put(R.id.llBottom, 13);
        sViewsWithIds.put(R.id.etComment, 14);
        sViewsWithIds.put(R.id.tvComment, 15);
        sViewsWithIds.put(R.id.btn, 16);
        sViewsWithIds.put(R.id.choose_emoticon_view, 17);
    }

    @NonNull
    public final Button btn;
    @NonNull
    public final ChooseEmoticonView chooseEmoticonView;
    @NonNull
    public final EditText etComment;
    @NonNull
    public final ImageView ivCollec;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout lin;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RecycerScrollView scrollView;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvCommentNum;
    @NonNull
    public final LinearLayout tvp;
    @NonNull
    public final WebView webView;
    /**
     * Bit 0 (0x1) is the only flag used. Starting at -1 sets every bit, so the binding counts as
     * having pending work from construction until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityInformationDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below relies on the layout declaring exactly that view type at that slot. If a
        // view's type in the layout changes, its cast throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btn = (Button) bindings[16];
        this.chooseEmoticonView = (ChooseEmoticonView) bindings[17];
        this.etComment = (EditText) bindings[14];
        this.ivCollec = (ImageView) bindings[4];
        this.ivShare = (ImageView) bindings[5];
        this.lin = (LinearLayout) bindings[1];
        this.llBottom = (LinearLayout) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // This slot is the root whose layout tag bind checks. Once it is cleared, a second bind
        // call on the same view finds a null tag and throws.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.recyclerview = (RecyclerView) bindings[12];
        this.refresh = (MaterialRefreshLayout) bindings[6];
        this.scrollView = (RecycerScrollView) bindings[7];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.tvComment = (TextView) bindings[15];
        this.tvCommentNum = (TextView) bindings[11];
        this.tvp = (LinearLayout) bindings[10];
        this.webView = (WebView) bindings[9];
        // Records this binding on the root view so the data binding library can return it for that
        // view later.
        setRootTag(root);
        // Sets flag 0 and requests a rebind, which leads to executeBindings running and clearing
        // the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the reads in hasPendingBindings and
        // executeBindings on other threads.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after construction or any invalidateAll until executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is answered with true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observable fields, so there is nothing to react to and no
        // rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock hands the pending flags to this pass. With no
            // expressions, nothing is written to views; the only effect is that hasPendingBindings
            // turns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityInformationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the application's default DataBindingComponent, which is null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInformationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityInformationDetailsBinding>inflate(inflater, org.obvaren.obvimex.R.layout.activity_information_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInformationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInformationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout_ attributes produce no parent
        // LayoutParams. The result then goes through bind for the tag check.
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_information_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInformationDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInformationDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_information_details carries this tag. A view from
        // another layout, or one with no tag, fails here, and the message shows the tag found, for
        // example ending in :null.
        if (!"layout/activity_information_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInformationDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
