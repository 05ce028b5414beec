/*
 * Lets the user pick the middle-phase run length of a heart-rate-driven plan, from 20 to 60
 * minutes, on a ruler view. Each pick is broadcast in minutes on EventBus and also refreshes a
 * warning text. That text adds the plan's fixed phase lengths to the pick and shows the top speed
 * for the user's sex. `newInstance` packs the sex and the plan into the arguments. `setUpView`
 * reads them back and must run before `setUpData`, because `setShowText` depends on
 * `aiRunTypeResp` and `isMale`.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport.fragment;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseFragment;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.event.target.BraceletTargetMessageEvent;
import com.prinero.yijian.data.resp.heartdrun.HeartDriveAIRunTypeResp;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.DateUtil;
import com.prinero.yijian.view.IRulerViewSelectedListener;
import com.prinero.yijian.view.MyRulerView;
import com.prinero.yijian.view.calendar.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BraceletHeartRunTimeFragment extends BaseFragment {

    @BindView(R.id.target_set_num)
    TextView mTargetSetNum;
    @BindView(R.id.target_set_num_company)
    TextView mTargetSetNumCompany;
    @BindView(R.id.tv_warn_text)
    TextView tvWarnText;
    @BindView(R.id.wheelView)
    MyRulerView mWheelView;

    private boolean isMale;
    /**
     * Starts as an empty plan but is replaced in `setUpView` by the argument. If the arguments
     * hold no parcelable under "key_bean", it becomes null and `setShowText` silently shows
     * nothing.
     */
    private HeartDriveAIRunTypeResp aiRunTypeResp = new HeartDriveAIRunTypeResp();

    /**
     * The sex and plan are stored under "key_boolean" and "key_bean", the same keys `setUpView`
     * reads.
     */
    public static BraceletHeartRunTimeFragment newInstance(int shoeType, boolean isMale, HeartDriveAIRunTypeResp aiRunTypeResp) {
        Bundle args = new Bundle();
        args.putInt("type", 37323);
        args.putBoolean("key_boolean", isMale);
        args.putParcelable("key_bean", aiRunTypeResp);
        BraceletHeartRunTimeFragment fragment = new BraceletHeartRunTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_bracelet_heart_time;
    }

    @Override
    protected void setUpView() {
        AppUtil.setFont(getContext(), mTargetSetNum);
        if (getArguments() != null) {
            getArguments().getInt("type");
            isMale = getArguments().getBoolean("key_boolean", false);
            aiRunTypeResp = getArguments().getParcelable("key_bean");
        }

        // Makes the ruler 55% of screen height; on a 1920 px screen that is (int) 1056.0 = 1056
        // px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenHeight(getMContext()) * 0.55));
        mWheelView.setLayoutParams(layoutParams);
    }

    @Override
    protected void setUpData() {
        // These are parallel lists: index i of `data` is the display text for the minute count at
        // index i of `dataInteger`.
        List<String> data = new ArrayList<>();
        List<Integer> dataInteger = new ArrayList<>();
        int START = 20;
        int END = 60;
        //初始化默认数据
        setShowText(START);
        mTargetSetNumCompany.setText("设定时长(分钟)");
        // Fills 41 entries, from index 0 for 20 minutes to index 40 for 60; `secToTime` is given
        // seconds, for example 20 * 60 = 1200.
        for (int i = START; i <= END; i++) {
            data.add(DateUtil.secToTime(i * 60));
            dataInteger.add(i);
        }
        //默认设置范围
        mWheelView.setDataWithSelectedItemIndex(data, 0);
        mWheelView.setSelectedItemIndex(0);
        mTargetSetNum.setText(data.get(0));
        // Posts the 20-minute default right away, so subscribers have a value even if the user
        // never scrolls.
        BraceletTargetMessageEvent event = new BraceletTargetMessageEvent(dataInteger.get(0));
        EventBus.getDefault().post(event);

        // The same event instance is mutated and reposted on every change, so subscribers that
        // keep a reference see later values too.
        mWheelView.setWheelViewSelectedListener(new IRulerViewSelectedListener() {
            @Override
            public void rulerViewSelectedChanged(MyRulerView rulerview, int pos) {
                mTargetSetNum.setText(data.get(pos));
                event.setTimeValue(dataInteger.get(pos));
                EventBus.getDefault().post(event);
                setShowText(dataInteger.get(pos));
            }
        });
    }


    /**
     * The minimum run time is phase1 / 60 + `middleTime` + phase3 / 60, using integer division.
     * For example, 300 s, 20 and 600 s give 5 + 20 + 10 = 35. A 90 s phase counts as only 1
     * minute.
     */
    private void setShowText(int middleTime) {
        if (aiRunTypeResp != null) {
            String text = "您现在选择[<font color=\"#E7372F\">" + aiRunTypeResp.getName() + "</font>]，本方案最少运行时长<font color=\"#E7372F\">" + (aiRunTypeResp.getPhase1TotalTime() / 60 + middleTime + aiRunTypeResp.phase3TotalTime / 60) + "</font>分钟，最高速度可达<font color=\"#E7372F\">" + (aiRunTypeResp.getfinalTargetSpeedHigh(isMale)) + "</font>公里/小时，并且根据心率变化自动调整速度，请充分了解本运动方案，并评估自身体能后再开始运动。<font color=\"#E7372F\">在运动过程中，如果有不适，请及时降低跑步速度，并退出心率驱动模式。</font>";
            Log.e("tag", "5555555555  " + aiRunTypeResp.getPhase1TotalTime() + "              " + middleTime + "               " + aiRunTypeResp.phase3TotalTime);
            // The font tags become red spans through `Html.fromHtml`, highlighting the plan name,
            // the minutes, the speed and the final caution.
            tvWarnText.setText(Html.fromHtml(text));
        }
    }

}
