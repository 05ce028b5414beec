// Stand-in for MagicIndicator 1.6.0 IPagerNavigator: what MagicIndicator shows and hands the pager's events to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
