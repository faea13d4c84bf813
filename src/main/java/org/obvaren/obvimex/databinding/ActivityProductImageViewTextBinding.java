/*
 * Wraps activity_product_image_view_text so callers get its toolbar, three radio buttons, a
 * toggle, an image, a RichEditor, a preview text and an edit button as fields. All factories reach
 * bind(view, component), which checks the root's layout tag and then runs the constructor. The
 * constructor finds views by id, places them in array slots through the static map, casts each
 * slot to its field, and marks the binding dirty. executeBindings only clears that flag under the
 * instance lock; no view is given a value here.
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
 * Binding for activity_product_image_view_text: typed access to the views that its screen uses, with no data variables.
 */
public class ActivityProductImageViewTextBinding extends ViewDataBinding {
    /**
     * Slots run from 1 to 9 in the order listed, because slot 0 holds the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rb1, 2);
        sViewsWithIds.put(R.id.rb2, 3);
        sViewsWithIds.put(R.id.rb3, 4);
        sViewsWithIds.put(R.id.to_button, 5);
        sViewsWithIds.put(R.id.iv_image, 6);
        sViewsWithIds.put(R.id.m_editor, 7);
        sViewsWithIds.put(R.id.preview, 8);
        sViewsWithIds.put(R.id.btn_edit, 9);
    }

    /**
     * -1 sets all bits, so the binding reports pending work from creation.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.RadioButton rb1;
    @NonNull
    public final android.widget.RadioButton rb2;
    @NonNull
    public final android.widget.RadioButton rb3;
    @NonNull
    public final android.widget.ToggleButton toButton;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final com.view.imageviewtext.RichEditor mEditor;
    @NonNull
    public final android.widget.TextView preview;
    @NonNull
    public final android.widget.Button btnEdit;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProductImageViewTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields; that is why onFieldChange has nothing to answer but false.
        super(bindingComponent, root, 0);
        // Length 10 is nine ids plus the root; btn_edit was given slot 9, the highest index, so
        // bindings[9] is the last cast below and a smaller array would overflow there.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.rb1 = (android.widget.RadioButton) bindings[2];
        this.rb2 = (android.widget.RadioButton) bindings[3];
        this.rb3 = (android.widget.RadioButton) bindings[4];
        this.toButton = (android.widget.ToggleButton) bindings[5];
        this.ivImage = (android.widget.ImageView) bindings[6];
        // Slot 7 came from R.id.m_editor; a view of another type under that id throws
        // ClassCastException here.
        this.mEditor = (com.view.imageviewtext.RichEditor) bindings[7];
        this.preview = (android.widget.TextView) bindings[8];
        this.btnEdit = (android.widget.Button) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // bind() matched this tag, so clearing it makes a second bind() on the same root throw.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for the rebind that later runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Held under the instance lock so a flag set here is seen by whichever thread checks
            // or clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while the flag is -1 or 1; false only after executeBindings has set it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and returns true for every id.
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
    }

    @NonNull
    public static ActivityProductImageViewTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes this layout's id so DataBindingUtil picks this binding class after inflating.
        return DataBindingUtil.<ActivityProductImageViewTextBinding>inflate(inflater, R.layout.activity_product_image_view_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductImageViewTextBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from its layout_ attributes.
        return bind(inflater.inflate(R.layout.activity_product_image_view_text, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductImageViewTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductImageViewTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs, including a null one, and puts the tag found in the
        // message.
        if (!"layout/activity_product_image_view_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductImageViewTextBinding(bindingComponent, view);
    }
}
