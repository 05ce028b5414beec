// Stand-in for MagicIndicator 1.6.0 ViewPagerHelper: keeps an indicator in step with a support ViewPager.
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {

    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
        // The pager's current page is selected at once, while the library's bind only adds the
        // listener.
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
