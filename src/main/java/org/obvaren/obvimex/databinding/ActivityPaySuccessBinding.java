/*
 * Holds typed references to the views of the activity_pay_success layout, so callers can reach
 * them without looking views up by id. A static table gives each view that has an id a slot. The
 * constructor fills a slot array through mapBindings and copies each slot into a final field. The
 * inflate and bind factories are the only entry points, and every one of them ends in that
 * constructor. The layout declares no variables or expressions, so the dirty-flag methods only
 * record and clear one pending pass.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.obvimex.R;

public class ActivityPaySuccessBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings builds. Slot 0 is kept for the
   * root, so the ids take slots 1 to 12.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.iv_img, 2);
    sViewsWithIds.put(R.id.swipe, 3);
    sViewsWithIds.put(R.id.tv_top_title, 4);
    sViewsWithIds.put(R.id.tv_top_subtitle, 5);
    sViewsWithIds.put(R.id.iv_image, 6);
    sViewsWithIds.put(R.id.tv_consignee, 7);
    sViewsWithIds.put(R.id.tv_address, 8);
    sViewsWithIds.put(R.id.tv_price, 9);
    sViewsWithIds.put(R.id.btn_order, 10);
    sViewsWithIds.put(R.id.btn_home, 11);
    sViewsWithIds.put(R.id.rv_view, 12);
  }
  // views
  @NonNull
  public final Button btnHome;
  @NonNull
  public final Button btnOrder;
  @NonNull
  public final ImageView ivImage;
  @NonNull
  public final ImageView ivImg;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final RecyclerView rvView;
  @NonNull
  public final SwipeRefreshLayout swipe;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvAddress;
  @NonNull
  public final TextView tvConsignee;
  @NonNull
  public final TextView tvPrice;
  @NonNull
  public final TextView tvTopSubtitle;
  @NonNull
  public final TextView tvTopTitle;
  /**
   * Starts with every bit set, and invalidateAll in the constructor resets it to bit 1. Any
   * nonzero value means a binding pass is still pending.
   */
  private long mDirtyFlags = -1;
  public ActivityPaySuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The size 13 is the root in slot 0 plus the twelve table entries. For example, R.id.btn_home
    // was put at 11, so bindings[11] becomes btnHome. If a slot held the wrong view type, the
    // casts below would throw ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.btnHome = (Button) bindings[11];
    this.btnOrder = (Button) bindings[10];
    this.ivImage = (ImageView) bindings[6];
    this.ivImg = (ImageView) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout tag once the views are mapped. bind checks that tag, so passing this same
    // root to bind a second time throws.
    this.mboundView0.setTag(null);
    this.rvView = (RecyclerView) bindings[12];
    this.swipe = (SwipeRefreshLayout) bindings[3];
    this.toolbar = (Toolbar) bindings[1];
    this.tvAddress = (TextView) bindings[8];
    this.tvConsignee = (TextView) bindings[7];
    this.tvPrice = (TextView) bindings[9];
    this.tvTopSubtitle = (TextView) bindings[5];
    this.tvTopTitle = (TextView) bindings[4];
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
    // executeBindings runs.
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
    // This layout has no variables, so nothing is stored and every id gets true back.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads and clears the flags in one locked step, so an invalidateAll on another thread is not
    // lost in between. With no expressions to apply, the pass only clears the pending state.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and builds this binding from the tagged root view.
    return (ActivityPaySuccessBinding)DataBindingUtil.<ActivityPaySuccessBinding>inflate(inflater, org.obvaren.obvimex.R.layout.activity_pay_success, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container. The view then goes to bind for the tag check.
    return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_pay_success, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The tag marks a root inflated from this layout. Any other view, or one whose tag an earlier
    // binding already cleared, fails here.
    if (!"layout/activity_pay_success_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPaySuccessBinding(bindingComponent, view);
  }
}
