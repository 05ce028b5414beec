package com.prinero.yijian.mvp.ui.college.course.detail;

import com.lib.baseui.ui.mvp.Presenter;
import com.prinero.yijian.mvp.ui.college.course.detail.logic.CoursePaymentPresenter;
import com.prinero.yijian.mvp.ui.vip.VipPaymentActivity;

/**
 * 花钱开通会员(网页"我的会员"、会员奖品进入)：就是开通 VIP 的页面，按月/季/年经支付宝购买
 */
@Presenter(CoursePaymentPresenter.class)
public class CoursePaymentWithMoneyActivity extends VipPaymentActivity {
}
