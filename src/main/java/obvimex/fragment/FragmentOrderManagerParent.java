/*
 * Hosts seven order-list pages in a scrollable tab bar over a view pager, one FragmentOrderManager
 * per order state. initFragment builds parallel title and id lists, gives each page its title and
 * id as arguments, and hands the lists to TabAdapter. The adapter and this fragment share the same
 * fragmentList object, so a page restored by the pager also lands in the outer list, and
 * canScrollVertically asks whichever page is current.
 */
package obvimex.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.BaseCompanyFragment;
import com.quarevex.FragmentOrderManager;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityOrderManagerBinding;

/**
 * 订单管理
 */

public class FragmentOrderManagerParent extends BaseCompanyFragment {

    private ActivityOrderManagerBinding mBinding;
    /**
     * Pages in tab order; the list object is shared with TabAdapter, which swaps restored
     * instances into it.
     */
    private List<FragmentOrderManager> fragmentList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_order_manager, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragment();
        mBinding.top.setVisibility(View.GONE);
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        List<String> fragmentTitle = new ArrayList<>();
        // Order-state ids paired by index with the titles; they are not in counting order, e.g.
        // the completed tab at position 5 gets "8" and the closed tab at position 6 gets "5".
        List<String> id = new ArrayList<>();
        fragmentTitle.add(getString(R.string.tips_order_wait_pay));
        id.add("0");
        fragmentTitle.add(getString(R.string.tips_order_wait_deliver));
        id.add("1");
        fragmentTitle.add(getString(R.string.tips_order_wait_receipt));
        id.add("2");
        fragmentTitle.add(getString(R.string.tips_order_wait_comment));
        id.add("3");
        fragmentTitle.add(getString(R.string.title_order_refund));
        id.add("4");
        fragmentTitle.add(getString(R.string.title_order_complete));
        id.add("8");
        fragmentTitle.add(getString(R.string.title_order_close));
        id.add("5");
        // Builds one page per title; each page gets its state through the "title" and "id"
        // arguments.
        for (int i = 0; i < fragmentTitle.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title", fragmentTitle.get(i));
            bundle.putString("id", id.get(i));
            FragmentOrderManager fragmentOrderManager = new FragmentOrderManager();
            fragmentOrderManager.setArguments(bundle);
            fragmentList.add(fragmentOrderManager);
        }
        // Scrollable mode lets the seven tabs run past the screen width instead of being squeezed.
        mBinding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        TabAdapter tabAdapter = new TabAdapter(getChildFragmentManager(), fragmentList, fragmentTitle);
        mBinding.viewpager.setAdapter(tabAdapter);
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);
    }

    @Override
    public void onFlingOver(int y, long duration) {
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Delegates to the page at the current pager position; fragmentList exists only after
        // onActivityCreated has run.
        return fragmentList.get(mBinding.viewpager.getCurrentItem()).canScrollVertically(direction);
    }

    /**
     * The state adapter can drop off-screen pages' state. A fragment it restores replaces the
     * matching instance held in fragmentList.
     */
    class TabAdapter extends FragmentStatePagerAdapter {

        private List<FragmentOrderManager> fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fm, List<FragmentOrderManager> fragmentList, List<String> mList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance; the pager asks for it only when it has no fragment
            // for the position.
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object fragment = super.instantiateItem(container, position);
            // Puts the instance actually attached, new or restored, back into the shared list.
            fragmentList.set(position, (FragmentOrderManager) fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // The title count sets the page count, so titles and fragments must stay the same
            // length.
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position);
        }
    }

}
