/*
 * Drags RulerView and MyRulerView with synthetic touch events and checks the value each reports
 * once it settles: the text result of the horizontal ruler on release and the snapped index of the
 * vertical one. Both views get a size through layout() without being attached to a window. Tick
 * spacing scales with screen density, so every drag distance is written as ticks times the gap in
 * pixels.
 */
package com.prinero.yijian.view;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RulerViewTest {

    private Activity activity;
    private float density;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        density = activity.getResources().getDisplayMetrics().density;
    }

    /**
     * Down, a single move to the end point and up, 10 ms apart, go straight to onTouchEvent with
     * no parent view in between.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * The rope count target is the value the ruler settles on: it starts at 500 and snaps to the
     * nearest tick (8 dp each) when released.
     */
    @Test
    public void ropeCountSnapsToNearestTickOnRelease() {
        RulerView ruler = new RulerView(activity);
        ruler.layout(0, 0, 1000, 100);
        final List<String> ends = new ArrayList<>();
        ruler.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onEndResult(String result) {
                ends.add(result);
            }

            @Override
            public void onScrollResult(String result) {
            }
        });

        float gap = 8 * density;
        // Dragging left by 12.6 ticks from 500 lands between 512 and 513 and snaps to the nearer
        // one, 513.
        drag(ruler, 600, 50, 600 - 12.6f * gap, 50);
        assertEquals("513", ends.get(0));

        // weight dialog: 7.0 scales is 70 kg; dragging right past the start stops at 0
        ruler.setFirstScale(7.0f);
        // 80 ticks to the right is more than the 70 above zero, so the ruler stops at its lowest
        // value; ends.get(1) is the second release.
        drag(ruler, 100, 50, 100 + 80 * gap, 50);
        assertEquals("0", ends.get(1));
    }

    /**
     * The target screen posts data.get(index) for the index the vertical ruler settles on.
     */
    @Test
    public void verticalRulerReportsSnappedIndex() {
        MyRulerView ruler = new MyRulerView(activity);
        ruler.layout(0, 0, 300, 1000);
        List<String> data = new ArrayList<>();
        // Labels 5 to 120 in steps of 5 give 24 items, indexes 0 to 23, with index 0 selected at
        // the start.
        for (int i = 5; i <= 120; i += 5) {
            data.add(String.valueOf(i));
        }
        ruler.setDataWithSelectedItemIndex(data, 0);
        final List<Integer> selected = new ArrayList<>();
        ruler.setWheelViewSelectedListener(new IRulerViewSelectedListener() {
            @Override
            public void rulerViewSelectedChanged(MyRulerView rulerView, int number) {
                selected.add(number);
            }
        });

        float gap = 10 * density;
        // Up by 2.4 gaps snaps to index 2; the next 0.4 gaps rounds back to index 2, and the last
        // 100 gaps runs past index 23 and stops there.
        drag(ruler, 150, 500, 150, 500 - 2.4f * gap);
        drag(ruler, 150, 500, 150, 500 - 0.4f * gap);
        drag(ruler, 150, 500, 150, 500 - 100 * gap);

        // the second drag settles on the same index and reports nothing; the last one stops at the end
        assertEquals(2, selected.size());
        assertEquals(2, (int) selected.get(0));
        assertEquals(data.size() - 1, (int) selected.get(1));
    }
}
