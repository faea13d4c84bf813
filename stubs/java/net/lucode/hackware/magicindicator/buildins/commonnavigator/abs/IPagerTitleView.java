// Stand-in for IPagerTitleView (net.lucode.hackware): the calls CommonNavigator makes on a title view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** While the pager scrolls: 1 means this title's page fills the pager, 0 means it is out of view. */
    void onSelectedFraction(float fraction);
}
