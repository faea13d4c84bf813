/*
 * Wraps an activity_friend_cicle view tree and exposes its identified views, plus the binding of
 * the included failure_layout, as final fields. The constructor has mapBindings fill a 7-slot
 * array using both sIncludes and sViewsWithIds. It then casts each slot and registers the included
 * binding as contained. Dirty state lives in two places, this binding's mDirtyFlags and the
 * included binding's own, so invalidateAll, hasPendingBindings and executeBindings each act on
 * this binding first and then on the include.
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
 * Binding for activity_friend_cicle: typed access to the views that its screen uses, with no data variables.
 */
public class ActivityFriendCicleBinding extends ViewDataBinding {
    /**
     * Describes the one include: the root in slot 0 holds failure_layout, whose binding goes in
     * slot 2. The 7 matches the array size passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    /**
     * Only slots 1 and 3 to 6 come from ids, because slot 2 is taken by the include and slot 0 by
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"failure_layout"}, new int[] {2}, new int[] {R.layout.failure_layout});
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.magic_indicator3, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.publish, 6);
    }

    /**
     * Begins with every bit set; the constructor's invalidateAll replaces that with bit 1 and also
     * marks the include dirty.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final FailureLayoutBinding include;
    @NonNull
    public final android.widget.ImageView search;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator3;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;
    @NonNull
    public final android.support.design.widget.FloatingActionButton publish;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityFriendCicleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.include = (FailureLayoutBinding) bindings[2];
        // Makes this binding the container of the included one, so a rebind the include asks for
        // is routed through this binding instead of being scheduled on its own.
        setContainedBinding(this.include);
        this.search = (android.widget.ImageView) bindings[3];
        this.magicIndicator3 = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[5];
        this.publish = (android.support.design.widget.FloatingActionButton) bindings[6];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag after mapping, so the root is not matched as an unbound
        // activity_friend_cicle again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the include as well means one call refreshes both layouts.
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
        // This binding can be clean while the included one still has pending work, so the
        // include's answer is returned rather than false.
        return include.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted although nothing is stored, since the layout declares
        // no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work right after this one's flags are cleared, so a
        // single pass leaves both bindings clean.
        executeBindingsOn(include);
    }

    @NonNull
    public static ActivityFriendCicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ActivityFriendCicleBinding>inflate(inflater, R.layout.activity_friend_cicle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCicleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and routes through bind, so the tag check below runs before
        // construction.
        return bind(inflater.inflate(R.layout.activity_friend_cicle, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCicleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCicleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged "layout/activity_friend_cicle_0" passes; any other tag, including null,
        // throws with the actual tag in the message.
        if (!"layout/activity_friend_cicle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFriendCicleBinding(bindingComponent, view);
    }
}
