/*
 * Checks the two lists in MyDevicesActivity: rv_history for device kinds the server reports as
 * linked before, and rv_new_link for the rest. Here start runs inside the test rather than in a
 * setup method, and the controller is destroyed at the end. The names helper forces a layout so
 * that each recycler attaches its rows before their tv_item_name texts are read.
 */
package com.prinero.yijian.mvp.ui.my.device;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * My devices: the kinds the server says were linked before, and the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDevicesActivityTest {

    private static List<String> names(MyDevicesActivity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // An exact 720 by 2000 px measure and layout gives the recycler a size to bind rows into.
        // Without a layout pass it may have no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void linkedDevicesComeFirst() throws Exception {
        SportTestSupport.start();
        ActivityController<MyDevicesActivity> controller = Robolectric.buildActivity(MyDevicesActivity.class).setup();
        MyDevicesActivity activity = controller.get();
        // Waits until the history list has an adapter; names then lays it out and reads it.
        SportTestSupport.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rv_history)).getAdapter() != null);
        List<String> history = names(activity, R.id.rv_history);
        assertEquals(2, history.size());
        // The order is checked as well: treadmill first, then body fat.
        assertEquals(activity.getString(R.string.treadmill), history.get(0));
        assertEquals(activity.getString(R.string.body_fat), history.get(1));
        // The first history row must show its iv_link_point.
        assertEquals(View.VISIBLE, ((RecyclerView) activity.findViewById(R.id.rv_history)).getChildAt(0).findViewById(R.id.iv_link_point).getVisibility());
        // Seven kinds must be listed for new linking.
        assertEquals(7, names(activity, R.id.rv_new_link).size());
        controller.destroy();
    }
}
