/*
 * Gives direct final references to the 20 identified views of a screen built around an AMap
 * MapView and a WrappingSlidingDrawer, plus the root layout. A static id-to-slot table drives one
 * pass of mapBindings over the inflated tree, and the constructor casts each resulting slot to its
 * declared view type. The inflate overloads either hand off to DataBindingUtil or inflate detached
 * and call bind, which needs the layout's marker tag on the root. No variables are bound, so the
 * dirty-flag methods only track whether the empty rebind pass has run.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.view.WrappingSlidingDrawer;

import org.obvaren.obvimex.R;

public class ActivityOverlayMapBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 through 20 in layout order, and slot 0 is the root. For example, gMapView
     * is slot 5 and rvNav is slot 20.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set at first, so hasPendingBindings is true until the first executeBindings pass
     * resets the flag to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout bar;
    @NonNull
    public final LinearLayout bom;
    @NonNull
    public final LinearLayout content;
    /**
     * The map view is only handed out here. Its lifecycle calls are left to whoever holds this
     * binding.
     */
    @NonNull
    public final MapView gMapView;
    @NonNull
    public final RelativeLayout handle;
    @NonNull
    public final ImageView ivCenter;
    @NonNull
    public final ImageView ivLoc;
    @NonNull
    public final ImageView ivLook;
    @NonNull
    public final ImageView ivLook2;
    @NonNull
    public final LinearLayout lookdetail;
    /**
     * The root layout, taken from slot 0 and kept private because it has no id in the table.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlLoc;
    @NonNull
    public final LinearLayout rltitle1;
    @NonNull
    public final RelativeLayout rltitle2;
    @NonNull
    public final RecyclerView rvNav;
    @NonNull
    public final ImageView search;
    @NonNull
    public final TextView toolCity;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvLook;
    @NonNull
    public final TextView tvLook2;
    /**
     * The drawer's type comes from com.view, so the cast in the constructor needs the layout to
     * declare exactly that class under this id.
     */
    @NonNull
    public final WrappingSlidingDrawer wp;

    static {
        sViewsWithIds.put(R.id.bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolCity, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.gMapView, 5);
        sViewsWithIds.put(R.id.rl_loc, 6);
        sViewsWithIds.put(R.id.ivLoc, 7);
        sViewsWithIds.put(R.id.iv_center, 8);
        sViewsWithIds.put(R.id.wp, 9);
        sViewsWithIds.put(R.id.handle, 10);
        sViewsWithIds.put(R.id.rltitle1, 11);
        sViewsWithIds.put(R.id.iv_look, 12);
        sViewsWithIds.put(R.id.tv_look, 13);
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.bom, 15);
        sViewsWithIds.put(R.id.rltitle2, 16);
        sViewsWithIds.put(R.id.lookdetail, 17);
        sViewsWithIds.put(R.id.iv_look2, 18);
        sViewsWithIds.put(R.id.tv_look2, 19);
        sViewsWithIds.put(R.id.rvNav, 20);
    }

    public ActivityOverlayMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 slots hold the root plus the 20 table entries. Each cast below fails with
        // ClassCastException if the layout declares a different view type for that id.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.bar = (RelativeLayout) bindings[1];
        this.bom = (LinearLayout) bindings[15];
        this.content = (LinearLayout) bindings[14];
        this.gMapView = (MapView) bindings[5];
        this.handle = (RelativeLayout) bindings[10];
        this.ivCenter = (ImageView) bindings[8];
        this.ivLoc = (ImageView) bindings[7];
        this.ivLook = (ImageView) bindings[12];
        this.ivLook2 = (ImageView) bindings[18];
        this.lookdetail = (LinearLayout) bindings[17];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the marker tag that bind matched, so passing this root to bind again throws.
        this.mboundView0.setTag(null);
        this.rlLoc = (RelativeLayout) bindings[6];
        this.rltitle1 = (LinearLayout) bindings[11];
        this.rltitle2 = (RelativeLayout) bindings[16];
        this.rvNav = (RecyclerView) bindings[20];
        this.search = (ImageView) bindings[4];
        this.toolCity = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.tvLook = (TextView) bindings[13];
        this.tvLook2 = (TextView) bindings[19];
        this.wp = (WrappingSlidingDrawer) bindings[9];
        // Keeps this binding on the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        // Sets the flag and requests the first rebind. Until that pass runs, hasPendingBindings
        // stays true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag under the same lock that executeBindings holds when it reads and
            // clears it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so any id gets true and the argument is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked (0 was passed to super), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under lock. With no bound expressions, no view is updated.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @NonNull
    public static ActivityOverlayMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOverlayMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding through the app's binding
        // mapper, which is why the result can be cast to this class.
        return (ActivityOverlayMapBinding) DataBindingUtil.inflate(inflater, R.layout.activity_overlay_map, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOverlayMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOverlayMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attach false leaves the root unattached, and bind then
        // runs the tag check.
        return bind(inflater.inflate(R.layout.activity_overlay_map, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOverlayMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOverlayMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's first marker passes. A view from another
        // layout, or one whose marker was already cleared, ends in the RuntimeException.
        if ("layout/activity_overlay_map_0".equals(view.getTag())) {
            return new ActivityOverlayMapBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
