/*
 * Gives typed handles to the views of the new search screen: a back arrow, a type label, a search
 * edit text and button, and a scrolling area with a delete icon and a tag list for history.
 * Getting a binding always passes through the constructor, either from bind after its tag check or
 * from DataBindingUtil.inflate. The constructor pulls eleven views plus the root out of one array
 * from mapBindings. Beyond that, the binding only keeps a dirty flag word. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, all under the instance lock, and no
 * view properties are set from here.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.custom.DrawableCenterEditText;
import com.custom.tagGroup.TagListView;

import org.obvaren.obvimex.R;

public class ActivitySearchNewBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Mapped slots run from 1 to 11, with slot 0 kept for the root. editSearch takes slot 1 and
	 * toolbar slot 2.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.edit_search, 1);
		sViewsWithIds.put(R.id.toolbar, 2);
		sViewsWithIds.put(R.id.ivBack, 3);
		sViewsWithIds.put(R.id.lltool, 4);
		sViewsWithIds.put(R.id.tvType, 5);
		sViewsWithIds.put(R.id.edittext, 6);
		sViewsWithIds.put(R.id.btn_search, 7);
		sViewsWithIds.put(R.id.scroll, 8);
		sViewsWithIds.put(R.id.tv_test, 9);
		sViewsWithIds.put(R.id.ivDelete, 10);
		sViewsWithIds.put(R.id.tagHistory, 11);
	}
	// views
	@NonNull
	public final TextView btnSearch;
	@NonNull
	public final RelativeLayout editSearch;
	@NonNull
	public final DrawableCenterEditText edittext;
	@NonNull
	public final ImageView ivBack;
	@NonNull
	public final ImageView ivDelete;
	@NonNull
	public final LinearLayout lltool;
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	public final ScrollView scroll;
	@NonNull
	public final TagListView tagHistory;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TextView tvTest;
	@NonNull
	public final TextView tvType;

	public ActivitySearchNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// The 12 covers the root slot plus the eleven mapped slots. It has to stay above the
		// largest value in sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
		this.btnSearch = (TextView) bindings[7];
		// editSearch is a RelativeLayout, not the edit text, which is edittext in slot 6. A cast
		// to the wrong type here would throw ClassCastException during construction.
		this.editSearch = (RelativeLayout) bindings[1];
		this.edittext = (DrawableCenterEditText) bindings[6];
		this.ivBack = (ImageView) bindings[3];
		this.ivDelete = (ImageView) bindings[10];
		this.lltool = (LinearLayout) bindings[4];
		this.mboundView0 = (LinearLayout) bindings[0];
		// The root's layout marker tag is cleared after the views have been mapped, because only
		// bind needs it.
		this.mboundView0.setTag(null);
		this.scroll = (ScrollView) bindings[8];
		this.tagHistory = (TagListView) bindings[11];
		this.toolbar = (Toolbar) bindings[2];
		this.tvTest = (TextView) bindings[9];
		this.tvType = (TextView) bindings[5];
		setRootTag(root);
		// Leaves the binding dirty, so hasPendingBindings is true right after construction.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Replaces the flags with the one bit this binding uses.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// The check runs inside the lock, so it sees the latest value written by invalidateAll
			// or executeBindings.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Returns true for any id without keeping the value.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No field of an observable is registered, so there is never anything to refresh.
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Swaps the flags to zero under the lock. After this, hasPendingBindings returns false
			// until the next invalidateAll.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Inflates R.layout.activity_search_new into the given parent. DataBindingUtil returns the
		// matching binding.
		return DataBindingUtil.<ActivitySearchNewBinding>inflate(inflater, R.layout.activity_search_new, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent and then relies on bind to reject a root whose tag does not
		// belong to this layout.
		return bind(inflater.inflate(R.layout.activity_search_new, null, false), bindingComponent);
	}

	@NonNull
	public static ActivitySearchNewBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySearchNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// the root view must carry the tag of this layout
		if (!"layout/activity_search_new_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivitySearchNewBinding(bindingComponent, view);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
