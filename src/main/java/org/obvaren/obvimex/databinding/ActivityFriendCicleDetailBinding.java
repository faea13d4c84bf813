/*
 * Wraps an activity_friend_cicle_detail view tree and exposes its 28 identified views as final
 * fields, including two custom widget types from other packages. Callers go through inflate or
 * bind, and both reach the constructor. The constructor has mapBindings collect the views into a
 * 29-slot array laid out by sViewsWithIds, then casts each slot into its field. The only state is
 * mDirtyFlags under the instance lock: set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings. No variables or observed fields exist, so a rebind changes nothing on
 * screen.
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
 * Binding for activity_friend_cicle_detail: typed access to the views that its screen uses, with no data variables.
 */
public class ActivityFriendCicleDetailBinding extends ViewDataBinding {
    /**
     * Ids take slots 1 to 28 in the order listed, and slot 0 is the root; adding an id means
     * raising the array size in the constructor and adding a matching cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.rel, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.nick, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.company_name, 7);
        sViewsWithIds.put(R.id.create_time, 8);
        sViewsWithIds.put(R.id.phone, 9);
        sViewsWithIds.put(R.id.del, 10);
        sViewsWithIds.put(R.id.item_text_field, 11);
        sViewsWithIds.put(R.id.newshare, 12);
        sViewsWithIds.put(R.id.web_thumb, 13);
        sViewsWithIds.put(R.id.web_title, 14);
        sViewsWithIds.put(R.id.contentsingleimg, 15);
        sViewsWithIds.put(R.id.img_single, 16);
        sViewsWithIds.put(R.id.contentimg, 17);
        sViewsWithIds.put(R.id.item_grid, 18);
        sViewsWithIds.put(R.id.praise, 19);
        sViewsWithIds.put(R.id.praise_num, 20);
        sViewsWithIds.put(R.id.comment, 21);
        sViewsWithIds.put(R.id.comment_num, 22);
        sViewsWithIds.put(R.id.collect, 23);
        sViewsWithIds.put(R.id.listview, 24);
        sViewsWithIds.put(R.id.edit_text, 25);
        sViewsWithIds.put(R.id.emoji, 26);
        sViewsWithIds.put(R.id.send, 27);
        sViewsWithIds.put(R.id.choose_emoticon_view, 28);
    }

    /**
     * Set to all bits before construction and narrowed to 1 by the constructor's call to
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.ScrollView scrollview;
    @NonNull
    public final android.widget.LinearLayout rel;
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.widget.TextView nick;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.TextView companyName;
    @NonNull
    public final android.widget.TextView createTime;
    @NonNull
    public final android.widget.ImageView phone;
    @NonNull
    public final android.widget.ImageView del;
    @NonNull
    public final com.friendcicle.widget.ClickShowMoreLayout itemTextField;
    @NonNull
    public final android.widget.LinearLayout newshare;
    @NonNull
    public final android.widget.ImageView webThumb;
    @NonNull
    public final android.widget.TextView webTitle;
    @NonNull
    public final android.widget.LinearLayout contentsingleimg;
    @NonNull
    public final android.widget.ImageView imgSingle;
    @NonNull
    public final android.widget.LinearLayout contentimg;
    @NonNull
    public final android.widget.GridView itemGrid;
    @NonNull
    public final android.widget.ImageView praise;
    @NonNull
    public final android.widget.TextView praiseNum;
    @NonNull
    public final android.widget.ImageView comment;
    @NonNull
    public final android.widget.TextView commentNum;
    @NonNull
    public final android.widget.ImageView collect;
    @NonNull
    public final android.widget.ListView listview;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.ImageView emoji;
    @NonNull
    public final android.widget.Button send;
    @NonNull
    public final com.custom.emoji.ChooseEmoticonView chooseEmoticonView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFriendCicleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 29 is one more than the highest slot below, 28 for choose_emoticon_view, because
        // slot 0 holds the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, null, sViewsWithIds);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.scrollview = (android.widget.ScrollView) bindings[2];
        this.rel = (android.widget.LinearLayout) bindings[3];
        this.avatar = (android.widget.ImageView) bindings[4];
        this.nick = (android.widget.TextView) bindings[5];
        this.line = (android.view.View) bindings[6];
        this.companyName = (android.widget.TextView) bindings[7];
        this.createTime = (android.widget.TextView) bindings[8];
        this.phone = (android.widget.ImageView) bindings[9];
        this.del = (android.widget.ImageView) bindings[10];
        // The layout element for item_text_field must be a ClickShowMoreLayout or a subclass; any
        // other type throws ClassCastException here and the binding is never built.
        this.itemTextField = (com.friendcicle.widget.ClickShowMoreLayout) bindings[11];
        this.newshare = (android.widget.LinearLayout) bindings[12];
        this.webThumb = (android.widget.ImageView) bindings[13];
        this.webTitle = (android.widget.TextView) bindings[14];
        this.contentsingleimg = (android.widget.LinearLayout) bindings[15];
        this.imgSingle = (android.widget.ImageView) bindings[16];
        this.contentimg = (android.widget.LinearLayout) bindings[17];
        this.itemGrid = (android.widget.GridView) bindings[18];
        this.praise = (android.widget.ImageView) bindings[19];
        this.praiseNum = (android.widget.TextView) bindings[20];
        this.comment = (android.widget.ImageView) bindings[21];
        this.commentNum = (android.widget.TextView) bindings[22];
        this.collect = (android.widget.ImageView) bindings[23];
        this.listview = (android.widget.ListView) bindings[24];
        this.editText = (android.widget.EditText) bindings[25];
        this.emoji = (android.widget.ImageView) bindings[26];
        this.send = (android.widget.Button) bindings[27];
        // The same cast rule holds for choose_emoticon_view, which must be a ChooseEmoticonView.
        this.chooseEmoticonView = (com.custom.emoji.ChooseEmoticonView) bindings[28];
        // The root must be a LinearLayout; a different root type fails this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tag after mapping keeps this root from being treated as an unbound
        // activity_friend_cicle_detail again.
        this.mboundView0.setTag(null);
        // Links the binding to its root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings; the flag is set first, under the lock,
        // so the scheduled pass sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so both the initial -1 and the 1 set by invalidateAll
            // report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id even though nothing is stored, so a caller cannot tell from the
        // result that the variable was ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFriendCicleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Hands the layout id and default component to DataBindingUtil, which inflates under the
        // given parent and builds this binding.
        return DataBindingUtil.<ActivityFriendCicleDetailBinding>inflate(inflater, R.layout.activity_friend_cicle_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCicleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_friend_cicle_detail, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCicleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCicleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Because the literal is on the left, a null tag fails the check instead of throwing
        // NullPointerException; only "layout/activity_friend_cicle_detail_0" is accepted.
        if (!"layout/activity_friend_cicle_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFriendCicleDetailBinding(bindingComponent, view);
    }
}
