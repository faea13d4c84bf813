/*
 * Wraps the activity_product layout, whose root is a RelativeLayout, and exposes its top bar,
 * toolbar, a search field with two buttons and a FrameLayout container as typed fields. A
 * seven-entry id table tells mapBindings where each view belongs, and the constructor casts every
 * slot into its field. The inflate and bind factories are the only ways to get an instance, and
 * bind first checks the root's layout tag. With no bound variables, the dirty-flag methods just
 * mark and clear a single pending pass.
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

public class ActivityProductBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 7 belong to the listed ids, and slot 0 holds the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rel_top, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.line_top, 3);
    sViewsWithIds.put(R.id.btn_fenlei, 4);
    sViewsWithIds.put(R.id.edittext, 5);
    sViewsWithIds.put(R.id.btnsearch, 6);
    sViewsWithIds.put(R.id.content3, 7);
  }
  // views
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
  @NonNull
  public final RelativeLayout relTop;
  @NonNull
  public final Toolbar toolbar;
  /**
   * Begins with all bits set, is narrowed to bit 1 by the constructor, and returns to zero after
   * executeBindings.
   */
  private long mDirtyFlags = -1;
  public ActivityProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The array has 8 entries, the root plus seven ids. For example, R.id.edittext at 5 is cast to
    // DrawableCenterEditText, and R.id.content3 at 7 to FrameLayout.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.btnFenlei = (ImageView) bindings[4];
    this.btnsearch = (TextView) bindings[6];
    this.content3 = (FrameLayout) bindings[7];
    this.edittext = (DrawableCenterEditText) bindings[5];
    this.lineTop = (LinearLayout) bindings[3];
    // Slot 0 is the root itself, so the cast must match the root element type, here
    // RelativeLayout.
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Once the root's layout tag is removed, bind will reject this root if it is passed in again.
    this.mboundView0.setTag(null);
    this.relTop = (RelativeLayout) bindings[1];
    this.toolbar = (Toolbar) bindings[2];
    setRootTag(root);
    // Starts the binding in the pending state and requests a pass.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables to set, so true is returned whatever id is passed.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field changes are observed, so this never schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are fetched and reset together under the lock. With nothing to apply, the pass
    // ends there.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil handles the inflation and builds this binding type from the layout's root.
    return (ActivityProductBinding)DataBindingUtil.<ActivityProductBinding>inflate(inflater, org.obvaren.obvimex.R.layout.activity_product, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The view is inflated detached and then validated by bind before it is wrapped.
    return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_product, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // This fails with RuntimeException unless the view still carries the activity_product layout
    // tag.
    if (!"layout/activity_product_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityProductBinding(bindingComponent, view);
  }
}
