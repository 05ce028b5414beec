/*
 * Draws a horizontally scrollable bar chart in which the bar at the horizontal center is the
 * current scale. Drags update moveX directly. A release either flings through a ValueAnimator or
 * sets isUp, and the next draw then snaps to the nearest bar slot. Each onDraw recomputes
 * currentScale from moveX and paints bars from mData starting at the index that moveX implies.
 * Taps and computeScrollTo set computeScale, which a later draw animates to. All animations share
 * the single valueAnimator field, and a draw starts a new one only while it is idle.
 */
package com.prinero.yijian.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.BarChartBean;
import com.prinero.yijian.util.DisplayUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 可横向滑动的条形图
 */

public class BarChartColor3View extends View {
    /**
     * Returned by identifyWhichItemClick when the tapped slot falls outside mData.
     */
    public static final int INVALID_POSITION = -1;
    //--------自定义属性--------------
    //bar之间的水平距离
    private int barGap = 50;
    //最小刻度 及刻度范围
    private int minScale = 0, maxScale = 19;
    //起始刻度
    private float firstBar = 0;
    //背景色
    private int barBgColor = 0xFF111F34;
    private int bgColor = 0xFF0B1A30;
    private int barSelectColor = 0xFFF15887;
    /**
     * Two-stop gradient used as each bar's base fill; the first stop is fully transparent.
     */
    int shadeColors[] = {0x00000000, 0x66E4372F};
    int[] barSelectColorGradient = {barSelectColor, 0xFFFE9B86};
    private int barTextColor = 0xFFFFFFFF;
    //刻度text字体大小
    private int barTextSize = 12;
    /**
     * -1 means no pending scroll target; any other value is a scale that the next idle draw
     * animates to the center, after which it returns to -1.
     */
    private float computeScale = -1;
    /**
     * Rewritten on every draw from moveX and rounded to one decimal; the initializer only reads
     * the field default of firstBar.
     */
    public float currentScale = firstBar;//当前刻度
    //-----------------------------
    private int width, height;

    private Paint barPaint, barSelectPaint, barBgPaint, bgPaint, barCirclePaint;
    private TextPaint barTextPaint;

    private RectF bgRect, mBgOval, mOval;
    //用于测量文字边界
    private Rect barTextRect;

    /**
     * X position in pixels of bar minScale. Scale s is centered when moveX equals
     * getWhichScalMovex(s), so the touch and fling clamps keep moveX between the values for
     * maxScale and minScale.
     */
    private float moveX;
    /**
     * Field initializers run after the View super constructor, so getContext() is already
     * available here.
     */
    private int barWidth = DisplayUtils.dp2px(getContext(), 20);
    //顶部最小内边距
    private int padingTop = 60;
    //底部最小内边距
    private int padingBottom = 60;
    /**
     * 条形图最大高度
     */
    private int barMaxHeight;


    private GestureDetector mGestureListener;
    /**
     * Obtained once and reused for every gesture; it is cleared on each ACTION_UP.
     */
    private VelocityTracker velocityTracker = VelocityTracker.obtain();
    private ValueAnimator valueAnimator;

    //开始滑动的位置
    private float downX;
    //当前触摸点的x坐标
    private float currentX;
    /**
     * Running x of the slot being drawn in the current pass; the slot loop stops once it reaches
     * width.
     */
    private int barRight = 0;

    /**
     * Largest yValue from the last non-empty setData; bar heights are scaled against it. It stays
     * 0 until setData is called.
     */
    private float maxYValue;

    public interface OnSelectBarListener {
        void onClicked(int index);
    }

    public void setOnSelectBarListener(OnSelectBarListener onSelectBarListener) {
        mOnSelectBarListener = onSelectBarListener;
    }

    /**
     * Receives the centered index (truncated currentScale) when a snap animation ends.
     */
    private OnSelectBarListener mOnSelectBarListener;

    private boolean isDrawBorder;
    /**
     * 当前绘制色块的位置
     */
    private int mClickPosition;

    /**
     * Raw spec width; onDraw clips to it while width also includes horizontal padding.
     */
    private int mWidthSize;
    private int mHeightSize;

    public BarChartColor3View(Context context) {
        this(context, null);
    }

    public BarChartColor3View(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Attributes are read before init so that the paints pick up the configured background color
     * and text size.
     */
    public BarChartColor3View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttr(attrs, defStyleAttr);
        init(context);
    }

    /**
     * Reads BarChartView styleable indices 0 to 3: background color, bar gap, text size and first
     * bar. The field defaults act as dp for the gap and as sp for the text size before conversion
     * to pixels.
     */
    private void setAttr(AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BarChartView,
                defStyle, 0);
        barGap = typedArray.getDimensionPixelSize(1, (int) TypedValue.
                applyDimension(TypedValue.COMPLEX_UNIT_DIP, barGap, getResources().getDisplayMetrics()));// 两个bar之间的水平距离
        firstBar = typedArray.getFloat(3, firstBar);// 设置初始bar
        bgColor = typedArray.getColor(0, bgColor);
        barTextSize = typedArray.getDimensionPixelSize(2, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_SP, barTextSize, getResources().getDisplayMetrics()));// 刻度text大小
        // Releases the TypedArray once all four values have been copied into fields.
        typedArray.recycle();
    }


    private void init(Context context) {
        barPaint = new Paint();
        barBgPaint = new Paint();
        barBgPaint.setColor(barBgColor);
        barCirclePaint = new Paint();
        barCirclePaint.setColor(shadeColors[0]);
        barCirclePaint.setAntiAlias(true);
        barCirclePaint.setStyle(Paint.Style.FILL);
        barCirclePaint.setStrokeWidth(10);

        // 设置barText
        barTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        barTextPaint.setColor(barTextColor);
        barTextPaint.setTextSize(barTextSize);

        // 设置barSelectPaint
        barSelectPaint = new Paint();
        barSelectPaint.setColor(barSelectColor);

        // 设置bgPaint
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);

        // 设置bgRect barTextRect mOval
        bgRect = new RectF();
        barTextRect = new Rect();
        mOval = new RectF();
        mBgOval = new RectF();
        // 设置gesturelistener
        mGestureListener = new GestureDetector(context, new RangeBarOnGestureListener());

        // 初始化默认数据mData
        valueAnimator = new ValueAnimator();
        // Seeds ten placeholder beans labelled "0" to "9" with a y value of 0, so the chart has
        // slots before setData is called.
        for (int i = 0; i < 10; i++) {
            mData.add(i, new BarChartBean(i + "", 0f));
        }
        // With the ten seeds, maxScale is 9.
        maxScale = mData.size() - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取测量的宽高
        mHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Padding is added on top of the spec sizes. Example: spec height 400 with no padding
        // gives barMaxHeight 400 - 60 - 60 = 280.
        height = mHeightSize + getPaddingTop() + getPaddingBottom();
        width = mWidthSize + getPaddingLeft() + getPaddingRight();
        barMaxHeight = height - padingTop - padingBottom;
        setMeasuredDimension(width, height);
    }

    private List<BarChartBean> mData = new ArrayList<>();

    @Override
    protected void onDraw(Canvas canvas) {
        drawBg(canvas);
        // Everything after the background is clipped to the spec width, excluding the padding that
        // was added into width.
        canvas.clipRect(0, 0, mWidthSize, height);
        // 画刻度
        drawScaleAndNum(canvas);
    }

    /**
     * 用于计算前一次的x坐标
     */
    private float lastMoveX = 0;

    /**
     * When true, the next draw starts the snap-to-nearest-bar animation.
     */
    private boolean isUp = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        currentX = event.getX();
        isUp = false;
        // Velocity is computed before this event is added, so on ACTION_UP the value read covers
        // the events only up to the last move. Units are pixels per 500 ms.
        velocityTracker.computeCurrentVelocity(500);
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (valueAnimator != null && valueAnimator.isRunning()) {
                    valueAnimator.cancel();
                    // Animator.cancel() runs onAnimationEnd, and a fling's end listener sets isUp
                    // there; resetting it stops the new drag from snapping.
                    isUp = false;
                }
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                lastMoveX = moveX;
                xVelocity = (int) velocityTracker.getXVelocity();
                autoVelocityScroll(xVelocity);
                velocityTracker.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: lastMoveX -100, down at 300, finger at 250 gives moveX -150.
                moveX = currentX - downX + lastMoveX;
                // Keeps bar minScale from passing right of center and bar maxScale from passing
                // left of it. Example: width 1080, gap 150, maxScale 9 clamps to [-810, 540].
                if (moveX >= width / 2) {
                    moveX = width / 2;
                } else if (moveX <= getWhichScalMovex(maxScale)) {
                    moveX = getWhichScalMovex(maxScale);
                }

                break;
            default:
                break;
        }
        mGestureListener.onTouchEvent(event);
        invalidate();
        // Returning true keeps the view receiving the rest of the gesture.
        return true;
    }

    private int xVelocity;

    /**
     * 手指松开指触发动画
     *
     * @param xVelocity
     */
    private void autoVelocityScroll(int xVelocity) {
        //速度太小时不做惯性滑动
        if (Math.abs(xVelocity) < 50) {
            //扫尾滞后
            isUp = true;
            return;
        }
        // A release during a running animation neither flings nor sets isUp.
        if (valueAnimator.isRunning()) {
            return;
        }
        // Each update adds the whole animated value, not a delta, so the total shift is the sum
        // over frames. Example: velocity 1000 animates 0 to 50 over 100 ms.
        valueAnimator = ValueAnimator.ofInt(0, (xVelocity / 20))
                .setDuration(Math.abs(xVelocity / 10));
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveX += (int) animation.getAnimatedValue();
                if (moveX >= width / 2) {
                    moveX = width / 2;
                } else if (moveX <= getWhichScalMovex(maxScale)) {
                    moveX = getWhichScalMovex(maxScale);
                }
                // Keeping lastMoveX in step lets the next drag continue from the fling position.
                lastMoveX = moveX;
                invalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets isUp so that the draw triggered here snaps to a bar.
                isUp = true;
                invalidate();
            }
        });
        valueAnimator.start();
    }

    /**
     * moveX at which scale `result` sits at the center. Example: width 1080, gap 150, minScale 0,
     * result 3 gives 540 - 450 = 90.
     */
    private float getWhichScalMovex(float result) {
        return width / 2 - barGap * (result - minScale);
    }

    private int rightScroll;

    private int leftScroll;

    private void drawScaleAndNum(Canvas canvas) {
        canvas.translate(0, 0);
        // -1 marks firstBar as consumed, so the first draw jumps without animation and setFirstBar
        // re-arms it.
        if (firstBar != -1) {
            moveX = getWhichScalMovex(firstBar);
            lastMoveX = moveX;
            firstBar = -1;
        }
        if (computeScale != -1) {
            lastMoveX = moveX;
            if (valueAnimator != null && !valueAnimator.isRunning()) {

                // Animates from the current scale's position to the target's position. The
                // duration is the distance divided by 100 in ms, so 450 px takes 4 ms.
                valueAnimator = ValueAnimator.ofFloat(getWhichScalMovex(currentScale), getWhichScalMovex(computeScale));
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        moveX = (float) animation.getAnimatedValue();
                        lastMoveX = moveX;
                        invalidate();
                    }
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        computeScale = -1;
                    }
                });
                valueAnimator.setDuration((long) Math.abs((getWhichScalMovex(computeScale) - getWhichScalMovex(currentScale)) / 100));
                valueAnimator.start();
            }
        }
        // 获取整数部分
        float moveXf = moveX / barGap;
        int param = -(int) (moveXf);
        //获取小数部分
        float moveXS = moveX % barGap;
        canvas.save();
        barRight = 0;
        // 抬起手指后吸附到最近的bar
        if (isUp) {
            //全局移动的距离-剪裁区域
            float scrollX = moveX - width / 2 % barGap;
            //最右边缩出一半以上的部分
            scrollX = scrollX % barGap;
            if (scrollX <= 0) {
                //转为正的偏移
                scrollX = barGap - Math.abs(scrollX);
            }
            leftScroll = (int) Math.abs(scrollX);
            rightScroll = (int) (barGap - Math.abs(scrollX));
            float toLeftX;
            if (scrollX <= barGap / 2) {
                toLeftX = moveX - leftScroll;
            } else {
                toLeftX = moveX + rightScroll;

            }
            // The snap starts only when no animation is running. Otherwise isUp stays set and is
            // retried on a later draw, for example after a tap's scroll-to animation.
            if (valueAnimator != null && !valueAnimator.isRunning()) {
                valueAnimator = ValueAnimator.ofFloat(moveX, toLeftX);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        moveX = (float) animation.getAnimatedValue();
                        lastMoveX = moveX;
                        invalidate();
                    }
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (mOnSelectBarListener != null) {
                            // Rounding currentScale to one decimal absorbs float error, so this
                            // cast gives the centered index.
                            mOnSelectBarListener.onClicked((int) currentScale);
                        }
                    }
                });
                valueAnimator.setDuration(300);
                valueAnimator.start();
                isUp = false;
            }
            //全局移动的距离/已画正方形的间距 为已经移动的格数
            moveXf = moveX / barGap;
            param = -(int) moveXf;
            moveXS = moveX % barGap;
        }
        canvas.translate(moveXS, 0);
        // Example: width 1080, moveX -360, gap 150 gives (540 + 360) / 150 = 6.0.
        BigDecimal bigDecimal = new BigDecimal((width / 2 - moveX) / barGap + minScale);
        currentScale = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        while (barRight < width) {
            // Places the bottom of the bar half a bar width below the view's bottom edge.
            mOval.bottom = height + barWidth / 2;
            // With a positive moveX, slots left of bar 0 are skipped while param climbs from
            // negative to 0. The second test skips slots at or beyond moveX + barGap * (maxScale +
            // 1 - minScale).
            if (!(moveX >= 0 && barRight < moveX - barGap) //画出左边越界
                    //画出右边越界
                    && !(width / 2 - barRight <= getWhichScalMovex(maxScale + 1) - moveX)) {
                if (mData == null || param < 0 || param >= mData.size()) {
                    break;
                }
                // After the translate, the slot's position is x 0, so the bar is centered on it.
                mOval.left = -(barWidth / 2);
                //根据数据计算高度
                mOval.top = height - (int) ((mData.get(param).getyValue()) / maxYValue * barMaxHeight);
                mOval.right = mOval.left + barWidth;

                mBgOval.left = mOval.left;
                mBgOval.right = mOval.right;
                // The background track always starts at padingTop + padingBottom, whatever the
                // data value.
                mBgOval.top = padingTop + padingBottom;
                mBgOval.bottom = mOval.bottom;
                canvas.drawRoundRect(mBgOval, 30, 30, barBgPaint);

                // A new gradient is built for each bar, spanning from the top of the bar area to
                // the bar's bottom.
                LinearGradient linearGradient = new LinearGradient(0, height - barMaxHeight, 0,
                        mOval.bottom, shadeColors, null, Shader.TileMode.CLAMP);
                barPaint.setShader(linearGradient);
                canvas.drawRoundRect(mOval, 30, 30, barPaint);
                if (mData.get(param) != null && mData.get(param).getSleepValues() != null
                        && mData.get(param).getSleepValues().size() > 0) {
                    // One color per stage index: 0 deep, 1 light, 2 awake, matching
                    // getDeepLightAwakePre.
                    int[] ss = new int[]{Color.parseColor("#FF6B62"), Color.parseColor("#FFE566"), Color.parseColor("#65E3FF")};
                    ArrayList<float[]> data = getDeepLightAwakePre(mData.get(param).getSleepValues());
                    barSelectPaint.setStrokeWidth(barWidth);
                    if (data != null) {
                        for (int i = 0, len = data.size(); i < len; i++) {
                            if (i > 0) {
                                barSelectPaint.setStrokeCap(Paint.Cap.ROUND);
                            }
                            // Colors go by position in the returned list. A zero stage is
                            // null and is skipped, so each stage keeps its own color.
                            if (data.get(i) == null) {
                                continue;
                            }
                            barSelectPaint.setColor(ss[i]);
                            // Each entry holds four floats, so drawLines draws one vertical stroke
                            // that is barWidth wide.
                            canvas.drawLines(data.get(i), barSelectPaint);
                        }
                    }
                }

                // 标签过长时按"-"拆成两行
                if (mData.get(param).getxLabel().length() > 11) {
                    String[] split = mData.get(param).getxLabel().split("-");
                    if (split.length == 2) {
                        String mesureText = split[0].trim() + "\n" + split[1].trim();
                        // The bounds come from the first part only, so both lines are centered by
                        // its width and placed around padingTop.
                        barTextPaint.getTextBounds(mesureText, 0, split[0].length(), barTextRect);
                        int padding = barTextRect.height() / 2;
                        canvas.drawText(split[0], -barTextRect.width() / 2, padingTop - padding - 2, barTextPaint);
                        canvas.drawText(split[1], -barTextRect.width() / 2, padingTop + padding + 3, barTextPaint);
                    }
                } else {
                    barTextPaint.getTextBounds(mData.get(param).getxLabel(), 0, mData.get(param).getxLabel().length(),
                            barTextRect);
                    canvas.drawText(mData.get(param).getxLabel(), -barTextRect.width() / 2, padingTop, barTextPaint);
                }
            }
            // Every slot, whether drawn or skipped, advances the index and shifts the canvas by
            // one gap.
            param++;
            barRight += barGap;
            canvas.translate(barGap, 0);
        }
        canvas.restore();

    }
    /**
     * 深睡/浅睡/清醒
     */
    private ArrayList<float[]> getDeepLightAwakePre(List<Float> sleepValues) {
        if (sleepValues == null) {
            return null;
        }
        float[] deepLine;
        float[] lightLine;
        float[] awakeLine;
        ArrayList<float[]> list = new ArrayList<>();
        float deep = sleepValues.get(0);
        float light = sleepValues.get(1);
        float awake = sleepValues.get(2);
        float total = sleepValues.get(3);
        float maxHeight = barMaxHeight - 20 - barWidth + 20;
        int deepH = (int) (deep / total * maxHeight);
        int lightH = (int) (light / total * maxHeight);
        int awakeH = (int) (awake / total * maxHeight);
        // A deep segment of 10 px or less is drawn as zero height.
        float deepLightH = deepH <= 10 ? 0 : deepH;
        // 相邻两段重叠一部分
        float lightStart = deepLightH > 20 ? deepLightH - 10 : deepLightH;
        float lightAwakeH = (lightH + lightStart);
        float awakeStart = lightAwakeH > 20 ? lightAwakeH - 10 : lightAwakeH;
        float totalH = (awakeH + awakeStart);
        deepLine = new float[]{0, height, 0, height - deepLightH - barWidth};
        lightLine = new float[]{0, height - lightStart - barWidth, 0, height - lightAwakeH - barWidth};
        awakeLine = new float[]{0, height - awakeStart - barWidth, 0, height - totalH - barWidth};

        list.add(deep > 0 ? deepLine : null);
        list.add(light > 0 ? lightLine : null);
        list.add(awake > 0 ? awakeLine : null);
        return list;
    }
    public float getWidthForWeight(float weight, float all) {
        // The +0.5 rounds to nearest when the caller casts. Example: width 1000, weight 1, all 4
        // gives 250.5.
        return getWidth() * (weight / all) + 0.5f;
    }


    private void drawBg(Canvas canvas) {
        bgRect.set(0, 0, width, height);
        canvas.drawRect(bgRect, bgPaint);
    }

    // -------------------interface----------------

    /**
     * 计算位置
     *
     * @param afterCompute
     */
    public void computeScrollTo(float afterCompute) {
        // Targets outside [minScale, maxScale] are ignored. Valid ones wait until a draw finds the
        // animator idle.
        if (afterCompute < minScale || afterCompute > maxScale) {
            return;
        }
        computeScale = afterCompute;
        invalidate();
    }

    /**
     * 设置bar间距
     *
     * @param gap
     */
    public void setBarGap(int gap) {
        // moveX is not moved, so the current offset is read against the new gap on the next draw.
        barGap = gap;
        invalidate();
    }

    /**
     * 设置第一个bar在哪个刻度
     *
     * @param first
     */
    public void setFirstBar(int first) {
        firstBar = first;
        invalidate();
    }

    /**
     * 设置背景色
     *
     * @param bgColor
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        bgPaint.setColor(bgColor);
        invalidate();
    }

    /**
     * 设置文字大小
     *
     * @param textSize
     */
    public void setBarTextSize(int textSize) {
        barTextSize = textSize;
        barTextPaint.setTextSize(textSize);
        invalidate();
    }

    /**
     * A null or empty list empties mData but leaves maxYValue and maxScale as they were. The view
     * redraws on its next invalidate.
     */
    public void setData(List<BarChartBean> data) {
        mData.clear();
        if (data != null && data.size() > 0) {
            mData.addAll(data);
            maxYValue = calculateMax(data);
            maxScale = data.size()-1;
        }
    }

    private float calculateMax(List<BarChartBean> list) {
        // Starting from the first element lets all-negative lists work; the caller guarantees at
        // least one element.
        float max = list.get(0).getyValue();
        for (BarChartBean bean : list) {
            if (bean.getyValue() > max) {
                max = bean.getyValue();
            }
        }
        return max;
    }

    /**
     * 设置当前点击的色块
     *
     * @param position
     */
    public void setClicked(int position) {
        isDrawBorder = true;
        mClickPosition = position;
    }

    /**
     * Only onDown, which returns true so the detector follows the gesture, and onSingleTapUp act
     * here; dragging and flinging are handled in onTouchEvent.
     */
    private class RangeBarOnGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A low-velocity release has already set isUp, so after the scroll-to animation ends
            // the snap runs and reports the index.
            int i = identifyWhichItemClick(e.getX(), e.getY());
            if (i != INVALID_POSITION) {
                computeScrollTo(i);
                invalidate();
            }
            return true;
        }
    }

    /**
     * Converts the tap's offset from center into whole slots of barGap and adds it to the
     * truncated center scale. Example: width 1080, gap 50, x 700: x1 160, 160 / 50 = 3.2, so
     * three bars right.
     */
    private int identifyWhichItemClick(float x, float y) {
        if (mData != null) {
            float v1;
            float x1 = x - width / 2;//和中心点的距离
            float v = 0;
            int barWidth1 = barGap / 2;
            // A tap exactly half a gap right of center keeps an offset of 0 slots. Otherwise the
            // offset is rounded. Example: width 1080, gap 150, currentScale 6.0, x 800: 260 / 150
            // = 1.73 rounds to 2, giving index 8.
            if (x1 != barWidth1) {
                // 距离/每个格的宽度
                v = (float) Math.round(x1 / barGap);
            }
            int index = (int) (currentScale + v);
            Log.i("BarChartView", "identifyWhichItemClick: currentX "+currentX);
            Log.i("BarChartView", "identifyWhichItemClick: x "+x);
            v1 = ((x - currentX) + barWidth / 2 + barGap / 2)/ (barWidth+barGap);
            Log.i("BarChartView", "identifyWhichItemClick: v1 "+v1);
            Log.i("BarChartView", "identifyWhichItemClick: v2 "+v);
            Log.i("BarChartView", "identifyWhichItemClick: index "+index);
            if (index >= 0 && index < mData.size()) {
                return index;
            }
        }
        return INVALID_POSITION;
    }
}
