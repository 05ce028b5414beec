/*
 * Draws one stroked outline that fills the view: a circle, a rounded rectangle, an oval or a
 * centred rounded square, used as the track behind the progress layers. init reads the shape,
 * stroke width and colour from the ProgressView styleable and prepares a stroke-only paint.
 * onSizeChanged builds the path once, from the first size it receives. onDraw strokes that stored
 * path, so the outline keeps the geometry of the first layout.
 */
package com.prinero.yijian.view.progress.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.prinero.yijian.R;

public class ShapeBackgroundView extends View {
    private static final String TAG = ShapeBackgroundView.class.getSimpleName();

    /**
     * Shape codes are matched against the integer read from index 3 of the ProgressView styleable.
     * The pre-lap view declares the same values, so both views build the same outline.
     */
    public static final int PROGRESS_ROUND = 0;
    public static final int PROGRESS_RECTANGLE = 1;
    public static final int PROGRESS_OVAL = 2;
    public static final int PROGRESS_SQUARE = 3;

    private int mProgressShape = PROGRESS_ROUND;
    private Path mPath = null;
    private int mStrokeSize = 5;
    /**
     * Divisor for the corner radii. At 1 each radius equals mSmaller, for example 200 for a
     * 300x200 view.
     */
    private float mRounded = 1f;
    private int mBorderColor = Color.BLUE;

    private Paint mPaint;
    RectF mRect = null;

    private int mCentreWidth, mCentreHeight, mSmaller;

    /**
     * Makes onSizeChanged add to the path only once. Without it, every resize would append another
     * contour to mPath.
     */
    private boolean mIsInit = false;

    public ShapeBackgroundView(Context context) {
        this(context, null);
    }

    public ShapeBackgroundView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeBackgroundView(Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.ProgressView, defStyleAttr, 0);
        // When the attribute is missing, the shape falls back to 1 (rectangle), not to the field's
        // initial ROUND. Stroke stays 5 px and colour stays blue unless the attributes override
        // them.
        mProgressShape = typedArray.getInteger(3, 1);
        mStrokeSize = typedArray.getDimensionPixelSize(5, mStrokeSize);
        mBorderColor = typedArray.getColor(0, mBorderColor);
        typedArray.recycle();

        mPath = new Path();
        mRect = new RectF();

        // The stroke is centred on the path, so the bounds below are inset by mStrokeSize to keep
        // the line inside the view.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mBorderColor);
        mPaint.setStrokeWidth(mStrokeSize);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (mIsInit) {
            return;
        }

        mIsInit = true;

        // Worked example: a 300x200 view gives a centre of (150,100) and mSmaller 200, the shorter
        // side. Odd sizes lose a pixel, since 301/2*2 = 300.
        mCentreWidth = w / 2;
        mCentreHeight = h / 2;
        mSmaller = (mCentreWidth > mCentreHeight) ? (mCentreHeight * 2) : (mCentreWidth * 2);

        switch (mProgressShape) {
            // The rectangle is inset on each side by the stroke plus that side's padding.
            case PROGRESS_RECTANGLE: {
                mRect.set(mStrokeSize + getPaddingLeft(), mStrokeSize + getPaddingTop(),
                        mCentreWidth * 2 - mStrokeSize - getPaddingRight(),
                        mCentreHeight * 2 - mStrokeSize - getPaddingBottom());
            }
            break;
            // The oval ignores padding and is inset only by the stroke.
            case PROGRESS_OVAL: {
                mRect.set(mStrokeSize, mStrokeSize,
                        mCentreWidth * 2 - mStrokeSize,
                        mCentreHeight * 2 - mStrokeSize);
            }
            break;
            // A box of side mSmaller centred in the view, inset by the stroke. For 300x200 with
            // stroke 5 it spans (55,5) to (245,195).
            case PROGRESS_SQUARE: {
                mRect.set(mCentreWidth - mSmaller / 2 + mStrokeSize,
                        mCentreHeight - mSmaller / 2 + mStrokeSize,
                        mCentreWidth + mSmaller / 2 - mStrokeSize,
                        mCentreHeight + mSmaller / 2 - mStrokeSize);
            }
        }

        // Turns the chosen bounds into the path. ROUND needs no rect: it uses a circle of radius
        // mSmaller/2 minus the stroke, which is 95 in the example. Any other shape code leaves the
        // path empty, so nothing is drawn.
        switch (mProgressShape) {
            case PROGRESS_ROUND:
                mPath.addCircle(mCentreWidth, mCentreHeight, mSmaller / 2 - mStrokeSize,
                        Path.Direction.CW);
                break;
            case PROGRESS_RECTANGLE:
                // With mRounded at 1, both corner radii equal mSmaller, for example 200.
                mPath.addRoundRect(mRect, mSmaller / mRounded, mSmaller / mRounded,
                        Path.Direction.CW);
                break;
            case PROGRESS_OVAL:
                mPath.addOval(mRect, Path.Direction.CW);
                break;
            case PROGRESS_SQUARE:
                mPath.addRoundRect(mRect, mSmaller / mRounded, mSmaller / mRounded,
                        Path.Direction.CW);
                break;
            default:
                break;
        }

        Log.e(TAG, "=================> mCentreWidth=" + mCentreWidth + " mCentreHeight=" + mCentreHeight + " mSmaller=" + mSmaller + " mStrokeSize=" + mStrokeSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Strokes whatever mPath holds. Before the first size change the path is empty.
        canvas.drawPath(mPath, mPaint);
    }
}
