/*
 * Gives typed public fields for the views of the activity_information_reply layout: the root plus
 * thirty-nine id'd views, with no data variables or expressions. The bind factory checks the
 * root's layout tag and calls the constructor. The constructor collects views into an array
 * through mapBindings, casts each slot into its field, tags the root with this binding and marks
 * it dirty. Two parallel groups of header views are exposed, one set plain and one whose field
 * names end in Noimg, and this class does not choose between them. mDirtyFlags, locked on the
 * instance, is the only mutable state.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.IlistView;
import com.custom.emoji.ChooseEmoticonView;
import com.friendcicle.widget.ClickShowMoreLayout;
import com.friendcicle.widget.SuperImageView;

import org.obvaren.obvimex.R;

public class ActivityInformationReplyBinding extends ViewDataBinding {

    /**
     * Null because no included binding layouts need resolving by mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings. Slot 0 is the root and ids take 1 through 39, which gives
     * the array length of 40 used in the constructor. Field names follow the ids in camel case, so
     * rel_bottom becomes relBottom.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.del, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.head, 6);
        sViewsWithIds.put(R.id.hasimg, 7);
        sViewsWithIds.put(R.id.img, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.news, 10);
        sViewsWithIds.put(R.id.rel_bottom, 11);
        sViewsWithIds.put(R.id.commentimg, 12);
        sViewsWithIds.put(R.id.commentnum, 13);
        sViewsWithIds.put(R.id.newtime, 14);
        sViewsWithIds.put(R.id.noimg, 15);
        sViewsWithIds.put(R.id.name_noimg, 16);
        sViewsWithIds.put(R.id.news_noimg, 17);
        sViewsWithIds.put(R.id.commentimg_noimg, 18);
        sViewsWithIds.put(R.id.commentnum_noimg, 19);
        sViewsWithIds.put(R.id.newtime_noimg, 20);
        sViewsWithIds.put(R.id.rel_comment, 21);
        sViewsWithIds.put(R.id.avatar, 22);
        sViewsWithIds.put(R.id.nick, 23);
        sViewsWithIds.put(R.id.line, 24);
        sViewsWithIds.put(R.id.company_name, 25);
        sViewsWithIds.put(R.id.item_text_field, 26);
        sViewsWithIds.put(R.id.create_time, 27);
        sViewsWithIds.put(R.id.delete, 28);
        sViewsWithIds.put(R.id.comment, 29);
        sViewsWithIds.put(R.id.comment_num, 30);
        sViewsWithIds.put(R.id.praise, 31);
        sViewsWithIds.put(R.id.praise_num, 32);
        sViewsWithIds.put(R.id.triangle, 33);
        sViewsWithIds.put(R.id.listview, 34);
        sViewsWithIds.put(R.id.rel, 35);
        sViewsWithIds.put(R.id.bottom, 36);
        sViewsWithIds.put(R.id.editText, 37);
        sViewsWithIds.put(R.id.send, 38);
        sViewsWithIds.put(R.id.choose_emoticon_view, 39);
    }

    @NonNull
    public final SuperImageView avatar;
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final ChooseEmoticonView chooseEmoticonView;
    @NonNull
    public final ImageView comment;
    /**
     * Comes from id comment_num at slot 30. It is a different view from commentnum (id commentnum,
     * slot 13), although the two names differ only by case.
     */
    @NonNull
    public final TextView commentNum;
    @NonNull
    public final ImageView commentimg;
    @NonNull
    public final ImageView commentimgNoimg;
    /**
     * Slot 13; not the same view as commentNum at slot 30.
     */
    @NonNull
    public final TextView commentnum;
    @NonNull
    public final TextView commentnumNoimg;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final TextView createTime;
    @NonNull
    public final ImageView del;
    @NonNull
    public final TextView delete;
    @NonNull
    public final EditText editText;
    @NonNull
    public final LinearLayout hasimg;
    @NonNull
    public final LinearLayout head;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ClickShowMoreLayout itemTextField;
    /**
     * Held as a plain View. Slot 24 is cast only to View, so any view type in the layout passes
     * the cast, but no subclass methods are available through this field.
     */
    @NonNull
    public final View line;
    @NonNull
    public final IlistView listview;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView name;
    /**
     * The Noimg fields at slots 16 to 20 mirror name, news, commentimg, commentnum and newtime at
     * slots 9, 10, 12, 13 and 14, each one a separate view.
     */
    @NonNull
    public final TextView nameNoimg;
    @NonNull
    public final TextView news;
    @NonNull
    public final TextView newsNoimg;
    @NonNull
    public final TextView newtime;
    @NonNull
    public final TextView newtimeNoimg;
    @NonNull
    public final TextView nick;
    @NonNull
    public final LinearLayout noimg;
    @NonNull
    public final ImageView praise;
    @NonNull
    public final TextView praiseNum;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final LinearLayout rel;
    @NonNull
    public final RelativeLayout relBottom;
    @NonNull
    public final RelativeLayout relComment;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final Button send;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RelativeLayout top;
    @NonNull
    public final ImageView triangle;
    /**
     * Only bit 0 (0x1) is used. The initial -1 sets every bit, so pending work is reported from
     * construction until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityInformationReplyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below depends on the layout declaring that exact type at that slot. For
        // example, if the view at slot 34 were not an IlistView, construction would fail with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.avatar = (SuperImageView) bindings[22];
        this.bottom = (LinearLayout) bindings[36];
        this.chooseEmoticonView = (ChooseEmoticonView) bindings[39];
        this.comment = (ImageView) bindings[29];
        this.commentNum = (TextView) bindings[30];
        this.commentimg = (ImageView) bindings[12];
        this.commentimgNoimg = (ImageView) bindings[18];
        this.commentnum = (TextView) bindings[13];
        this.commentnumNoimg = (TextView) bindings[19];
        this.companyName = (TextView) bindings[25];
        this.createTime = (TextView) bindings[27];
        this.del = (ImageView) bindings[3];
        this.delete = (TextView) bindings[28];
        this.editText = (EditText) bindings[37];
        this.hasimg = (LinearLayout) bindings[7];
        this.head = (LinearLayout) bindings[6];
        this.img = (ImageView) bindings[8];
        this.itemTextField = (ClickShowMoreLayout) bindings[26];
        this.line = (View) bindings[24];
        this.listview = (IlistView) bindings[34];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // This slot is the root whose tag bind checks. Clearing the tag means a second bind on the
        // same view sees null and throws.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[9];
        this.nameNoimg = (TextView) bindings[16];
        this.news = (TextView) bindings[10];
        this.newsNoimg = (TextView) bindings[17];
        this.newtime = (TextView) bindings[14];
        this.newtimeNoimg = (TextView) bindings[20];
        this.nick = (TextView) bindings[23];
        this.noimg = (LinearLayout) bindings[15];
        this.praise = (ImageView) bindings[31];
        this.praiseNum = (TextView) bindings[32];
        this.refresh = (MaterialRefreshLayout) bindings[4];
        this.rel = (LinearLayout) bindings[35];
        this.relBottom = (RelativeLayout) bindings[11];
        this.relComment = (RelativeLayout) bindings[21];
        this.scrollview = (ScrollView) bindings[5];
        this.send = (Button) bindings[38];
        this.toolbar = (Toolbar) bindings[2];
        this.top = (RelativeLayout) bindings[1];
        this.triangle = (ImageView) bindings[33];
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Sets flag 0 and requests a rebind, after which executeBindings clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the ones in hasPendingBindings and executeBindings so flag reads and
        // writes from different threads do not interleave.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1 and the 0x1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is answered with true and nothing is
        // kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared zero observable fields, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock. No expressions exist, so no view is
            // updated and the only effect is that hasPendingBindings turns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application's default DataBindingComponent, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityInformationReplyBinding>inflate(inflater, org.obvaren.obvimex.R.layout.activity_information_reply, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root element's layout_ attributes get no parent
        // LayoutParams, and the result is passed to bind for its tag check.
        return bind(inflater.inflate(org.obvaren.obvimex.R.layout.activity_information_reply, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInformationReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInformationReplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root inflated from activity_information_reply. Any other tag, including
        // null, throws with that tag in the message.
        if (!"layout/activity_information_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInformationReplyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
