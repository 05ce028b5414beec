/*
 * Checks the base page behaviour through ConnectResultActivity, a page built on that base. The
 * start helper launches the page through Robolectric with the is_success extra. Each test then
 * checks the bound toolbar fields, the page's own text, and that the page ends up finishing,
 * either by itself or from the toolbar arrow.
 */
package com.prinero.yijian.base;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.device.connect.ConnectResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 旧版页面基类：页面内容装进带标题栏的外框，页面和标题栏的控件都绑定好，返回箭头关闭页面
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private ConnectResultActivity start(boolean success) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectResultActivity.class)
                .putExtra("is_success", success);
        // setup() runs create, start and resume, so the views are bound before the tests read the
        // toolbar fields.
        return Robolectric.buildActivity(ConnectResultActivity.class, intent).setup().get();
    }

    @Test
    public void pageSitsUnderToolbarAndClosesItself() {
        ConnectResultActivity activity = start(true);
        assertNotNull(activity.toolbar);
        assertNotNull(activity.toolbar_title);
        TextView result = activity.findViewById(R.id.connect_result_txt);
        assertEquals(activity.getString(R.string.connect_success), result.getText().toString());
        // Running the main looper for two simulated seconds lets the page's delayed close fire, so
        // isFinishing shows the page closed by itself.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backArrowFinishes() {
        ConnectResultActivity activity = start(false);
        // The title must land on toolbar_title, the custom title view, which is why the test reads
        // that field and not the toolbar's own title.
        activity.setTitle(R.string.connect_fail);
        assertEquals(activity.getString(R.string.connect_fail), activity.toolbar_title.getText().toString());
        // The navigation arrow has no id here; it is found as the toolbar's ImageButton child.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
