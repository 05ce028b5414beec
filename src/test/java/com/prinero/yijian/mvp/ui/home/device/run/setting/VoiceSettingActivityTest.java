/*
 * Drives the voice settings screen. It checks the defaults, changes four controls while subscribed
 * to EventBus, then destroys the screen and parses the JSON stored by SPUtils.getVoiceSetting into
 * a VoiceSettingBean. A second screen built afterwards must show the same choices, which shows the
 * stored value is what the screen loads. received collects every VoiceSettingBean posted while the
 * test instance is registered.
 */
package com.prinero.yijian.mvp.ui.home.device.run.setting;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.prinero.yijian.R;
import com.prinero.yijian.bean.home.VoiceSettingBean;
import com.prinero.yijian.util.GsonJsonTools;
import com.prinero.yijian.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The voice settings of the sessions: what is set is saved at once, handed to a running session and shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceSettingActivityTest {

    /**
     * Filled by onEvent. The test object is itself the subscriber and is registered only around
     * the four changes.
     */
    private final List<VoiceSettingBean> received = new ArrayList<>();

    @Subscribe
    public void onEvent(VoiceSettingBean bean) {
        received.add(bean);
    }

    @Test
    public void settingsPersistWhatTheySet() {
        ActivityController<VoiceSettingActivity> controller = Robolectric.buildActivity(VoiceSettingActivity.class).setup();
        VoiceSettingActivity activity = controller.get();
        RadioGroup interval = activity.findViewById(R.id.rg_voice_hz);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_voice_by_km)).isChecked());
        assertEquals(activity.getString(R.string.voice_setting_km, 1), checked(interval).getText().toString());

        // Registering after the defaults are checked keeps setup's own posts out of received, so
        // the four changes below give exactly the four events asserted.
        EventBus.getDefault().register(this);
        ((CompoundButton) activity.findViewById(R.id.sb_voice_open)).setChecked(true);
        activity.findViewById(R.id.rb_voice_by_time).performClick();
        // After the switch to time mode, child 1 of the interval group is the 10 option, as
        // voiceHzTime 10 and the voice_setting_time label with 10 confirm later.
        interval.getChildAt(1).performClick();
        activity.findViewById(R.id.cb_voice_cal).performClick();
        EventBus.getDefault().unregister(this);
        controller.destroy();

        VoiceSettingBean saved = GsonJsonTools.json2Obj(SPUtils.getVoiceSetting(activity), VoiceSettingBean.class);
        assertTrue(saved.isOpenVoice());
        assertEquals(1, saved.getVoiceHzType());
        assertEquals(10, saved.getVoiceHzTime());
        assertTrue(saved.isOpenCal());
        assertFalse(saved.isOpenKm());
        assertEquals(4, received.size());
        // The fourth event comes from the calorie click and already holds the interval of 10
        // chosen before it, so each event carries the whole setting, not only the field that
        // changed.
        assertEquals(10, received.get(3).getVoiceHzTime());

        activity = Robolectric.buildActivity(VoiceSettingActivity.class).setup().get();
        assertTrue(((CompoundButton) activity.findViewById(R.id.sb_voice_open)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_voice_by_time)).isChecked());
        assertEquals(activity.getString(R.string.voice_setting_time, 10), checked(activity.findViewById(R.id.rg_voice_hz)).getText().toString());
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_voice_cal)).isChecked());
    }

    private static RadioButton checked(RadioGroup group) {
        // Finds the checked button by its id. With nothing checked the id is -1 and the result is
        // null, so the getText calls above would throw.
        return group.findViewById(group.getCheckedRadioButtonId());
    }
}
