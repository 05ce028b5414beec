/*
 * Follows push type 8's target screen: the fat-loss camp list loads from the test server that
 * HomeTestSupport.start prepares. A click on the row holding the expected text must start
 * SubtractFatCampDetailActivity. That detail activity is then built from the captured intent
 * itself, so any extras the list put in it reach the detail. The detail's submit button must end
 * up showing the sign-up label and be enabled.
 */
package com.prinero.yijian.mvp.ui.subtractfatcamp.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;
import com.prinero.yijian.mvp.ui.subtractfatcamp.detail.SubtractFatCampDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Push type 8: the fat-loss camps the server lists, each opening its detail with the server's sign-up button.
 */
@RunWith(RobolectricTestRunner.class)
public class SubtractFatCampListActivityTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    @Test
    public void listedCampOpensItsDetail() {
        SubtractFatCampListActivity camps = Robolectric.buildActivity(SubtractFatCampListActivity.class,
                new Intent(HomeTestSupport.context(), SubtractFatCampListActivity.class)).setup().get();
        RecyclerView list = camps.findViewById(R.id.recyclerView);
        // The list fills after its server call, so the test waits until a row holding the text
        // exists before clicking it.
        HomeTestSupport.waitFor(() -> HomeTestSupport.rowWithText(list, "李教练") != null);
        HomeTestSupport.click(HomeTestSupport.rowWithText(list, "李教练"));
        // nextStarted returns the intent the click tried to start; Robolectric does not launch it
        // on its own.
        Intent next = HomeTestSupport.nextStarted();
        assertEquals(SubtractFatCampDetailActivity.class.getName(), next.getComponent().getClassName());

        SubtractFatCampDetailActivity detail = Robolectric.buildActivity(SubtractFatCampDetailActivity.class, next).setup().get();
        TextView submit = detail.findViewById(R.id.submit_btn);
        // contentEquals compares against the CharSequence directly, so the check holds whatever
        // text type getText returns.
        HomeTestSupport.waitFor(() -> "立即报名".contentEquals(submit.getText()));
        assertTrue(submit.isEnabled());
    }
}
