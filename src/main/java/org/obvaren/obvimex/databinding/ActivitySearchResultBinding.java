/*
 * Gives typed access to the views of the search results screen: a toolbar with an edit text and
 * two buttons, a row of sort controls, a filter label, a grid toggle, a refreshable RecyclerView
 * and a no-data panel. There are four sort controls: common, price, clicks and news. Each of the
 * last three is a LinearLayout holding a TextView and an ImageView. Every factory method leads to
 * the constructor, which pulls all twenty-two views plus the root out of one array built by
 * mapBindings. No data flows into the views from this binding. Its only changing state is the
 * dirty flag word, which the three overridden lifecycle methods set, read and clear under the
 * instance lock.
 */
package org.obvaren.obvimex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.DrawableCenterEditText;

import org.obvaren.obvimex.R;

public class ActivitySearchResultBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Mapped slots run from 1 to 22, and slot 0 is kept for the root. The three views in each sort
	 * group sit next to each other: llPrice is 8, tvprice 9 and ivprice 10.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.edittext, 2);
		sViewsWithIds.put(R.id.btn_search, 3);
		sViewsWithIds.put(R.id.btn_base, 4);
		sViewsWithIds.put(R.id.lineTop2, 5);
		sViewsWithIds.put(R.id.lliner, 6);
		sViewsWithIds.put(R.id.tvcommon, 7);
		sViewsWithIds.put(R.id.llPrice, 8);
		sViewsWithIds.put(R.id.tvprice, 9);
		sViewsWithIds.put(R.id.ivprice, 10);
		sViewsWithIds.put(R.id.llClick, 11);
		sViewsWithIds.put(R.id.tvclick, 12);
		sViewsWithIds.put(R.id.ivclick, 13);
		sViewsWithIds.put(R.id.llNews, 14);
		sViewsWithIds.put(R.id.tvnews, 15);
		sViewsWithIds.put(R.id.ivnews, 16);
		sViewsWithIds.put(R.id.tv_sx, 17);
		sViewsWithIds.put(R.id.llgrid, 18);
		sViewsWithIds.put(R.id.ivgrid, 19);
		sViewsWithIds.put(R.id.refresh, 20);
		sViewsWithIds.put(R.id.rv_search, 21);
		sViewsWithIds.put(R.id.rl_nodata, 22);
	}
	// views
	@NonNull
	public final TextView btnBase;
	@NonNull
	public final TextView btnSearch;
	@NonNull
	public final DrawableCenterEditText edittext;
	@NonNull
	public final ImageView ivclick;
	@NonNull
	public final ImageView ivgrid;
	@NonNull
	public final ImageView ivnews;
	@NonNull
	public final ImageView ivprice;
	@NonNull
	public final LinearLayout lineTop2;
	@NonNull
	public final LinearLayout llClick;
	@NonNull
	public final LinearLayout llNews;
	@NonNull
	public final LinearLayout llPrice;
	@NonNull
	public final LinearLayout llgrid;
	@NonNull
	public final LinearLayout lliner;
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	public final MaterialRefreshLayout refresh;
	@NonNull
	public final RelativeLayout rlNodata;
	@NonNull
	public final RecyclerView rvSearch;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TextView tvSx;
	@NonNull
	public final TextView tvclick;
	@NonNull
	public final TextView tvcommon;
	@NonNull
	public final TextView tvnews;
	@NonNull
	public final TextView tvprice;

	public ActivitySearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// 23 is one more than the top slot, 22. Mapping another id without raising this number
		// leaves that view with no slot in the array.
		final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
		this.btnBase = (TextView) bindings[4];
		this.btnSearch = (TextView) bindings[3];
		this.edittext = (DrawableCenterEditText) bindings[2];
		// Fields are assigned in name order, not slot order. Each cast must match the slot given
		// in sViewsWithIds, for example slot 13 for ivclick and slot 11 for its container llClick.
		this.ivclick = (ImageView) bindings[13];
		this.ivgrid = (ImageView) bindings[19];
		this.ivnews = (ImageView) bindings[16];
		this.ivprice = (ImageView) bindings[10];
		this.lineTop2 = (LinearLayout) bindings[5];
		this.llClick = (LinearLayout) bindings[11];
		this.llNews = (LinearLayout) bindings[14];
		this.llPrice = (LinearLayout) bindings[8];
		this.llgrid = (LinearLayout) bindings[18];
		this.lliner = (LinearLayout) bindings[6];
		this.mboundView0 = (LinearLayout) bindings[0];
		// Slot 0 is the root. Its tag was needed only for the check in bind and is cleared here.
		this.mboundView0.setTag(null);
		this.refresh = (MaterialRefreshLayout) bindings[20];
		this.rlNodata = (RelativeLayout) bindings[22];
		this.rvSearch = (RecyclerView) bindings[21];
		this.toolbar = (Toolbar) bindings[1];
		this.tvSx = (TextView) bindings[17];
		this.tvclick = (TextView) bindings[12];
		this.tvcommon = (TextView) bindings[7];
		this.tvnews = (TextView) bindings[15];
		this.tvprice = (TextView) bindings[9];
		setRootTag(root);
		// Runs after all the fields are set and leaves the binding marked dirty, so
		// hasPendingBindings returns true until the first executeBindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns the lone flag bit and discards whatever value was there, including the
			// initial all-ones.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// The lock makes this read consistent with the writes in invalidateAll and
		// executeBindings.
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// No variable is stored for any id, yet the call always reports success.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// This binding observes nothing, so it always answers false.
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Clearing the flags is the whole effect of a binding pass. None of the search views
			// are modified.
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Inflates activity_search_result into the given parent. Attaching happens only when
		// attachToRoot is true.
		return DataBindingUtil.<ActivitySearchResultBinding>inflate(inflater, R.layout.activity_search_result, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// With no parent and no attachment, the new root goes straight to bind, which checks the
		// tag before constructing the binding.
		return bind(inflater.inflate(R.layout.activity_search_result, null, false), bindingComponent);
	}

	@NonNull
	public static ActivitySearchResultBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// the root view must carry the tag of this layout
		if (!"layout/activity_search_result_0".equals(view.getTag())) {
			// A root inflated from any other layout carries a different tag and ends up here. A
			// root with no tag at all also fails the equals check.
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivitySearchResultBinding(bindingComponent, view);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
