/*
 * Draws a sleep-stage timeline as line segments. setData turns time slots into horizontal segments
 * at one of three heights, joined by vertical segments where the stage changes, and onDraw strokes
 * them. X comes from each slot's time offset scaled against the span from the first slot's start
 * to the last slot's end, and Y comes from the slot type. setData reads the current width and
 * height, so if it runs before layout, every coordinate comes out 0. clearDrawData empties the
 * segments, after which onDraw draws one transparent line.
 */
package com.prinero.yijian.mvp.ui.blacelet.sleep.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lib.utils.arith.ArithUtil;
import com.prinero.yijian.data.bracelet.resp.BLastSleepSlotResp;

import java.util.ArrayList;
import java.util.List;

public class SleepChartLineView extends View {
    private Paint mPaint;
    /**
     * Every segment in onDraw uses this vertical gradient; with even spacing, type 0 (near the
     * top) gets the first color, type 1 (middle) the second and type 2 (near the bottom) the
     * third.
     */
    private int[] colors0 = {Color.parseColor("#FF6B62"), Color.parseColor("#FFE566"), Color.parseColor("#65E3FF")};

    /**
     * Two-color pairs chosen by getColorR from a colorTypes key: one digit for a flat segment, two
     * digits (previous type, then current) for a transition.
     */
    private int[] colors00 = {Color.parseColor("#FF6B62"), Color.parseColor("#FF6B62")};
    private int[] colors11 = {Color.parseColor("#FFE566"), Color.parseColor("#FFE566")};
    private int[] colors22 = {Color.parseColor("#65E3FF"), Color.parseColor("#65E3FF")};
    private int[] colors01 = {Color.parseColor("#FF6B62"), Color.parseColor("#FFE566")};
    private int[] colors10 = {Color.parseColor("#FFE566"), Color.parseColor("#FFE566")};
    private int[] colors12 = {Color.parseColor("#FFE566"), Color.parseColor("#65E3FF")};
    private int[] colors21 = {Color.parseColor("#65E3FF"), Color.parseColor("#FFE566")};
    private int[] colors20 = {Color.parseColor("#65E3FF"), Color.parseColor("#FF6B62")};
    private int[] colors02 = {Color.parseColor("#FF6B62"), Color.parseColor("#65E3FF")};


    /**
     * Each row holds x0, y0, x1, y1 of one segment, the layout Canvas.drawLines expects; an empty
     * array means no data.
     */
    private float mPoints[][] = new float[][]{};
    private int width;
    private int height;

    /**
     * Fixed coordinates drawn only in the no-data case, with a transparent paint.
     */
    float[][] transPoints = new float[][]{new float[]{0, 50, 200, 50}, new float[]{200, 50, 200, 200}};
    private List<BLastSleepSlotResp> time_slots;
    /**
     * One key per mPoints row, in the same order.
     */
    private List<String> colorTypes = new ArrayList<>();

    public SleepChartLineView(Context context) {
        this(context, null);
    }

    public SleepChartLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepChartLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.BLUE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(5);
    }

    /**
     * Copies the segment list into the array onDraw reads and requests a redraw; postInvalidate
     * can be called from any thread.
     */
    private void setDrawData(List<float[]> dash) {
        float[][] data = new float[dash.size()][4];
        for (int i = 0; i < dash.size(); i++) {
            data[i] = dash.get(i);
        }
        mPoints = data;
        postInvalidate();
    }

    public void setData(List<BLastSleepSlotResp> time_slots) {
        this.time_slots = time_slots;
        height = getHeight();
        width = getWidth();
        List<float[]> data = new ArrayList<>();
        data.clear();
        colorTypes.clear();
        BLastSleepSlotResp model2;
        // Null or empty input leaves mPoints as it was, so the previous chart stays on screen,
        // while colorTypes has already been cleared.
        if (time_slots != null && time_slots.size() > 0) {
            //总时间
            int totalTime = time_slots.get(time_slots.size() - 1).getEtime() - time_slots.get(0).getStime();
            int firstTime = time_slots.get(0).getStime();
            for (int i = 0; i < time_slots.size(); i++) {
                BLastSleepSlotResp model = time_slots.get(i);
                // The first slot starts at x=0 because its start is the origin; with width 600,
                // slot 100–160 ends at 600*(60/120) = x 300.
                if (i == 0) {
                    //第一个数据
                    data.add(new float[]{0, getTypeHeight(model.getType()), getWidthPosition(model.getEtime() - firstTime, totalTime), getTypeHeight(model.getType())});
                    colorTypes.add(String.valueOf(model.getType()));
                } else {
                    model2 = time_slots.get(i - 1);
                    // Each later slot adds a vertical segment at the previous slot's end x, then a
                    // horizontal one across itself. With height 200, a type 2 slot 160–220 after
                    // type 0 gives a vertical line at x=300 from y=5 to y=195 (key "02"), then x
                    // 300 to 600 at y=195. Any gap between the previous end and this start is not
                    // drawn.
                    data.add(new float[]{getWidthPosition(model2.getEtime() - firstTime, totalTime), getTypeHeight(model2.getType()), getWidthPosition(model2.getEtime() - firstTime, totalTime), getTypeHeight(model.getType())});
                    colorTypes.add("" + model2.getType() + model.getType());
                    data.add(new float[]{getWidthPosition(model.getStime() - firstTime, totalTime), getTypeHeight(model.getType()), getWidthPosition(model.getEtime() - firstTime, totalTime), getTypeHeight(model.getType())});
                    colorTypes.add(String.valueOf(model.getType()));
                }
            }
            setDrawData(data);
        }
    }

    /**
     * 根据当前项的时间对应的百分比 * 控件的总宽度 来计算X轴距离
     *
     * @param cTotalTime：当前时间
     * @param totalTime:总时间
     * @return
     */
    private int getWidthPosition(int cTotalTime, int totalTime) {
        // The ratio from ArithUtil.div is multiplied by the width and truncated to int; if div
        // throws, the stack trace is printed and 0 is returned.
        int position = 0;
        try {
            // A zero total span, such as a single slot with equal start and end, returns 0 instead
            // of dividing by zero; an offset of 0 is the left edge anyway.
            if (width <= 0 || cTotalTime == 0 || totalTime == 0) {
                return 0;
            }
            position = (int) (width * ArithUtil.div(cTotalTime, totalTime, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return position;
    }

    /**
     * 根据每项的类型来确定Y轴的高度
     *
     * @param type :项的类型
     * @return
     */
    private int getTypeHeight(int type) {
        // With height 200, types 0, 1 and 2 map to y 5, 100 and 195; the 5 px inset matches the
        // stroke width. Other types, or a height not yet laid out, give 0.
        int y = 0;
        if (height > 0) {
            switch (type) {
                case 0:
                    y = 0 + 5;
                    break;
                case 1:
                    y = height / 2;
                    break;
                case 2:
                    y = height - 5;
                    break;
            }
        }
        return y;
    }

    /**
     * Looks up the color pair for a segment index; an out-of-range index or an unmatched key falls
     * back to colors00.
     */
    private int[] getColorR(int index) {
        if (colorTypes.size() > index) {
            switch (colorTypes.get(index)) {
                case "0":
                    return colors00;
                case "1":
                    return colors11;
                case "2":
                    return colors22;
                case "01":
                    return colors01;
                case "10":
                    return colors10;
                case "12":
                    return colors12;
                case "21":
                    return colors21;
                case "20":
                    return colors20;
                case "02":
                    return colors02;
                default:
                    return colors00;
            }
        } else {
            return colors00;
        }
    }


    /**
     * Only the segments are reset; colorTypes and time_slots keep their old contents.
     */
    public void clearDrawData() {
        mPoints = new float[][]{};
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPoints.length == 0) {
            // Color.alpha(0) is 0, so the paint becomes fully transparent and the placeholder line
            // is invisible.
            mPaint.setColor(Color.alpha((int) 0));
            canvas.drawLines(transPoints[0], mPaint);
        } else {
            // init() replaces mPaint, discarding the transparent color and any shader left from an
            // earlier draw.
            init();
            for (int i = 0; i < mPoints.length; i++) {
                // The gradient runs from y=0 to the view height at this segment's x, so a
                // segment's color follows its height; a new shader is built for every segment on
                // every frame.
                LinearGradient linearGradient = new LinearGradient(mPoints[i][0], 0, mPoints[i][0], getHeight(), colors0, null, Shader
                        .TileMode.MIRROR);
                mPaint.setShader(linearGradient);
                canvas.drawLines(mPoints[i], mPaint);
            }
        }
    }
}
