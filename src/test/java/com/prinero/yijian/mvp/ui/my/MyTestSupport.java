/*
 * Shared helpers for the My screen tests: a longer wait built on SportTestSupport.waitFor, and a
 * depth-first collector of TextView texts that is used to find rows and labels.
 */
package com.prinero.yijian.mvp.ui.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * "我的"各页测试：页面上显示的文字
 */
public final class MyTestSupport {

    private MyTestSupport() {
    }

    /** Runs the main looper until the condition holds, at most 15 s (the machine may be busy). */
    public static void waitFor(SportTestSupport.Condition condition) {
        SportTestSupport.waitFor(15, condition);
    }

    /** Every non-empty text shown under the view (laid out rows included). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Empty texts are skipped. Visibility is not checked, and subclasses such as Button or
        // Switch add their text as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // A parent's text comes before its children's, in child order. For a RecyclerView, only
        // the attached rows are reached.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
