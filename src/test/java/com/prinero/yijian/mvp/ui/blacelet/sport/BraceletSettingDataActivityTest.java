/*
 * Fills in the form that comes before a heart run on BraceletSettingDataActivity. The profile is
 * built from the ownMessage JSON held by SportTestSupport's server and passed in as the intent_ok
 * extra. The happy path waits for the next screen, and the two negative cases check that a missing
 * gender or a missing birthday starts nothing.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport;

import android.content.Intent;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Before a heart run the form takes gender and birthday, saves them and goes on to the hold time.
 */
@RunWith(RobolectricTestRunner.class)
public class BraceletSettingDataActivityTest {

    private BraceletSettingDataActivity activity;

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
        OwnMessageBean profile = new Gson().fromJson(SportTestSupport.server.get("ownMessage"), OwnMessageBean.class);
        // The cast picks the Parcelable overload of putExtra, so the profile is stored as a
        // Parcelable extra.
        Intent intent = new Intent(SportTestSupport.context(), BraceletSettingDataActivity.class).putExtra("intent_ok", (Parcelable) profile);
        activity = Robolectric.buildActivity(BraceletSettingDataActivity.class, intent).setup().get();
    }

    @Test
    public void genderAndBirthdayAreSavedThenTheTimeIsAsked() {
        activity.mSettingRbWoman.setChecked(true);
        activity.mTvBirthday.setText("1992-03-04");
        activity.mSettingBt.performClick();
        // The click does not start the next screen synchronously: peek polls without consuming the
        // intent, then getNextStartedActivity takes it.
        SportTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BraceletHeartRunTimeSetActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutGenderNothingIsSent() {
        activity.mTvBirthday.setText("1992-03-04");
        // With no radio button checked, the click is rejected before anything is started.
        activity.mSettingBt.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutBirthdayNothingIsSent() {
        activity.mSettingRbMan.setChecked(true);
        activity.mSettingBt.performClick();
        // The toast is read only after the main looper has run what the click posted.
        ShadowLooper.idleMainLooper();
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
