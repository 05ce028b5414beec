/*
 * Builds PersonInfoItemLayout from an attribute set and checks that the title and right text come
 * from the attributes, and which child views display type 4 shows or hides.
 */
package com.lib.common.widget;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;

import com.lib.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoItemLayoutTest {

    @Test
    public void attributesGiveTitleAndRightText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.pii_text, "设备型号")
                .addAttribute(R.attr.pii_text_right, "YJ-100")
                .addAttribute(R.attr.pii_display_type, "4")
                .build();

        // No layout is inflated; the constructor alone has to read the attributes and set up the
        // child views.
        PersonInfoItemLayout item = new PersonInfoItemLayout(activity, attrs);

        assertEquals("设备型号", item.tv_content.getText().toString());
        assertEquals("YJ-100", item.getTvRight());
        assertEquals(View.VISIBLE, item.tv_right.getVisibility());
        assertEquals(View.GONE, item.et_content.getVisibility());
        assertEquals(View.GONE, item.tv_divide_line.getVisibility());
    }
}
