/*
 * Binds the views of the fragment3 layout under a RelativeLayout root: a toolbar and a top bar, an
 * image button, an edit text, a search text and a FrameLayout content area. One tree walk by the
 * base class fills an 8-slot array, and the constructor casts each slot into its typed field.
 * There are no includes, variables or observed fields. The dirty flag only tells
 * hasPendingBindings whether a pass is due, and executeBindings resets it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.DrawableCenterEditText;

import org.obvaren.obvimex.R;

public class Fragment3Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView btnFenlei;
    @NonNull
    public final TextView btnsearch;
    @NonNull
    public final FrameLayout content3;
    @NonNull
    public final DrawableCenterEditText edittext;
    @NonNull
    public final LinearLayout lineTop;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * A single bit marks a pending pass. The starting value of -1 counts as pending until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final Toolbar toolbar;

    public Fragment3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields are observed, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // 8 slots: the root at 0 and slots 1 to 7 from sViewsWithIds. A view whose id is missing
        // from the table gets no slot.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnFenlei = (ImageView) bindings[4];
        this.btnsearch = (TextView) bindings[6];
        this.content3 = (FrameLayout) bindings[7];
        this.edittext = (DrawableCenterEditText) bindings[5];
        this.lineTop = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag after the walk. A repeated bind() on this root sees null and
        // throws.
        this.mboundView0.setTag(null);
        this.relTop = (RelativeLayout) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        // Stores this binding on the root view, so the data-binding library can find it from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Setting bit 0 is enough because no other bits exist for this layout.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock, because requestRebind may cause executeBindings to clear the
            // flags from another call path.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing it, since no variables are declared.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, so no observed change requests a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // The pass only resets the flags, because fragment3 binds no expressions.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static Fragment3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Fragment3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment3 and builds this class from the result. root
        // and attachToRoot follow LayoutInflater rules.
        return (Fragment3Binding)DataBindingUtil.inflate(inflater, R.layout.fragment3, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Fragment3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Fragment3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the root element's layout params are dropped. The view is then
        // checked by bind().
        return bind(inflater.inflate(R.layout.fragment3, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static Fragment3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Fragment3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying the fragment3 layout tag is accepted. A null tag or any other
        // tag throws.
        if ("layout/fragment3_0".equals(view.getTag())) {
            return new Fragment3Binding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    static {
        // Slot numbers here must match the indexes the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.line_top, 3);
        sViewsWithIds.put(R.id.btn_fenlei, 4);
        sViewsWithIds.put(R.id.edittext, 5);
        sViewsWithIds.put(R.id.btnsearch, 6);
        sViewsWithIds.put(R.id.content3, 7);
    }
}
