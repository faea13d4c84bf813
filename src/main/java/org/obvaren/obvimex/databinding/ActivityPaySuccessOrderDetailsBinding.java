/*
 * Gives typed access to the views of the activity_pay_success_order_details layout, including two
 * RecyclerViews and the text fields around them. A static id-to-slot table drives mapBindings in
 * the constructor, and each filled slot is cast into a final field. Instances come only from the
 * inflate and bind factories, which route through bind's tag check or through DataBindingUtil. No
 * variables or expressions are bound, so the dirty flag only tracks whether a pass is pending.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.obvimex.R;

public class ActivityPaySuccessOrderDetailsBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Slot numbers run from 1 to 11, and slot 0 is reserved for the root view. Each view must keep a
   * unique slot, or two fields would point at the same view.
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
    sViewsWithIds.put(R.id.rv_view1, 9);
    sViewsWithIds.put(R.id.tv_price, 10);
    sViewsWithIds.put(R.id.rv_view2, 11);
  }
  // views
  @NonNull
  public final ImageView ivImage;
  @NonNull
  public final ImageView ivImg;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final RecyclerView rvView1;
  @NonNull
  public final RecyclerView rvView2;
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
   * All bits are set at first, and the constructor's invalidateAll narrows this to bit 1. A zero
   * value means no pass is pending.
   */
  private long mDirtyFlags = -1;
  public ActivityPaySuccessOrderDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The array has 12 entries: the root plus eleven table ids. For example, R.id.rv_view2 sits at
    // 11 and becomes rvView2, while R.id.rv_view1 at 9 becomes rvView1.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.ivImage = (ImageView) bindings[6];
    this.ivImg = (ImageView) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Drops the layout tag after mapping, so a later bind on this root no longer passes the tag
    // check.
    this.mboundView0.setTag(null);
    this.rvView1 = (RecyclerView) bindings[9];
    this.rvView2 = (RecyclerView) bindings[11];
    this.swipe = (SwipeRefreshLayout) bindings[3];
    this.toolbar = (Toolbar) bindings[1];
    this.tvAddress = (TextView) bindings[8];
    this.tvConsignee = (TextView) bindings[7];
    this.tvPrice = (TextView) bindings[10];
    this.tvTopSubtitle = (TextView) bindings[5];
    this.tvTopTitle = (TextView) bindings[4];
    setRootTag(root);
    // Queues the first pass right away, so the binding starts out pending.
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
    // The layout has no variables to hold, so the value is ignored and true comes back for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is tracked, so no change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and zeroing the flags under the lock is the whole pass. Afterwards hasPendingBindings
    // returns false until the next invalidateAll.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityPaySuccessOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPaySuccessOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil looks up the binding for this layout id and builds it from the inflated
    // root.
    return (ActivityPaySuccessOrderDetailsBinding)DataBindingUtil.<ActivityPaySuccessOrderDetailsBinding>inflate(inflater, org.obvaren.obvimex.R.layout.activity_pay_success_order_details, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityPaySuccessOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPaySuccessOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The view is inflated without a parent and then checked and wrapped by bind.
    return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_pay_success_order_details, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityPaySuccessOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPaySuccessOrderDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root that still carries this layout's tag is accepted. A mismatched or
    // already-cleared tag raises RuntimeException, and the message includes the tag that was
    // found.
    if (!"layout/activity_pay_success_order_details_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPaySuccessOrderDetailsBinding(bindingComponent, view);
  }
}
