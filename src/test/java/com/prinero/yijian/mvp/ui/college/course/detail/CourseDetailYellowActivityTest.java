/*
 * Drives the yellow course detail page through its show helper and HomeTestSupport. A members'
 * class opened without membership leads to payment, each course id loads its own detail, and a
 * bought course downloads its video into LitePal, where both the downloads list and a later class
 * start use it. Activities are started by show, taken back from HomeTestSupport.nextStarted and
 * built by Robolectric, and each check polls with waitFor because the detail data arrives from the
 * server asynchronously.
 */
package com.prinero.yijian.mvp.ui.college.course.detail;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.support.v7.widget.RecyclerView;

import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.yhome.CourseDetailYResp;
import com.prinero.yijian.mvp.ui.my.download.AlreadyDownloadAcitivity;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;
import com.prinero.yijian.mvp.ui.vip.VipPaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        // The title text appearing is the sign that course 102's detail has loaded; the lists are
        // read only after that.
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(detail.getWindow().getDecorView(), "会员间歇跑") != null);
        RecyclerView heart = detail.findViewById(R.id.rv_heart);
        RecyclerView music = detail.findViewById(R.id.rv_music);
        assertEquals(3, heart.getAdapter().getItemCount());
        assertEquals(2, music.getAdapter().getItemCount());

        HomeTestSupport.click(detail.findViewById(R.id.join_study_btn));
        Intent play = HomeTestSupport.nextStarted();
        assertEquals(CourseLiveYellowActivity.class.getName(), play.getComponent().getClassName());
        // key_int1 2 is carried to the player, which is then built so it can raise its membership
        // dialog.
        assertEquals(2, play.getIntExtra("key_int1", 0));

        // Building the player is enough: without membership it raises the dialog by itself.
        Robolectric.buildActivity(CourseLiveYellowActivity.class, play).setup();
        // 不是"连接设备"的对话框，是开通会员的
        HomeTestSupport.waitFor(() -> HomeTestSupport.inDialog(R.id.tv_dialog_confirm, R.id.tv_dialog_title) != null);
        HomeTestSupport.click(HomeTestSupport.inDialog(R.id.tv_dialog_confirm, R.id.tv_dialog_title));
        assertEquals(VipPaymentActivity.class.getName(), HomeTestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachCourseOpensItsOwnDetail() {
        // Two other ids with their titles: each detail must show its own course name, so the id
        // passed to show selects the data.
        for (String[] course : new String[][]{{"101", "晨跑热身课"}, {"103", "单车燃脂骑"}}) {
            CourseDetailYellowActivity.show(HomeTestSupport.context(), course[0]);
            CourseDetailYellowActivity detail = Robolectric.buildActivity(CourseDetailYellowActivity.class,
                    HomeTestSupport.nextStarted()).setup().get();
            HomeTestSupport.waitFor(() -> HomeTestSupport.findText(detail.getWindow().getDecorView(), course[1]) != null);
        }
    }

    @Test
    public void paidCourseDownloadSavesTheVideoAndItsRowForTheDownloadsList() {
        // 已购的课程(测试自己设)，视频从服务器替身取
        HomeTestSupport.server.put("v5/courses/cache", "{\"is_auth\":1,\"download_url\":\"" + HomeTestSupport.server.url() + "v2/adInfo\"}");
        // Set up before the page opens, so that the download library's bindService finds the
        // service.
        serveDownloadService();
        CourseDetailYellowActivity.show(HomeTestSupport.context(), "102");
        CourseDetailYellowActivity detail = Robolectric.buildActivity(CourseDetailYellowActivity.class, HomeTestSupport.nextStarted()).setup().get();
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(detail.getWindow().getDecorView(), "会员间歇跑") != null);
        HomeTestSupport.click(detail.findViewById(R.id.course_detail_download_video_iv_white));
        // 移动网络下先确认
        String confirm = detail.getString(R.string.download_course_confirm);
        // The confirm button is found by its text inside the latest dialog, which must exist
        // first.
        HomeTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && HomeTestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), confirm) != null);
        HomeTestSupport.click(HomeTestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), confirm));
        // 下载的回调隔几毫秒一批送到主线程：让时钟走
        HomeTestSupport.waitFor(() -> {
            // Each poll moves the main looper on by 100 ms so the batched callbacks run; the
            // LitePal row appears once the download has been recorded.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return !LitePal.where("sourceId = ?", "102").find(CourseDetailYResp.class).isEmpty();
        });
        String path = LitePal.where("sourceId = ?", "102").find(CourseDetailYResp.class).get(0).getVideoPath();
        // The path is the failure message; a non-empty file shows the body was written.
        assertTrue(path, new File(path).length() > 0);
        // 下载完在同一详情页开始上课：还是这门课
        HomeTestSupport.click(detail.findViewById(R.id.join_study_btn));
        // key_string carries the course id to the player.
        assertEquals("102", HomeTestSupport.nextStarted().getStringExtra("key_string"));

        AlreadyDownloadAcitivity downloads = Robolectric.buildActivity(AlreadyDownloadAcitivity.class).setup().get();
        RecyclerView list = downloads.findViewById(R.id.recyclerView);
        // The downloads list must show the downloaded course's title.
        HomeTestSupport.waitFor(() -> HomeTestSupport.rowWithText(list, "会员间歇跑") != null);
    }

    /**
     * Robolectric doesn't start a service on bindService: creates the download service (its own process) when the app
     * binds it and hands over its binder, as the system would. One process holds one MessageSnapshotFlow here, which
     * the service takes on create: it goes back to the app's receiver.
     */
    private static void serveDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<FileDownloadService.SeparateProcessService> service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class);
        // The binder handed to bindService puts off the real service: it is created only on the
        // first queryLocalInterface call.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                MessageSnapshotFlow.MessageReceiver receiver = ReflectionHelpers.getField(MessageSnapshotFlow.getImpl(), "receiver");
                IBinder binder = service.create().get().onBind(new Intent());
                MessageSnapshotFlow.getImpl().setReceiver(receiver);
                // The app gets the service's own local interface, so calls go straight to the
                // service object in this process.
                return binder.queryLocalInterface(descriptor);
            }
        });
    }
}
