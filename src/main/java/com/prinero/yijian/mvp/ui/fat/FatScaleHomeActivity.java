/*
 * Shows the body-fat scale home screen: the user's target weight, an animated start button that
 * opens the scan-and-measure screen, and a two-page pager of history and chart fragments inside a
 * refresh layout that only pulls to load more. Each onStart asks the presenter for the user's
 * profile; onLoadUserInfoCallback keeps it in mOwnMessageBean and shows its weight goal. The
 * weight dialog reads and writes mWeight and currentSetWeight, then sends the confirmed value to
 * the presenter. Load-more pulls go to the history fragment, and event-bus commands end or turn
 * off loading.
 */
package com.prinero.yijian.mvp.ui.fat;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.DeviceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.home.UserPlanBean;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.data.bean.fat.FatScaleMeasureBean;
import com.prinero.yijian.mvp.ui.fat.adapter.ViewPagerAdapter;
import com.prinero.yijian.mvp.ui.fat.fragment.FatScaleHomeResultChartFragment;
import com.prinero.yijian.mvp.ui.fat.fragment.FatScaleHomeResultHistoryFragment;
import com.prinero.yijian.mvp.ui.fat.logic.FatScaleScanAndMeasurePresenter;
import com.prinero.yijian.mvp.ui.fat.logic.IFatScaleScanAndMeasureContract;
import com.prinero.yijian.mvp.ui.my.personal.PersonalInfoActivity;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.view.ButtomDialogView;
import com.prinero.yijian.view.RulerView;
import com.prinero.yijian.view.drawable.ShadowDrawable;
import com.prinero.yijian.view.ripple.RippleView;
import com.prinero.yijian.view.tablayout.CTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Presenter(FatScaleScanAndMeasurePresenter.class)
public class FatScaleHomeActivity extends BaseActivity<IFatScaleScanAndMeasureContract.IPresetner> implements IFatScaleScanAndMeasureContract.IView {

    /**
     * Stays null until a profile arrives through onLoadUserInfoCallback, and is read by the weight
     * dialog and the birthday click.
     */
    private OwnMessageBean mOwnMessageBean = null;
    @BindView(R.id.fat_scale_result_tab)
    CTabLayout mBobyFatScaleResultTab;
    @BindView(R.id.fat_scale_result_view_pager)
    ViewPager mBobyFatScaleResultViewPager;
    @BindView(R.id.weight_tv)
    TextView mWeightTv;
    @BindView(R.id.weight_target_ll)
    RelativeLayout mWeightTargetLl;
    @BindView(R.id.start_tv)
    TextView mStartTv;
    @BindView(R.id.rippleView)
    RippleView mRippleView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Kept so the load-more listener can reach the history page, which getFragmentList places at
     * index 0.
     */
    private FatScaleHomeResultHistoryFragment bodyFatScaleHomeResultHistoryFragment;
    @BindView(R.id.update_birthday_ll)
    RelativeLayout mUpdateBirthdayLl;

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.weight_target_ll:
                showWeightDialog();
                break;
            case R.id.update_birthday_ll:
                // The profile is passed under "intent_ok" and may still be null if no profile has
                // been delivered yet.
                Bundle bundle = new Bundle();
                bundle.putParcelable("intent_ok", mOwnMessageBean);
                ActivityUtils.launchActivity(mContext, PersonalInfoActivity.class, bundle);
                break;
            case R.id.start_tv:
                ActivityUtils.launchActivity(mContext, FatScaleScanAndMeasureActivity.class);
                break;
        }
    }

    @Override
    public void init() {
        setIsUseTheme(false);
        StatusBarCompat.setStatusBarColorRes(this, R.color.transparent);
        StatusBarCompat.setStatusBarFullScreen(this);
    }

    @Override
    public void initView() {
        ShadowDrawable.setShadowDrawable(mStartTv, 2, -1, 0, getResources().getColor(R.color.bg_white_alpha_60), (int)DeviceUtils.dip2px(mContext,10), 0, 0);
    }

    @Override
    public void initListener() {
        mUpdateBirthdayLl.setOnClickListener(this);
        mWeightTargetLl.setOnClickListener(this);
        mStartTv.setOnClickListener(this);
        // Tab taps move the pager without animation; the page listener below then selects the same
        // tab, keeping both in step either way.
        mBobyFatScaleResultTab.setOnItemClickListener(new CTabLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                mBobyFatScaleResultViewPager.setCurrentItem(position, false);
            }
        });

        mBobyFatScaleResultViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mBobyFatScaleResultTab.selectPosition(position);

                // Load-more is allowed only on page 0, the history fragment, since the load-more
                // listener only forwards to that fragment.
                if (position == 0) {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setViewsValue() {
        mBobyFatScaleResultViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),getFragmentList()));
        mBobyFatScaleResultTab.bindData(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.fat_scale_home_result_tab))));
        mRippleView.start();

        // Pull-down refresh is off for good; only the bottom load-more gesture stays active.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (bodyFatScaleHomeResultHistoryFragment != null) {
                    bodyFatScaleHomeResultHistoryFragment.loadMoreData();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the target weight is refetched when the user returns, for
        // example from the personal info screen.
        getPresenter().loadOwnMessage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ripple animation started in setViewsValue.
        mRippleView.stop();
    }

    /**
     * mWeight holds the value the confirm button will send; currentSetWeight stays empty until the
     * ruler first reports a final value and then seeds later dialog openings.
     */
    private String mWeight = "0";
    private String currentSetWeight = "";

    private List<Fragment> getFragmentList() {
        // List order sets page order: history is page 0 and chart is page 1, which the page
        // listener and the load-more handler both rely on.
        bodyFatScaleHomeResultHistoryFragment = BaseFragment.getInstance(FatScaleHomeResultHistoryFragment.class);
        FatScaleHomeResultChartFragment bodyFatScaleHomeResultChartFragment = BaseFragment.getInstance(FatScaleHomeResultChartFragment.class);
        bodyFatScaleHomeResultHistoryFragment.setViewPager(mBobyFatScaleResultViewPager);
        bodyFatScaleHomeResultChartFragment.setViewPager(mBobyFatScaleResultViewPager);

        List<Fragment> list = new ArrayList<>();
        list.add(bodyFatScaleHomeResultHistoryFragment);
        list.add(bodyFatScaleHomeResultChartFragment);
        return list;
    }

    /**
     * 显示体重窗口
     */
    private void showWeightDialog() {
        View view = View.inflate(this, R.layout.dialog_select_weight, null);
        final ButtomDialogView myDialog = new ButtomDialogView(this, view, true);
        TextView cancelTxt = (TextView) view.findViewById(R.id.cancel);
        TextView sureTxt = (TextView) view.findViewById(R.id.sure);
        RulerView ruleview = (RulerView) view.findViewById(R.id.dialog_rv_weight);
        float fristWeight = 0;
        try {
            // The first opening starts from the profile's goal, or "70" with no profile; later
            // openings start from the last ruler result.
            if (TextUtils.isEmpty(currentSetWeight)) {
                if (mOwnMessageBean != null) {
                    mWeight = mOwnMessageBean.getWeight_goal();
                } else {
                    mWeight = "70";
                }
                fristWeight = Float.parseFloat(mWeight);
            } else {
                fristWeight = Float.parseFloat(currentSetWeight);
            }
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            fristWeight = 65;
        }
        // The ruler takes the weight divided by ten, so a goal of 70 starts it at 7.0 and the
        // fallback 65 at 6.5.
        ruleview.setFirstScale(fristWeight / 10);
        ruleview.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onScrollResult(String result) {
            }

            @Override
            public void onEndResult(String result) {
                // Only the final ruler value is kept, and it is stored in both fields, so the
                // confirm button and the next opening both see it.
                mWeight = result;
                currentSetWeight = result;
            }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() { // 取消
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        sureTxt.setOnClickListener(new View.OnClickListener() { // 选择
            @Override
            public void onClick(View arg0) {
                // If mWeight does not parse, it counts as 0. Then a toast asks for a target and
                // the dialog stays open; otherwise the label is updated at once, before the
                // presenter request is made.
                float selectedWeight;
                try {
                    selectedWeight = Float.parseFloat(mWeight);
                } catch (NumberFormatException | NullPointerException e) {
                    selectedWeight = 0;
                }
                if (selectedWeight != 0) {
                    mWeightTv.setText(mWeight + getString(R.string.kg));
                    myDialog.dismiss();
                    getPresenter().updateTargetWeight(mWeight);
                } else {
                    NToast.shortToast(R.string.select_target_weight);
                }

            }
        });
        // The dialog is skipped if the activity is already destroyed, since showing a window for a
        // dead activity fails.
        if (!DeviceUtils.isActivityDestroy(this)) {
            myDialog.show();
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_fat_scale_home;
    }

    @Override
    public void onUpdateBirthdayCallback(boolean success, String msg) {

    }

    @Override
    public void onUpdateTargetWeightCallback(boolean success, String msg) {

    }

    public void showDateSelectDialog() {
        AppUtil.showBottomDialog(this, new AppUtil.OnClickOkListener() {
            @Override
            public void ok(String s) {
                Log.i("apputil", "date: " + s);
                // The chosen date string goes to the presenter unchanged as the new birthday.
                getPresenter().updateBirthday(s);
            }
        });
    }

    @Override
    public void onUploadMeasureCallback(boolean success, FatScaleMeasureBean fatScaleMeasureBean) {

    }

    @Override
    public void doEvents(EventBusUtils.Events e) {
        super.doEvents(e);
        // 231 ends both the refresh and the load-more indicators; 232 turns load-more off. The
        // null checks cover events that arrive while the views are unbound.
        switch (e.cmd) {
            case 231:
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                }
                break;
            case 232:
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadUserInfoCallback(boolean success, OwnMessageBean ownMessageBean) {
        mOwnMessageBean = ownMessageBean;
        // A null profile makes the screen request it again, so it is fetched once more after each
        // failed delivery.
        if (mOwnMessageBean != null ) {
            mWeightTv.setText(mOwnMessageBean.getWeight_goal() + getString(R.string.kg));
        } else {
            getPresenter().loadOwnMessage();
        }
    }

    @Subscribe
    public void getEvent(UserPlanBean.TrainInfoBean bean){
        finish();
    }
}
