/*
 * Immutable tab description. The constructor stores a title and two icon ids, and the tab layout
 * reads them back through the CustomTabEntity getters.
 */
package obvimex.fragment;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 店铺页底部导航栏的一个标签: 标题和选中、未选中的图标。
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    /**
     * The icon arguments are passed through unchanged as ints.
     */
    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
