/*
 * Shows today's bracelet summary and drives the bracelet connection and data sync behind it:
 * steps, distance, calories, sleep, heart rate and blood pressure. On view setup it either starts
 * a scan through BraceletLinkHelper or initialises the BraceletSDKHelper singleton with
 * bsdkHelperListener. Once linked, one sync walks a fixed chain in which each SDK callback
 * converts its records into the shared dataReq and then requests the next kind, in the order
 * steps, sleep, heart rate, blood pressure. The last callback uploads dataReq through the
 * presenter, and getDataCallback fills the cards and re-enables pull-to-refresh. The isSyncing
 * flag blocks overlapping syncs, isSyncSuccess gates the detail screens, and EventBus commands
 * report scan results and live heart rate.
 */
package com.prinero.yijian.mvp.ui.blacelet.main.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.constants.Keys;
import com.lib.common.host.HostHelper;
import com.lib.common.log.LogUtils;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.DeviceUtils;
import com.lib.utils.toast.ToastUtils;
import com.lib.utils.view.ClickUtil;
import com.lib.utils.view.ViewSetDataUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.pedometer.info.BPVOneDayInfo;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.StepOneDayAllInfo;
import com.yc.pedometer.info.StepOneHourInfo;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.req.BHomeBloodReq;
import com.prinero.yijian.data.bracelet.req.BHomeDataReq;
import com.prinero.yijian.data.bracelet.req.BHomeHeartReq;
import com.prinero.yijian.data.bracelet.req.BHomeSleepOutReq;
import com.prinero.yijian.data.bracelet.req.BHomeSleepReq;
import com.prinero.yijian.data.bracelet.req.BHomeStepReq;
import com.prinero.yijian.data.bracelet.resp.BHomeBloodBean;
import com.prinero.yijian.data.bracelet.resp.BHomeDataBean;
import com.prinero.yijian.data.bracelet.resp.BHomeHeartBean;
import com.prinero.yijian.data.bracelet.resp.BHomeSleepBean;
import com.prinero.yijian.data.bracelet.resp.BHomeStepBean;
import com.prinero.yijian.mvp.ui.blacelet.add.BraceletAddActivity;
import com.prinero.yijian.mvp.ui.blacelet.bloodpressure.BraceletBloodPressureActivity;
import com.prinero.yijian.mvp.ui.blacelet.common.BLinkHelperListener;
import com.prinero.yijian.mvp.ui.blacelet.common.BRunUtils;
import com.prinero.yijian.mvp.ui.blacelet.common.BSDKHelperListener;
import com.prinero.yijian.mvp.ui.blacelet.common.BUtils;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletLinkHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSDKHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.blacelet.heartrate.BraceletHeartRateActivity;
import com.prinero.yijian.mvp.ui.blacelet.heartrate.BraceletRealTimeHeartRateActivity;
import com.prinero.yijian.mvp.ui.blacelet.main.contract.IHomeBrFragmentContract;
import com.prinero.yijian.mvp.ui.blacelet.main.presenter.HomeBrPresenter;
import com.prinero.yijian.mvp.ui.blacelet.sleep.BraceletLastNightActivity;
import com.prinero.yijian.mvp.ui.blacelet.todaystep.BraceletTodayStepsActivity;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页的手环展示页面
 */
@Presenter(HomeBrPresenter.class)
public class HomeBraceletFragment extends BaseFragment<IHomeBrFragmentContract.IPresenter> implements IHomeBrFragmentContract.IView {
    /**
     * View references injected by ButterKnife from the layout ids in each annotation; the card
     * texts are written mostly by getDataCallback, and tv_item_desc1 also by syncAllSteps when no
     * step data arrives.
     */
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.tv_data_sync)
    TextView tv_data_sync;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_item_desc1)
    TextView tv_item_desc1;
    @BindView(R.id.tv_item_desc_small1)
    TextView tv_item_desc_small1;
    @BindView(R.id.tv_item_desc2)
    TextView tv_item_desc2;
    @BindView(R.id.tv_item_desc_small2)
    TextView tv_item_desc_small2;
    @BindView(R.id.tv_item_desc3)
    TextView tv_item_desc3;
    @BindView(R.id.tv_item_desc_small3)
    TextView tv_item_desc_small3;
    @BindView(R.id.tv_item_desc4)
    TextView tv_item_desc4;
    @BindView(R.id.tv_item_desc_small41)
    TextView tv_item_desc_small41;
    @BindView(R.id.tv_item_desc_small42)
    TextView tv_item_desc_small42;
    @BindView(R.id.tv_item_desc_small43)
    TextView tv_item_desc_small43;
    @BindView(R.id.tv_item_desc5)
    TextView tv_item_desc5;
    @BindView(R.id.tv_item_desc_small5)
    TextView tv_item_desc_small5;
    @BindView(R.id.tv_item_desc6)
    TextView tv_item_desc6;
    @BindView(R.id.tv_item_desc_small6)
    TextView tv_item_desc_small6;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.ll_linking)
    LinearLayout ll_linking;
    @BindView(R.id.tv_no_linked_device)
    TextView tv_no_linked_device;
    @BindView(R.id.tv_item_heart_value)
    TextView tv_item_heart_value;
    @BindView(R.id.iv_item_heart)
    ImageView iv_item_heart;
    /**
     * Refresh on this layout is switched off whenever a sync chain starts and switched back on in
     * getDataCallback.
     */
    @BindView(R.id.smarts)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_go_sport)
    TextView tv_go_sport;
    /**
     * True from the moment a sync chain starts until getDataCallback clears it; while it is set,
     * refreshData shows a wait toast instead of starting a second chain.
     */
    private boolean isSyncing;
    /**
     * Set only after the blood pressure step uploads dataReq, and never cleared in this class, so
     * the four data cards open their detail screens only after one full sync.
     */
    private boolean isSyncSuccess;
    /**
     * Created lazily in setViewsValue with the application context; its listener is
     * linkHelperListener, and onPause forwards to it.
     */
    private BraceletLinkHelper linkHelper;
    /**
     * Holds the heart animation most recently started by setPlayNote, so that onDestroyView can
     * stop it.
     */
    private GifDrawable gifDrawable;
    /**
     * The BraceletSDKHelper singleton once it has been initialised; it is null until setViewsValue
     * or initBraceletBlueService assigns it.
     */
    BraceletSDKHelper sdkHelper;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    /**
     * Set when the user pulls to refresh; finishRefresh closes the header only while this is true,
     * and then clears it.
     */
    public boolean isRefresh = false;
    /**
     * Latest live heart rate received with event 2112.
     */
    private int currentRate;

    /**
     * Every click first passes the throttle; the four data cards also need a finished sync, while
     * adding a device needs a completed scan and an enabled Bluetooth adapter.
     */
    @OnClick({R.id.iv_add, R.id.ll_item1, R.id.ll_item4, R.id.ll_item5, R.id.ll_item6, R.id.tv_no_linked_device, R.id.iv_back, R.id.tv_sync_sleep, R.id.tv_go_sport, R.id.ll_item0_bt})
    public void onViewClicked(View view) {
        Bundle b = new Bundle();
        // When ClickUtil.isFastClick(1000) returns false, the click is dropped before the switch
        // and no toast is shown.
        if (!ClickUtil.isFastClick(1000)) {
            return;
        }
        switch (view.getId()) {

            case R.id.ll_item1://第一条今日步数
                // Each data card waits for isSyncSuccess, which is set at the end of the sync
                // chain; the same guard repeats for items 4, 5 and 6.
                if (!isSyncSuccess) {
                    ToastUtils.show(getString(R.string.bracelet_homef_sync_data_no_complete));
                    return;
                }
                ActivityUtils.launchActivity(mContext, BraceletTodayStepsActivity.class);
                break;
            case R.id.ll_item4:
                if (!isSyncSuccess) {
                    ToastUtils.show(getString(R.string.bracelet_homef_sync_data_no_complete));
                    return;
                }
                ActivityUtils.launchActivity(mContext, BraceletLastNightActivity.class);
                break;
            case R.id.ll_item5:
                if (!isSyncSuccess) {
                    ToastUtils.show(getString(R.string.bracelet_homef_sync_data_no_complete));
                    return;
                }
                ActivityUtils.launchActivity(mContext, BraceletHeartRateActivity.class);
                break;
            case R.id.ll_item6:
                if (!isSyncSuccess) {
                    ToastUtils.show(getString(R.string.bracelet_homef_sync_data_no_complete));
                    return;
                }
                ActivityUtils.launchActivity(mContext, BraceletBloodPressureActivity.class);
                break;
            case R.id.iv_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.iv_add:
            case R.id.tv_no_linked_device:
                // BUtils.isScaned is cleared in setViewsValue before a scan and set again by
                // events 2110 and 2111, so the add screen opens only after one of those events has
                // arrived.
                if (!BUtils.isScaned) {
                    ToastUtils.show("请等待扫描完成");
                    return;
                }
                //蓝牙是否开启状态判断
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    NToast.shortToast(R.string.please_open_blue);
                    return;
                }
                ActivityUtils.launchActivity(mContext, BraceletAddActivity.class);

                break;
            case R.id.tv_sync_sleep://同步睡眠数据
                // Starting at sleep still runs the rest of the chain, because syncAllSleep goes on
                // to heart rate and blood pressure and then uploads dataReq; before the SDK is
                // initialised the tap does nothing.
                if (sdkHelper != null) {
                    sdkHelper.syncAllSleepData();
                }

                break;
            case R.id.ll_item0_bt://心率
                // This check needs only a saved bracelet address, not a live connection, unlike
                // tv_go_sport, which checks BraceletSPUtils.getBlueState().
                if (TextUtils.isEmpty(BraceletSPUtils.getBraceletBlueAddress())) {
                    ToastUtils.show("请确认手环是否已连接");
                    return;
                }
                ActivityUtils.launchActivity(mContext, BraceletRealTimeHeartRateActivity.class);
                break;
            case R.id.tv_go_sport:
                if (!BraceletSPUtils.getBlueState()) {
                    ToastUtils.show("请连接手环");
                    return;
                }
                // Posts command 2106 to other subscribers; doEvents in this class has no case for
                // it.
                EventBus.getDefault().post(new EventBusUtils.Events(2106));
                break;
            default:
                break;
        }
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_bracelet_home;
    }

    @Override
    public void init() {
        // Turns on event delivery to doEvents through the base class, and creates the single
        // request object that every sync callback fills and uploadData sends.
        setRegisterEvent(true);
        dataReq = new BHomeDataReq();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        setSmartLayoutListener();
    }

    /**
     * Picks the start path. With a saved address, it syncs at once if the helper exists and the
     * bracelet is connected; otherwise it initialises the SDK singleton with this fragment's
     * listener. Without a saved address, it clears BUtils.isScaned and resumes linkHelper.
     */
    @Override
    public void setViewsValue() {
        if (linkHelper == null) {
            linkHelper = new BraceletLinkHelper(HostHelper.getInstance().getAppContext(), linkHelperListener);
        }
        // Asks the user to enable Bluetooth with request code 1; the rest of the method runs
        // without waiting for the answer.
        if (!linkHelper.mBLEServiceOperate.isBleEnabled()) {
            Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(mIntent, 1);
        }

        if (!TextUtils.isEmpty(BraceletSPUtils.getBraceletBlueAddress())) {
            if (sdkHelper != null) {
                if (BraceletSPUtils.getBlueState()) {
                    isSyncing = true;
                    mSmartRefreshLayout.setEnableRefresh(false);
                    showTestStatus();
                    sdkHelper.syncAllStepData();
                } else {
                    sdkHelper = BraceletSDKHelper.getInstance();
                    sdkHelper.setListener(bsdkHelperListener);
                    sdkHelper.init(mContext);
                }

            } else {
                sdkHelper = BraceletSDKHelper.getInstance();
                sdkHelper.setListener(bsdkHelperListener);
                sdkHelper.init(mContext);
            }

        } else {
            if (linkHelper != null) {
                // Cleared here and set back by events 2110 and 2111, so the add button keeps
                // refusing until this scan reports back.
                BUtils.isScaned = false;
                linkHelper.onResume();
            }

        }
    }

    /**
     * Switches to the linking layout, then starts a sync when a helper exists and the bracelet is
     * connected; otherwise it falls back to initBraceletBlueService. While a sync is already
     * running, it only shows a toast and closes the pull-to-refresh header.
     */
    public void refreshData() {
        if (DeviceUtils.isActivityDestroy(getActivity())) {
            return;
        }
        showLinkButton();
        if (BraceletSPUtils.getBlueState()) {
            if (sdkHelper != null) {
                if (!isSyncing) {
                    isSyncing = true;
                    mSmartRefreshLayout.setEnableRefresh(false);
                    showTestStatus();
                    sdkHelper.syncAllStepData();
                } else {
                    ToastUtils.show("数据同步中，请稍候");
                    finishRefresh();
                }
            } else {
                initBraceletBlueService();
            }
        } else {
            initBraceletBlueService();
        }
    }

    /**
     * Handles the bracelet refresh key plus commands 2110, 2111 and 2112; other commands go only
     * to the base class.
     */
    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        switch (events.cmd) {
            case Keys.KEY_BRACELET_REFRESH_HOMEFRAGMENT_DATA:
                // A refresh request is refused while a bracelet is connected, so refreshData runs
                // from here only in the disconnected state.
                if (BraceletSPUtils.getBlueState()) {
                    ToastUtils.show("请先解绑当前设备");
                    return;
                }
                refreshData();
                break;
            case 2110:
                // Commands 2110 and 2111 both mark the scan as finished. After 2110 the sport
                // button shows if a sync has succeeded, and the linking text shows if not. After
                // 2111 the add button shows only when no device was ever linked.
                BUtils.isScaned = true;
                if (isSyncSuccess) {
                    showSportButton();
                } else {
                    showTestStatus();//正在连接
                }
                break;
            case 2111:
                BUtils.isScaned = true;
                if (TextUtils.isEmpty(BraceletSPUtils.getLastLinkedAddress())) {
                    showAddButton();
                }
                break;
            case 2112:
                // The event payload is cast to int, so it must be an Integer; the value is shown
                // as text and the heart GIF plays once per event.
                currentRate = (int) events.data;
                Log.e("tag", "mmmmmmmmmmmmmmmm      " + currentRate);
                ViewSetDataUtil.setTextViewData(tv_item_heart_value, "" + currentRate);
                setPlayNote(iv_item_heart, R.drawable.beating_heart);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the drawable resource through Glide and plays it for a single loop in iv, but only
     * when the result is an animated GIF; any other result is ignored and iv keeps its image. Each
     * call replaces gifDrawable, so onDestroyView stops only the most recent animation.
     */
    private void setPlayNote(ImageView iv, int resId) {
        try {
            RequestOptions requestOptions = new RequestOptions().centerInside();
            Glide.with(mContext)
                    .load(resId)
                    .apply(requestOptions)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            if (resource instanceof GifDrawable) {
                                gifDrawable = (GifDrawable) resource;
                                gifDrawable.setLoopCount(1);
                                iv.setImageDrawable(resource);
                                gifDrawable.start();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a heart animation that may still be playing when the views are torn down.
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses linkHelper; the matching linkHelper.onResume call is made from setViewsValue, not
        // from this fragment's onResume.
        if (linkHelper != null) {
            linkHelper.onPause();
        }
    }

    /**
     * Returns early when view binding has not supplied the layout. Otherwise it installs the
     * pull-to-refresh handler and a classic header and footer, with load-more turned off both
     * before and after the footer is attached.
     */
    private void setSmartLayoutListener() {
        if (mSmartRefreshLayout == null) {
            return;
        }
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.e(TAG, "#加载更多命中#");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Logger.e(TAG, "#下拉刷新命中#");
                // Without a saved address only a toast appears, but the timer below still closes
                // the header.
                isRefresh = true;
                if (TextUtils.isEmpty(BraceletSPUtils.getBraceletBlueAddress())) {
                    ToastUtils.show("请等待手环连接完成");
                } else {
                    refreshData();
                }


                // Closes the header after 3000 ms whatever the sync has reached. finishRefresh
                // acts only while isRefresh is still true, so if refreshData already closed the
                // header, this run does nothing; cancel() ends the one-shot task.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finishRefresh();
                        cancel();
                    }
                },3000);
            }
        });
        DefaultRefreshHeaderCreator headerCreator = new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                Random rand = new Random();
                int ran = 7 * 24 * 60 * 60 * 1000;
                int anInt = rand.nextInt(ran);
                return new ClassicsHeader(context)
                        ;
            }
        };
        mRefreshHeader = headerCreator.createRefreshHeader(mContext, mSmartRefreshLayout);
        mSmartRefreshLayout.setRefreshHeader(mRefreshHeader);
        DefaultRefreshFooterCreator footerCreator = new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The footer's icons are sized 20 through setDrawableSize, though load-more stays
                // disabled.
                ClassicsFooter footer = new ClassicsFooter(context).setDrawableSize(20);

                return footer;
            }
        };
        mRefreshFooter = footerCreator.createRefreshFooter(mContext, mSmartRefreshLayout);
        mSmartRefreshLayout.setRefreshFooter(mRefreshFooter);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    //============================================手环连接以及数据开始处理

    private void finishRefresh() {
        // Clearing isRefresh first turns any second call into a no-op, for example the 3000 ms
        // timer firing after refreshData has already closed the header.
        if (isRefresh && mSmartRefreshLayout != null) {//下拉刷新之后关闭刷新状态
            isRefresh = false;
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Receives the outcome of linkHelper's search for the last-linked device: success goes to
     * initBraceletBlueService, and failure swaps in the "no linked device" prompt.
     */
    BLinkHelperListener linkHelperListener = new BLinkHelperListener() {
        @Override
        public void closeActivity() {
            LogUtils.e("========关闭手环页面");
        }

        @Override
        public void getDeviceSueecss() {//此处去初始化蓝牙操作类
            initBraceletBlueService();
        }

        @Override
        public void getDeviceFail() {
            LogUtils.e("========未获取到连过本机的设备");
            setShowNoLastDeviceLayout(true);
        }
    };

    private boolean isFirstSyncSteps = true;
    private boolean isFirstSyncSleep = true;
    /**
     * Created once in init and reused for every sync. Each callback overwrites only its own list,
     * so a callback that gets no data leaves whatever list an earlier sync stored there.
     */
    private BHomeDataReq dataReq;

    /**
     * Implements the chained sync. Each data callback returns first if the activity is destroyed,
     * refreshes the status text, converts the SDK records into request items in dataReq, then asks
     * sdkHelper for the next data type. An early return on a destroyed activity also stops the
     * chain, so nothing is uploaded.
     */
    BSDKHelperListener bsdkHelperListener = new BSDKHelperListener() {

        @Override
        public void syncAllSteps(StepOneDayAllInfo stepOneDayAllInfo) {
            if (DeviceUtils.isActivityDestroy(getActivity())) {
                return;
            }
            showTestStatus();
            if (mContext == null) {
                mContext = HostHelper.getInstance().getAppContext();
            }
            // With no step data the card shows 0 steps, but the chain still goes on to sleep
            // below.
            if (stepOneDayAllInfo == null) {
                tv_item_desc1.setText(String.format(mContext.getResources().getString(R.string.bracelet_homef_item_desc1), 0));
            } else {
                // Record times are treated as minutes after today's midnight: 60000 ms per minute
                // plus TimeUtil.getTodayZero(). For example, a time of 480 becomes midnight plus
                // 28,800,000 ms, which formats as hour 08 of today.
                long defDay = 1000 * 60;//毫秒为单位
                long ls = TimeUtil.getTodayZero();
                ArrayList<StepOneHourInfo> list = stepOneDayAllInfo.getStepOneHourArrayInfo();//同步返回的步数列表
                if (list != null && list.size() > 0) {
                    long time;
                    ArrayList<BHomeStepReq> toList = new ArrayList<>();
                    for (StepOneHourInfo s : list) {
                        time = s.getTime();//当前同步的时间
                        // Distance and calories come from the step count through BRunUtils. The
                        // key uses the yyyy-MM-dd-HH pattern, so two records within the same hour
                        // get the same key.
                        toList.add(new BHomeStepReq(s.getStep(),
                                BRunUtils.getMeterByStep(s.getStep()),
                                BRunUtils.getCalorieByStep(s.getStep()),
                                TimeUtil.getCustomCurrentDate("yyyy-MM-dd-HH", time * defDay + ls)));
                    }
                    dataReq.setSteps(toList);
                }

            }
            // Next link of the chain; it is reached even when step data was missing.
            sdkHelper.syncAllSleepData();//同步睡眠数据
        }

        @Override
        public void syncAllSleep(SleepTimeInfo sleepTimeInfo) {
            if (DeviceUtils.isActivityDestroy(getActivity())) {
                return;
            }
            showTestStatus();
            LogUtils.e("==============睡眠同步成功");
            if (sleepTimeInfo != null) {
                int[] statue = sleepTimeInfo.getSleepStatueArray();
                int[] durationTimeArray = sleepTimeInfo.getDurationTimeArray();
                int[] timeArray = sleepTimeInfo.getTimePointArray();
                int startTimetFlag = 0;
                // Searches for the first point whose time minus its duration is positive and which
                // lies before the last point. If no point qualifies, the index stays 0 and all
                // points are used.
                for (int i = 0; timeArray != null && durationTimeArray != null && i < timeArray.length; i++) {
                    //找到第一个有效的起始时间点
                    if (timeArray[i] - durationTimeArray[i] > 0 && timeArray[i] < timeArray[timeArray.length - 1]) {
                        startTimetFlag = i;
                        break;
                    }
                }
                int startTimet = sleepTimeInfo.getBeginTime();
                long ls = TimeUtil.getTodayZero();
                long defDay = 1000 * 60;//毫秒为单位
                LogUtils.e("==========零点时间格式：" + TimeUtil.getCustomCurrentDate("yyyy-MM-dd-HH-mm", ls));
                ArrayList<BHomeSleepOutReq> toList = new ArrayList<>();
                long time2;
                long time3;
                // All three arrays are read with the same index i, so the status and duration
                // arrays must be at least as long as timeArray.
                if (timeArray != null && durationTimeArray != null && statue != null) {
                    BHomeSleepOutReq bHomeSleepOutReq = new BHomeSleepOutReq();
                    // The whole night is grouped under today's date in a single outer entry.
                    bHomeSleepOutReq.setTime(TimeUtil.getCustomCurrentDate("yyyy-MM-dd"));
                    ArrayList<BHomeSleepReq> bHomeSleepReqs = new ArrayList<>();
                    // Each point i closes a segment with status[i], which starts at the previous
                    // point, or at getBeginTime for the first one. Example: begin 10, points [30,
                    // 90, 420], durations [20, 60, 330]. Index 0 qualifies (30 - 20 > 0 and 30 <
                    // 420), giving segments at 00:10-00:30, 00:30-01:30 and 01:30-07:00.
                    for (int i = startTimetFlag; i < timeArray.length; i++) {
                        BHomeSleepReq req;
                        if (i == startTimetFlag) {
                            // If the begin time is after the first point, the first segment is
                            // dropped, and the next segment starts at that point's time through
                            // timeArray[i - 1].
                            if (startTimet * defDay > timeArray[i] * defDay) {
                                continue;
                            }
                            time2 = startTimet * defDay + ls;
                            time3 = timeArray[i] * defDay + ls;
                            req = new BHomeSleepReq(TimeUtil.getCustomCurrentDate("yyyy-MM-dd-HH-mm", time2), TimeUtil.getCustomCurrentDate("yyyy-MM-dd-HH-mm", time3), statue[i]);
                        } else {
                            // A point earlier than its predecessor, such as 1400 followed by 30,
                            // is skipped instead of producing a negative segment.
                            if (timeArray[i - 1] * defDay > timeArray[i] * defDay) {
                                continue;
                            }
                            time2 = timeArray[i - 1] * defDay + ls;
                            time3 = timeArray[i] * defDay + ls;
                            req = new BHomeSleepReq(TimeUtil.getCustomCurrentDate("yyyy-MM-dd-HH-mm", time2), TimeUtil.getCustomCurrentDate("yyyy-MM-dd-HH-mm", time3), statue[i]);
                        }
                        bHomeSleepReqs.add(req);
                    }
                    bHomeSleepOutReq.setList(bHomeSleepReqs);
                    toList.add(bHomeSleepOutReq);
                }
                // Set whenever sleepTimeInfo is present; if any array is null, dataReq gets an
                // empty list.
                dataReq.setSleeps(toList);

            }
            sdkHelper.syncAllRateData();

        }


        @Override
        public void syncAllHeartRate(List<Rate24HourDayInfo> rateList) {
            if (DeviceUtils.isActivityDestroy(getActivity())) {
                return;
            }
            showTestStatus();
            LogUtils.e("==============心率同步成功");
            // With no heart data the chain skips straight to blood pressure, and dataReq keeps its
            // earlier heart list.
            if (rateList == null || rateList.size() == 0) {
                sdkHelper.syncAllBloodPressureData();
                return;
            }
            long defDay = 1000 * 60;//毫秒为单位
            long ls = TimeUtil.getTodayZero();
            long time1;
            ArrayList<BHomeHeartReq> toList = new ArrayList<>();
            for (Rate24HourDayInfo s : rateList) {
                // Same minute-offset conversion as for steps, but at minute precision: a time of
                // 735 becomes 12:15 today.
                time1 = s.getTime() * defDay + ls;
                toList.add(new BHomeHeartReq(s.getRate() + "", TimeUtil.getCustomCurrentDate("yyyy-MM-dd-HH-mm", time1)));
            }
            dataReq.setHearts(toList);
            sdkHelper.syncAllBloodPressureData();

        }

        @Override
        public void syncAllBloodPressureRate(List<BPVOneDayInfo> bpvOneDayInfoList) {
            if (DeviceUtils.isActivityDestroy(getActivity())) {
                return;
            }
            showTestStatus();
            LogUtils.e("==============血压同步成功");
            long defDay = 1000 * 60;//毫秒为单位
            long ls = TimeUtil.getTodayZero();
            long time1;

            // A null or empty list still finishes the sync; only the blood pressure list in
            // dataReq stays unchanged.
            if (bpvOneDayInfoList == null || bpvOneDayInfoList.size() == 0) {

            } else {
                ArrayList<BHomeBloodReq> toList = new ArrayList<>();
                for (BPVOneDayInfo s : bpvOneDayInfoList) {
                    int highpressure = s.getHightBloodPressure();
                    int lowpressure = s.getLowBloodPressure();
                    time1 = s.getBloodPressureTime() * defDay + ls;
                    toList.add(new BHomeBloodReq(highpressure + "", lowpressure + "", TimeUtil.getCustomCurrentDate("yyyy-MM-dd-HH-mm", time1)));
                }
                dataReq.setBlood_pressures(toList);
            }
            // End of the chain. It sets the device language, shows the sport button on the UI
            // thread, and clears BUtils.isAddBrace, which showTestStatus set during the sync. Then
            // it uploads the accumulated dataReq, and only after that marks the sync successful.
            sdkHelper.setLanguage();
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showSportButton();
                    }
                });

            }
            BUtils.isAddBrace = false;
            // isSyncing stays true until getDataCallback clears it, so a pull-to-refresh in
            // between shows only the wait toast.
            getPresenter().uploadData(dataReq);
            isSyncSuccess = true;
        }

        // Shows the linking text and stops linkHelper's scan once a connection attempt is under
        // way.
        @Override
        public void linking() {
            BUtils.isAddBrace = false;
            if (DeviceUtils.isActivityDestroy(getActivity())) {
                return;
            }
            tv_data_sync.setText(getString(R.string.bracelet_homef_linking));
            if (linkHelper != null) {
                linkHelper.stopScanLeDevice();
            }
        }

        // A successful connection starts the full chain at steps and locks pull-to-refresh until
        // getDataCallback.
        @Override
        public void linkSuccess() {
            if (DeviceUtils.isActivityDestroy(getActivity())) {
                return;
            }
            //连接成功之后开始同步数据
            LogUtils.e("===============开始同步数据");
            showTestStatus();
            isSyncing = true;
            mSmartRefreshLayout.setEnableRefresh(false);
            sdkHelper.syncAllStepData();


        }

        @Override
        public void linkFail() {//手环连接失败
            BUtils.isAddBrace = false;
            if (DeviceUtils.isActivityDestroy(getActivity())) {
                return;
            }

        }


    };

    /**
     * Toggles between the "no linked device" prompt and the linking layout, hiding the sport
     * button either way. The change is posted through runOnUiThread and is skipped once
     * getActivity() returns null.
     */
    private void setShowNoLastDeviceLayout(final boolean isShow) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_no_linked_device.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    ll_linking.setVisibility(isShow ? View.GONE : View.VISIBLE);
                    tv_go_sport.setVisibility(View.GONE);

                }
            });

        }
    }

    /**
     * Same start logic as the saved-address branch of setViewsValue, after first switching to the
     * linking layout. A connected helper syncs at once; otherwise the SDK singleton is initialised
     * again with bsdkHelperListener, whose link callbacks then drive the sync.
     */
    private void initBraceletBlueService() {
        if (DeviceUtils.isActivityDestroy(getActivity())) {
            return;
        }
        setShowNoLastDeviceLayout(false);
        if (sdkHelper != null) {
            if (BraceletSPUtils.getBlueState()) {
                isSyncing = true;
                mSmartRefreshLayout.setEnableRefresh(false);
                showTestStatus();
                sdkHelper.syncAllStepData();
            } else {
                sdkHelper = BraceletSDKHelper.getInstance();
                sdkHelper.setListener(bsdkHelperListener);
                sdkHelper.init(mContext);
            }
        } else {
            sdkHelper = BraceletSDKHelper.getInstance();
            sdkHelper.setListener(bsdkHelperListener);
            sdkHelper.init(mContext);
        }


    }

    /**
     * Sets BUtils.isAddBrace and, on the UI thread, shows either the linking text or the syncing
     * text, depending on the stored connection state. Each of the four data callbacks calls it, so
     * the label follows the current phase.
     */
    private void showTestStatus() {
        BUtils.isAddBrace = true;
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!BraceletSPUtils.getBlueState()) {//当前手环没有连接
                        tv_data_sync.setText(getString(R.string.bracelet_homef_linking));
                    } else {
                        tv_data_sync.setText(getString(R.string.bracelet_homef_sync_data));
                    }
                }
            });

        }

    }

    private ArrayList<BHomeHeartReq> getHeartDataReq() {
        final ArrayList<BHomeHeartReq> toList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            toList.add(new BHomeHeartReq("78", "2020-04-07-12-12"));
        }

        return toList;
    }

    private ArrayList<BHomeBloodReq> getBloodDataReq() {
        final ArrayList<BHomeBloodReq> toList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            toList.add(new BHomeBloodReq("78", "120", "2020-04-07-11-30"));
        }

        return toList;
    }

    /**
     * Each of the three show methods makes exactly one of ll_linking, tv_no_linked_device and
     * tv_go_sport visible and hides the other two; they touch views directly, so they must run on
     * the UI thread.
     */
    private void showLinkButton() {
        if (DeviceUtils.isActivityDestroy(getActivity())) {
            return;
        }
        tv_go_sport.setVisibility(View.GONE);
        tv_no_linked_device.setVisibility(View.GONE);
        ll_linking.setVisibility(View.VISIBLE);
    }

    private void showAddButton() {
        if (DeviceUtils.isActivityDestroy(getActivity())) {
            return;
        }
        tv_go_sport.setVisibility(View.GONE);
        tv_no_linked_device.setVisibility(View.VISIBLE);
        ll_linking.setVisibility(View.GONE);
    }

    private void showSportButton() {
        if (DeviceUtils.isActivityDestroy(getActivity())) {
            return;
        }
        tv_go_sport.setVisibility(View.VISIBLE);
        tv_no_linked_device.setVisibility(View.GONE);
        ll_linking.setVisibility(View.GONE);
    }


    /**
     * sdkHelper is null if the SDK was never initialised; the catch absorbs the resulting
     * exception, and any thrown by sdkHelper.onDestroy, so super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            sdkHelper.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();

    }


    /**
     * Ends a sync. It clears isSyncing, re-enables pull-to-refresh and starts live heart
     * measurement before the null check, so these happen even when the response is null. Each card
     * group updates only when its bean is present, so a missing group keeps its earlier text.
     */
    @Override
    public void getDataCallback(BHomeDataBean bHomeDataBean) {//获取数据之后
        isSyncing = false;
        mSmartRefreshLayout.setEnableRefresh(true);
        goRealtimeHeart();
        //返回为null
        if (bHomeDataBean == null) {
            return;
        }
        if (BraceletSPUtils.getBlueState()) {
            showSportButton();
        }
        BHomeStepBean step = bHomeDataBean.getStep();
        BHomeSleepBean sleep = bHomeDataBean.getSleep();
        BHomeHeartBean heart = bHomeDataBean.getHeart();
        BHomeBloodBean blood_pressure = bHomeDataBean.getBlood_pressure();

        if (DeviceUtils.isActivityDestroy(getActivity())) {
            return;
        }
        if (step != null) {
            tv_item_desc1.setText(getString(R.string.bracelet_homef_item_desc1, step.getStep()));
            tv_item_desc_small1.setText(getString(R.string.bracelet_homef_item_desc_small1, step.getTarget()));
            tv_item_desc2.setText(getString(R.string.bracelet_homef_item_desc2, step.getDistance()));
            tv_item_desc_small2.setText(getString(R.string.bracelet_homef_item_desc_small2, step.getGasoline()));
            tv_item_desc3.setText(getString(R.string.bracelet_homef_item_desc3, step.getCalorie()));
            tv_item_desc_small3.setText(getString(R.string.bracelet_homef_item_desc_small3, step.getFat()));
        }
        if (sleep != null) {
            tv_item_desc4.setText(getString(R.string.bracelet_homef_item_title4, "" + sleep.getTotal()));
            tv_item_desc_small41.setText("深睡" + sleep.getDeep() + "分钟");
            tv_item_desc_small42.setText("浅睡" + sleep.getLight() + "分钟");
            tv_item_desc_small43.setText("清醒" + sleep.getAwake() + "分钟");
        }
        if (heart != null) {
            // The heart card shows min-max and the blood pressure card shows diastolic-systolic,
            // each joined with a hyphen into one format argument.
            tv_item_desc5.setText(getString(R.string.bracelet_homef_item_desc5, heart.getMin() + "-" + heart.getMax()));
            tv_item_desc_small5.setText(getString(R.string.bracelet_homef_item_desc_small5, "10"));
        }
        if (blood_pressure != null) {
            tv_item_desc6.setText(getString(R.string.bracelet_homef_item_desc6, blood_pressure.getDiastolic() + "-" + blood_pressure.getSystolic()));
            ViewSetDataUtil.setTextViewData(tv_item_desc_small6, blood_pressure.getDate());
        }

    }

    /**
     * 开始连接实时测量心率
     */
    private void goRealtimeHeart() {
        // Calls the singleton directly rather than the sdkHelper field; with no saved address it
        // only logs.
        if (TextUtils.isEmpty(BraceletSPUtils.getBraceletBlueAddress())) {
            LogUtils.e("==============手环未连接");
        } else {
            BraceletSDKHelper.getInstance().measuringHeartRate();
        }

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void uploadDataCallback() {

    }
}
