// Stand-in for Android-PickerView 4.1.9 TimePickerBuilder: collects the picker's settings and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Collects the picker's settings and hands them to the view on build; by default all six wheels
 * show, whereas the library shows only year, month and day.
 */
public class TimePickerBuilder {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private Calendar mDate = Calendar.getInstance();
    private boolean[] mType = {true, true, true, true, true, true};
    private String[] mLabels = {"", "", "", "", "", ""};
    private String mTitle = "";
    private int mSubmitColor = Color.BLUE;
    private int mCancelColor = Color.BLUE;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) {
        mDate = date;
        return this;
    }

    /** Which of year, month, day, hours, minutes, seconds get a wheel. */
    public TimePickerBuilder setType(boolean[] type) {
        mType = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        mLabels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        mTitle = title;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        mSubmitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        mCancelColor = color;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mContext, mListener, mDate, mType, mLabels, mTitle, mSubmitColor, mCancelColor);
    }
}
