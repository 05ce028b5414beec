/*
 * Supplies the activity_goalrow layout to BaseActivity with no presenter. It declares
 * package-private view fields that a binding class in the same package assigns directly.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.elliptical;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.view.CircleProgressbar;

/**
 * 椭圆机目标训练（旧版本，已没有入口，由 FreeRideNewActivity 代替）：只有 GoalEllipticalActivity_ViewBinding 绑定的控件
 */
public class GoalEllipticalActivity extends BaseActivity {
    /**
     * Renaming or retyping any of these fields breaks the binding that assigns it by name.
     */
    TextView runningKm;
    TextView runTime;
    TextView runCal;
    RelativeLayout runPause;
    RelativeLayout runSuo;
    RelativeLayout runPauseRl;
    RelativeLayout runResume;
    RelativeLayout runStop;
    RelativeLayout runResumeRl;
    LinearLayout runningLl;
    TextView timerNum;
    FrameLayout downTimerAnim;
    FrameLayout mLl;
    TextView runningKmUnit;
    CircleProgressbar runCirpb;
    /**
     * Unlike PlanRideActivity, this set has runGoal, runPb and runGoalIv and lacks runSetdegreepb,
     * runNowkm and runNowjp, matching its own layout.
     */
    TextView runGoal;
    ProgressBar runPb;
    ImageView runGoalIv;
    ImageView runTimeIv;
    TextView runTimeUnit;
    LinearLayout runTimeLl;
    ImageView runCalIv;
    TextView runCalUnit;
    LinearLayout runCalLl;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_goalrow;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    public void onViewClicked(View view) {
    }
}
