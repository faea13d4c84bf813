/*
 * Binds the home_carousel layout, whose one named view is a com.youth.banner.Banner inside a
 * LinearLayout root. inflate() or bind() leads to the constructor, which finds the banner in one
 * tree walk, records this binding on the root and schedules a rebind. The instance's lock guards
 * the dirty flags, which are set by invalidateAll() and cleared by executeBindings(). Nothing else
 * changes on a rebind.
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
 * Binding for home_carousel: typed access to the views that its screen uses, with no data variables.
 */
public class HomeCarouselBinding extends ViewDataBinding {
    /**
     * Only the banner has a slot, at 1. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.banner, 1);
    }

    /**
     * Set to -1 so the binding is pending from construction.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeCarouselBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots cover the root and the banner.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        // Slot 1 is cast to Banner. A different view class under R.id.banner throws
        // ClassCastException here.
        this.banner = (com.youth.banner.Banner) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout marker tag, which setRootTag then replaces with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single flag and then schedules executeBindings() through requestRebind().
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flags, whether -1 or 1, mean a rebind is outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags change, so the banner's state is left as the caller set it.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HomeCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<HomeCarouselBinding>inflate(inflater, R.layout.home_carousel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.home_carousel, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeCarouselBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeCarouselBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything other than "layout/home_carousel_0", including null, throws a RuntimeException
        // naming the found tag.
        if (!"layout/home_carousel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeCarouselBinding(bindingComponent, view);
    }
}
