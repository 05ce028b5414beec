package com.prinero.yijian.mvp.ui.blacelet.customsport;

import android.content.Intent;

import com.google.gson.Gson;
import com.prinero.yijian.data.resp.heartdrun.HeartDriveRunTypeResp;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * A system scheme's four stages come from bracelet/getCustomInfo.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSchemeInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
    }

    @Test
    public void showsEachStageOfTheScheme() {
        // Gson builds the bean the way the app receives it, so only id and name are set and the
        // page must fetch everything else.
        HeartDriveRunTypeResp scheme = new Gson().fromJson("{\"id\": 1, \"name\": \"有氧燃脂\"}", HeartDriveRunTypeResp.class);
        Intent intent = new Intent(SportTestSupport.context(), SystemSchemeInfoActivity.class).putExtra("key_bean", scheme);
        SystemSchemeInfoActivity activity = Robolectric.buildActivity(SystemSchemeInfoActivity.class, intent).setup().get();
        // The wait ends once ssi_item404 has text; the other rows are checked after that.
        SportTestSupport.waitFor(() -> activity.ssi_item404.tv_right.getText().length() > 0);
        assertEquals("95-114", activity.ssi_item101.tv_right.getText().toString());
        assertEquals("8.0", activity.ssi_item302.tv_right.getText().toString());
        assertEquals("3", activity.ssi_item403.tv_right.getText().toString());
        assertEquals("5", activity.ssi_item404.tv_right.getText().toString());
    }
}
