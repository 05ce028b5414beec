/*
 * Runs the address list that MyAddressAcitivity shows for the prize act1. The right button starts
 * AddAddressActivity with the same key_string. Saving there is refused until a province, a city
 * and a district are chosen from three successive AlertDialogs; after that the new row appears in
 * the list. A row's delete control removes it. Clicking a row sends draw/receive with that address
 * id, shows a success toast and finishes the list.
 */
package com.prinero.yijian.mvp.ui.my.shop;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.my.MyTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The address list of a prize adds an address (province, city, district), deletes one and chooses one for the
 * prize (draw/receive).
 */
@RunWith(RobolectricTestRunner.class)
public class MyAddressAcitivityTest {

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
    }

    @Test
    public void addDeleteAndChooseForPrize() {
        Intent intent = new Intent(SportTestSupport.context(), MyAddressAcitivity.class).putExtra("key_string", "act1");
        MyAddressAcitivity list = Robolectric.buildActivity(MyAddressAcitivity.class, intent).setup().visible().get();
        // The list starts with the server's saved address for 张三 at position 0.
        MyTestSupport.waitFor(() -> MyTestSupport.texts(list.getRecyclerView()).contains("张三"));

        list.findViewById(R.id.txt_right_btn).performClick();
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        assertEquals("act1", addIntent.getStringExtra("key_string"));
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.et_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) add.findViewById(R.id.et_address_detail)).setText("文二路2号");
        add.findViewById(R.id.tv_save).performClick();
        // The toast goes through the main looper, so the looper is idled before the latest toast
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.tv_area).performClick();
        // Each level opens a new dialog after the previous pick, so the loop waits until the
        // latest dialog differs from the one clicked last. The one-element array lets the lambda
        // see the updated dialog.
        final AlertDialog[] chosen = {ShadowAlertDialog.getLatestAlertDialog()};
        for (int level = 0; level < 3; level++) {
            MyTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != chosen[0]);
            chosen[0] = ShadowAlertDialog.getLatestAlertDialog();
            // Item 0 at every level chooses the first province, city and district, which the list
            // later shows as 浙江省杭州市西湖区.
            shadowOf(chosen[0]).clickOnItem(0);
        }
        add.findViewById(R.id.tv_save).performClick();
        MyTestSupport.waitFor(add::isFinishing);
        MyTestSupport.waitFor(() -> MyTestSupport.texts(list.getRecyclerView()).contains("李四"));
        assertTrue(MyTestSupport.texts(list.getRecyclerView()).contains("浙江省杭州市西湖区 文二路2号"));

        // Position 1 is the address just added, after 张三 at position 0.
        list.getRecyclerView().getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_delete).performClick();
        MyTestSupport.waitFor(() -> !MyTestSupport.texts(list.getRecyclerView()).contains("李四"));

        list.getRecyclerView().getLayoutManager().findViewByPosition(0).performClick();
        MyTestSupport.waitFor(list::isFinishing);
        assertEquals("选择地址成功", ShadowToast.getTextOfLatestToast());
        // The draw/receive body must name a1, the id of the row clicked at position 0.
        assertTrue(SportTestSupport.server.get("draw/receive").contains("\"address_id\":\"a1\""));
        assertFalse(MyTestSupport.texts(list.getRecyclerView()).isEmpty());
    }
}
