/*
 * A chart marker that shows the highlighted entry's value as a whole number followed by a unit
 * text. The unit is "kg" unless the second constructor supplies one. getOffset places the marker
 * above the touched point.
 */
package com.prinero.yijian.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.prinero.yijian.R;
import com.prinero.yijian.util.ScreenUtil;

/**
 * @ClassName: MyMarkerView
 * @Description: 标记视图
 */
@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    private String unit = "kg";

    public MyMarkerView(Context context) {
        super(context, R.layout.custom_marker_view);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    public MyMarkerView(Context context, String unit) {
        super(context, R.layout.custom_marker_view);
        this.unit = unit;
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // For candle entries the high value is shown instead of the Y value; formatNumber is asked
        // for zero decimal digits with thousands separated.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            tvContent.setText(Utils.formatNumber(ce.getHigh(), 0, true) + unit);
        } else {
            tvContent.setText(Utils.formatNumber(e.getY(), 0, true) + unit);
        }
        // Called after the text is set, so that the base class sizes the marker to the new
        // content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // x is half the width minus 30 dp in pixels, and y lifts the marker by its full height.
        // With width 200 and 30 dp equal to 90 px, x is 10, so the left edge sits 10 px right of
        // the point. getWidth() / 2 uses integer division.
        return (new MPPointF((float) (getWidth() / 2 - ScreenUtil.dip2px(30.0F)), -getHeight()));
    }

}
