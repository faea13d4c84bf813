/*
 * Gives typed public fields for the views of the activity_informations_details layout, the root
 * plus eleven id'd views; nothing is data-bound. The factories reach the constructor through a
 * layout tag check in bind or through DataBindingUtil.inflate. The constructor fills an array
 * through mapBindings, casts each slot into its field, stores this binding on the root and sets
 * the single dirty flag. mDirtyFlags, locked on the instance, is cleared only by executeBindings.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.obvimex.R;

public class ActivityInformationsDetailsBinding extends ViewDataBinding {

    /**
     * Null because this layout has no included binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and ids fill slots 1 to 11, so the array passed to mapBindings has
     * length 12.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_toolbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.ivCollec, 4);
        sViewsWithIds.put(R.id.ivShare, 5);
        sViewsWithIds.put(R.id.swipe, 6);
        sViewsWithIds.put(R.id.rv_view, 7);
        sViewsWithIds.put(R.id.llBottom, 8);
        sViewsWithIds.put(R.id.etComment, 9);
        sViewsWithIds.put(R.id.tvComment, 10);
        sViewsWithIds.put(R.id.btn, 11);
    }

    @NonNull
    public final Button btn;
    @NonNull
    public final EditText etComment;
    @NonNull
    public final ImageView ivCollec;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rvToolbar;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvComment;
    /**
     * Only bit 0 (0x1) is used. The initial -1 marks the binding as pending until executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityInformationsDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast relies on the layout's view type at that slot. For example, slot 6 must be a
        // SwipeRefreshLayout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btn = (Button) bindings[11];
        this.etComment = (EditText) bindings[9];
        this.ivCollec = (ImageView) bindings[4];
        this.ivShare = (ImageView) bindings[5];
        this.llBottom = (LinearLayout) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // This is the root whose tag bind checks. Once it is cleared, binding the same view again
        // finds null and throws.
        this.mboundView0.setTag(null);
        this.rvToolbar = (RelativeLayout) bindings[1];
        this.rvView = (RecyclerView) bindings[7];
        this.swipe = (SwipeRefreshLayout) bindings[6];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.tvComment = (TextView) bindings[10];
        // Stores this binding on the root view so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a pass of executeBindings, which clears the flag just set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id gets true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared zero observable fields, so nothing can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock ends the pending state. There are no expressions, so no view
            // is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityInformationsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInformationsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityInformationsDetailsBinding>inflate(inflater, org.obvaren.obvimex.R.layout.activity_informations_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInformationsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInformationsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes produce no parent
        // LayoutParams; bind then checks the tag.
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_informations_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInformationsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInformationsDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names activity_informations_details, with an s after information. A
        // root from activity_information_details is rejected here with its tag in the message.
        if (!"layout/activity_informations_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInformationsDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
