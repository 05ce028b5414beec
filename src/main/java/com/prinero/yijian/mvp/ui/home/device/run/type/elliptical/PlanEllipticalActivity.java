package com.prinero.yijian.mvp.ui.home.device.run.type.elliptical;

import com.prinero.yijian.mvp.ui.home.device.run.type.bicycle.old.PlanRideActivity;

/**
 * 椭圆机计划训练（旧版本，已没有入口，由 FreeRideNewActivity 代替）：与单车的PlanRideActivity同样的控件
 */
public class PlanEllipticalActivity extends PlanRideActivity {
}
