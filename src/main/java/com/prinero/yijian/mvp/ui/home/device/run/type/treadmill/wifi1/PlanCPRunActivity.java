/*
 * Declares a treadmill run screen that only supplies its layout and a null presenter. Every
 * lifecycle hook and the click handler are empty, and none of its public view fields is assigned
 * in this class. PlanQKRunActivity extends it without adding anything, so both screens share this
 * layout and these same fields.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi1;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.view.CircleProgressbar;
import com.prinero.yijian.view.SetDegreeProgressbar;

/**
 * 有屏wifi跑步机的课程跑（旧版本，已没有入口）：只有PlanCPRunActivity_ViewBinding绑定的控件，公开给同样控件的无屏PlanQKRunActivity
 */
public class PlanCPRunActivity extends BaseActivity {
    /**
     * The fields are public rather than private so that subclasses in other packages, such as
     * PlanQKRunActivity in wifi2, can reach the same views. Each one stays null until something
     * outside this class assigns it.
     */
    public TextView runningKm;
    public TextView runTime;
    public TextView runCal;
    public RelativeLayout runPause;
    public RelativeLayout runSuo;
    public RelativeLayout runPauseRl;
    public RelativeLayout runResume;
    public RelativeLayout runStop;
    public RelativeLayout runResumeRl;
    public LinearLayout runningLl;
    public TextView timerNum;
    public FrameLayout downTimerAnim;
    public FrameLayout mLl;
    public TextView runningKmUnit;
    public CircleProgressbar runCirpb;
    public SetDegreeProgressbar runSetdegreepb;
    public TextView runNowkm;
    public TextView runNowjp;
    public ImageView runTimeIv;
    public TextView runTimeUnit;
    public LinearLayout runTimeLl;
    public ImageView runCalIv;
    public TextView runCalUnit;
    public LinearLayout runCalLl;
    public ImageView runPoJian;
    public ImageView runPoJia;
    public TextView runPo;
    public ImageView runSpeedJian;
    public ImageView runSpeedJia;
    public TextView runSpeed;

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this screen has no presenter of its own, and its subclasses inherit
        // that.
        return null;
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_planrun_po;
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
