package com.prinero.yijian.mvp.ui.college.course.detail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;
import com.prinero.yijian.mvp.ui.vip.VipPaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailYellowActivityTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    @Test
    public void detailShowsSectionsAndAVipClassWithoutVipOpensPayment() {
        CourseDetailYellowActivity.show(HomeTestSupport.context(), "102");
        Intent show = HomeTestSupport.nextStarted();
        CourseDetailYellowActivity detail = Robolectric.buildActivity(CourseDetailYellowActivity.class, show).setup().get();
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(detail.getWindow().getDecorView(), "会员间歇跑") != null);
        RecyclerView heart = detail.findViewById(R.id.rv_heart);
        RecyclerView music = detail.findViewById(R.id.rv_music);
        assertEquals(3, heart.getAdapter().getItemCount());
        assertEquals(2, music.getAdapter().getItemCount());

        HomeTestSupport.click(detail.findViewById(R.id.join_study_btn));
        Intent play = HomeTestSupport.nextStarted();
        assertEquals(CourseLiveYellowActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(2, play.getIntExtra("key_int1", 0));

        Robolectric.buildActivity(CourseLiveYellowActivity.class, play).setup();
        // 不是"连接设备"的对话框，是开通会员的
        HomeTestSupport.waitFor(() -> HomeTestSupport.inDialog(R.id.tv_dialog_confirm, R.id.tv_dialog_title) != null);
        HomeTestSupport.click(HomeTestSupport.inDialog(R.id.tv_dialog_confirm, R.id.tv_dialog_title));
        assertEquals(VipPaymentActivity.class.getName(), HomeTestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachCourseOpensItsOwnDetail() {
        for (String[] course : new String[][]{{"101", "晨跑热身课"}, {"103", "单车燃脂骑"}}) {
            CourseDetailYellowActivity.show(HomeTestSupport.context(), course[0]);
            CourseDetailYellowActivity detail = Robolectric.buildActivity(CourseDetailYellowActivity.class,
                    HomeTestSupport.nextStarted()).setup().get();
            HomeTestSupport.waitFor(() -> HomeTestSupport.findText(detail.getWindow().getDecorView(), course[1]) != null);
        }
    }
}
