/*
 * Gives typed references to the views of the fragment_friend_cicle layout: a refreshable list, an
 * input row with text field, emoji icon and send button, and an emoticon chooser. Each inflate or
 * bind path builds one instance through the constructor, which maps the tree once and assigns
 * every view field from a fixed slot. The layout declares no bound values, so the dirty-flag
 * methods only track whether a pass is pending, and the pass itself changes no view.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;
import com.custom.emoji.ChooseEmoticonView;

import org.obvaren.obvimex.R;

public class FragmentFriendCicleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final ChooseEmoticonView chooseEmoticonView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView emoji;
    @NonNull
    public final ListView listview;
    @NonNull
    public final LinearLayout llInput;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final LinearLayout rel;
    @NonNull
    public final Button send;
    @NonNull
    public final CoordinatorLayout viewTop;
    /**
     * All bits set, which equals -1, so the binding is pending from the start.
     */
    private long mDirtyFlags = ~0L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.listview, 2);
        sViewsWithIds.put(R.id.ll_input, 3);
        sViewsWithIds.put(R.id.rel, 4);
        sViewsWithIds.put(R.id.bottom, 5);
        sViewsWithIds.put(R.id.editText, 6);
        sViewsWithIds.put(R.id.emoji, 7);
        sViewsWithIds.put(R.id.send, 8);
        sViewsWithIds.put(R.id.choose_emoticon_view, 9);
        sViewsWithIds.put(R.id.view_top, 10);
    }

    public FragmentFriendCicleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 11 is the root plus ten ids, so refresh comes from slot 1 and viewTop from slot
        // 10. If a view at some slot has a different class than its field, the cast throws
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bottom = (LinearLayout) bindings[5];
        // The slot order does not follow the field order: chooseEmoticonView is the ninth mapped
        // id, not the second.
        this.chooseEmoticonView = (ChooseEmoticonView) bindings[9];
        this.editText = (EditText) bindings[6];
        this.emoji = (ImageView) bindings[7];
        this.listview = (ListView) bindings[2];
        this.llInput = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the string tag checked in bind from the root. setRootTag then stores this
        // binding there instead.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[1];
        this.rel = (LinearLayout) bindings[4];
        this.send = (Button) bindings[8];
        this.viewTop = (CoordinatorLayout) bindings[10];
        setRootTag(root);
        // Schedules the first pass, which leaves every view as the layout inflated it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites, rather than ORs, so a full invalidation always leaves the single value
            // 1.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction until executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, because the class holds no variable fields.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observers to the superclass, so no field change can reach here
        // with a meaning.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Taking and zeroing the flags under the lock makes the binding report no pending
            // work. No view is updated.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentFriendCicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFriendCicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result comes back typed as ViewDataBinding from DataBindingUtil and is cast to this
        // class.
        return (FragmentFriendCicleBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_friend_cicle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFriendCicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFriendCicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, so layout parameters from a parent are not
        // applied, then hands the root to bind.
        return bind(inflater.inflate(R.layout.fragment_friend_cicle, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFriendCicleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFriendCicleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly "layout/fragment_friend_cicle_0", including an untagged
        // view, reaches the exception below.
        if ("layout/fragment_friend_cicle_0".equals(view.getTag())) {
            return new FragmentFriendCicleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
