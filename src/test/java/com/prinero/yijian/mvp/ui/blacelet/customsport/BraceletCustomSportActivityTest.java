package com.prinero.yijian.mvp.ui.blacelet.customsport;

import android.app.Dialog;
import android.widget.EditText;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A custom indoor scheme is filled stage by stage, named and saved to bracelet/custom; a speed out of
 * 0.8-14 km/h is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BraceletCustomSportActivityTest {

    private BraceletCustomSportActivity activity;

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
        activity = Robolectric.buildActivity(BraceletCustomSportActivity.class).setup().get();
    }

    /**
     * Enters one stage and taps next; the looper run lets the page move to the next stage, or show
     * its dialog, before the following fill.
     */
    private void fill(String low, String high, String speed, String slope, String minutes) {
        activity.et_low_heart.setText(low);
        activity.et_high_heart.setText(high);
        activity.et_kilometer.setText(speed);
        activity.et_slope.setText(slope);
        activity.et_continue_time.setText(minutes);
        activity.tv_next.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fourStagesNamedAreSaved() {
        fill("95", "114", "4.5", "0", "5");
        fill("114", "133", "6", "1", "10");
        fill("133", "152", "8", "2", "15");
        fill("152", "170", "10.5", "3", "5");
        // After the fourth stage, the naming dialog is the latest one shown.
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_dialog_custom)).setText("晨跑");
        name.findViewById(R.id.tv_dialog_cofirm).performClick();
        ShadowLooper.idleMainLooper();
        // Next is tapped once more after naming, and the test then waits until the page finishes.
        activity.tv_next.performClick();
        SportTestSupport.waitFor(activity::isFinishing);

        String saved = SportTestSupport.server.get("bracelet/heartProgrammeList");
        // The stored list is matched as text with quoted values; passing the whole body as the
        // message shows it if the check fails.
        assertTrue(saved, saved.contains("\"name\":\"晨跑\"") && saved.contains("\"fast_speed\":\"10.5\"")
                && saved.contains("\"run_heart_rate_end\":\"152\""));
    }

    @Test
    public void speedAboveFourteenStaysOnTheStage() {
        fill("95", "114", "14.5", "0", "5");
        // The field still holding 14.5 shows the page stayed on the stage. The absence of
        // start_speed in the stored list shows that nothing was saved.
        assertEquals("14.5", activity.et_kilometer.getText().toString());
        assertTrue(SportTestSupport.server.get("bracelet/heartProgrammeList").indexOf("start_speed") < 0);
    }
}
