/*
 * Tests the sign-in calendar against the test server that SportTestSupport.start sets up, building
 * activities directly with Robolectric and polling with MyTestSupport.waitFor. The first test
 * reads the month's sign-in count, checks in, and reopens the screen to see the count rise and the
 * button stay hidden, then pages back one month. The second test calls onCalendarIntercept
 * directly with a date from last year.
 */
package com.prinero.yijian.mvp.ui.sign;

import android.view.View;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.my.MyTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The sign-in calendar shows this month's record from the server, checks in (the record then counts today), and
 * turns to the month before.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
    }

    @Test
    public void monthRecordAndCheckIn() {
        SignInDetailActivity activity = Robolectric.buildActivity(SignInDetailActivity.class).setup().get();
        TextView days = activity.findViewById(R.id.sign_in_day_tv);
        // The server's record starts at 2 signed-in days; the check-in below must raise it to 3.
        MyTestSupport.waitFor(() -> "2".equals(days.getText().toString()));
        Calendar now = Calendar.getInstance();
        TextView month = activity.findViewById(R.id.calendar_year_and_month_tv);
        // The header is the year, a dash and the month padded to two digits. Calendar.MONTH counts
        // from 0, so March (2) must show as 03.
        assertEquals(String.format("%d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), month.getText().toString());
        View signIn = activity.findViewById(R.id.sign_in_btn);
        assertEquals(View.VISIBLE, signIn.getVisibility());

        // The click sends the check-in; its answer arrives later, so the button state is polled
        // next.
        signIn.performClick();
        // A successful check-in hides the button as INVISIBLE, not GONE, and the exact value is
        // compared.
        MyTestSupport.waitFor(() -> signIn.getVisibility() == View.INVISIBLE);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        // A second instance loads the record again, so the count of 3 and the hidden button must
        // come from that reload and not from the first screen's state.
        SignInDetailActivity again = Robolectric.buildActivity(SignInDetailActivity.class).setup().get();
        MyTestSupport.waitFor(() -> "3".equals(((TextView) again.findViewById(R.id.sign_in_day_tv)).getText().toString()));
        assertEquals(View.INVISIBLE, again.findViewById(R.id.sign_in_btn).getVisibility());

        activity.findViewById(R.id.left_btn).performClick();
        // Calendar.add carries into the year, so in January the expected header becomes December
        // of the previous year.
        now.add(Calendar.MONTH, -1);
        assertEquals(String.format("%d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), month.getText().toString());
    }

    @Test
    public void pastDayOfAnEarlierYearIsIntercepted() {
        SignInDetailActivity activity = Robolectric.buildActivity(SignInDetailActivity.class).setup().get();
        // 31 December of last year: its month and day are at or after today's, but the date is past
        com.haibin.calendarview.Calendar lastDecember = new com.haibin.calendarview.Calendar();
        lastDecember.setYear(Calendar.getInstance().get(Calendar.YEAR) - 1);
        lastDecember.setMonth(12);
        lastDecember.setDay(31);
        // A true result means the date is blocked. Month and day alone would pass here, so the
        // year must take part in the comparison.
        assertTrue(activity.onCalendarIntercept(lastDecember));
    }
}
