// Stand-in for Android-PickerView 4.1.9 TimePickerView: a bottom dialog with a cancel / title / confirm bar over
// one WheelView per chosen field; confirm hands the picked date and time to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] FIRST = {1900, 1, 1, 0, 0, 0};
    private static final int[] LAST = {2100, 12, 31, 23, 59, 59};

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final Calendar mDate;
    private final boolean[] mType;
    private final String[] mLabels;
    private final String mTitle;
    private final int mSubmitColor;
    private final int mCancelColor;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, boolean[] type,
                          String[] labels, String title, int submitColor, int cancelColor) {
        mContext = context;
        mListener = listener;
        mDate = (Calendar) date.clone();
        mType = type;
        mLabels = labels;
        mTitle = title;
        mSubmitColor = submitColor;
        mCancelColor = cancelColor;
    }

    public void show() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        TextView cancel = barText("取消", mCancelColor);
        TextView title = barText(mTitle, Color.BLACK);
        TextView submit = barText("确定", mSubmitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(mContext);
        final WheelView[] wheelViews = new WheelView[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!mType[i]) {
                continue;
            }
            List<String> items = new ArrayList<>();
            // Every wheel lists its full fixed range, so the day wheel always offers 1 to 31
            // whatever month is picked, unlike Android-PickerView, which resizes the day wheel to
            // the chosen month and year.
            for (int v = FIRST[i]; v <= LAST[i]; v++) {
                items.add((i >= 3 && v < 10 ? "0" + v : String.valueOf(v)) + mLabels[i]);
            }
            WheelView wheel = new WheelView(mContext);
            wheel.setAdapter(new ArrayWheelAdapter<>(items));
            wheel.setCurrentItem(fieldValue(i) - FIRST[i]);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheelViews[i] = wheel;
        }
        root.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = (Calendar) mDate.clone();
                for (int i = 0; i < FIELDS.length; i++) {
                    if (wheelViews[i] != null) {
                        int value = FIRST[i] + wheelViews[i].getCurrentItem();
                        if (i == 2) {
                            value = Math.min(value, picked.getActualMaximum(Calendar.DAY_OF_MONTH));
                        }
                        picked.set(FIELDS[i], i == 1 ? value - 1 : value);
                    }
                }
                dialog.dismiss();
                if (mListener != null) {
                    mListener.onTimeSelect(picked.getTime(), v);
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private int fieldValue(int i) {
        int value = mDate.get(FIELDS[i]);
        return i == 1 ? value + 1 : value;
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(mContext);
        int padding = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        return view;
    }
}
