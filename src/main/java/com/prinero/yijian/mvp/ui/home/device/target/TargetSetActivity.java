/*
 * Lets the user pick one workout goal (distance, duration or energy) from three tabs and passes it
 * on. Each tab's fragment posts a TargetMessageEvent over the default EventBus, and getEvent files
 * it by target type into one of three fields. When the toolbar's confirm button is tapped, the
 * event for the visible tab is turned into a RunHomeTargetEvent. With skip type 1 that event
 * starts a run or ride screen directly; otherwise it is posted on the bus. In both cases the
 * activity then closes.
 */
package com.prinero.yijian.mvp.ui.home.device.target;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.adapter.PagerAdapter;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.event.target.RunHomeTargetEvent;
import com.prinero.yijian.bean.event.target.TargetMessageEvent;
import com.prinero.yijian.mvp.ui.home.device.run.type.bicycle.FreeRideNewActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.FreeRunActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi1.FreeCPRunActivity;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.view.NoScrollViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TargetSetActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.target_tabs)
  SlidingTabLayout mTargetTabs;
  @BindView(R.id.target_tab_pager)
  NoScrollViewPager mTargetTabPager;

  /**
   * Latest goal reported by each tab; each field stays null until its fragment posts.
   */
  private TargetMessageEvent eventTime;
  private TargetMessageEvent eventCal;
  private TargetMessageEvent eventKm;

  /**
   * Compared with "run" to tell the treadmill from other equipment, and passed on to the fragments
   * and the outgoing event.
   */
  private String mFragmentType;
  private String deviceMac;
  /**
   * 1 means launch the workout screen directly on confirm; any other value, including the default
   * 0 when the extra is missing, means post the goal on the bus instead.
   */
  private int skipType;

  @Override
  protected int returnContentView() {
    return R.layout.activity_target_set;
  }

  @Override
  protected int setDarkStatusBar() {
    return R.color.colorBlack_bg;
  }

  @Override
  protected boolean setLightStatusBar() {
    return false;
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    setTabPager();
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // Must be registered before the fragments post their initial values, or those posts are missed
    // and the goal fields stay null.
    EventBus.getDefault().register(this);
    mFragmentType = getIntent().getStringExtra("fragmentType");
    deviceMac = getIntent().getStringExtra("key_string");
    skipType = getIntent().getIntExtra("key_int", 0);
    toolbar_title.setText(R.string.goal_setting);
    toolbar_title.setTextColor(getResources().getColor(R.color.colorWhite));
    toolbarMenu.setTextColor(getResources().getColor(R.color.colorPrimary));
    toolbarMenu.setText(R.string.sure);
    toolbarMenu.setVisibility(View.VISIBLE);

    toolbarMenu.setOnClickListener(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getEvent(TargetMessageEvent event) {
    if (event != null) {
      if (event.getTargetType() == 0) {
        eventKm = event;
      } else if (event.getTargetType() == 1) {
        eventTime = event;
      } else {
        eventCal = event;
      }
    }
  }

  private void setTabPager() {

    List<Fragment> fragments = new ArrayList<>();

    List<String> strs = new ArrayList<>();
    // The order of the titles must match the type numbers passed to the fragments below.
    strs.add(getString(R.string.distance));
    strs.add(getString(R.string.duration));
    strs.add(getString(R.string.energy));

    List<String> datas = new ArrayList<>();
    for (int i = 1; i <= 10; i++) {
      DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
      datas.add(decimalFormat.format(i));
    }

    // Indexes 0, 1 and 2 are distance, duration and energy, the same numbers that getEvent and
    // onClick rely on.
    fragments.add(TargetSetFragment.newInstance(0, mFragmentType));
    fragments.add(TargetSetFragment.newInstance(1, mFragmentType));
    fragments.add(TargetSetFragment.newInstance(2, mFragmentType));

    PagerAdapter simpleFragmentPagerAdapter =
        new PagerAdapter(getSupportFragmentManager(), fragments, strs);

    // Swiping between pages is turned off, so only the tab strip changes the page.
    mTargetTabPager.setScroll(false);
    // Keeping all three pages alive creates every fragment up front, so each one posts its initial
    // value even if its tab is never opened.
    mTargetTabPager.setOffscreenPageLimit(simpleFragmentPagerAdapter.getCount());
    mTargetTabPager.setAdapter(simpleFragmentPagerAdapter);
    String[] newsName = {getString(R.string.distance), getString(R.string.duration),
        getString(R.string.energy)};
    // The titles are given again for the tab strip, in the same order as strs.
    mTargetTabs.setViewPager(mTargetTabPager, newsName);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Balances the register call in initView so that the bus stops delivering to this activity.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.toolbar_menu) {
      // The visible tab decides which stored goal is sent: 0 is distance, 1 is duration and
      // anything else is energy.
      if (skipType == 1) {
        if (mTargetTabPager.getCurrentItem() == 0) {
          jumpTargetActivity(new RunHomeTargetEvent(mFragmentType, eventKm.getTargetType(),
              eventKm.getTargetNum()));
        } else if (mTargetTabPager.getCurrentItem() == 1) {
          jumpTargetActivity(new RunHomeTargetEvent(mFragmentType, eventTime.getTargetType(),
              eventTime.getTargetNum()));
        } else {
          jumpTargetActivity(new RunHomeTargetEvent(mFragmentType, eventCal.getTargetType(),
              eventCal.getTargetNum()));
        }
      } else {
        // When not launching directly, the goal is posted for whichever subscriber listens for
        // RunHomeTargetEvent.
        if (mTargetTabPager.getCurrentItem() == 0) {
          EventBus.getDefault()
              .post(new RunHomeTargetEvent(mFragmentType, eventKm.getTargetType(),
                  eventKm.getTargetNum()));
        } else if (mTargetTabPager.getCurrentItem() == 1) {
          EventBus.getDefault()
              .post(new RunHomeTargetEvent(mFragmentType, eventTime.getTargetType(),
                  eventTime.getTargetNum()));
        } else {
          EventBus.getDefault()
              .post(new RunHomeTargetEvent(mFragmentType, eventCal.getTargetType(),
                  eventCal.getTargetNum()));
        }
      }
      // Runs after either branch, once the goal has been launched or posted.
      finish();
    }
  }


  /**
   * Picks the workout screen from the equipment type and the connection. For example, fragment
   * type "run" with Wi-Fi connected and stored Wi-Fi type 1 gives FreeCPRunActivity with connect
   * type 0, while any other stored type gives 1. A "run" goal without Wi-Fi goes to
   * FreeRunActivity, and any other fragment type goes to FreeRideNewActivity along with that type.
   */
  private void jumpTargetActivity(RunHomeTargetEvent event) {
    if (event != null) {
      if (TextUtils.equals(mFragmentType, "run")) {
        if (TreadmillValue.isWifiConnected) {
          int connectType = 1;
          if (SPUtils.getConnectWifiType(mContext) == 1) {
            connectType = 0;
          }
          FreeCPRunActivity.showTarget(mContext, deviceMac, event, connectType);
        } else {
          FreeRunActivity.showTarget(mContext, deviceMac, event);
        }
      } else {
        FreeRideNewActivity.showTarget(mContext, deviceMac, event, mFragmentType);
      }

    } else {
      NToast.shortToast(R.string.please_set_a_goal);
    }

  }
}
