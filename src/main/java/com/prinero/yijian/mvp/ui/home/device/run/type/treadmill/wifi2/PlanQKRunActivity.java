package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi2;

import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi1.PlanCPRunActivity;

/**
 * 无屏wifi跑步机的课程跑（旧版本，已没有入口）：与有屏的PlanCPRunActivity同样的控件
 */
public class PlanQKRunActivity extends PlanCPRunActivity {
}
