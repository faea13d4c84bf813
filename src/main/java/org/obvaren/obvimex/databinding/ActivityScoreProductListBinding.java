/*
 * Holds typed references to the views of the score product list layout. Callers get it by
 * inflating that layout or by binding a root that is already inflated. The inflate overloads that
 * take a parent go through DataBindingUtil.inflate. The others go through bind, which checks the
 * root's tag and then calls the constructor. The constructor looks up the seven views with ids
 * once and marks the binding dirty. No variables are set and no values are pushed into the views.
 * The only state that changes is the dirty flag word, which is guarded by synchronizing on the
 * instance.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youth.banner.Banner;

import org.obvaren.obvimex.R;

public class ActivityScoreProductListBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the array that mapBindings returns. Slot 0 belongs to the
	 * root, so the mapped slots run from 1 to 7.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.score_tips, 2);
		sViewsWithIds.put(R.id.swipe, 3);
		sViewsWithIds.put(R.id.banner, 4);
		sViewsWithIds.put(R.id.tv_score, 5);
		sViewsWithIds.put(R.id.rel_history, 6);
		sViewsWithIds.put(R.id.recyclerview, 7);
	}
	// views
	@NonNull
	public final Banner banner;
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	public final RecyclerView recyclerview;
	@NonNull
	public final RelativeLayout relHistory;
	@NonNull
	public final TextView scoreTips;
	@NonNull
	public final SwipeRefreshLayout swipe;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TextView tvScore;

	public ActivityScoreProductListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// The size 8 must be larger than the highest slot in sViewsWithIds, which is 7, so that
		// every mapped view has a place in the array.
		final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		this.banner = (Banner) bindings[4];
		this.mboundView0 = (LinearLayout) bindings[0];
		// Slot 0 is the root view. Its tag served only as the layout marker that bind checked, and
		// it is cleared here.
		this.mboundView0.setTag(null);
		this.recyclerview = (RecyclerView) bindings[7];
		this.relHistory = (RelativeLayout) bindings[6];
		this.scoreTips = (TextView) bindings[2];
		this.swipe = (SwipeRefreshLayout) bindings[3];
		this.toolbar = (Toolbar) bindings[1];
		this.tvScore = (TextView) bindings[5];
		setRootTag(root);
		// Because this runs last, the dirty flags are nonzero when construction ends.
		// hasPendingBindings then reports true until executeBindings has run once.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// This assigns the flags rather than OR-ing them. 0x1L is the single flag in use, and
			// it replaces the all-ones starting value.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Accepts any variable id, stores nothing and reports success on every call.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so a field change never asks for a rebind.
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Reads the flags and resets them to zero under the instance lock. After this,
		// hasPendingBindings returns false until invalidateAll runs again.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivityScoreProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityScoreProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Hands the parent and the attach flag to DataBindingUtil, which inflates the layout and
		// returns the binding for it.
		return DataBindingUtil.<ActivityScoreProductListBinding>inflate(inflater, R.layout.activity_score_product_list, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityScoreProductListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityScoreProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, then goes through bind so the tag check
		// still applies.
		return bind(inflater.inflate(R.layout.activity_score_product_list, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityScoreProductListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityScoreProductListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// the root view must carry the tag of this layout
		if (!"layout/activity_score_product_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityScoreProductListBinding(bindingComponent, view);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
