/*
 * Hosts a two-page bracelet screen (home and sport fragments) in a ViewPager that a bottom tab bar
 * drives, and ties it to a ShouHuanHelp heart-rate session. On each resume, shouhuan builds and
 * signs in a session when HuaWeiUtil's device and app checks pass. The session's listener
 * callbacks set isShouHuan and hr_info and broadcast them over EventBus, where the real-time
 * heart-rate screen reads them. Until isShouHuan turns true, selecting the second tab shows a hint
 * and returns to the previous tab. Page changes restyle the status bar and throttle home
 * refreshes.
 */
package com.prinero.yijian.mvp.ui.blacelet.huaweishouhuan.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.constants.Keys;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.preferences.PreferencesUtils;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.common.BUserInfoConfigHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BUtils;
import com.prinero.yijian.mvp.ui.blacelet.huaweishouhuan.fragment.HuaWeiHomeBraceletFragment;
import com.prinero.yijian.mvp.ui.blacelet.huaweishouhuan.fragment.HuaWeiSportBraceletFragment;
import com.prinero.yijian.mvp.ui.blacelet.main.adapter.BlaceletMainVPAdapter;
import com.prinero.yijian.mvp.ui.blacelet.main.fragment.SetBraceletFragment;
import com.prinero.yijian.util.huaweiShiuhuan.HuaWeiUtil;
import com.prinero.yijian.util.huaweiShiuhuan.OnShouHuanXinLvListener;
import com.prinero.yijian.util.huaweiShiuhuan.OnShouQuanListener;
import com.prinero.yijian.util.huaweiShiuhuan.ShouHuanHelp;
import com.prinero.yijian.widget.BottomTabBlaceletLayout;
import com.prinero.yijian.widget.HuaWeiBottomTabBlsceletLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HuaWeiBraceletMainActivity extends BaseActivity implements OnShouHuanXinLvListener, OnShouQuanListener {
    @BindView(R.id.viewPager)ViewPager mViewPager;
    @BindView(R.id.bottom_tl)HuaWeiBottomTabBlsceletLayout mBottomTabLy;
    private BlaceletMainVPAdapter mMainFragmentAdapter;
    private int mCurrentPosition = 0;
    private HuaWeiHomeBraceletFragment homeBraceletFragment;
    private HuaWeiSportBraceletFragment sportBraceletFragment;
    private SetBraceletFragment setBraceletFragment;
    @Override
    public int getContentViewRsId() {
        return R.layout.activity_hua_wei_bracelet_main;
    }

    @Override
    public void initView() {
    }

    @Override
    public void init() {
        BUserInfoConfigHelper.getUserInfoConfig(null);
        BUserInfoConfigHelper.getBAppNotificationData();
    }

    @Override
    public void initListener() {
        mBottomTabLy.setOnTabLayoutItemListener(new BottomTabBlaceletLayout.OnTabLayoutItemListener() {
            @Override
            public void onItemSelect(int position) {
                // Position 1 is the sport page, and it is reachable only once isShouHuan is true.
                // That is set in onGetXinLvSuccess or a fully parsed onGetXinLvChange, and no
                // method here sets it back to false.
                if (position == 1) {
                    if (!isShouHuan){

                        // The huawei_shouquan preference (default false) picks the hint. When
                        // true, the user is asked to connect the device in the health app;
                        // otherwise, to grant authorization from the settings page. selectPreItem
                        // restores the previously highlighted tab, because the pager is never
                        // switched.
                        if (PreferencesUtils.getInstance().getBoolean("huawei_shouquan", false)){
                            ToastUtils.show("请到华为运动健康app连接设备");
                            mBottomTabLy.selectPreItem();
                        }else {
                            ToastUtils.show("请到设置页面对华为运动健康授权");
                            mBottomTabLy.selectPreItem();
                        }

                       // Returning skips setCurrentItem, so the pager stays where it was.
                       return;
                    }

                    // Event 2107 is posted only for tab 1 selections that pass the isShouHuan
                    // check, before the pager switch.
                    EventBus.getDefault().post(new EventBusUtils.Events<>(2107));
                }
                // Passing false switches without animation. ViewPager then calls onPageSelected,
                // which syncs the tab bar and status bar.
                mViewPager.setCurrentItem(position, false);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                long currTime = System.currentTimeMillis();

                if (position == 0) {

                    // Home refresh is throttled to once per 30 s (1000 * 30 ms) through the static
                    // BUtils.lastClickTab1Time. For example, returning to page 0 20 s after the
                    // last refresh does nothing, while at 31 s refreshData runs and the stamp
                    // moves to now. The stamp is updated even when homeBraceletFragment is null.
                    if (currTime - BUtils.lastClickTab1Time > (1000 * 30)) {
                        if (homeBraceletFragment != null) {
                            homeBraceletFragment.refreshData();
                        }
                        BUtils.lastClickTab1Time = currTime;
                    }
                    // Page 0 passes false as the second argument of setStatusBarLightMode, and
                    // every other page passes true.
                    StatusBarCompat.setStatusBarLightMode(HuaWeiBraceletMainActivity.this, false, true);
                }else {
                    // A swipe to page 1 before isShouHuan is set returns before the tab bar, the
                    // status bar and mCurrentPosition are updated.
                    if (position == 1 && !isShouHuan){
                        return;
                    }
                    StatusBarCompat.setStatusBarLightMode(HuaWeiBraceletMainActivity.this, true, true);

                }
                mBottomTabLy.setCurrentItem(position);
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setViewsValue() {
        // The status bar is styled for page 0, because the pager opens there.
        StatusBarCompat.setStatusBarLightMode(HuaWeiBraceletMainActivity.this, false, true);
        mMainFragmentAdapter = new BlaceletMainVPAdapter(getSupportFragmentManager(), getFragmentList());
        mViewPager.setAdapter(mMainFragmentAdapter);
    }
    /**
     * 获取所有的Fragment
     */
    private List<Fragment> getFragmentList() {
        // List order fixes the page indices (0 home, 1 sport) that initListener's position checks
        // rely on. The fields keep the instances so onPageSelected can call refreshData on the
        // home page.
        List<Fragment> list = new ArrayList<>();
        list.add(homeBraceletFragment = BaseFragment.getInstance(HuaWeiHomeBraceletFragment.class));
        list.add(sportBraceletFragment = BaseFragment.getInstance(HuaWeiSportBraceletFragment.class));
        return list;
    }
    @Override
    public void onClickDispatch(View view) {

    }
    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        // KEY_BRACELET_CLOSE_MAINACTIVITY finishes this screen. Command 2106 moves to page 1 only
        // when isShouHuan is true, and 2115 is posted either way.
        switch (events.cmd) {
            case Keys.KEY_BRACELET_CLOSE_MAINACTIVITY:
                finish();
                break;
            case 2106:
                if (isShouHuan) {
                    mViewPager.setCurrentItem(1);
                }
                EventBus.getDefault().post(new EventBusUtils.Events<>(2115));
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "hhhhhhhhhhhh////        " + isShouHuan);
        // This runs on every resume, so a new ShouHuanHelp is built and signed in each time the
        // device check passes, after the previous one is ended. If the check fails, shouHuanHelp
        // keeps its earlier value, which is null on first resume, and start/end are skipped.
        initShouHuan();
        startShouHuan(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The session, if one exists, is ended before the activity is torn down.
        endShouHuan(this);
        super.onDestroy();
    }

    private ShouHuanHelp shouHuanHelp;
    private void initShouHuan()
    {
        shouhuan();
    }

    private void startShouHuan(Context context) {
        Log.e(TAG, "hhhhhhhhhhhh7        " + isShouHuan);
        if(shouHuanHelp != null)
        {
            shouHuanHelp.start(context);
        }

    }
    private void endShouHuan(Context context) {
        if(shouHuanHelp != null)
        {
            shouHuanHelp.end(context);
        }
    }

    ScheduledExecutorService scheduledExecutor1 ;

    /**
     * isShouHuan starts false and gates the sport tab and the failure broadcasts. hr_info holds
     * the last rate sent with KEY_HUAWEI_SHOUHUAN_XINLV_CHANGE, and it is 0 after a failed read.
     */
    private boolean isShouHuan = false;
    private int hr_info = 0;

    /**
     * This sign-in callback starts the session again only while no heart-rate reading has set
     * isShouHuan.
     */
    @Override
    public void onSuccess() {
        if (!isShouHuan){
            startShouHuan(this);
        }
    }

    @Override
    public void onFailure() {
        Log.e(TAG, "hhhhhhhhhhhh4       " + isShouHuan);
        // A 0 rate is broadcast only after a reading has succeeded. Before that, a failure posts
        // nothing, so subscribers keep their earlier state.
        if (isShouHuan){
            hr_info = 0;
            EventBus.getDefault().postSticky(new EventBusUtils.Events<>(hr_info, Keys.KEY_HUAWEI_SHOUHUAN_XINLV_CHANGE));
        }
    }

    @Override
    public void onGetXinLvSuccess() {

        // The flag is posted as a normal event here, unlike the sticky post in onGetXinLvChange,
        // so only subscribers registered at this moment receive it.
        isShouHuan = true;
        Log.e(TAG, "hhhhhhhhhhhh5        " + isShouHuan);
        EventBus.getDefault().post(new EventBusUtils.Events<>(isShouHuan, Keys.KEY_HUAWEI_SHOUHUAN_XINLV_GET));

    }

    @Override
    public void onGetXinLvFailure() {
        Log.e(TAG, "hhhhhhhhhhhh6       " + isShouHuan);
        if (isShouHuan){
            hr_info = 0;
            EventBus.getDefault().postSticky(new EventBusUtils.Events<>(hr_info, Keys.KEY_HUAWEI_SHOUHUAN_XINLV_CHANGE));
        }

    }

    @Override
    public void onGetXinLvChange(JSONObject xinlvObject) {

        // All four keys are read, for logging, before any state changes. If one is missing or not
        // numeric, the JSONException skips both events and isShouHuan stays as it was. hr_info
        // drops to 0 but is not posted. For example, an object without hrsqi_info sends nothing.
        try {
            Log.i(TAG, "hri_info : "+xinlvObject.getInt("hri_info"));
            Log.i(TAG, "hr_info : "+xinlvObject.getInt("hr_info"));
            Log.i(TAG, "hrsqi_info : "+xinlvObject.getInt("hrsqi_info"));
            Log.i(TAG, "time_info : "+xinlvObject.getLong("time_info"));
            isShouHuan = true;
            hr_info = xinlvObject.getInt("hr_info");
            // The flag is posted before the rate because the real-time heart-rate screen ignores
            // rate events until it has received the flag as true.
            EventBus.getDefault().postSticky(new EventBusUtils.Events<>(isShouHuan, Keys.KEY_HUAWEI_SHOUHUAN_XINLV_GET));
            EventBus.getDefault().postSticky(new EventBusUtils.Events<>(hr_info, Keys.KEY_HUAWEI_SHOUHUAN_XINLV_CHANGE));
        } catch (JSONException e) {
            Log.e(TAG, "JSONException ehhhhhhhhhhhhhh" + e.getMessage());
            hr_info = 0;
        }

    }

    @Override
    public void onGetXinLvStop() {

    }
    /**
     * The activity passes itself as the context and as both listeners, so every ShouHuanHelp
     * callback lands in the methods above.
     */
    void shouhuan()
    {
        if(HuaWeiUtil.isHuaWei() && HuaWeiUtil.isAppExist(this,"com.huawei.health"))
        {
            // Ending the old session first keeps it from staying open once the field is
            // overwritten by the new one.
            endShouHuan(this);
            shouHuanHelp = new ShouHuanHelp(this, this, this);
            shouHuanHelp.signIn();
        }
    }

}
