/*
 * Shows a two-page sport screen. lazyLoad builds a pager with setScroll(false) from
 * getFragmentList, plus a MagicIndicator title strip whose labels come from mTitles by page index,
 * and binds the two together. The right header icon is hidden in initView but still wired to open
 * the sport statistics screen. doEvents sends the pager back to the first page on command 2115.
 */
package com.prinero.yijian.mvp.ui.blacelet.huaweishouhuan.fragment;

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

/**
 * 华为手环
 * 运动界面 跑步机 自行车
 */
@Presenter(SportBrPresenter.class)
public class HuaWeiSportBraceletFragment extends BaseFragment<ISportBrFragmentContract.IPresenter> implements ISportBrFragmentContract.IView {
  @BindView(R.id.iv_right)
  ImageView iv_right;
  @BindView(R.id.mi_indicator)
  MagicIndicator mMiIndicator;
  @BindView(R.id.vp_pager)
  NoScrollViewPager mVpPager;
  /**
   * Labels are read by position in getTitleView, so their order must match getFragmentList and the
   * array must be at least as long as the page count.
   */
  private String[] mTitles = new String[]{"跑步机","单车"};
  private BlaceletMainVPAdapter mMyPagerAdapter;
  public static int curSportType;

  @Override
  public int getContentViewRsId() {
    return R.layout.fragment_bracelet_sport;
  }

  @Override
  public void init() {
    setRegisterEvent(true);
  }

  @Override
  public void initListener() {
  }

  @Override
  public void setViewsValue() {
  }

  @Override
  public void onClickDispatch(View v) {
  }

  /**
   * An iv_right tap is handled only when ClickUtil.isFastClick(1000) returns true; it then starts
   * BraceletSportStatisticsActivity.
   */
  @OnClick({R.id.iv_right})
  public void onViewClicked(View view) {
    Bundle bundle = new Bundle();
    if (ClickUtil.isFastClick(1000)){
      switch (view.getId()){
        case R.id.iv_right:
          ActivityUtils.launchActivity(mContext, BraceletSportStatisticsActivity.class);
          break;
      }
    }
  }

  @Override
  public void initView() {
    iv_right.setVisibility(View.GONE);
  }
  /**
   * Builds a fresh list on each call: index 0 is HuaWeiRunHeartHomeFragment created with "run",
   * and index 1 is HuaWeiRunHomeFragment created with "bicycle", matching the order of mTitles.
   */
  private List<Fragment> getFragmentList() {
    List<Fragment> mFragmentList = new ArrayList<>();
    mFragmentList.add(HuaWeiRunHeartHomeFragment.newInstance("run"));
    mFragmentList.add(HuaWeiRunHomeFragment.newInstance("bicycle"));
    return mFragmentList;
  }
  @Override
  protected void lazyLoad() {
    // The pager is built here rather than in initView. The adapter uses the child fragment
    // manager, so both pages are nested in this fragment.
    mVpPager.setScroll(false);
    mMyPagerAdapter = new BlaceletMainVPAdapter(getChildFragmentManager(), getFragmentList());
    mVpPager.setAdapter(mMyPagerAdapter);
    CommonNavigator commonNavigator = new CommonNavigator(getActivity());
    // With adjust mode off, titles keep their natural width instead of sharing the strip equally.
    // The 0.25 pivot keeps the selected title about a quarter of the way across when the strip
    // scrolls.
    commonNavigator.setAdjustMode(false);
    commonNavigator.setScrollPivotX(0.25f);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return mMyPagerAdapter.getCount();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        // Each title's text comes from mTitles by page index, and tapping the title jumps the
        // pager to that page.
        simplePagerTitleView.setText(mTitles[index]);
        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_5b5b5b));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_e7372f));
        simplePagerTitleView.setTextSize(15);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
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
        // MODE_EXACTLY draws the underline at the fixed 15 dp width set above, converted to pixels
        // like the 2 dp radius and 3 dp height.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setColors(getResources().getColor(R.color.font_color_e7372f));
        return indicator;
      }
    });
    mMiIndicator.setNavigator(commonNavigator);
    // Passes the pager's page events to the indicator, so the highlighted title and underline
    // follow the current page.
    ViewPagerHelper.bind(mMiIndicator, mVpPager);
    mVpPager.setCurrentItem(0);
    // A limit of one keeps the neighbouring page alive, so with two pages both stay loaded.
    mVpPager.setOffscreenPageLimit(1);
  }
  @Override
  public void doEvents(EventBusUtils.Events eventCommonBean) {
    super.doEvents(eventCommonBean);
    // Base handling runs first. Here, command 2115 only resets the pager to page 0, and any other
    // command is ignored.
    switch (eventCommonBean.cmd) {
      case 2115:
        mVpPager.setCurrentItem(0);
        break;
    }
  }

}
