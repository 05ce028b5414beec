/*
 * Shows a training plan as a calendar of day states and lets the user start the selected day's
 * workout or abort the plan. initData reads the intent extras and asks the presenter for the plan;
 * getUserPlanDone then builds the dates list with initDates, fills the header with setHead, gives
 * the dates to the calendar view and opens today's panel. Taps on calendar days arrive as
 * CalendarChangedEvent posts and switch the lower panel by the day's type code, with setTrainInfo
 * loading that day's training into the list the adapter shows. Starting a workout checks the
 * device link for mType, requests permissions, then opens the Wi-Fi or Bluetooth run screen with
 * the selected day's bean. The options menu leads through two dialogs to an abort request, and the
 * app bar offset drives the toolbar colours.
 */
package com.prinero.yijian.mvp.ui.home.plan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.DeviceUtils;
import com.luck.picture.lib.permissions.RxPermissions;
import com.umeng.socialize.utils.ContextUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.bean.PlanSportVoiceBean;
import com.prinero.yijian.bean.home.AbortPlanBean;
import com.prinero.yijian.bean.home.AddPlanBean;
import com.prinero.yijian.bean.home.UserPlanBean;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.FreeRunActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi1.FreeCPRunActivity;
import com.prinero.yijian.mvp.ui.home.device.yellow.list.AllDevicesAcitivity;
import com.prinero.yijian.mvp.ui.home.plan.adapter.CalendarAdapter;
import com.prinero.yijian.mvp.ui.home.plan.logic.CalendarContract;
import com.prinero.yijian.mvp.ui.home.plan.logic.CalendarPresenter;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.GlideTools;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.YJUtils;
import com.prinero.yijian.util.bdvoice.PlanBDDataHelper;
import com.prinero.yijian.view.BottomMenu;
import com.prinero.yijian.view.MyScrollView;
import com.prinero.yijian.view.YJDialogFragment;
import com.prinero.yijian.view.calendar.CalendarUtil;
import com.prinero.yijian.view.calendar.PlanCalendarView;
import com.prinero.yijian.view.calendar.PlanDate;
import com.prinero.yijian.view.calendar.event.CalendarChangedEvent;

import io.reactivex.functions.Consumer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the calendar contract's view for the presenter and listens to the app bar's collapse
 * offset to restyle the toolbar.
 */
public class CalendarActivity extends BaseActivity<CalendarContract.View,
        CalendarPresenter<CalendarContract.View>> implements CalendarContract.View, AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.back_head_calendar)
    ImageView imageView;
    @BindView(R.id.my_calendar)
    PlanCalendarView mMyCalendar;
    @BindView(R.id.calendar_top_layout)
    FrameLayout calendar_top_layout;
    @BindView(R.id.sv_calendar)
    MyScrollView sv_calendar;
    @BindView(R.id.ll_have_plan_calendar)
    LinearLayout ll_have_plan_calendar;
    @BindView(R.id.ll_train_again_calendar)
    LinearLayout ll_train_again_calendar;
    @BindView(R.id.bt_train_again_calendar)
    Button bt_train_again_calendar;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinator_layout;
    @BindView(R.id.calendar_appbar)
    AppBarLayout calendarAppbar;
    @BindView(R.id.calendar_bgll)
    LinearLayout calendarBgll;
    @BindView(R.id.iv_plan)
    ImageView ivPlan;
    @BindView(R.id.tv_plan_name_calendar)
    TextView tv_plan_name_calendar;
    @BindView(R.id.progress_calendar)
    ProgressBar progress_calendar;
    @BindView(R.id.tv_done_day_calendar)
    TextView tv_done_day_calendar;
    @BindView(R.id.tv_total_day_calendar)
    TextView tv_total_day_calendar;
    @BindView(R.id.tv_calendar_train_name)
    TextView tv_calendar_train_name;
    @BindView(R.id.tv_calendar_train_miles)
    TextView tv_calendar_train_miles;
    @BindView(R.id.tv_calendar_train_times)
    TextView tv_calendar_train_times;
    @BindView(R.id.tv_calendar_train_kcal)
    TextView tv_calendar_train_kcal;
    @BindView(R.id.tv_calendar_train_status)
    TextView tv_calendar_train_status;
    @BindView(R.id.tv_rest_calendar)
    TextView tv_rest_calendar;

    @BindView(R.id.rv_calendar)
    RecyclerView rv_calendar;

    /**
     * Stays -1 when the intent carries no plan id; it is sent to the presenter and stamped on
     * beans and posted events.
     */
    int plan_id = -1;
    /**
     * Replaced as a whole by getUserPlanDone; setTrainInfo searches it by date string.
     */
    List<UserPlanBean.TrainInfoBean> trainInfoBeans = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter in setData, so it must be refilled in place
     * and never reassigned.
     */
    List<UserPlanBean.TrainSettingBean> trainSettingBeans;
    CalendarAdapter adapter;
    /**
     * Day cells for the calendar view, each carrying a type code: 1 filler day outside the plan, 2
     * past completed, 3 past missed, 4 today pending, 5 today completed, 6 today rest, 7 other
     * rest day, 8 future training day.
     */
    List<PlanDate> dates = new ArrayList<>();
    /**
     * The training info of the day last loaded by setTrainInfo; startSport passes it on to the run
     * screen, so it must be set before the start button is used.
     */
    UserPlanBean.TrainInfoBean bean;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Captured once when the activity object is built, in the same string form that initDates and
     * previousDay compare and parse.
     */
    String today = CalendarUtil.getToday();
    /**
     * Pixels per dp, used to turn the 81 dp bottom padding into pixels (density 3 gives 243 px).
     */
    private float density = ContextUtil.getContext().getResources().getDisplayMetrics().density;
    /**
     * Sport type from the intent, -1 when absent; only passed to the adapter.
     */
    private int type;
    /**
     * One voice bean shared by every bean that setTrainInfo selects; initDates fills it for
     * today's training.
     */
    private PlanSportVoiceBean voiceBean = new PlanSportVoiceBean();
    private String mType = "run";
    /**
     * Set as a side effect of is_connected and read later by the permission callback, so
     * is_connected must run first.
     */
    private String deviceMac; //要训练设备的mac地址

    //EventBus注册事件
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistering in onDestroy, so day-tap events reach
        // this activity for its whole lifetime.
        EventBus.getDefault().register(this);
    }

    //EventBus解注册事件
    @Override
    protected void onDestroy() {
        // Unregistered before the superclass tears down so no event is delivered into a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onCalendarChanegedEvent(CalendarChangedEvent event) {
        // A null event is ignored and the panel stays as it was.
        if (event == null) {
            return;
        }
        PlanDate planDate = event.getItem().getDate();
        String date = planDate.getDate();
        int type = planDate.getType();

        // The panel follows the tapped day's type code; type 1 filler days match no case, so
        // tapping them leaves the panel unchanged.
        switch (type) {
            // Rest days hide the training panel and the start button and show only the resting
            // text.
            case 6:
            case 7:
                ll_have_plan_calendar.setVisibility(View.GONE);
                ll_train_again_calendar.setVisibility(View.GONE);
                tv_rest_calendar.setVisibility(View.VISIBLE);
                tv_rest_calendar.setText(R.string.resting_today);
                sv_calendar.setPadding(0, 0, 0, 0);
                break;
            // Completed days show the training with a retrain button; the bottom padding leaves
            // room for the button below the list.
            case 2:
            case 5:
                ll_have_plan_calendar.setVisibility(View.VISIBLE);
                ll_train_again_calendar.setVisibility(View.VISIBLE);
                tv_rest_calendar.setVisibility(View.GONE);
                bt_train_again_calendar.setText(R.string.retrain);
                setTrainInfo(date);
                rv_calendar.setPadding(0, 0, 0, (int) (density * 81));
                break;
            // Missed and pending days show the training with a start button.
            case 3:
            case 4:
                ll_have_plan_calendar.setVisibility(View.VISIBLE);
                ll_train_again_calendar.setVisibility(View.VISIBLE);
                tv_rest_calendar.setVisibility(View.GONE);
                bt_train_again_calendar.setText(R.string.start_training);
                setTrainInfo(date);
                rv_calendar.setPadding(0, 0, 0, (int) (density * 81));
                break;
            // Future training days show the details but hide the start button, so training can't
            // be started ahead of its day.
            case 8:
                ll_have_plan_calendar.setVisibility(View.VISIBLE);
                ll_train_again_calendar.setVisibility(View.GONE);
                tv_rest_calendar.setVisibility(View.GONE);
                setTrainInfo(date);
                sv_calendar.setPadding(0, 0, 0, 0);
                break;

        }
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_calendar;
    }

    @Override
    protected CalendarPresenter<CalendarContract.View> createPresenter() {
        return new CalendarPresenter<>(this);
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ic_more_light));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read first because getUserPlan below needs it.
        plan_id = getIntent().getIntExtra(EXTRA_PLAN_ID, -1);
        String stringExtra = getIntent().getStringExtra(EXTRA_PLAN_NAME);
        // Replaces the "run" default. When the activity is started through the show overload
        // without a device type, the default is kept.
        String deviceType = getIntent().getStringExtra(EXTRA_DEVICE_TYPE);
        if (deviceType != null) {
            mType = deviceType;
        }
        type = getIntent().getIntExtra(EXTRA_SPORT_TYPE, -1);
        toolbar_title.setText(stringExtra);
        presenter.getUserPlan(plan_id);
        calendarAppbar.addOnOffsetChangedListener(this);
        ViewGroup.LayoutParams params = calendar_top_layout.getLayoutParams();
        // Makes the header block three fifths of the screen width tall, for example 648 px on a
        // 1080 px wide screen.
        params.height = ScreenUtils.getScreenWidth() * 3 / 5;
        calendar_top_layout.setLayoutParams(params);
        // Ties the calendar view to the scroll view holding the day panel.
        mMyCalendar.addScrollView(sv_calendar);
        AppUtil.setFont(this, tv_calendar_train_miles);
        AppUtil.setFont(this, tv_calendar_train_times);
        AppUtil.setFont(this, tv_calendar_train_kcal);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bar_calendar)
                .statusBarDarkFont(false)
                .init();
        // Creates the adapter and its list, which setTrainInfo needs before any day can be loaded.
        setData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_train_plan_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the abort item is handled here; every selection still goes on to the superclass.
        if (item.getItemId() == R.id.menu_abort_plan) {
            showAbortTrainPlanMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setData() {
        trainSettingBeans = new ArrayList<>();
        adapter = new CalendarAdapter(trainSettingBeans, type);
        // The list never scrolls vertically by itself; it moves only with its parent layout.
        rv_calendar.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_calendar.setAdapter(adapter);
    }

    @OnClick({R.id.back_head_calendar, R.id.bt_train_again_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_head_calendar:
                finish();
                break;
            case R.id.bt_train_again_calendar:
                // The click is dispatched on the button's current text, so startSport runs only
                // when that text equals one of the two literal labels.
                switch (bt_train_again_calendar.getText().toString()) {
                    case "再练一遍":
                    case "开始训练":
                        startSport();
                        break;
                }
                break;
        }
    }

    private void startSport() {
        // Without a device link the user is sent to the device list instead of the permission
        // request.
        if (is_connected()) {
            // A missing network only shows a warning; the permission request and start still go
            // ahead.
            if (!YJUtils.isNetWorkAvailable(mContext))
                ToastUtils.showShort(R.string.video_play_network_not_available_sport);
            //请求语音相关的权限
            requestBDPermissionSkipPlan();
        } else {
            NToast.shortToast(R.string.please_connect_to_the_device);
            ActivityUtils.launchActivity(mContext, AllDevicesAcitivity.class);
        }
    }

    private boolean is_connected() {
        boolean is_connected = false;
        boolean isWIfiConnected = false;
        // Each device type reads its own stored MAC address; only the treadmill type also counts a
        // Wi-Fi connection, so an unmatched mType leaves deviceMac unchanged and checks only
        // Bluetooth.
        if (TextUtils.equals(mType, "run")) {
            deviceMac = SPUtils.getTreadmillMac(mContext);
            isWIfiConnected = TreadmillValue.isWifiConnected;
        } else if (TextUtils.equals(mType, "bicycle")) {
            deviceMac = SPUtils.getBicycleMac(mContext);
        } else if (TextUtils.equals(mType, "rowing")) {
            deviceMac = SPUtils.getRowingMac(mContext);
        } else if (TextUtils.equals(mType, "elliptical")) {
            deviceMac = SPUtils.getEllipticalMac(mContext);
        }
        // Connected when either the Bluetooth link for the stored address or the treadmill Wi-Fi
        // flag is up.
        is_connected = BleUtils.is_connected(deviceMac) || isWIfiConnected;
        return is_connected;
    }

    //请求语音相关的权限
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE
    };

    @SuppressLint("CheckResult")
    private void requestBDPermissionSkipPlan() {
        // The request result arrives once as a single granted flag covering every permission in
        // the array.
        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    boolean isWIfiConnected = TreadmillValue.isWifiConnected;
                    // 已经获取权限
                    if (isWIfiConnected) {
                        // wifiType becomes 0 when the stored connect type is 1 and 1 for any other
                        // stored value.
                        int wifiType = 0;
                        if (SPUtils.getConnectWifiType(mContext) != 1) {
                            wifiType = 1;
                        }
                        FreeCPRunActivity.showPlan(mContext, deviceMac, bean,wifiType);
                    } else {
                        // The Bluetooth path reads the first train setting of bean, so the
                        // selected day needs at least one setting here.
                        FreeRunActivity.showPlan(mContext, deviceMac, bean);
                        UserPlanBean.TrainSettingBean trainSettingBean = bean.getTrain_setting().get(0);
                        Log.e("tag", "jjjjjjjjjj1   " + bean.getTrain_setting().get(0).getAction_time());
                        Log.e("tag", "jjjjjjjjjj   " + bean.getVoiceBean().getBdSoundTexts());
                    }
                    // The calendar closes after either run screen is opened, but stays open if
                    // permission is refused.
                    finish();
                } else {
                    // 未获取权限
                    com.lib.utils.toast.ToastUtils.show("权限拒绝，无法播放语音");
                }
            }
        });
    }

    private void setTrainInfo(String date) {
        // The loop does not stop at the first match, so if two entries share the date the last one
        // wins.
        for (int i = 0; i < trainInfoBeans.size(); i++) {
            UserPlanBean.TrainInfoBean trainInfoBean = trainInfoBeans.get(i);
            if (trainInfoBean.getDate().equals(date)) {
                bean = trainInfoBean;
                // The plan id and the shared voice bean are attached before the bean is posted and
                // later passed to the run screen.
                bean.setPlan_id(plan_id);
				bean.setVoiceBean(voiceBean);
                // Both posts go out each time a matching day is loaded, including on the first
                // load of today's panel.
                EventBus.getDefault().post(bean);
                // 已添加计划
                EventBus.getDefault().post(new AddPlanBean(plan_id));

                tv_calendar_train_name.setText(trainInfoBean.getTrain_name());
                tv_calendar_train_miles.setText(trainInfoBean.getTotal_kilometre() + "");
                tv_calendar_train_times.setText(getTimeText(trainInfoBean.getTotal_time()));
                tv_calendar_train_kcal.setText(trainInfoBean.getTotal_kcal() + "");
                // Status 1 counts as finished; any other value shows as unfinished.
                tv_calendar_train_status.setText(bean.getStatus() == 1 ? R.string.finished_course_title : R.string.unfinished_course_title);
                // Cleared and refilled in place because the adapter holds this exact list; the
                // notify call then redraws the rows.
                trainSettingBeans.clear();
                trainSettingBeans.addAll(trainInfoBean.getTrain_setting());
                adapter.notifyDataSetChanged();
                Log.e("tag", "3333333333333333333                 " + adapter.getItemCount());
            }
        }
    }

    /**
     * Treats time as a count of minutes and formats it as hours, minutes and zero seconds, two
     * digits each below ten: 75 gives 01:15:00 and 605 gives 10:05:00.
     */
    private String getTimeText(int time) {
        int hour = time / 60;
        int min = time % 60;
        String hourStr = "", minStr = "";
        if (hour < 10) {
            hourStr = "0" + hour + ":";
        } else {
            hourStr = hour + ":";
        }
        if (min < 10) {
            minStr = "0" + min + ":00";
        } else {
            minStr = min + ":00";
        }
        return hourStr + minStr;
    }

    @Override
    public void getUserPlanDone(UserPlanBean userPlanBean) {
        // Replaces the list setTrainInfo searches; the old list is dropped.
        trainInfoBeans = userPlanBean.getTrain_info();
        if (trainInfoBeans != null) {
            int num = trainInfoBeans.size();
        }
        // Cleared before rebuilding so a repeated load does not append a second calendar.
        dates.clear();
        initDates(userPlanBean);
        setHead(userPlanBean);
        mMyCalendar.setData(dates);
        // Types 4, 5 and 6 are only given to entries dated today, so this opens today's panel the
        // same way a tap on today would.
        for (int i = 0; i < dates.size(); i++) {
            PlanDate planDate = dates.get(i);
            int type = planDate.getType();
            if (type == 4 || type == 5 || type == 6) {
                switch (type) {
                    case 6:
                        ll_have_plan_calendar.setVisibility(View.GONE);
                        ll_train_again_calendar.setVisibility(View.GONE);
                        tv_rest_calendar.setVisibility(View.VISIBLE);
                        tv_rest_calendar.setText(R.string.resting_today);
                        sv_calendar.setPadding(0, 0, 0, 0);
                        break;
                    case 5:
                        ll_have_plan_calendar.setVisibility(View.VISIBLE);
                        ll_train_again_calendar.setVisibility(View.VISIBLE);
                        tv_rest_calendar.setVisibility(View.GONE);
                        bt_train_again_calendar.setText(R.string.retrain);
                        setTrainInfo(planDate.getDate());
                        rv_calendar.setPadding(0, 0, 0, (int) (density * 81));
                        break;
                    case 4:
                        ll_have_plan_calendar.setVisibility(View.VISIBLE);
                        ll_train_again_calendar.setVisibility(View.VISIBLE);
                        tv_rest_calendar.setVisibility(View.GONE);
                        bt_train_again_calendar.setText(R.string.start_training);
                        setTrainInfo(planDate.getDate());
                        rv_calendar.setPadding(0, 0, 0, (int) (density * 81));
                        break;
                }
            }
        }

    }

    private void setHead(UserPlanBean userPlanBean) {
        // Finds today's one-based position in dates; a result of 0 means today is not in the list.
        String todayStr = CalendarUtil.getToday();
        int todayIndex = 0;
        for (int i = 0; i < dates.size(); i++) {
            if (todayStr.equals(dates.get(i).getDate())) {
                todayIndex = i + 1;
            }
        }
        String date = "";
        if (todayIndex != 0) {
            if (todayIndex < 10) {
                date = "0" + todayIndex;
            } else {
                date = todayIndex + "";
            }
        }
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String date_now = df.format(new Date());
        // Days elapsed since the plan was added, counting the start day as day one.
        int doneDay = calcDiffDay(userPlanBean.getAdd_time(), date_now);
        // The header name comes from the first training entry and is left unchanged when there are
        // none.
        if (userPlanBean.getTrain_info().size() > 0) {
            tv_plan_name_calendar.setText(userPlanBean.getTrain_info().get(0).getTrain_name());
        }
        // plan_day is a numeric string and sets the progress maximum, so the bar fills as elapsed
        // days reach the plan length.
        progress_calendar.setMax(Integer.parseInt(userPlanBean.getPlan_day()));
        progress_calendar.setProgress(doneDay);
        // Pads the day count to two digits, so 7 shows as 07 and 12 as 12.
        tv_done_day_calendar.setText(String.format("%02d", doneDay));
        tv_total_day_calendar.setText(getString(R.string.calendar_total_day, Integer.parseInt(userPlanBean.getPlan_day())));
        GlideTools.loadImg(this, userPlanBean.getPlan_image(), ivPlan);
    }

    @Override
    public void getUserPlanError(String info) {
        NToast.shortToast(info);
    }

    /**
     * Posts AbortPlanBean and closes on success; on failure info is shown and the screen stays.
     */
    @Override
    public void abortPlanResult(boolean success, String info) {
        // A failure only shows the message and leaves the plan screen open.
        if (!success) {
            NToast.shortToast(info);
            return;
        }
        //停止计划
        AbortPlanBean bean = new AbortPlanBean(plan_id);
        EventBus.getDefault().post(bean);
        finish();
    }

    private void initDates(UserPlanBean userPlanBean) {
        // Copies the training list so this pass works on its own list.
        List<UserPlanBean.TrainInfoBean> train_info = new ArrayList<>(userPlanBean.getTrain_info());
        List<String> done_day = userPlanBean.getDone_day();
        List<String> needTraindates = new ArrayList<>();
        // Collects every training date and, for the entry dated today, fills the shared voice bean
        // and hands it to the voice helper.
        for (int i = 0; i < train_info.size(); i++) {
            UserPlanBean.TrainInfoBean bean = train_info.get(i);
            needTraindates.add(bean.getDate());
            if (today.equals(bean.getDate())) {
                voiceBean.setDayOfWeek(CalendarUtil.getCurWeekDayText());
                voiceBean.setPlanName(bean.getTrain_name());
                PlanBDDataHelper.setVoiceData(voiceBean);
            }
        }
        String add_time = userPlanBean.getAdd_time();
        String expire_day = userPlanBean.getExpire_day();
        List<String> allDates = new ArrayList<>(CalendarUtil.getDates(add_time, expire_day));
        // startIndex filler days of type 1 are added before the plan start; the loop counts down
        // so the oldest day comes first.
        int startIndex = CalendarUtil.getStartDayIndex(add_time);
        for (int i = startIndex; i > 0; i--) {
            String lastDates = CalendarUtil.getLastDates(add_time, i);
            PlanDate planDate = new PlanDate(lastDates, 1);
            dates.add(planDate);
        }
        for (int i = 0; i < allDates.size(); i++) {
            String allDate = allDates.get(i);
            // A plan day is a training day when it has an entry, split by done or not and by
            // today, past or future; other days count as rest days.
            if (needTraindates.contains(allDate)) {
                if (done_day.contains(allDate)) {
                    if (allDate.equals(today)) {
                        PlanDate planDate = new PlanDate(allDate, 5);
                        dates.add(planDate);
                    } else {
                        PlanDate planDate = new PlanDate(allDate, 2);
                        dates.add(planDate);
                    }
                } else {
                    if (allDate.equals(today)) {
                        PlanDate planDate = new PlanDate(allDate, 4);
                        dates.add(planDate);
                    } else if (previousDay(allDate)) {
                        PlanDate planDate = new PlanDate(allDate, 3);
                        dates.add(planDate);
                    } else {
                        PlanDate planDate = new PlanDate(allDate, 8);
                        dates.add(planDate);
                    }
                }
            } else {
                if (allDate.equals(today)) {
                    PlanDate planDate = new PlanDate(allDate, 6);
                    dates.add(planDate);
                } else if (previousDay(allDate)) {
                    PlanDate planDate = new PlanDate(allDate, 7);
                    dates.add(planDate);
                } else {
                    PlanDate planDate = new PlanDate(allDate, 7);
                    dates.add(planDate);
                }
            }
        }

        // The list must hold at least one entry here, since its last date is read to pad the final
        // month.
        int size = dates.size();
        String s = dates.get(size - 1).getDate();

        // Splits the last date at its first and last dash into year, month and day numbers.
        int year = Integer.parseInt(s.substring(0, s.indexOf("-")));
        int month = Integer.parseInt(s.substring(s.indexOf("-") + 1, s.lastIndexOf("-")));
        int day = Integer.parseInt(s.substring(s.lastIndexOf("-") + 1, s.length()));
        //获取到这个月的Calendar对象来获取这个月的天数
        Calendar cal = Calendar.getInstance();
        // The day is set to 1 before the month so a current day such as the 31st cannot roll the
        // date into the next month when a shorter month is set.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        int dayOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Pads type 1 days to the end of the last month, so a last date on the 28th of a 30-day
        // month adds the 29th and 30th.
        for (int i = 0; i < dayOfMonth - day; i++) {
            String nextDates = CalendarUtil.getNextDates(s, i + 1);
            PlanDate planDate = new PlanDate(nextDates, 1);
            dates.add(planDate);
        }
    }

    /**
     * Returns true only when date is strictly earlier than today; today, later days and
     * unparseable input give false.
     */
    private Boolean previousDay(String date) {
        long todayInMilli = 0;
        long dateInMilli = 0;
        Boolean previousDay = false;
        try {
            todayInMilli = simpleDateFormat.parse(today).getTime();
            dateInMilli = simpleDateFormat.parse(date).getTime();

            if (todayInMilli > dateInMilli) {
                previousDay = true;
            } else {
                previousDay = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return previousDay;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Fully expanded: the toolbar is transparent with a white title, white back arrow and
        // light menu icon over the header.
        if (verticalOffset == 0) {//展开状态
            toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            toolbar_title.setTextColor(Color.rgb(255, 255, 255));
            toolbar.setNavigationIcon(R.mipmap.arrow_left_white);

            updateAbortMenuItemIcon(R.drawable.ic_more_light);
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {//隐藏
            toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            toolbar_title.setTextColor(Color.rgb(0, 0, 0));
            toolbar.setNavigationIcon(R.mipmap.arrow_left_black);

            updateAbortMenuItemIcon(R.drawable.ic_more_dark);
        } else {//中间的状态，即可见度为已经变化了的可见非可见的状态
            // Between the two ends only the background alpha is recomputed from the offset's share
            // of the scroll range; the title colour and icons keep their last state.
            int am = (int) (255 - (float) verticalOffset / appBarLayout.getTotalScrollRange() * 255);
            toolbar.setBackgroundColor(Color.argb(am, 255, 255, 255));
        }
    }

    private void updateAbortMenuItemIcon(int resId) {
        Menu menu = toolbar.getMenu();
        // The guards make the call do nothing when the menu or the abort item is not there.
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.menu_abort_plan);
            if (item != null) {
                item.setIcon(resId);
            }
        }
    }

    private void showAbortTrainPlanMenu() {
        final FragmentManager fm = getSupportFragmentManager();
        // The tag lookup stops a second menu from stacking on top when the menu item is tapped
        // again while one is showing.
        if (fm == null
                || fm.findFragmentByTag("ABORT_TRAIN_PLAN_MENU") != null) {
            return;
        }
        View dlgView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_abort_train_plan_menu, null);
        final View abort = dlgView.findViewById(R.id.abort_btn);
        final View cancel = dlgView.findViewById(R.id.cancel_btn);
        final BottomMenu menu = BottomMenu.newInstance(dlgView);
        menu.setCancelable(true);

        abort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //停止计划
                alertDeleteTrainPlan();
                menu.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.dismiss();
            }
        });
        // Showing a fragment on a destroyed activity is skipped.
        if (DeviceUtils.isActivityDestroy(this)) return;
        menu.show(getSupportFragmentManager(), "ABORT_TRAIN_PLAN_MENU");
    }

    private void alertDeleteTrainPlan() {
        final FragmentManager fm = getSupportFragmentManager();
        // The same tag guard keeps at most one confirmation dialog open.
        if (fm == null
                || fm.findFragmentByTag("ABORT_TRAIN_PLAN") != null) {
            return;
        }
        View dlgView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_abort_train_plan, null);
        final View abort = dlgView.findViewById(R.id.abort_train);
        final View keep = dlgView.findViewById(R.id.keep_train);
        final YJDialogFragment dlg = YJDialogFragment.newInstance(this);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dlg.setCancelable(false);
        dlg.setView(dlgView);

        abort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //停止计划
                presenter.abortPlan(plan_id);
                dlg.dismiss();
            }
        });

        keep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        dlg.show(getSupportFragmentManager(), "ABORT_TRAIN_PLAN");
    }


    //计算当前日期与开始计划的天数
    private int calcDiffDay(String startDate, String endDate) {
        // Both dates are parsed as year-month-day strings; either failing to parse makes the
        // result 0.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        //注意月份是MM
        Date date1 = null;
        Date date2 = null;
        long day;
        try {
            date1 = df.parse(startDate);
            date2 = df.parse(endDate);
            // Whole days between the two midnights, truncated toward zero.
            day = (date2.getTime() - date1.getTime()) / 1000 / 60 / 60 / 24;//毫秒换算为天
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        // Adds one so the start day counts: the same day gives 1 and the next day gives 2.
        return (int) (day + 1);
    }

    /**
     * Intent keys shared by the show overloads and initData; the device type key is optional and
     * its absence keeps the run default.
     */
    public static final String EXTRA_DEVICE_TYPE = "deviceType";
    public static final String EXTRA_PLAN_ID = "plan_id";
    public static final String EXTRA_PLAN_NAME = "plan_name";
    public static final String EXTRA_SPORT_TYPE = "sportType";

    /**
     * This overload sets no device type, so mType keeps its "run" default.
     */
    public static void show(Context context, int id, String name, int sportType) {
        Bundle data = new Bundle();
        data.putInt(EXTRA_PLAN_ID, id);
        data.putString(EXTRA_PLAN_NAME, name);
        data.putInt(EXTRA_SPORT_TYPE, sportType);
        ActivityUtils.launchActivity(context, CalendarActivity.class, data);
    }

    /**
     * Also passes the device type, which initData uses in place of the run default to choose the
     * stored MAC address in is_connected.
     */
    public static void show(Context context, int id, String name, int sportType, String deviceType) {
        Bundle data = new Bundle();
        data.putInt(EXTRA_PLAN_ID, id);
        data.putString(EXTRA_PLAN_NAME, name);
        data.putInt(EXTRA_SPORT_TYPE, sportType);
        data.putString(EXTRA_DEVICE_TYPE, deviceType);
        ActivityUtils.launchActivity(context, CalendarActivity.class, data);
    }
}
