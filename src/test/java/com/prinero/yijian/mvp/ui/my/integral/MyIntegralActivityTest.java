/*
 * Drives MyIntegralActivity with key_boolean set to true and checks what the server's answers put
 * on screen. The header shows the balance and today's points, two tab fragments hold the task list
 * and the record list, and the toolbar menu starts HtmlAct with the strategy page's address in
 * key_string. The second test recreates the activity and checks that both restored tabs fill with
 * rows again. Every check waits first, because the texts appear only after the responses arrive.
 */
package com.prinero.yijian.mvp.ui.my.integral;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.html.HtmlAct;
import com.prinero.yijian.mvp.ui.my.MyTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Points balance and today's points, the task tab and the record tab from the server, the strategy page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyIntegralActivityTest {

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
    }

    @Test
    public void balanceTasksAndRecords() {
        // key_boolean is put as true here, in the second test and in ShopExchangeTest, so this
        // screen is only ever opened in that mode.
        Intent intent = new Intent(SportTestSupport.context(), MyIntegralActivity.class).putExtra("key_boolean", true);
        MyIntegralActivity activity = Robolectric.buildActivity(MyIntegralActivity.class, intent).setup().visible().get();
        MyTestSupport.waitFor(() -> "1280".equals(((TextView) activity.findViewById(R.id.tv_current_integral)).getText().toString()));
        assertEquals("今日获得30积分", ((TextView) activity.findViewById(R.id.tv_today_get)).getText().toString());

        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        MyTestSupport.waitFor(() -> MyTestSupport.texts(tabs.get(0).getView()).size() > 0 && MyTestSupport.texts(tabs.get(1).getView()).size() > 0);
        List<String> first = MyTestSupport.texts(tabs.get(0).getView());
        // The order of the fragment manager's list is not relied on. The tab whose texts contain
        // the 去完成 button label is taken as the task tab, and the other tab as the record tab.
        List<String> tasks = first.contains("去完成") ? first : MyTestSupport.texts(tabs.get(1).getView());
        List<String> records = first.contains("去完成") ? MyTestSupport.texts(tabs.get(1).getView()) : first;
        assertTrue(tasks.toString(), tasks.contains("完成一次跑步") && tasks.contains("已完成") && tasks.contains("完成可得5积分"));
        // The records must not contain 去完成, which shows the record tab did not receive the task
        // rows.
        assertTrue(records.toString(), records.contains("兑换商品") && records.contains("-100") && !records.contains("去完成"));

        activity.toolbarMenu.performClick();
        Intent strategy = shadowOf(activity).getNextStartedActivity();
        assertEquals(HtmlAct.class.getName(), strategy.getComponent().getClassName());
        assertEquals("https://m.fitness.example/coin-strategy.html", strategy.getStringExtra("key_string"));
    }

    @Test
    public void recreatedRecordTabStillListsRecords() {
        Intent intent = new Intent(SportTestSupport.context(), MyIntegralActivity.class).putExtra("key_boolean", true);
        ActivityController<MyIntegralActivity> controller = Robolectric.buildActivity(MyIntegralActivity.class, intent).setup().visible();
        // recreate() destroys and rebuilds the activity, so the tabs come back from saved state.
        // The fragments are read from controller.get() because the first activity instance is
        // gone.
        controller.recreate();
        List<Fragment> tabs = controller.get().getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        MyTestSupport.waitFor(() -> MyTestSupport.texts(tabs.get(0).getView()).size() > 0 && MyTestSupport.texts(tabs.get(1).getView()).size() > 0);
        List<String> all = MyTestSupport.texts(tabs.get(0).getView());
        all.addAll(MyTestSupport.texts(tabs.get(1).getView()));
        // The check does not depend on order: it only needs a task label and a record label
        // somewhere in the two tabs' combined texts.
        assertTrue(all.toString(), all.contains("去完成") && all.contains("兑换商品"));
    }
}
