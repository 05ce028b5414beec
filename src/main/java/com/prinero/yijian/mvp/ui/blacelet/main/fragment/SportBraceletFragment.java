/*
 * Hosts four sport pages in a pager with a scrollable title strip above it. Views are bound first,
 * and then lazyLoad builds the child fragments, the pager adapter and the MagicIndicator
 * navigator, and links the indicator to the pager. After that, a title tap, an event with cmd
 * 2115, or the startup call can change the current page. A debounced tap on the right icon opens
 * the sport statistics screen.
 */
package com.prinero.yijian.mvp.ui.blacelet.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.view.ClickUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.main.adapter.BlaceletMainVPAdapter;
import com.prinero.yijian.mvp.ui.blacelet.main.contract.ISportBrFragmentContract;
import com.prinero.yijian.mvp.ui.blacelet.main.presenter.SportBrPresenter;
import com.prinero.yijian.mvp.ui.blacelet.sportstatistics.BraceletSportStatisticsActivity;
import com.prinero.yijian.mvp.ui.home.fragment.sub.RunHeartHomeFragment;
import com.prinero.yijian.mvp.ui.home.fragment.sub.RunHomeFragment;
import com.prinero.yijian.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Presenter(value = {SportBrPresenter.class})
public class SportBraceletFragment extends BaseFragment<ISportBrFragmentContract.IPresenter> implements ISportBrFragmentContract.IView {

    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.vp_pager)
    NoScrollViewPager mVpPager;
    @BindView(R.id.mi_indicator)
    MagicIndicator mMiIndicator;
    // Titles are indexed in the same order as getFragmentList, so the array and that list must
    // keep the same length and order, or getTitleView reads past the array.
    private String[] mTitles = {"跑步机", "单车", "室外跑", "室外骑行"};

    private BlaceletMainVPAdapter mMyPagerAdapter;

    /**
     * 当前的运动类型
     */
    public static int curSportType;
    @Override
    public void init() {
        // Turns on event registration in the base class, which the doEvents override below depends
        // on.
        setRegisterEvent(true);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_bracelet_sport;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @OnClick(R.id.iv_right)
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        //运动统计
        if (ClickUtil.isFastClick(1000) && view.getId() == R.id.iv_right) {
            ActivityUtils.launchActivity(mContext, BraceletSportStatisticsActivity.class);
        }
    }

    // The list positions are the page indices: 0 treadmill, 1 bike, 2 outdoor run, 3 outdoor ride,
    // matching mTitles.
    private List<Fragment> getFragmentList() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(RunHeartHomeFragment.newInstance("run"));
        fragments.add(RunHomeFragment.newInstance("bicycle"));
        // 室外跑、室外骑行：运动类型1、2
        fragments.add(BaseFragment.getInstance(SportChild1Fragment.class, 1));
        fragments.add(BaseFragment.getInstance(SportChild1Fragment.class, 2));
        return fragments;
    }

    @Override
    protected void lazyLoad() {
        // The custom pager gets setScroll(false); in this class, page changes come from
        // setCurrentItem calls.
        mVpPager.setScroll(false);
        // The adapter is created before the navigator adapter because getCount reads from it.
        mMyPagerAdapter = new BlaceletMainVPAdapter(getChildFragmentManager(), getFragmentList());
        mVpPager.setAdapter(mMyPagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, titles keep their own widths and the strip scrolls, and the
        // selected title settles about a quarter of the way in from the left.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setScrollPivotX(0.25f);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is 4 from the fragment list, and each index from 0 to 3 is looked up
                // in mTitles.
                return mMyPagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_5b5b5b));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_e7372f));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mVpPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                indicator.setLineHeight(SizeUtils.dp2px(3));
                indicator.setLineWidth(SizeUtils.dp2px(15));
                // MODE_EXACTLY draws the line at the fixed 15dp width set above, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.font_color_e7372f));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);

        mMiIndicator.setNavigator(commonNavigator);
        // The bind forwards pager scroll and selection callbacks to the indicator, so the
        // highlight follows page changes.
        ViewPagerHelper.bind(mMiIndicator, mVpPager);
        mVpPager.setCurrentItem(0);
        // With 4 pages, a limit of 3 keeps every page within reach of any other page; for example,
        // from page 0, pages 1 to 3 all stay alive.
        mVpPager.setOffscreenPageLimit(3);

    }


    @Override
    public void doEvents(EventBusUtils.Events events) {
        // The base handling runs first, and then command 2115 returns the pager to the first page.
        super.doEvents(events);
        if (events.cmd == 2115) {
            mVpPager.setCurrentItem(0);
        }
    }
}
