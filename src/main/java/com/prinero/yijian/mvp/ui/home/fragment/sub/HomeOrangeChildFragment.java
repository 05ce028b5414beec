/*
 * Builds one category page of the home screen: sport-mode entries (free, target, plan), a coach
 * row, and lists of past, popular, collected and scene courses. newInstance stores the page
 * position, the category and a coach list in the arguments. setViewsValue reads them back, wires
 * the five RecyclerViews and calls getData. getData shows the coaches and asks the presenter for
 * category data, which returns through getCategoryDataCallback; that callback fills the lists,
 * shows or hides the sport entries and sets mType from the appliance ident. The sport-launch
 * methods then read the shared mType, mTrainInfoBean and deviceMac fields. Bus commands 208/209
 * and the collect callback trigger a reload.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.luck.picture.lib.permissions.RxPermissions;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.bean.college.course.coach.CoachBean;
import com.prinero.yijian.bean.home.AbortPlanBean;
import com.prinero.yijian.bean.home.UserPlanBean;
import com.prinero.yijian.data.bean.HomeYellowVpTitle;
import com.prinero.yijian.data.resp.yhome.CourseCategoryBean;
import com.prinero.yijian.data.resp.yhome.CourseCollectYResp;
import com.prinero.yijian.data.resp.yhome.CourseListYResp;
import com.prinero.yijian.data.resp.yhome.HomeFChildResp;
import com.prinero.yijian.data.resp.yhome.HomeYSceneResp;
import com.prinero.yijian.data.resp.yhome.LiveDataYResp;
import com.prinero.yijian.mvp.ui.college.course.detail.CourseDetailYellowActivity;
import com.prinero.yijian.mvp.ui.college.course.detail.CourseLiveYellowActivity;
import com.prinero.yijian.mvp.ui.home.coach.AllCoachAcitivity;
import com.prinero.yijian.mvp.ui.home.coach.CoachDetailYActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.bicycle.FreeRideNewActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.FreeRunActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi1.FreeCPRunActivity;
import com.prinero.yijian.mvp.ui.home.device.target.TargetSetActivity;
import com.prinero.yijian.mvp.ui.home.device.yellow.list.AllDevicesAcitivity;
import com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train.HYChildCoachAdapter;
import com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train.HYChildMyCollectAdapter;
import com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train.HYChildPastAdapter;
import com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train.HYChildPopularAdapter;
import com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train.HYChildSceneAdapter;
import com.prinero.yijian.mvp.ui.home.fragment.sub.logic.HomeOrangeChildFragmentPresenter;
import com.prinero.yijian.mvp.ui.home.fragment.sub.logic.IHomeOrangeChildFragmentContract;
import com.prinero.yijian.mvp.ui.home.plan.CalendarActivity;
import com.prinero.yijian.mvp.ui.home.plan.MakePlanActivity;
import com.prinero.yijian.mvp.ui.home.scene.SceneCourseListActivity;
import com.prinero.yijian.mvp.ui.my.collection.MyHomeCollectionActivity;
import com.prinero.yijian.mvp.ui.vip.VipPaymentActivity;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.YJUtils;
import com.prinero.yijian.view.divider.GridItemDecoration;
import com.prinero.yijian.widget.dialog.PDialogListener;
import com.prinero.yijian.widget.dialog.PublicDialogs;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页 - 橙 - 子fragment
 */
@Presenter(HomeOrangeChildFragmentPresenter.class)
public class HomeOrangeChildFragment extends BaseFragment<IHomeOrangeChildFragmentContract.IPresenter> implements IHomeOrangeChildFragmentContract.IView {

    /** 私有参数 */
    private int curVPPos;                                   //从属vp位置
    /**
     * Category for this page. getData sends its id to the presenter and the collection link passes
     * it on, so it must be set from the arguments before either of them runs.
     */
    private CourseCategoryBean courseTitleBean;             //分类标题数据
    /**
     * Coach list supplied when the fragment is created. getData copies it into the coach adapter;
     * coaches are never fetched from the presenter here.
     */
    private ArrayList<CoachBean> coachLists;                //教练数据
    /**
     * Training plan from the last category response. It is null when the response had none or
     * after an AbortPlanBean event, and in that case a treadmill or rowing plan tap leads to plan
     * creation.
     */
    private UserPlanBean.TrainInfoBean mTrainInfoBean;      //训练计划
    /**
     * Device kind read by every sport-launch path: "run", "bicycle", "rowing" or "elliptical". It
     * starts as "run" and changes only when a category response carries an appliance ident that
     * the switch recognises.
     */
    private String mType = "run";                           //设备类型
    private HYChildCoachAdapter coachAdapter;
    private HYChildPastAdapter pastAdapter;
    private HYChildPopularAdapter popularAdapter;
    private HYChildMyCollectAdapter myCollectAdapter;
    private HYChildSceneAdapter sceneAdapter;

    /** 控件绑定 */
    @BindView(R.id.ll_three_sport_out)
    LinearLayout ll_three_sport_out;
    /**
     * These three lists line up by index: 0 is free, 1 is target and 2 is plan. The index argument
     * of showSportTypesLayout uses the same numbering.
     */
    @BindViews({R.id.ll_sport_free, R.id.ll_sport_target, R.id.ll_sport_plan})
    List<LinearLayout> llSportTypes;
    @BindViews({R.id.tv_sport_free_name, R.id.tv_sport_target_name, R.id.tv_sport_plan_name})
    List<TextView> llSportTypeNames;
    @BindViews({R.id.tv_sport_free_desc, R.id.tv_sport_target_desc, R.id.tv_sport_plan_desc})
    List<TextView> llSportTypeDescs;
    @BindView(R.id.rv_f_coacah)
    RecyclerView rv_f_coacah;
    @BindView(R.id.tv_coach_more)
    TextView tv_coach_more;
    @BindView(R.id.rv_f_past_course)
    RecyclerView rv_f_past_course;
    @BindView(R.id.tv_past_course_more)
    TextView tv_past_course_more;
    @BindView(R.id.rv_f_popular_course)
    RecyclerView rv_f_popular_course;
    @BindView(R.id.tv_popular_course_more)
    TextView tv_popular_course_more;
    @BindView(R.id.ll_out_collect)
    LinearLayout ll_out_collect;
    @BindView(R.id.rv_f_my_collect)
    RecyclerView rv_f_my_collect;
    @BindView(R.id.tv_my_collect_more)
    TextView tv_my_collect_more;
    @BindView(R.id.rv_f_scene_course)
    RecyclerView rv_f_scene_course;
    @BindView(R.id.tv_scene_course_more)
    TextView tv_scene_course_more;
    @BindView(R.id.v_sport_target_line)
    View v_sport_target_line;
    @BindView(R.id.v_sport_plan_line)
    View v_sport_plan_line;

    /**
     * Scene course tapped last. joinCourseResult reads it when the presenter answers, so it must
     * remain set until then.
     */
    private HomeYSceneResp sceneBean;

    @Override
    public void init() {
        // Turns on event-bus registration in the base class, which doEvents and the @Subscribe
        // methods below depend on.
        setRegisterEvent(true);
    }

    @OnClick({R.id.ll_sport_free, R.id.ll_sport_target, R.id.ll_sport_plan,
            R.id.tv_coach_more, R.id.tv_past_course_more, R.id.tv_popular_course_more,
            R.id.tv_my_collect_more, R.id.tv_scene_course_more})
    public void onViewClicked(View view) {
        // The sport entries map to goSport codes 1 (free), 2 (target) and 3 (plan). Each "more"
        // link either starts a screen or posts a bus event.
        switch (view.getId()) {
            case R.id.ll_sport_free:
                goSport(1);
                break;
            case R.id.ll_sport_target:
                goSport(2);
                break;
            case R.id.ll_sport_plan:
                goSport(3);
                break;

            case R.id.tv_coach_more://更多教练
                ActivityUtils.launchActivity(mContext, AllCoachAcitivity.class);
                break;

            case R.id.tv_past_course_more://更多往期课程
                EventBusUtils.Events mEvent = new EventBusUtils.Events();
                // Command 202 carries the new-course tab title and this page's position for a bus
                // subscriber to act on; no screen is started from here.
                mEvent.cmd = 202;
                mEvent.data = new HomeYellowVpTitle(getString(R.string.yellow_tab_course_new), curVPPos);
                EventBus.getDefault().post(mEvent);
                break;

            case R.id.tv_popular_course_more://更多热门课程
                EventBusUtils.Events mEvent2 = new EventBusUtils.Events();
                mEvent2.cmd = 202;
                mEvent2.data = new HomeYellowVpTitle(getString(R.string.yellow_tab_course_popular), curVPPos);
                EventBus.getDefault().post(mEvent2);
                break;

            case R.id.tv_my_collect_more://更多我的收藏
                Intent intent = new Intent(mContext, MyHomeCollectionActivity.class);
                // The category id, not the page position, goes under "key_int", so courseTitleBean
                // must already be loaded from the arguments.
                intent.putExtra("key_int", courseTitleBean.getId());
                ActivityUtils.launchActivity(mContext, intent);
                break;

            case R.id.tv_scene_course_more://更多场景课程
                Intent intent2 = new Intent(mContext, SceneCourseListActivity.class);
                // The scene list receives the page position under the same "key_int" key that the
                // collection screen uses for a category id.
                intent2.putExtra("key_int", curVPPos);
                ActivityUtils.launchActivity(mContext, intent2);
                break;
        }
    }

    /**
     * 去运动
     */
    public void goSport(int sportType) {
        // Plan mode skips the connection check here and lets goMakePlanActivity decide by device
        // type. For example, goSport(3) with mType "bicycle" matches neither the "run" nor the
        // "rowing" branch there, so nothing opens.
        if (sportType == 3) {
            goMakePlanActivity();
        } else {
            // is_connected also refreshes deviceMac for the current mType, so each launch below
            // gets the stored address of the right machine.
            if (is_connected()) {
                // A missing network only shows a warning; the sport screen still opens.
                if (!YJUtils.isNetWorkAvailable(mContext)) {
                    ToastUtils.showShort(R.string.video_play_network_not_available_sport);
                }
                if (TextUtils.equals(mType, "run")) {
                    boolean wifiConnected = TreadmillValue.isWifiConnected;
                    if (wifiConnected) {
                        // Wi-Fi mode passed to the free-run screen: 0 when the stored connect type
                        // is 1, and 1 otherwise. For example, a stored type of 2 gives 1.
                        int i = SPUtils.getConnectWifiType(mContext) == 1 ? 0 : 1;
                        if (sportType != 3) {
                            if (sportType == 1) {
                                FreeCPRunActivity.showFree(mContext, deviceMac, i);
                            } else {
                                goTargetSetActivity();
                            }
                        }
                    } else {
                        if (sportType != 3) {
                            if (sportType == 1) {
                                FreeRunActivity.showFree(mContext, deviceMac);
                            } else {
                                goTargetSetActivity();
                            }
                        }
                    }
                } else {
                    if (sportType == 3) {
                        if (mTrainInfoBean == null) {
                            NToast.shortToast(R.string.please_select_a_plan);
                            return;
                        } else {
                            FreeRideNewActivity.showPlan(mContext, deviceMac, mTrainInfoBean, mType);
                        }
                    } else if (sportType == 1) {
                        // Every non-treadmill machine uses the same ride screen, and mType tells
                        // it which machine it is.
                        FreeRideNewActivity.showFree(mContext, deviceMac, mType);
                    } else {
                        goTargetSetActivity();
                    }
                }
            } else {
                // Not connected: the device name defaults to the treadmill string and is replaced
                // for known types; "rowing" gives the rowing-machine string, and an unknown type
                // keeps the treadmill name. After the toast, the device list opens so the user can
                // connect.
                String device_name = getString(R.string.treadmill);
                if (!TextUtils.equals(mType, "run")) {
                    if (TextUtils.equals(mType, "bicycle"))
                        device_name = getString(R.string.bicycle);
                    else if (TextUtils.equals(mType, "rowing")) {
                        device_name = getString(R.string.rowing_machine);
                    } else if (TextUtils.equals(mType, "elliptical")) {
                        device_name = getString(R.string.elliptical);
                    }
                }
                NToast.shortToast(getString(R.string.please_connect_to) + device_name);
                ActivityUtils.launchActivity(mContext, AllDevicesAcitivity.class);
            }
        }
    }

    /**
     * Opens plan creation with the plan type and the current device type as extras.
     */
    private void jumpMakePlanActivity(int type) {
        Intent intent = new Intent(mContext, MakePlanActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("deviceType", mType);
        mContext.startActivity(intent);
    }

    /**
     * 跑步机、划船机的训练计划
     */
    private void goMakePlanActivity() {
        // The plan type is 1 for the treadmill and 2 for rowing. Other device types keep 1 but
        // reach neither branch below.
        int planType = 1;
        if (TextUtils.equals(mType, "rowing")) {
            planType = 2;
        }
        // Treadmill: a plan with status 2 opens the calendar for that plan's id and name, and any
        // other status, or no plan, opens plan creation. The Wi-Fi and Bluetooth branches behave
        // the same.
        if (TextUtils.equals(mType, "run")) {//跑步机
            boolean wifiConnected = TreadmillValue.isWifiConnected;
            if (wifiConnected) {
                SPUtils.getConnectWifiType(mContext);
                if (mTrainInfoBean != null) {
                    if (mTrainInfoBean.getStatus() == 2) {
                        CalendarActivity.show(mContext,
                                mTrainInfoBean.getPlan_id(),
                                mTrainInfoBean.getTrain_name(), planType, mType);
                    } else {
                        jumpMakePlanActivity(planType);
                    }
                } else {
                    jumpMakePlanActivity(planType);
                }
            } else {
                if (mTrainInfoBean != null) {
                    if (mTrainInfoBean.getStatus() == 2) {
                        CalendarActivity.show(mContext,
                                mTrainInfoBean.getPlan_id(),
                                mTrainInfoBean.getTrain_name(), planType, mType);
                    } else {
                        jumpMakePlanActivity(planType);
                    }
                } else {
                    jumpMakePlanActivity(planType);
                }
            }
        } else if (TextUtils.equals(mType, "rowing")) {//划船机
            // Without a plan, rowing opens plan creation with type 2. With a plan it starts the
            // plan ride once connected, unlike the treadmill path, which goes through the calendar.
            if (mTrainInfoBean == null) {
                Intent intent = new Intent(mContext, MakePlanActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("deviceType", mType);
                mContext.startActivity(intent);
            } else if (is_connected()) {
                FreeRideNewActivity.showPlan(mContext, deviceMac, mTrainInfoBean, mType);
            } else {
                NToast.shortToast(getString(R.string.please_connect_to) + getString(R.string.rowing_machine));
                ActivityUtils.launchActivity(mContext, AllDevicesAcitivity.class);
            }
        }
    }

    /**
     * Requested together as one batch by requestBDPermissionSkipPlan.
     */
    String[] permissions = {"android.permission.ACCESS_NETWORK_STATE",
            "android.permission.MODIFY_AUDIO_SETTINGS",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_WIFI_STATE",
            "android.permission.CHANGE_WIFI_STATE"};

    /**
     * 请求权限
     */
    @SuppressLint("CheckResult")
    private void requestBDPermissionSkipPlan(final int type, final boolean isBlueDevice) {
        // mContext must be an Activity here; the cast throws for any other Context.
        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        // RxPermissions emits one result for the whole batch, and it is true only when every
        // listed permission is granted.
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // The Bluetooth run screen gets only the address and plan; the Wi-Fi screen
                    // also receives the mode value from type.
                    if (isBlueDevice) {/*蓝牙模块*/
                        FreeRunActivity.showPlan(mContext, deviceMac, mTrainInfoBean);
                    } else {/*wifi模块*/
                        FreeCPRunActivity.showPlan(mContext, deviceMac, mTrainInfoBean, type);
                    }
                } else {
                    // On refusal only a toast is shown and no run screen starts.
                    com.lib.utils.toast.ToastUtils.show("权限拒绝，无法播放语音");
                }
            }
        });
    }

    /**
     * Passes mType, a fixed 1 under "key_int", and deviceMac as last written by is_connected, so
     * callers run that check first.
     */
    private void goTargetSetActivity() {
        Intent intent = new Intent(getContext(), TargetSetActivity.class);
        intent.putExtra("fragmentType", mType);
        intent.putExtra("key_int", 1);
        intent.putExtra("key_string", deviceMac);
        startActivity(intent);
    }

    /**
     * Address cached by the most recent is_connected call and overwritten on each call. If mType
     * matches none of its branches, the previous address stays.
     */
    private String deviceMac;   //Mac地址

    /**
     * 是否连接设备
     */
    private boolean is_connected() {
        // Only the treadmill can count as connected through the Wi-Fi flag; other types rely on
        // the Bluetooth check for their stored address. For example, with mType "bicycle" and the
        // Wi-Fi flag true, the result is true only if the bicycle address is connected over
        // Bluetooth.
        boolean isWifiConnected = false;
        if (TextUtils.equals(mType, "run")) {
            deviceMac = SPUtils.getTreadmillMac(mContext);
            isWifiConnected = TreadmillValue.isWifiConnected;
        } else if (TextUtils.equals(mType, "bicycle")) {
            deviceMac = SPUtils.getBicycleMac(mContext);
        } else if (TextUtils.equals(mType, "rowing")) {
            deviceMac = SPUtils.getRowingMac(mContext);
        } else if (TextUtils.equals(mType, "elliptical")) {
            deviceMac = SPUtils.getEllipticalMac(mContext);
        }
        return BleUtils.is_connected(deviceMac) || isWifiConnected;///连接有wifi或者蓝牙
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void setViewsValue() {
        // Argument keys match those written by newInstance. Without arguments, courseTitleBean
        // stays null and getData makes no request.
        if (getArguments() != null) {
            curVPPos = getArguments().getInt("key_int");
            courseTitleBean = getArguments().getParcelable("key_bean");
            coachLists = getArguments().getParcelableArrayList("key_beans");
        }

        /** 1 往期课程 */
        rv_f_past_course.setNestedScrollingEnabled(false);
        rv_f_past_course.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_f_past_course.addItemDecoration(new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.dp_0).setVerticalSpan(R.dimen.dp_5).setColor(0).setShowLastLine(false).build());
        pastAdapter = new HYChildPastAdapter();
        pastAdapter.bindToRecyclerView(rv_f_past_course);
        pastAdapter.setEmptyView(R.layout.empty_view_no_icon);
        pastAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Past-course items are HistoryBean, and the id is sent to the detail screen as a
                // string.
                HomeFChildResp.HistoryBean aBean = (HomeFChildResp.HistoryBean) adapter.getData().get(position);
                CourseDetailYellowActivity.show(mContext, aBean.getId() + "");
            }
        });
        pastAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_collect://收藏
                        HomeFChildResp.HistoryBean aBean = (HomeFChildResp.HistoryBean) adapter.getData().get(position);
                        // The collect icon sends the course id with true. setCollectCallback then
                        // reloads the whole page rather than updating this row.
                        getPresenter().setCollect(aBean.getId(), true);
                        break;
                }
            }
        });

        /** 2 教练 */
        rv_f_coacah.setNestedScrollingEnabled(false);
        rv_f_coacah.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_f_coacah.addItemDecoration(new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.dp_0).setVerticalSpan(R.dimen.dp_5).setColor(0).setShowLastLine(false).build());
        coachAdapter = new HYChildCoachAdapter();
        coachAdapter.bindToRecyclerView(rv_f_coacah);
        coachAdapter.setEmptyView(R.layout.empty_view_no_icon);
        coachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole coach bean goes to the detail screen, so no extra lookup is needed
                // there.
                CoachBean coachBean = (CoachBean) adapter.getData().get(position);
                ActivityUtils.launchActivity(mContext, CoachDetailYActivity.class, coachBean);
            }
        });

        /** 3 热门课程 */
        rv_f_popular_course.setNestedScrollingEnabled(false);
        // Popular courses scroll vertically and, unlike the other lists, get no item decoration.
        rv_f_popular_course.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        popularAdapter = new HYChildPopularAdapter();
        popularAdapter.bindToRecyclerView(rv_f_popular_course);
        popularAdapter.setEmptyView(R.layout.empty_view_no_icon);
        popularAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeFChildResp.HotBean aBean = (HomeFChildResp.HotBean) adapter.getData().get(position);
                CourseDetailYellowActivity.show(mContext, aBean.getId() + "");
            }
        });
        popularAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_collect://收藏
                        HomeFChildResp.HotBean aBean = (HomeFChildResp.HotBean) adapter.getData().get(position);
                        getPresenter().setCollect(aBean.getId(), true);
                        break;
                }
            }
        });

        /** 4 我的收藏 */
        rv_f_my_collect.setNestedScrollingEnabled(false);
        rv_f_my_collect.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The collection list spaces items with a dp_18 horizontal span and zero vertical span,
        // unlike the dp_5 vertical span of the horizontal rows.
        rv_f_my_collect.addItemDecoration(new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.dp_18).setVerticalSpan(R.dimen.dp_0).setColor(0).setShowLastLine(false).build());
        myCollectAdapter = new HYChildMyCollectAdapter();
        myCollectAdapter.bindToRecyclerView(rv_f_my_collect);
        myCollectAdapter.setEmptyView(R.layout.empty_view_no_icon);
        myCollectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseListYResp aBean = (CourseListYResp) adapter.getData().get(position);
                CourseDetailYellowActivity.show(mContext, aBean.getId() + "");
            }
        });

        /** 5 场景课程 */
        rv_f_scene_course.setNestedScrollingEnabled(false);
        rv_f_scene_course.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_f_scene_course.addItemDecoration(new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.dp_0).setVerticalSpan(R.dimen.dp_5).setColor(0).setShowLastLine(false).build());
        sceneAdapter = new HYChildSceneAdapter();
        sceneAdapter.bindToRecyclerView(rv_f_scene_course);
        sceneAdapter.setEmptyView(R.layout.empty_view_no_icon);
        sceneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped bean is stored before joinCourse is called so that joinCourseResult
                // can read its id, name and category.
                sceneBean = (HomeYSceneResp) adapter.getData().get(position);
                if (sceneBean != null)
                    getPresenter().joinCourse(sceneBean.getId(), true);
            }
        });

        getData(true);
    }

    /**
     * 参加课程之后返回信息
     */
    @Override
    public void joinCourseResult(LiveDataYResp resp) {
        // When authorised, the live screen opens with the response's sport ident, mode 3, the
        // course id, the play URL, the name and the device flag. It opens only if the stored scene
        // has a category and an appliance; otherwise nothing happens.
        if (resp.getIs_auth()) {
            if (sceneBean != null && sceneBean.getCategory() != null && sceneBean.getCategory().getAppliance() != null) {
                CourseLiveYellowActivity.show(mContext, resp.getSport_type().getIdentNum(), 3,
                        sceneBean.getId() + "", resp.getPlay_url(), sceneBean.getName(), sceneBean.getCategory().isDevice());
            }
        } else {
            // Not authorised: the VIP dialog opens payment on any click, since index is not
            // checked.
            PublicDialogs.showOpeningVipDialog(mContext, new PDialogListener() {
                @Override
                public void click(int index, Dialog dialog, Object obj) {
                    ActivityUtils.launchActivity(mContext, VipPaymentActivity.class);
                }
            });
        }
    }

    /**
     * 获取数据
     */
    public void getData(boolean isShowDialog) {
        /** 1 清空本地数据 */
        if (coachAdapter != null && coachAdapter.getData() != null) {
            coachAdapter.getData().clear();
            coachAdapter.notifyDataSetChanged();
        }
        if (coachLists != null && coachLists.size() > 0) {
            if (coachAdapter != null) {
                // A copy is handed to the adapter because the clear above empties whatever list
                // the adapter holds; sharing coachLists would wipe it on the next reload.
                coachAdapter.setNewData(new ArrayList<>(coachLists));
            }
        }

        /** 2 获取网络数据 */
        if (getPresenter() != null && courseTitleBean != null) {
            // The request shows a loading dialog only when isShowDialog is true. Results arrive in
            // getCategoryDataCallback.
            getPresenter().getCategoryData(courseTitleBean.getId(), isShowDialog);
        }
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);
        // Commands 208 and 209 reload the page quietly, without the loading dialog.
        switch (event.cmd) {
            case 208:
            case 209:
                getData(false);
                break;
        }
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * 展示去运动总布局
     *
     * @param index 0 1 2
     */
    private void showSportTypesLayout(int index, HomeFChildResp.CategoryBean.ApplianceBean.ApplianceSportTypeBean bean) {
        // Shows only the entry whose index matches, together with its divider: target (1) and plan
        // (2) have lines, free (0) does not. An index of -1 matches nothing, so an entry whose use
        // is not 1 stays hidden. For example, target with use 1 calls index 1 and shows the target
        // row and v_sport_target_line.
        for (int i = 0; i < llSportTypes.size(); i++) {
            LinearLayout ll = llSportTypes.get(i);
            TextView tvName = llSportTypeNames.get(i);
            TextView tvDesc = llSportTypeDescs.get(i);
            if (i == index) {
                if (i == 1) {
                    v_sport_target_line.setVisibility(View.VISIBLE);
                }
                if (i == 2) {
                    v_sport_plan_line.setVisibility(View.VISIBLE);
                }
                ll.setVisibility(View.VISIBLE);
                ViewSetDataUtil.setTextViewData(tvName, bean.getTitle());
                ViewSetDataUtil.setTextViewData(tvDesc, bean.getDesc());
                break;
            }
        }
    }

    /**
     * Runs before each response is applied, so entries dropped by the server do not stay visible
     * from an earlier load.
     */
    private void hideAllSportTypesLayout() {
        for (int i = 0; i < llSportTypes.size(); i++) {
            llSportTypes.get(i).setVisibility(View.GONE);
        }
        v_sport_target_line.setVisibility(View.GONE);
        v_sport_plan_line.setVisibility(View.GONE);
    }

    @Subscribe
    public void onAbortPlanEvent(AbortPlanBean abortPlanBean) {
        // With the plan cleared, the next treadmill or rowing plan tap goes to plan creation.
        mTrainInfoBean = null;
    }

    @Override
    public void getCategoryDataCallback(HomeFChildResp resp) {
        if (resp != null) {
            // The plan is replaced on every non-null response, even when the new value is null.
            mTrainInfoBean = resp.getPlan();
            /** 1 三种运动展示 */
            if (resp.getCategory() != null) {
                hideAllSportTypesLayout();
                // Category type 2 hides the whole sport block, and the appliance is not read, so
                // mType keeps its earlier value.
                if (resp.getCategory().getType() == 2) {
                    ll_three_sport_out.setVisibility(View.GONE);
                } else {
                    ll_three_sport_out.setVisibility(View.VISIBLE);
                    if (resp.getCategory().getAppliance() != null) {
                        final HomeFChildResp.CategoryBean.ApplianceBean ab = resp.getCategory().getAppliance();
                        if (ab.getFree() != null)
                            showSportTypesLayout(ab.getFree().getUse() == 1 ? 0 : -1, ab.getFree());
                        if (ab.getTarget() != null)
                            showSportTypesLayout(ab.getTarget().getUse() == 1 ? 1 : -1, ab.getTarget());
                        if (ab.getPlan() != null)
                            showSportTypesLayout(ab.getPlan().getUse() == 1 ? 2 : -1, ab.getPlan());
                        // Any ident not in the switch leaves mType as it was, "run" by default.
                        String applianceStr = ab.getIdent();
                        /** 根据设备标识设置设备类型 */
                        switch (applianceStr) {
                            case "treadmill":
                                mType = "run";
                                break;
                            case "bike":
                                mType = "bicycle";
                                break;
                            case "rowing":
                                mType = "rowing";
                                break;
                            case "ellipse":
                                mType = "elliptical";
                                break;
                        }
                    }
                }
            }

            /** 2 往期课程 */
            if (pastAdapter != null && pastAdapter.getData() != null) {
                // Each list is cleared, then refilled only when the response has items. A null or
                // empty list therefore leaves that adapter showing its empty view.
                pastAdapter.getData().clear();
                pastAdapter.notifyDataSetChanged();
            }
            if (resp.getHistory() != null && resp.getHistory().size() > 0) {
                if (pastAdapter != null)
                    pastAdapter.setNewData(resp.getHistory());
            }

            /** 3 热门课程 */
            if (popularAdapter != null && popularAdapter.getData() != null) {
                popularAdapter.getData().clear();
                popularAdapter.notifyDataSetChanged();
            }
            if (resp.getHot() != null && resp.getHot().size() > 0) {
                if (popularAdapter != null)
                    popularAdapter.setNewData(resp.getHot());
            }

            /** 4 我的收藏 */
            if (myCollectAdapter != null && myCollectAdapter.getData() != null) {
                myCollectAdapter.getData().clear();
                myCollectAdapter.notifyDataSetChanged();
            }
            if (resp.getCollect() != null && resp.getCollect().size() > 0) {
                // The collection section's outer block is shown only when there are collected
                // courses; otherwise it is hidden entirely rather than showing the empty view.
                ll_out_collect.setVisibility(View.VISIBLE);
                if (myCollectAdapter != null)
                    myCollectAdapter.setNewData(resp.getCollect());
            } else {
                ll_out_collect.setVisibility(View.GONE);
            }

            /** 5 场景课程 */
            if (sceneAdapter != null && sceneAdapter.getData() != null) {
                sceneAdapter.getData().clear();
                sceneAdapter.notifyDataSetChanged();
            }
            // Scene items are HomeYSceneResp beans, which the scene click handler casts back when
            // starting a course.
            if (resp.getScene() != null && resp.getScene().size() > 0) {
                if (sceneAdapter != null)
                    sceneAdapter.setNewData(resp.getScene());
            }
        }
    }

    @Override
    public void setCollectCallback(CourseCollectYResp bean) {
        // Any collect result reloads every list without a dialog, so the collection section
        // reflects the change.
        getData(false);
    }

    /** 创造实例 */
    public static HomeOrangeChildFragment newInstance(int pos, CourseCategoryBean bean, ArrayList<CoachBean> coachBeans) {
        // These keys are the ones setViewsValue reads. The bundle keeps the values when the system
        // recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("key_int", pos);
        bundle.putParcelable("key_bean", bean);
        bundle.putParcelableArrayList("key_beans", coachBeans);
        HomeOrangeChildFragment fragment = new HomeOrangeChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewRsId() {
        // Layout that holds every view bound above.
        return R.layout.fragment_home_orange_child;
    }

    @Subscribe
    public void getEvent(UserPlanBean.TrainInfoBean bean) {
    }
}
