package com.prinero.yijian;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
        com.prinero.yijian.mvp.ui.fasciagun.statistics.FasciaGunStatisticsActivityTest.class,
        com.prinero.yijian.mvp.ui.fasciagun.home.FasciaGunHomeActivityTest.class,
        com.prinero.yijian.mvp.ui.live.fragment.LiveCourseFragmentTest.class,
        com.prinero.yijian.mvp.ui.fasciagun.home.FasciaGunHomeActivityTest.class,
        com.prinero.yijian.mvp.ui.live.fragment.LiveCourseFragmentTest.class,
        com.prinero.yijian.mvp.ui.fasciagun.home.FasciaGunHomeActivityTest.class,
        com.prinero.yijian.mvp.ui.live.fragment.LiveCourseFragmentTest.class,
        com.prinero.yijian.mvp.ui.fasciagun.home.FasciaGunHomeActivityTest.class,
        com.prinero.yijian.mvp.ui.live.fragment.LiveCourseFragmentTest.class,
        com.prinero.yijian.mvp.ui.fasciagun.home.FasciaGunHomeActivityTest.class,
        com.prinero.yijian.mvp.ui.live.fragment.LiveCourseFragmentTest.class,
})
public class TmpRepeatSuite {
}
