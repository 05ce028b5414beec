/*
 * Slides the thumb of SlideLockView with down, move and up events and counts the onSuccess calls,
 * checking that only a thumb dragged all the way to the right end unlocks and that a press beside
 * the thumb moves nothing.
 */
package com.prinero.yijian.view;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SlideLockViewTest {

    private SlideLockView view;
    /**
     * Counts onSuccess calls; a fresh instance per test starts it at 0.
     */
    private int unlocks;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new SlideLockView(activity);
        // 500 x 100: the thumb is 100 wide, so it reaches the end after 400 px
        view.layout(0, 0, 500, 100);
        view.setSlideDoneListener(new SlideLockView.SlideDoneListener() {
            @Override
            public void onSuccess() {
                unlocks++;
            }
        });
    }

    private void slide(float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    @Test
    public void unlocksOnlyAfterThumbIsSlidToTheEnd() {
        // From 50 to 400 moves the thumb 350 px, 50 short of the 400 it needs, so it must not
        // unlock.
        slide(50, 400);
        assertEquals("released short of the end", 0, unlocks);

        // the thumb went back to the start, so a full slide from there unlocks
        slide(50, 480);
        assertEquals(1, unlocks);
    }

    @Test
    public void dragStartedBesideTheThumbDoesNotUnlock() {
        // The press at x = 250 is outside the 100 px thumb at the left edge, so even a move past
        // the right edge must unlock nothing.
        slide(250, 700);
        assertEquals(0, unlocks);
    }
}
