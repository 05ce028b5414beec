/*
 * Draws a horizontal BMI scale of four coloured segments for the ranges below 18.5, 18.5 to 25, 25
 * to 30, and 30 or above. Each boundary gets a drawable node and its threshold number, each
 * segment gets a category label underneath, and a vertical marker sits in the segment holding the
 * current value. The value itself is shown in a large font at the top left. setBmiNum stores the
 * value and invalidates, onDraw hands it to linteDraw, and linteDraw lays everything out from the
 * mWidth and mHeight computed in onMeasure.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.prinero.yijian.R;
import com.prinero.yijian.util.DesnityUtil;
import com.prinero.yijian.util.DisplayUtils;

public class BMIProgress extends View {

    private int mWidthSize;
    private int mHeightSize;
    private int mHeight;       //width与height是控件大小
    private int mWidth;
    private Paint mPaint;
    private Paint mTextPaint;
    private Paint mBigTextPaint;
    private Rect mLineRect1;   //线的大小
    private Rect mLineRect2;
    private Rect mLineRect3;
    private Rect mLineRect4;
    private Rect mVerticalRect; //竖线的大小
    private Rect mTextRect;    //文字的大小
    private Context mContext;
    /**
     * Boundary node image read from the styled attributes; it is drawn three times per frame, once
     * before each segment after the first.
     */
    private Drawable drawable;

    /**
     * One colour per segment in scale order; each also colours that segment's marker, because the
     * marker is drawn with the same Paint right after the line.
     */
    int[] colors = new int[]{0xFF57AEFF, 0xFF2CD994, 0xFFFCB64C, 0xFFFF5E5E};

    private int normalColor = 0xFF00FF00;
    private int textColor = 0xFF999999;
    private int bigTextColor = 0xFF333333;
    /**
     * Overwritten in init(); it sets the line stroke width, half the node's height and the size of
     * the gaps between segments.
     */
    private int nodeRadius = 15;
    /**
     * Shown until setBmiNum is called.
     */
    private float bmiNum = 17;

    public BMIProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BMIProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setAttr(attrs, defStyleAttr);
        init();
    }

    private void setAttr(@Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BMIProgress);
        // Index 0 is the first attribute of the BMIProgress styleable array.
        drawable = typedArray.getDrawable(0);
    }

    private void init() {
        nodeRadius = DesnityUtil.dp2px(mContext, 4);
        mPaint = new Paint();
        mPaint.setColor(normalColor);
        mPaint.setAntiAlias(true);  //抗锯齿
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // Round caps extend each line past both endpoints by half the stroke width.
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mTextPaint = new Paint();
        mTextPaint.setColor(textColor);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(DisplayUtils.dp2px(getContext(), 12));

        mBigTextPaint = new Paint();
        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "font/DINCond-Bold_1.ttf");
        mBigTextPaint.setTypeface(typeFace);
        mBigTextPaint.setColor(bigTextColor);
        mBigTextPaint.setAntiAlias(true);
        mBigTextPaint.setTextSize(DisplayUtils.sp2px(getContext(), 24));

        mLineRect1 = new Rect();
        mLineRect2 = new Rect();
        mLineRect3 = new Rect();
        mLineRect4 = new Rect();
        mVerticalRect = new Rect();

        mTextRect = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        // mWidth is the horizontal content width that scales the segments; mHeight adds the
        // vertical padding to the spec height and sets every y position in linteDraw.
        mHeight = mHeightSize + getPaddingTop() + getPaddingBottom();
        mWidth = mWidthSize - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linteDraw(canvas, bmiNum);
    }

    private void linteDraw(Canvas canvas, float bmiNum) {
        mPaint.setStrokeWidth(nodeRadius);
        float fraction = -1;  //分数
        int number = -1;//所在区间
        // The integer division runs first, so an mHeight of 203 gives 50 * 2 = 100, not the 101
        // that mHeight / 2 would give.
        int textHeightBMi = mHeight / 4 * 2; //几条颜色线的高度
        int textHeight = mHeight / 5; //BMI具体值的高度
        // Picks the segment for the marker and its position inside it; the open-ended outer ranges
        // put their marker at the middle, and NaN matches no branch, so number stays -1 and no
        // marker is drawn.
        if (bmiNum < 18.5) {
            fraction = 0.5f;  //百分比
            number = 0;
        } else if (bmiNum >= 18.5 && bmiNum < 25) {
            // BMI 21.75 gives (21.75 - 18.5) / 6.5 = 0.5, the middle of the normal segment.
            fraction = (bmiNum - 18.5f) / 6.5f;
            number = 1;
        } else if (bmiNum >= 25 && bmiNum < 30) {
            fraction = (bmiNum - 25f) / 5f;
            number = 2;
        } else if (bmiNum >= 30) {
            fraction = 0.5f;
            number = 3;
        }
        mLineRect1.left = getPaddingLeft();
        mLineRect4.top = mLineRect3.top = mLineRect2.top = mLineRect1.top = textHeightBMi;
        // Equal top and bottom make every segment a horizontal line at y = textHeightBMi.
        mLineRect4.bottom = mLineRect3.bottom = mLineRect2.bottom = mLineRect1.bottom = textHeightBMi;

        // The marker spans 20 raw pixels above and below the line, with no density scaling.
        mVerticalRect.top = textHeightBMi - 20;
        mVerticalRect.bottom = textHeightBMi + 20;

        int textWidth = 2 * nodeRadius;  //提示文字宽度
        // Category labels sit below the marker and threshold numbers sit above it, both offset
        // from the marker's ends in nodeRadius steps.
        int textYBottom = mVerticalRect.bottom + 4 * nodeRadius;
        int textYTop = mVerticalRect.top - 2 * nodeRadius;

        for (int i = 0; i < 4; i++) {
            mPaint.setColor(colors[i]);
            switch (i) {
                case 0:
                    // Each right edge is the previous right edge plus a share of mWidth (0.21,
                    // 0.36, 0.24, 0.18), while each later left edge also adds a gap of 3 *
                    // nodeRadius, so the gaps shorten the later segments; with mWidth 1000, no
                    // padding and nodeRadius 8, the segments run 0-210, 234-570, 594-810 and
                    // 834-990.
                    mLineRect1.right = (int) (mLineRect1.left + mWidth * 0.21);
                    canvas.drawLine(mLineRect1.left, mLineRect1.top, mLineRect1.right, mLineRect1.bottom, mPaint);
                    int widthTextTwo1 = mLineRect1.right - mLineRect1.left;
                    if (number == i) {
                        // Segment 0 ignores fraction and always marks its midpoint.
                        verticalLine(canvas, widthTextTwo1 / 2 + getPaddingLeft());
                    }
                    mTextPaint.getTextBounds("偏廋", 0, 2, mTextRect);
                    // Centres the label under the segment by subtracting half its measured text
                    // width from the segment midpoint.
                    canvas.drawText("偏廋", widthTextTwo1 / 2 + mLineRect1.left - mTextRect.width() / 2, textYBottom, mTextPaint);
                    break;
                case 1:
                    mLineRect2.left = mLineRect1.right + textWidth + nodeRadius;
                    mLineRect2.right = (int) (mLineRect1.right + mWidth * 0.36);
                    canvas.drawLine(mLineRect2.left, mLineRect2.top, mLineRect2.right, mLineRect2.bottom, mPaint);
                    int widthTextTwo2 = mLineRect2.right - mLineRect2.left;
                    if (number == i) {
                        verticalLine(canvas, (int) (widthTextTwo2 * fraction) + mLineRect2.left);
                    }
                    // The node fills the last 2 * nodeRadius of the gap, x 218 to 234 in the
                    // example above, leaving nodeRadius of space after the previous line, half of
                    // which that line's round cap covers.
                    drawable.setBounds(mLineRect2.left - textWidth, textHeightBMi - nodeRadius, mLineRect2.left, textHeightBMi + nodeRadius);
                    drawable.draw(canvas);
                    // The threshold number starts at the node's left edge on the upper text line.
                    canvas.drawText("18.5", mLineRect2.left - textWidth, textYTop, mTextPaint);
                    mTextPaint.getTextBounds("正常", 0, 2, mTextRect);
                    canvas.drawText("正常", widthTextTwo2 / 2 + mLineRect2.left - mTextRect.width() / 2, textYBottom, mTextPaint);
                    break;
                case 2:
                    mLineRect3.left = mLineRect2.right + textWidth + nodeRadius;
                    mLineRect3.right = (int) (mLineRect2.right + mWidth * 0.24);
                    canvas.drawLine(mLineRect3.left, mLineRect3.top, mLineRect3.right, mLineRect3.bottom, mPaint);
                    int widthTextTwo3 = mLineRect3.right - mLineRect3.left;
                    if (number == i) {
                        verticalLine(canvas, (int) (widthTextTwo3 * fraction) + mLineRect3.left);
                    }
                    drawable.setBounds(mLineRect3.left - textWidth, textHeightBMi - nodeRadius, mLineRect3.left, textHeightBMi + nodeRadius);
                    drawable.draw(canvas);
                    canvas.drawText("25.0", mLineRect3.left - textWidth, textYTop, mTextPaint);
                    mTextPaint.getTextBounds("偏胖", 0, 2, mTextRect);
                    canvas.drawText("偏胖", widthTextTwo3 / 2 + mLineRect3.left - mTextRect.width() / 2, textYBottom, mTextPaint);
                    break;
                case 3:
                    mLineRect4.left = mLineRect3.right + textWidth + nodeRadius;
                    mLineRect4.right = (int) (mLineRect3.right + mWidth * 0.18);
                    canvas.drawLine(mLineRect4.left, mLineRect4.top, mLineRect4.right, mLineRect4.bottom, mPaint);
                    int widthTextTwo4 = mLineRect4.right - mLineRect4.left;
                    if (number == i) {
                        verticalLine(canvas, (int) (widthTextTwo4 * fraction) + mLineRect4.left);
                    }
                    drawable.setBounds(mLineRect4.left - textWidth, textHeightBMi - nodeRadius, mLineRect4.left, textHeightBMi + nodeRadius);
                    drawable.draw(canvas);
                    canvas.drawText("30.0", mLineRect4.left - textWidth, textYTop, mTextPaint);
                    mTextPaint.getTextBounds("肥胖", 0, 2, mTextRect);
                    canvas.drawText("肥胖", widthTextTwo4 / 2 + mLineRect4.left - mTextRect.width() / 2, textYBottom, mTextPaint);
                    break;
            }
        }
        //划具体数字
        canvas.drawText(String.valueOf(bmiNum), getPaddingLeft(), textHeight, mBigTextPaint);

    }

    private void verticalLine(Canvas canvas, int left) {
        mVerticalRect.left = left;
        // Left and right are equal, so the rect only supplies the endpoints of a vertical line in
        // the current segment colour.
        mVerticalRect.right = left;
        canvas.drawLine(mVerticalRect.left, mVerticalRect.top, mVerticalRect.right, mVerticalRect.bottom, mPaint);
    }

    public void setBmiNum(float bmiNum) {
        this.bmiNum = bmiNum;
        // invalidate must run on the UI thread; the new value appears on the next onDraw.
        invalidate();
    }
}
