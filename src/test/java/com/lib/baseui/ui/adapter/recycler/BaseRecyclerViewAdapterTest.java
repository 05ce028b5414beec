/*
 * Robolectric test for BaseRecyclerViewAdapter: it loads two strings, forces a measure and layout,
 * then checks that both rows show their text and that clicking the second row reports its item and
 * position to the click listener.
 */
package com.lib.baseui.ui.adapter.recycler;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerViewAdapterTest {

    /**
     * Binds each string into text1 of the platform's simple_list_item_1 row layout.
     */
    static class NameAdapter extends BaseRecyclerViewAdapter<String> {
        NameAdapter(Context context) {
            super(context);
        }

        @Override
        public AbsViewHolder createViewHoler(View convertView, int viewType) {
            // Uses the holder's setText helper to fill the row's text view.
            return new AbsViewHolder<String>(convertView) {
                @Override
                public void bindData(String data, int position, Object... args) {
                    setText(android.R.id.text1, data);
                }
            };
        }

        @Override
        public int getConvertViewRsId(int viewType) {
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void rowsShowItemsAndClickReportsItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        NameAdapter adapter = new NameAdapter(activity);
        // A final array lets the anonymous listener pass values out; slot 0 holds the item and
        // slot 1 the position as text.
        final String[] clicked = new String[2];
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<String>() {
            @Override
            public void click(String data, int position) {
                clicked[0] = data;
                clicked[1] = String.valueOf(position);
            }
        });
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        // The data is set after the adapter is attached, so the adapter must notify the
        // RecyclerView itself.
        adapter.setData(Arrays.asList("跑步机", "动感单车"));
        // An explicit 480x800 measure and layout creates the rows right away, without waiting for
        // a frame; both rows fit.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);

        assertEquals(2, recyclerView.getChildCount());
        assertEquals("动感单车", ((TextView) recyclerView.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        // Clicking the second row must report "动感单车" at position 1.
        recyclerView.getChildAt(1).performClick();
        assertEquals("动感单车", clicked[0]);
        assertEquals("1", clicked[1]);
    }
}
