/*
 * onSizeChanged builds the outline path for the configured shape and measures its length once.
 * onDraw cuts out the part running from the path start to progress/max of that length, strokes it,
 * and centres the parent's avatar bitmap on the cut point. setProgress and setMax only store
 * values and invalidate, and the avatar appears only after setParentView has been called.
 */
package com.prinero.yijian.view.progress.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.prinero.yijian.R;

/**
 * Draws the current lap: the outline ShapeBackgroundView draws, from its start up to the progress
 * point in the progress colour, with the user's avatar at that point.
 */
public class ShapeSportProgressView extends View {

    private int mProgressShape;
    private int mStrokeSize = 5;
    private final Path mPath = new Path();
    private final Path mDest = new Path();
    private final PathMeasure mPathMeasure = new PathMeasure();
    private final RectF mRect = new RectF();
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLength = 0;
    private int mProgress = 0;
    private int mMax = 400;
    private ShapeProgressView mParentView = null;

    public ShapeSportProgressView(Context context) {
        this(context, null);
    }

    public ShapeSportProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeSportProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressView, defStyleAttr, 0);
        // Same indices and rectangle default as ShapeBackgroundView, so the paths line up.
        mProgressShape = typedArray.getInteger(3, ShapeBackgroundView.PROGRESS_RECTANGLE);
        mStrokeSize = typedArray.getDimensionPixelSize(5, mStrokeSize);
        mProgressPaint.setColor(typedArray.getColor(2, Color.YELLOW));
        typedArray.recycle();
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeWidth(mStrokeSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int cw = w / 2;
        int ch = h / 2;
        // smaller is the shorter side rounded down to an even number: a 300 by 201 view gives cw
        // 150, ch 100 and smaller 200.
        int smaller = Math.min(cw, ch) * 2;
        mPath.reset();
        switch (mProgressShape) {
            case ShapeBackgroundView.PROGRESS_ROUND:
                // Shapes are inset by the full stroke size; a stroke is centred on its path, so
                // half a stroke of margin is left outside it.
                mPath.addCircle(cw, ch, smaller / 2 - mStrokeSize, Path.Direction.CW);
                break;
            case ShapeBackgroundView.PROGRESS_RECTANGLE:
                mRect.set(mStrokeSize + getPaddingLeft(), mStrokeSize + getPaddingTop(),
                        cw * 2 - mStrokeSize - getPaddingRight(), ch * 2 - mStrokeSize - getPaddingBottom());
                mPath.addRoundRect(mRect, smaller, smaller, Path.Direction.CW);
                break;
            case ShapeBackgroundView.PROGRESS_OVAL:
                mRect.set(mStrokeSize, mStrokeSize, cw * 2 - mStrokeSize, ch * 2 - mStrokeSize);
                mPath.addOval(mRect, Path.Direction.CW);
                break;
            case ShapeBackgroundView.PROGRESS_SQUARE:
                mRect.set(cw - smaller / 2 + mStrokeSize, ch - smaller / 2 + mStrokeSize,
                        cw + smaller / 2 - mStrokeSize, ch + smaller / 2 - mStrokeSize);
                mPath.addRoundRect(mRect, smaller, smaller, Path.Direction.CW);
                break;
            // An unknown shape leaves the path empty, so mLength is 0 and onDraw draws nothing.
            default:
                break;
        }
        // forceClosed true measures the closing edge as well, so a full lap's length includes the
        // return to the start.
        mPathMeasure.setPath(mPath, true);
        mLength = mPathMeasure.getLength();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMax <= 0 || mLength <= 0) {
            return;
        }
        // Example: max 400, progress 100 and an 800 px path give stop = 100/400*800 = 200 px along
        // the outline.
        float stop = (float) mProgress / mMax * mLength;
        mDest.reset();
        // The zero-length lineTo puts one operation into mDest before the segment is appended, a
        // known way to keep getSegment output drawable on older hardware-accelerated canvases.
        mDest.lineTo(0, 0);
        mPathMeasure.getSegment(0, stop, mDest, true);
        canvas.drawPath(mDest, mProgressPaint);
        Bitmap avatar = mParentView == null ? null : mParentView.getAvatarBitmap();
        if (avatar != null) {
            float[] coords = new float[2];
            // getPosTan returns the point at the same distance, so the avatar's centre lands on
            // the end of the stroked segment; drawing it afterwards keeps it on top.
            mPathMeasure.getPosTan(stop, coords, null);
            canvas.drawBitmap(avatar, coords[0] - avatar.getWidth() / 2f, coords[1] - avatar.getHeight() / 2f,
                    mParentView.getBitmapPaint());
        }
    }

    /**
     * Clamped to 0..max.
     */
    public void setProgress(int progress) {
        // With max 400, an input of 450 becomes 400 and -5 becomes 0; an unchanged value skips the
        // redraw.
        progress = Math.max(0, Math.min(progress, mMax));
        if (mProgress == progress) {
            return;
        }
        mProgress = progress;
        invalidate();
    }

    public void setMax(int max) {
        // mProgress is not re-clamped here, and a max of 0 or less makes onDraw skip drawing
        // altogether.
        mMax = max;
        invalidate();
    }

    public int getMax() {
        return mMax;
    }

    public void setParentView(ShapeProgressView parent) {
        mParentView = parent;
    }
}
