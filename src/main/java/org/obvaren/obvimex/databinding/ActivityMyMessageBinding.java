/*
 * Gives typed access to the views of the activity_my_message layout: a toolbar, a swipe-refresh
 * container and five row groups. Each row group is a RelativeLayout container, an ImageView and
 * one or two TextViews. The static factories lead to bind, which checks the root's layout tag
 * before the constructor runs. The constructor maps the tree into a nineteen-slot array, assigns
 * each field from its fixed slot, clears the root's layout tag and stores the binding on the root.
 * The dirty-flag word is the only state the lifecycle methods share. invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 * setVariable and onFieldChange never touch it.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.obvimex.R;

public class ActivityMyMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id is put at a slot between 1 and 18, with slot 0 left for the root. Each row group
     * takes consecutive slots, for example 7, 8 and 9 for chat_online, iv_chat_online and
     * tv_user_num.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.rl_company_online, 3);
        sViewsWithIds.put(R.id.iv_company_chat_online, 4);
        sViewsWithIds.put(R.id.tv_company_name, 5);
        sViewsWithIds.put(R.id.tv_company_num, 6);
        sViewsWithIds.put(R.id.chat_online, 7);
        sViewsWithIds.put(R.id.iv_chat_online, 8);
        sViewsWithIds.put(R.id.tv_user_num, 9);
        sViewsWithIds.put(R.id.industry_circle, 10);
        sViewsWithIds.put(R.id.iv_industry_circle, 11);
        sViewsWithIds.put(R.id.tvindustry_circle, 12);
        sViewsWithIds.put(R.id.news_message, 13);
        sViewsWithIds.put(R.id.iv_news_message, 14);
        sViewsWithIds.put(R.id.tvnews_message, 15);
        sViewsWithIds.put(R.id.mail_message, 16);
        sViewsWithIds.put(R.id.iv_mail_message, 17);
        sViewsWithIds.put(R.id.tvmail_message, 18);
    }
    // views
    @NonNull
    public final RelativeLayout chatOnline;
    @NonNull
    public final RelativeLayout industryCircle;
    @NonNull
    public final ImageView ivChatOnline;
    @NonNull
    public final ImageView ivCompanyChatOnline;
    @NonNull
    public final ImageView ivIndustryCircle;
    @NonNull
    public final ImageView ivMailMessage;
    @NonNull
    public final ImageView ivNewsMessage;
    @NonNull
    public final RelativeLayout mailMessage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout newsMessage;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlCompanyOnline;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final TextView tvCompanyNum;
    @NonNull
    public final TextView tvUserNum;
    @NonNull
    public final TextView tvindustryCircle;
    @NonNull
    public final TextView tvmailMessage;
    @NonNull
    public final TextView tvnewsMessage;
    /**
     * Every bit starts set, so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observed fields to the base class, which is why onFieldChange returns false for
        // every call.
        super(bindingComponent, root, 0);
        // 19 is the eighteen ids plus the root. The highest slot read below is 18, so adding an id
        // at 19 also means raising this size.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout at that id. A mismatch throws
        // ClassCastException here, during construction.
        this.chatOnline = (RelativeLayout) bindings[7];
        this.industryCircle = (RelativeLayout) bindings[10];
        this.ivChatOnline = (ImageView) bindings[8];
        this.ivCompanyChatOnline = (ImageView) bindings[4];
        this.ivIndustryCircle = (ImageView) bindings[11];
        this.ivMailMessage = (ImageView) bindings[17];
        this.ivNewsMessage = (ImageView) bindings[14];
        this.mailMessage = (RelativeLayout) bindings[16];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag checked by bind, so a second bind on this view throws instead of
        // building a second binding.
        this.mboundView0.setTag(null);
        this.newsMessage = (RelativeLayout) bindings[13];
        this.refresh = (SwipeRefreshLayout) bindings[2];
        this.rlCompanyOnline = (RelativeLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.tvCompanyName = (TextView) bindings[5];
        this.tvCompanyNum = (TextView) bindings[6];
        this.tvUserNum = (TextView) bindings[9];
        this.tvindustryCircle = (TextView) bindings[12];
        this.tvmailMessage = (TextView) bindings[18];
        this.tvnewsMessage = (TextView) bindings[15];
        // Stores the binding on the root so DataBindingUtil.getBinding can look it up from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any earlier flag value is replaced by the single bit 0x1 rather than combined with
            // it.
            mDirtyFlags = 0x1L;
        }
        // Scheduled, not run at once; the flag written above is what the scheduled pass consumes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. This path lets DataBindingUtil apply the parent's layout
        // params and attach the root when asked.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyMessageBinding)DataBindingUtil.<ActivityMyMessageBinding>inflate(inflater, R.layout.activity_my_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated without a parent before the tag check in bind, so no container
        // layout params are applied.
        return bind(inflater.inflate(R.layout.activity_my_message, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker string. A view from another layout, an untagged
        // view or an already bound root all throw a RuntimeException naming the tag found.
        if (!"layout/activity_my_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyMessageBinding(bindingComponent, view);
    }
}
