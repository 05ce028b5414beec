package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi2;

import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi1.GoalCPRunActivity;

/**
 * 无屏wifi跑步机的目标跑（旧版本，已没有入口）：与有屏的GoalCPRunActivity同样的控件
 */
public class GoalQKRunActivity extends GoalCPRunActivity {
}
