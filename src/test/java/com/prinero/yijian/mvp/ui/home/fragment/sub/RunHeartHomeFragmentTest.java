/*
 * Hosts RunHeartHomeFragment for "run" in a plain AppCompatActivity and presses GO under different
 * conditions. With band, profile and treadmill all set, GO opens the time screen with the
 * heart-run scheme, and the time event then starts FreeHeartRunActivity. A profile with gender "0"
 * opens BraceletSettingDataActivity, and with the band state off nothing starts. open() waits for
 * the fragment's ownMessageBean and typeResp fields, read by reflection, so GO is only pressed
 * once both replies are in.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.clj.fastble.sim.SimTreadmill;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.data.resp.heartdrun.HeartDriveAIRunTypeResp;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.blacelet.sport.BraceletHeartRunTimeSetActivity;
import com.prinero.yijian.mvp.ui.blacelet.sport.BraceletSettingDataActivity;
import com.prinero.yijian.mvp.ui.home.device.run.RideTestSupport;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.FreeHeartRunActivity;
import com.prinero.yijian.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * On the heart-driven tab GO checks the band, then the profile, then the treadmill, then the hold time, and
 * opens the screen that supplies what is missing; with everything set the heart run starts.
 */
@RunWith(RobolectricTestRunner.class)
public class RunHeartHomeFragmentTest {

    private RunHeartHomeFragment page;

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
        // The band state is on by default; the band-off test turns it off again before open().
        BraceletSPUtils.saveBlueState(true);
    }

    private void open() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        page = RunHeartHomeFragment.newInstance("run");
        // commitNow adds the fragment at once, so its view and loading have begun before the wait
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // 个人资料和心率跑方案都到了
        SportTestSupport.waitFor(() -> ReflectionHelpers.getField(page, "ownMessageBean") != null
                && ReflectionHelpers.getField(page, "typeResp") != null);
    }

    private static Intent next() {
        // Returns the next started intent or null; each call consumes one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void withBandProfileAndTreadmillGoAsksTheTimeThenStartsTheHeartRun() {
        SimTreadmill treadmill = new SimTreadmill();
        // The treadmill is both connected and saved as the treadmill MAC, the two conditions the
        // fragment's treadmill check sees.
        RideTestSupport.connect("run", treadmill);
        SPUtils.setTreadmillMac(SportTestSupport.context(), treadmill.getMac());
        open();
        page.mGo.performClick();
        Intent time = next();
        assertEquals(BraceletHeartRunTimeSetActivity.class.getName(), time.getComponent().getClassName());
        // The time screen receives the loaded scheme, named "有氧燃脂", as a parcelable extra.
        HeartDriveAIRunTypeResp scheme = time.getParcelableExtra("extra_heart_drive_run_aibean");
        assertEquals("有氧燃脂", scheme.getName());

        // Posting this EventBus event is what moves the flow on to the heart run; the time screen
        // itself is never built.
        EventBus.getDefault().post(new EventBusUtils.Events<>(30, 2114));
        Intent run = next();
        assertEquals(FreeHeartRunActivity.class.getName(), run.getComponent().getClassName());
    }

    @Test
    public void profileWithoutGenderOpensTheProfileForm() {
        // A profile reply with gender "0" is enough to send GO to the profile form instead of
        // onward.
        SportTestSupport.server.put("ownMessage", "{\"gender\": \"0\"}");
        open();
        page.mGo.performClick();
        Intent form = next();
        assertEquals(BraceletSettingDataActivity.class.getName(), form.getComponent().getClassName());
    }

    @Test
    public void withoutTheBandNothingStarts() {
        BraceletSPUtils.saveBlueState(false);
        open();
        page.mGo.performClick();
        // With the band off, GO starts no activity at all.
        assertNull(next());
    }
}
