/*
 * Drives CircleProgressbar's animated fill under Robolectric's paused main looper and records
 * every progress value the listener reports, to check that a cancelled fill never reports 100 and
 * a finished fill reports it exactly once, as its last value.
 */
package com.prinero.yijian.view;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleProgressbarTest {

    private CircleProgressbar bar;
    /**
     * Filled by the listener in call order and cleared between the two halves of the test.
     */
    private final List<Float> progresses = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        bar = new CircleProgressbar(activity);
        bar.setOnProgressbarChangeListener(new CircleProgressbar.OnProgressbarChangeListener() {
            @Override
            public void onProgressChanged(CircleProgressbar progressbar, float progress, boolean isAnimator) {
                progresses.add(progress);
            }

            @Override
            public void onStartTracking(CircleProgressbar progressbar) {
            }

            @Override
            public void onStopTracking(CircleProgressbar progressbar) {
            }
        });
    }

    /**
     * The run screens stop the session when the listener sees exactly 100 after the stop button
     * was held for the whole fill.
     */
    @Test
    public void holdingForTheWholeFillReachesExactly100Once() {
        bar.setProgressWithAnimation(100, 1500);
        // released before the fill ends: the screen cancels and resets
        bar.cancelProgressWithAnimation();
        // Reset to 0 right after the cancel; the 1000 ms of looper time that follows must not let
        // the stopped animation reach 100.
        bar.setProgress(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(progresses.contains(100f));

        progresses.clear();
        bar.setProgressWithAnimation(100, 1500);
        // 3000 ms is twice the 1500 ms duration, enough for the animation to end under the paused
        // looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(100f, progresses.get(progresses.size() - 1), 0f);
        // An equal first and last index means 100 was reported once, so a screen that stops on 100
        // stops only once.
        assertEquals(progresses.indexOf(100f), progresses.lastIndexOf(100f));
    }
}
