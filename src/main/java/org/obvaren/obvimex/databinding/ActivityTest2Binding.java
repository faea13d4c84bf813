/*
 * Exposes the six views with ids in the activity_test2 layout (a text view, two edit fields and
 * three buttons) as final fields, filled once when the binding is built. Static inflate and bind
 * methods create or take the root view. The constructor maps it through viewsWithIds and casts
 * each slot. There is nothing to bind, so the flag logic only reports whether invalidateAll has
 * run since the last executeBindings.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.obvimex.R;

@SuppressWarnings("unchecked")
public class ActivityTest2Binding extends ViewDataBinding {
    
    /**
     * Null because no other layout is included.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    static {
        // Ids take slots 1 to 6; slot 0 is the root, which gives an array length of 7.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mTvtest, 1);
        viewsWithIds.put(R.id.et_yuming, 2);
        viewsWithIds.put(R.id.btn_yuming, 3);
        viewsWithIds.put(R.id.et_token, 4);
        viewsWithIds.put(R.id.btn_token, 5);
        viewsWithIds.put(R.id.btn_zhijie, 6);
    }

    /**
     * All bits are set so the binding reads as pending from the start; 0x1 is its only real flag.
     */
    private long mDirtyFlags = -1L;
    
    // views
    @NonNull
    public final Button btnToken;
    @NonNull
    public final Button btnYuming;
    @NonNull
    public final Button btnZhijie;
    @NonNull
    public final EditText etToken;
    @NonNull
    public final EditText etYuming;
    @NonNull
    public final TextView mTvtest;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityTest2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 7 must equal one more than the number of ids in viewsWithIds, or the indexes
        // below fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.btnToken = (Button) bindings[5];
        this.btnYuming = (Button) bindings[3];
        this.btnZhijie = (Button) bindings[6];
        this.etToken = (EditText) bindings[4];
        this.etYuming = (EditText) bindings[2];
        this.mTvtest = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag once mapping has used it; bind tests that kind of
        // tag.
        this.rootLayout.setTag(null);
        // Records this binding on the root view for later lookup by DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag and then asks for a rebind, so hasPendingBindings turns true
                // right away.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Note: this Binding is stateless
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot go to the inflater, and the cast relies on DataBindingUtil
        // building this class for the activity_test2 layout id.
        return (ActivityTest2Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, org.obvaren.obvimex.R.layout.activity_test2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the layout's own root comes back and is checked in bind.
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_test2, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTest2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTest2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is not this layout's marker, a null tag included.
        if (!"layout/activity_test2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTest2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
