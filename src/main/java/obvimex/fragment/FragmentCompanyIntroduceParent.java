/*
 * Builds a tabbed page. Once the activity is created, it fills two parallel lists, four child
 * fragments and four tab titles, in the same order. A pager adapter reads both lists by position,
 * and the TabLayout is tied to the pager so each tab shows the title at the same index. This page
 * always reports that it cannot scroll vertically, and it ignores fling ends.
 */
package obvimex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.BaseCompanyFragment;
import com.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

public class FragmentCompanyIntroduceParent extends BaseCompanyFragment {

    private ViewPager pager;
    /**
     * Must stay the same length and order as title, because getItem and getPageTitle index both
     * lists with the same position.
     */
    private List<BaseFragment> fragmentList;
    private List<String> title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the inherited context rather than the given inflater; attachToRoot is
        // false because the returned view is added by the fragment machinery.
        return LayoutInflater.from(context).inflate(R.layout.fragment_company_introduce_parent, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        fragmentList = new ArrayList<>();
        fragmentList.add(new FragmentCompanyIntroduce());
        fragmentList.add(new FragmentCompanyPhoto());
        fragmentList.add(new FragmentContactUs());
        fragmentList.add(new FragmentMyService());
        title = new ArrayList<>();
        title.add("商铺简介");
        title.add("商品相册");
        title.add("联系我们");
        title.add("我的客服");
        // getView() is non-null here because onCreateView has already returned the inflated layout
        // before onActivityCreated runs.
        pager = getView().findViewById(R.id.vp);
        //填充适配器
        pager.setAdapter(new PageAdapter(getChildFragmentManager()));
        //实现与pager关联
        TabLayout tabLayout = getView().findViewById(R.id.tab);
        tabLayout.setupWithViewPager(pager);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Always returns false for either direction, unlike the photo tab, which asks its grid.
        return false;
    }

    @Override
    public void onFlingOver(int y, long duration) {

    }

    /**
     * Non-static inner class, so it can read the outer fragmentList and title fields directly.
     */
    class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = fragmentList.get(position);
            // Every child gets this fragment's own arguments bundle, and the same instances from
            // fragmentList are handed back rather than new ones.
            fragment.setArguments(getArguments());
            return fragment;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title.get(position);
        }
    }
}
