/*
 * Exposes the views of the activity_person_data layout as typed final fields: a toolbar, a head
 * image, a username EditText and the rows holding company, phone, mail and account-security
 * details. The static table assigns sixteen ids to slots, mapBindings fills the slot array once in
 * the constructor, and each field is cast from its slot. Callers get an instance from the inflate
 * overloads or from bind, and bind rejects views that lack this layout's tag. No variables are
 * bound, so the update methods only set and clear one dirty bit.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.RoundImageView;

import org.obvaren.obvimex.R;

public class ActivityPersonDataBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Ids take slots 1 to 16, with slot 0 left for the root view. The highest slot sets the array
   * size that the constructor passes in.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.btn_ok, 2);
    sViewsWithIds.put(R.id.rl_head, 3);
    sViewsWithIds.put(R.id.iv_head_pic, 4);
    sViewsWithIds.put(R.id.tv1, 5);
    sViewsWithIds.put(R.id.et_username, 6);
    sViewsWithIds.put(R.id.rl_company, 7);
    sViewsWithIds.put(R.id.tv2, 8);
    sViewsWithIds.put(R.id.tv_company_name, 9);
    sViewsWithIds.put(R.id.rl_phone, 10);
    sViewsWithIds.put(R.id.tv3, 11);
    sViewsWithIds.put(R.id.tv_phone, 12);
    sViewsWithIds.put(R.id.rl_mail, 13);
    sViewsWithIds.put(R.id.tv4, 14);
    sViewsWithIds.put(R.id.tv_mail, 15);
    sViewsWithIds.put(R.id.rl_account_security, 16);
  }
  // views
  @NonNull
  public final TextView btnOk;
  @NonNull
  public final EditText etUsername;
  @NonNull
  public final RoundImageView ivHeadPic;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final RelativeLayout rlAccountSecurity;
  @NonNull
  public final RelativeLayout rlCompany;
  @NonNull
  public final RelativeLayout rlHead;
  @NonNull
  public final RelativeLayout rlMail;
  @NonNull
  public final RelativeLayout rlPhone;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tv1;
  @NonNull
  public final TextView tv2;
  @NonNull
  public final TextView tv3;
  @NonNull
  public final TextView tv4;
  @NonNull
  public final TextView tvCompanyName;
  @NonNull
  public final TextView tvMail;
  @NonNull
  public final TextView tvPhone;
  /**
   * Set to all bits at construction and then to bit 1 by invalidateAll. A nonzero value means a
   * binding pass is outstanding.
   */
  private long mDirtyFlags = -1;
  public ActivityPersonDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The size 17 is one more than the highest slot. For example, R.id.rl_account_security at 16
    // fills the last entry, and the constructor casts it to RelativeLayout. A smaller size would
    // leave that slot out of reach.
    final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
    // btn_ok is cast to TextView, so the view under that id must be a TextView or one of its
    // subclasses.
    this.btnOk = (TextView) bindings[2];
    this.etUsername = (EditText) bindings[6];
    this.ivHeadPic = (RoundImageView) bindings[4];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the root's layout tag after mapping means bind refuses this view if it is passed in
    // again.
    this.mboundView0.setTag(null);
    this.rlAccountSecurity = (RelativeLayout) bindings[16];
    this.rlCompany = (RelativeLayout) bindings[7];
    this.rlHead = (RelativeLayout) bindings[3];
    this.rlMail = (RelativeLayout) bindings[13];
    this.rlPhone = (RelativeLayout) bindings[10];
    this.toolbar = (Toolbar) bindings[1];
    this.tv1 = (TextView) bindings[5];
    this.tv2 = (TextView) bindings[8];
    this.tv3 = (TextView) bindings[11];
    this.tv4 = (TextView) bindings[14];
    this.tvCompanyName = (TextView) bindings[9];
    this.tvMail = (TextView) bindings[15];
    this.tvPhone = (TextView) bindings[12];
    setRootTag(root);
    // Leaves the binding pending from the start and schedules a pass.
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
    // There are no layout variables, so the value is discarded and the result is true for every
    // id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Without observed fields, this always declines to trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and zeroes the flags in one synchronized step. No expressions follow, so clearing the
    // flag is the full effect of the pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates activity_person_data and returns the binding built for its root.
    return (ActivityPersonDataBinding)DataBindingUtil.<ActivityPersonDataBinding>inflate(inflater, org.obvaren.obvimex.R.layout.activity_person_data, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflated with a null parent and no attachment, then passed through bind so the tag check
    // still applies.
    return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_person_data, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityPersonDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPersonDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The expected tag ties the view to this layout. A view from another layout, or a root already
    // bound once, has a different or null tag and triggers the exception.
    if (!"layout/activity_person_data_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPersonDataBinding(bindingComponent, view);
  }
}
