/*
 * Builds tab strips for a ViewPager with the MagicIndicator library. Each title becomes a view
 * inflated from one shared layout, restyled when it is selected or deselected, and tapping it
 * moves the pager to that page. setupTabs uses scrolling tabs with gradient selected text, falls
 * back to the host app context on a null context and swallows setup exceptions; setupSportTopTabs
 * uses evenly spread tabs with white selected text and an orange bar, and lets exceptions
 * propagate. Neither supplies a navigator indicator, so each title's own iv_indicator image serves
 * as the underline.
 */
package com.prinero.yijian.util.magicindicator;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.common.host.HostHelper;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MagicindicatorUtils {

    public static void setupTabs(final Context context, final ViewPager viewPager, MagicIndicator indicator, final String[] titles) {
        try {
            final Context finalContext;
            if (context == null) {
                // A null context is replaced by the host app context, so callers without one still
                // get a navigator.
                finalContext = HostHelper.getInstance().getAppContext();
            } else {
                finalContext = context;
            }
            CommonNavigator commonNavigator = new CommonNavigator(finalContext);
            // With adjust mode off, tabs keep their natural width and the strip scrolls when they
            // overflow.
            commonNavigator.setAdjustMode(false);
            // Places the selected tab at a quarter of the strip's width when the strip scrolls to
            // it.
            commonNavigator.setScrollPivotX(0.25f);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // A null titles array throws here or later, and setupTabs' catch turns that
                    // into a printed stack trace.
                    return titles.length;
                }

                @Override
                public IPagerTitleView getTitleView(final Context context, final int index) {
                    CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                    // Inflated with no parent, so the root's layout attributes are not applied
                    // during inflation; setContentView then attaches the view.
                    View inflate = LayoutInflater.from(context).inflate(R.layout.tab_home_yellow_child_title, null);
                    final TextView titleText = inflate.findViewById(R.id.tv_tab_title);
                    final ImageView iv_indicator = inflate.findViewById(R.id.iv_indicator);
                    titleText.setText(titles[index]);
                    commonPagerTitleView.setContentView(inflate);

                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                            // Selected titles grow from 15 to 18 sp and get a two-color gradient
                            // from blue to purple.
                            titleText.setTextSize(18f);
                            int startColor = Color.parseColor("#53ABDB");
                            int endColor = Color.parseColor("#9038DA");
                            int[] colors = {startColor, endColor};
                            ViewSetDataUtil.setGradientText(titleText, colors);
                            iv_indicator.setVisibility(View.VISIBLE);
                            // Uses the getTitleView context to resolve the color resource for the
                            // underline.
                            iv_indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.color_404040));
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            titleText.setTextSize(15f);
                            int startColor = Color.parseColor("#666666");
                            // Both gradient ends are the same grey, which gives flat text while
                            // still going through the gradient helper.
                            int endColor = Color.parseColor("#666666");
                            int[] colors = {startColor, endColor};
                            ViewSetDataUtil.setGradientText(titleText, colors);
                            iv_indicator.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        }
                    });

                    commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Changing the pager's page feeds back through the ViewPagerHelper
                            // binding, which fires onSelected and onDeselected.
                            viewPager.setCurrentItem(index);
                        }
                    });

                    return commonPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // Returning null means the navigator draws no indicator of its own.
                    return null;
                }
            });
            indicator.setNavigator(commonNavigator);
            // The navigator is set before binding, so the page events from the binding reach the
            // title views.
            ViewPagerHelper.bind(indicator, viewPager);
        }catch(Exception e){
            // Any failure leaves the indicator without a working navigator and only prints the
            // stack trace.
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as setupTabs, but with no null-context fallback and no try/catch, so errors
     * reach the caller.
     */
    public static void setupSportTopTabs(Context context, final ViewPager viewPager, MagicIndicator indicator, final String[] titles) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the tabs evenly across the full width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View inflate = LayoutInflater.from(context).inflate(R.layout.tab_home_yellow_child_title, null);
                final TextView titleText = inflate.findViewById(R.id.tv_tab_title);
                final ImageView iv_indicator = inflate.findViewById(R.id.iv_indicator);
                titleText.setText(titles[index]);
                commonPagerTitleView.setContentView(inflate);

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextSize(15f);
                        // -1 is 0xFFFFFFFF, opaque white, at both gradient ends, so selected text
                        // is plain white.
                        ViewSetDataUtil.setGradientText(titleText, new int[]{-1,-1});
                        iv_indicator.setVisibility(View.VISIBLE);
                        iv_indicator.setBackgroundColor(Color.parseColor("#FF6B0B"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextSize(13f);
                        // ARGB value with alpha 0xaf (175 of 255, about 69%), so deselected titles
                        // show as translucent white.
                        int startColor = Color.parseColor("#afffffff");
                        int endColor = Color.parseColor("#afffffff");
                        int[] colors = {startColor, endColor};
                        ViewSetDataUtil.setGradientText(titleText, colors);
                        iv_indicator.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
