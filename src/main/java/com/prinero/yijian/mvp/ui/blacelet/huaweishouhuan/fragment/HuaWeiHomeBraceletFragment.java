/*
 * Drives a home screen for a wrist band from event-bus messages, while the presenter callbacks
 * here stay empty. Two flags decide what the screen shows. isShouQuan is read from preferences on
 * every onResume. isShouHuan is set by an event, and refreshData turns it into which of two
 * buttons is visible. A second event carries a value that is written into the heart-value text and
 * replays a one-shot GIF on the heart image. Clicks read both flags to open the real-time
 * heart-rate screen, post event 2106 or show a toast.
 */
package com.prinero.yijian.mvp.ui.blacelet.huaweishouhuan.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.constants.Keys;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.DeviceUtils;
import com.lib.utils.preferences.PreferencesUtils;
import com.lib.utils.toast.ToastUtils;
import com.lib.utils.view.ClickUtil;
import com.lib.utils.view.ViewSetDataUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BHomeDataBean;
import com.prinero.yijian.mvp.ui.blacelet.huaweishouhuan.activity.HuaWeiBraceletRealTimeHeartRateActivity;
import com.prinero.yijian.mvp.ui.blacelet.main.contract.IHomeBrFragmentContract;
import com.prinero.yijian.mvp.ui.blacelet.main.presenter.HomeBrPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Names HomeBrPresenter in the Presenter annotation. Because getDataCallback and
 * uploadDataCallback are empty, presenter results never change this screen.
 */
@Presenter(HomeBrPresenter.class)
public class HuaWeiHomeBraceletFragment extends BaseFragment<IHomeBrFragmentContract.IPresenter> implements IHomeBrFragmentContract.IView {
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.tv_no_linked_device)
    TextView mTvNoLinkedDevice;
    @BindView(R.id.tv_data_sync)
    TextView mTvDataSync;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.ll_linking)
    LinearLayout mLlLinking;
    @BindView(R.id.tv_item_title0)
    TextView mTvItemTitle0;
    @BindView(R.id.iv_item_heart)
    ImageView mIvItemHeart;
    @BindView(R.id.tv_item_heart_value)
    TextView mTvItemHeartValue;
    @BindView(R.id.ll_item0_bt)
    LinearLayout mLlItem0Bt;
    @BindView(R.id.ll_item0)
    LinearLayout mLlItem0;
    @BindView(R.id.smarts)
    SmartRefreshLayout mSmarts;
    @BindView(R.id.tv_sync_sleep)
    TextView mTvSyncSleep;
    @BindView(R.id.tv_sport_day)
    TextView mTvSportDay;
    @BindView(R.id.tv_go_sport)
    TextView mTvGoSport;

    /**
     * Set in onCreateView from ButterKnife.bind and released in onDestroyView. Unbinding sets
     * every bound view field to null.
     */
    Unbinder unbinder;

    /**
     * Read from the "huawei_shouquan" preference in each onResume, defaulting to false. It is
     * consulted only when isShouHuan is false, to choose between two toasts.
     */
    private boolean isShouQuan = false;
    /**
     * Set only by the KEY_HUAWEI_SHOUHUAN_XINLV_GET event. When true, the go-sport button shows,
     * ll_item0_bt opens the heart-rate screen and tv_go_sport posts event 2106.
     */
    private boolean isShouHuan = false;

    /**
     * Last value from KEY_HUAWEI_SHOUHUAN_XINLV_CHANGE, kept only to be formatted into
     * mTvItemHeartValue.
     */
    private int huaWei_xinLv = 0;
    /**
     * Holds the GIF most recently started by setPlayNote so onDestroyView can stop it. It stays
     * null until a load yields a GifDrawable.
     */
    private GifDrawable gifDrawable;

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void getDataCallback(BHomeDataBean data) {

    }

    @Override
    public void uploadDataCallback() {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_huawei_bracelet_home;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void init() {
        setRegisterEvent(true);
    }

    @Override
    public void setViewsValue() {
        // Draws the first button state from isShouHuan, which is false until the get event
        // arrives, so the add button shows first.
        refreshData();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);
        switch (event.cmd) {
            case Keys.KEY_HUAWEI_SHOUHUAN_XINLV_CHANGE:
                // Re-applies the button state from the unchanged isShouHuan before the new value
                // is stored; the value plays no part in it.
                refreshData();
                // event.data must be an Integer: the cast unboxes it, so null throws
                // NullPointerException and any other type throws ClassCastException. A value of
                // 72, for example, is shown as "72".
                huaWei_xinLv = (int) event.data;
                ViewSetDataUtil.setTextViewData(mTvItemHeartValue, huaWei_xinLv + "");
                // Reloads the heart GIF on every received value, so it plays once per update.
                setPlayNote(mIvItemHeart, R.drawable.beating_heart);
                break;
            case Keys.KEY_HUAWEI_SHOUHUAN_XINLV_GET:
                // event.data must be a Boolean. refreshData applies the new flag to the buttons
                // straight away.
                isShouHuan = (boolean) event.data;
                refreshData();
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void setPlayNote(final ImageView iv, int id) {
        try {
            RequestOptions requestOptions = new RequestOptions().centerInside();
            Glide.with(mContext).load(id).apply(requestOptions).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Results that are not GIFs are dropped, which leaves the image view
                    // unchanged.
                    if (resource instanceof GifDrawable) {
                        gifDrawable = (GifDrawable) resource;
                        // A loop count of one makes the animation stop after a single pass.
                        gifDrawable.setLoopCount(1);
                        iv.setImageDrawable(resource);
                        gifDrawable.start();
                    }
                }
            });

        } catch (Exception e) {
            // Only exceptions thrown while the request is set up land here; a load that fails
            // later just never reaches onResourceReady.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a GIF that may still be animating once the view is torn down.
        if (gifDrawable!=null){
            gifDrawable.stop();
        }
        // The base fragment binds the views and keeps no Unbinder, so this one may be unset.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume so a change to the preference made elsewhere is picked up when
        // the user returns.
        isShouQuan = PreferencesUtils.getInstance().getBoolean("huawei_shouquan", false);
        refreshData();
    }

    public void refreshData() {
        showAddOrSport(isShouHuan);//显示手环界面
    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.tv_no_linked_device, R.id.tv_sync_sleep, R.id.tv_sport_day, R.id.tv_go_sport, R.id.tv_data_sync, R.id.pb_loading, R.id.ll_linking, R.id.tv_item_title0, R.id.iv_item_heart, R.id.tv_item_heart_value, R.id.ll_item0_bt, R.id.ll_item0, R.id.smarts})
    public void onViewClicked(View view) {
        // The click continues only when isFastClick(1000) returns true; otherwise it is dropped.
        // This check adds to the debouncing listeners installed by the binding.
        if (!ClickUtil.isFastClick(1000)) {
            return;
        }
        switch (view.getId()) {
            // isShouHuan is checked first, then isShouQuan. So if both are true the heart-rate
            // screen opens, and if both are false the second toast shows.
            case R.id.ll_item0_bt:
                if (isShouHuan) {
                    ActivityUtils.launchActivity(mContext, HuaWeiBraceletRealTimeHeartRateActivity.class);
                } else if (isShouQuan) {
                    ToastUtils.show("请确认设备是否已连接");
                } else {
                    ToastUtils.show("请到设置页面对华为运动健康授权");
                }
                break;
            case R.id.iv_back:
                // getActivity() is null once the fragment is detached, and back then does nothing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            // These two views share one branch. tv_sync_sleep, tv_sport_day and the other bound
            // ids reach default and do nothing.
            case R.id.iv_add:
            case R.id.tv_no_linked_device:
                if (isShouHuan) {
                    ToastUtils.show("设备已经连接");

                } else {
                    if (isShouQuan) {
                        ToastUtils.show("请到华为运动健康app连接设备");
                    } else {
                        ToastUtils.show("请到设置页面对华为运动健康授权");
                    }
                }
                break;
            case R.id.tv_go_sport:
                if (isShouHuan) {
                    // Posts an event with command 2106 and no data for some other subscriber.
                    // Nothing is posted unless isShouHuan is true.
                    EventBus.getDefault().post(new EventBusUtils.Events<>(2106));
                } else {
                    if (isShouQuan) {
                        ToastUtils.show("请到华为运动健康app连接设备");
                    } else {
                        ToastUtils.show("请到设置页面对华为运动健康授权");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class supplies the view. Binding must follow it so the fields point into this
        // returned hierarchy.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * true shows the go-sport button; false shows the add button.
     */
    private void showAddOrSport(boolean isResult) {
        if (isResult) {
            showSportButton();
        } else {
            showAddButton();
        }
    }

    private void showAddButton() {
        // Returns without touching any view when the host activity is gone.
        if (DeviceUtils.isActivityDestroy(getActivity())) return;
        mTvGoSport.setVisibility(View.GONE);
        mTvNoLinkedDevice.setVisibility(View.VISIBLE);
        // ll_linking is hidden in both states, so neither method ever shows the linking row.
        mLlLinking.setVisibility(View.GONE);
    }

    private void showSportButton() {
        if (DeviceUtils.isActivityDestroy(getActivity())) return;
        mTvGoSport.setVisibility(View.VISIBLE);
        mTvNoLinkedDevice.setVisibility(View.GONE);
        mLlLinking.setVisibility(View.GONE);
    }
}
