/*
 * Gives code typed access to the views of the search entry screen: a toolbar, a search edit text
 * with its button, a refresh layout holding a RecyclerView, and a no-data panel. The static
 * inflate and bind methods all end in the constructor. The constructor resolves each view from a
 * slot table filled once when the class loads, tags the root and requests a rebind. Apart from
 * clearing the dirty flag word inside a synchronized block, the binding writes nothing to the
 * views, so callers fill them in through the public fields.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.DrawableCenterEditText;

import org.obvaren.obvimex.R;

public class ActivitySearchEnterBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slot numbers run from 1 to 6, because slot 0 is kept for the root. The constructor casts
	 * each slot to the matching view type, for example slot 4 to MaterialRefreshLayout for
	 * refresh.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.edittext, 2);
		sViewsWithIds.put(R.id.btn_search, 3);
		sViewsWithIds.put(R.id.refresh, 4);
		sViewsWithIds.put(R.id.rv_search, 5);
		sViewsWithIds.put(R.id.rl_nodata, 6);
	}
	// views
	@NonNull
	public final TextView btnSearch;
	@NonNull
	public final DrawableCenterEditText edittext;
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

	public ActivitySearchEnterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// The 7 is one more than the highest slot, 6. If another id is mapped, this size has to
		// grow with it.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.btnSearch = (TextView) bindings[3];
		this.edittext = (DrawableCenterEditText) bindings[2];
		this.mboundView0 = (LinearLayout) bindings[0];
		// Clears the layout marker tag on the root, which sits in slot 0, after bind has already
		// accepted it.
		this.mboundView0.setTag(null);
		this.refresh = (MaterialRefreshLayout) bindings[4];
		this.rlNodata = (RelativeLayout) bindings[6];
		this.rvSearch = (RecyclerView) bindings[5];
		this.toolbar = (Toolbar) bindings[1];
		setRootTag(root);
		// Called last, so the binding starts out with pending work.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Sets the single flag this binding uses. Any earlier value, including the all-ones
			// start, is replaced.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Reading the flags under the instance lock matches the writes in invalidateAll and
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
		// Every id is accepted and dropped, so this never returns false.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With nothing observed, this always returns false.
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The swap to zero is what ends the pending state. No view is updated here.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivitySearchEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySearchEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Lets the caller choose the parent and whether to attach. DataBindingUtil creates the
		// binding for the inflated root.
		return DataBindingUtil.<ActivitySearchEnterBinding>inflate(inflater, R.layout.activity_search_enter, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivitySearchEnterBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySearchEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// A null parent means the layout params from the root element are not resolved against any
		// container before bind checks the tag.
		return bind(inflater.inflate(R.layout.activity_search_enter, null, false), bindingComponent);
	}

	@NonNull
	public static ActivitySearchEnterBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySearchEnterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// the root view must carry the tag of this layout
		if (!"layout/activity_search_enter_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivitySearchEnterBinding(bindingComponent, view);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
