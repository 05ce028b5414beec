// Stand-in for MagicIndicator 1.6.0 IPagerIndicator: a mark drawn under the titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** titles: the title views, in order, laid out in the same parent as the indicator. */
    void onPageScrolled(List<View> titles, int position, float positionOffset);
}
