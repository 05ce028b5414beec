/*
 * Stores a course in LitePal the way a finished download does, then opens
 * AlreadyDownloadAcitivity. It checks that the course is listed and that tapping it starts
 * CourseDetailYellowActivity with the course id.
 */
package com.prinero.yijian.mvp.ui.my.download;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.yhome.CourseDetailYResp;
import com.prinero.yijian.mvp.ui.college.course.detail.CourseDetailYellowActivity;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AlreadyDownloadAcitivityTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
        // LitePal is initialized with the test context before any save, so the local store is
        // ready.
        LitePal.initialize(HomeTestSupport.context());
    }

    @Test
    public void downloadedCourseIsListedAndOpensItsDetail() {
        // 下载完成时课程详情这样存进本地库
        CourseDetailYResp course = new Gson().fromJson("{\"id\":102,\"name\":\"会员间歇跑\",\"watch\":320}", CourseDetailYResp.class);
        // sourceId is set separately to 102, the same value as the id in the JSON.
        course.setSourceId(102);
        course.save();
        AlreadyDownloadAcitivity downloads = Robolectric.buildActivity(AlreadyDownloadAcitivity.class).setup().get();
        RecyclerView list = downloads.findViewById(R.id.recyclerView);
        HomeTestSupport.waitFor(() -> HomeTestSupport.rowWithText(list, "会员间歇跑") != null);
        HomeTestSupport.click(HomeTestSupport.rowWithText(list, "会员间歇跑"));
        Intent next = HomeTestSupport.nextStarted();
        assertEquals(CourseDetailYellowActivity.class.getName(), next.getComponent().getClassName());
        // Reads the first extra whatever its key is and expects the id as the string "102". This
        // holds only while the intent carries a single extra, since the order of the keys is not
        // fixed.
        assertEquals("102", next.getExtras().getString(next.getExtras().keySet().iterator().next()));
    }
}
