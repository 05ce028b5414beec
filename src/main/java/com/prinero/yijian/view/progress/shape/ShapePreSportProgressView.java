/*
 * Draws the previous-lap marker on the same outline path as the background view. The path is built
 * once on the first size change and its length is measured. Each draw finds the point at
 * progress/max of that length, then draws the parent's translucent pre-avatar bitmap centred
 * there, with a fixed caption on a dark rounded box below it. The owning ShapeProgressView
 * supplies the bitmap and paint through setParentView and switches the marker on or off with
 * setShowPreAvatar. Nothing is drawn while the marker is hidden or while the parent has no bitmap.
 */
package com.prinero.yijian.view.progress.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.prinero.yijian.R;

public class ShapePreSportProgressView extends View {
    private static final String TAG = ShapeSportProgressView.class.getSimpleName();

    public static final int PROGRESS_ROUND = 0;
    public static final int PROGRESS_RECTANGLE = 1;
    public static final int PROGRESS_OVAL = 2;
    public static final int PROGRESS_SQUARE = 3;

    private int mProgressShape = PROGRESS_ROUND;
    private Path mPath = null;
    private int mStrokeSize = 5;
    private float mRounded = 1f;
    private int mBorderColor = Color.BLUE;
    private int mProgressColor = Color.YELLOW;

    private Paint mPaint, mProgressPaint, mBgPaint;
    private RectF mRect = null;

    private int mCentreWidth, mCentreHeight, mSmaller;

    /**
     * Receives the measured segment on each draw. It is reset and refilled rather than reallocated
     * inside onDraw.
     */
    private Path mDest = new Path();
    private PathMeasure mPathMeasure = new PathMeasure();
    private float mProgress = 0f;
    /**
     * This default of 400 equals the fallback returned by the parent's getMax.
     */
    private int mMax = 400;

    private ShapeProgressView mParentView = null;
    private boolean mIsShowPreAvatar = false;

    private boolean mIsInit = false;

    /**
     * Length of the closed outline, measured once in onSizeChanged. onDraw scales progress against
     * it.
     */
    private float mCircleLength = 0;

    public ShapePreSportProgressView(Context context) {
        this(context, null);
    }

    public ShapePreSportProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapePreSportProgressView(Context context, @Nullable AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.ProgressView, defStyleAttr, 0);
        // Uses the same attribute indices and defaults as the background view, so both compute
        // identical outlines. Index 2 adds the progress colour.
        mProgressShape = typedArray.getInteger(3, 1);
        mStrokeSize = typedArray.getDimensionPixelSize(5, mStrokeSize);
        mBorderColor = typedArray.getColor(0, mBorderColor);
        mProgressColor = typedArray.getColor(2, mProgressColor);
        typedArray.recycle();

        mPath = new Path();
        mRect = new RectF();
        mTextBg = new RectF();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mBorderColor);
        mPaint.setStrokeWidth(mStrokeSize);
        mPaint.setStyle(Paint.Style.STROKE);

        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND); // 设置矩形转角圆弧
        mProgressPaint.setStrokeWidth(mStrokeSize);
        mProgressPaint.setStyle(Paint.Style.STROKE);

        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(Color.GREEN);

        // 设置文本的字体大小
        mTexPaint.setTextAlign(Paint.Align.CENTER);
        // mTexPaint was created by its field initializer, which runs before this constructor body,
        // so it is already non-null here. Centre alignment makes drawText's x coordinate the
        // middle of the caption.
        mTexPaint.setColor(Color.WHITE);
        // setTextSize takes raw pixels, so the caption is 12 px whatever the screen density.
        mTexPaint.setTextSize(12);

        // 设置文本的背景颜色
        mTextBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextBgPaint.setColor(Color.parseColor("#000000"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (mIsInit) {
            return;
        }

        mIsInit = true;

        // Same geometry steps as ShapeBackgroundView, so the marker runs exactly along the drawn
        // outline.
        mCentreWidth = getMeasuredWidth() / 2;
        mCentreHeight = getMeasuredHeight() / 2;

        mSmaller = (mCentreWidth > mCentreHeight) ? (mCentreHeight * 2) : (mCentreWidth * 2);

        switch (mProgressShape) {
            case PROGRESS_RECTANGLE: {
                mRect.set(mStrokeSize + getPaddingLeft(), mStrokeSize + getPaddingTop(),
                        mCentreWidth * 2 - mStrokeSize - getPaddingRight(),
                        mCentreHeight * 2 - mStrokeSize - getPaddingBottom());
            }
            break;
            case PROGRESS_OVAL: {
                mRect.set(mStrokeSize, mStrokeSize,
                        mCentreWidth * 2 - mStrokeSize,
                        mCentreHeight * 2 - mStrokeSize);
            }
            break;
            case PROGRESS_SQUARE: {
                mRect.set(mCentreWidth - mSmaller / 2 + mStrokeSize,
                        mCentreHeight - mSmaller / 2 + mStrokeSize,
                        mCentreWidth + mSmaller / 2 - mStrokeSize,
                        mCentreHeight + mSmaller / 2 - mStrokeSize);
            }
        }

        switch (mProgressShape) {
            case PROGRESS_ROUND:
                mPath.addCircle(mCentreWidth, mCentreHeight, mSmaller / 2 - mStrokeSize,
                        Path.Direction.CW);
                break;
            case PROGRESS_RECTANGLE:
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

        // forceClosed true measures the closed contour. For a circle of radius 95 the length is
        // about 2π·95 ≈ 597 px.
        mPathMeasure.setPath(mPath, true);
        mCircleLength = mPathMeasure.getLength();

        Log.e(TAG, "=================> mCentreWidth=" + mCentreWidth + " mCentreHeight=" + mCentreHeight + " mSmaller=" + mSmaller + " mStrokeSize=" + mStrokeSize);
    }

    private final int TEXT_SIZE = 20;
    private final String mTextContent = "我是上一圈的你";
    private final int TEXT_BG_WIDTH_PADDING = 20;
    private final int TEXT_BG_HEIGHT_PADDING = 10;
    private RectF mTextBg;
    private Paint mTextBgPaint = null;
    private Paint mTexPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mIsShowPreAvatar) {
            return;
        }

        // Cleared on every draw so segments from earlier frames do not pile up.
        mDest.reset();
        mDest.lineTo(0, 0);

        // Example: progress 100 of max 400 on a 597 px contour puts stop about 149 px from the
        // contour's start.
        float stop = (mProgress / mMax) * mCircleLength;
        // 截取一段 Path
        mPathMeasure.getSegment(0, stop, mDest, true);

        // The bitmap is re-read through the getter on each draw because the parent replaces it
        // after its background avatar load.
        if (mParentView != null && mParentView.getPreAvatarBitmap() != null) {
            float[] coords = new float[2];
            // getPosTan writes the x,y of the point at distance stop into coords; the tangent is
            // not requested. The bitmap is offset by half its size so that its centre sits on the
            // outline.
            mPathMeasure.getPosTan(stop, coords, null);
            canvas.drawBitmap(mParentView.getPreAvatarBitmap(),
                    coords[0] - ((float) (mParentView.getPreAvatarBitmap().getWidth()) / 2),
                    coords[1] - ((float) (mParentView.getPreAvatarBitmap().getHeight()) / 2),
                    mParentView.getPreAvatarPaint());
            drawText(canvas, coords);
        }
    }

    private void drawText(Canvas canvas, float[] coords) {
        // Trace with a 10 px bitmap and an 84 px caption: textWidDist = 37, positionX = x − 5 + 37
        // = x + 32. With centre alignment, the caption's middle then lands at positionX + 42.
        float textWidDist = (getFontWidth(mTexPaint, mTextContent) - mParentView.getPreAvatarBitmap().getWidth()) / 2;
        // 计算文字的绘制位置
        float positionX = coords[0] - ((float) (mParentView.getPreAvatarBitmap().getWidth()) / 2) + textWidDist;
        // The baseline sits one bitmap height below the marker point, raised by 10 px.
        float positionY = coords[1] + mParentView.getPreAvatarBitmap().getHeight() - TEXT_BG_HEIGHT_PADDING;
        // 获取字体的高度
        float fontHeight = getFontHeight(mTexPaint);
        float fontWidth = (float) getFontWidth(mTexPaint, mTextContent);
        // Background box: its left edge is 10 px before positionX and its top is one font height
        // above the baseline. It spans the caption width plus 20 px and the truncated font height
        // plus 10 px.
        mTextBg.left = positionX - TEXT_BG_HEIGHT_PADDING;
        mTextBg.top = positionY - getFontHeight(mTexPaint);
        mTextBg.right = mTextBg.left + fontWidth + TEXT_BG_WIDTH_PADDING;
        mTextBg.bottom = mTextBg.top + ((int) fontHeight) + TEXT_BG_HEIGHT_PADDING;
        // Filled black with 5 px corner radii, drawn before the text so the caption sits on top.
        canvas.drawRoundRect(mTextBg, 5, 5, mTextBgPaint);
        // 最后在 Canvas 上边绘制内容--绘制文字的矩阵区域
        canvas.drawText(mTextContent, positionX + (fontWidth / 2), positionY, mTexPaint);
    }

    /**
     * The equality check runs on the raw value, before clamping. While the marker is hidden, new
     * values are dropped, so once shown it stays at the last accepted value until a different one
     * arrives. Values out of range clamp, for example −3 becomes 0 and 500 becomes 400 under the
     * default max.
     */
    public void setProgress(int progress) {
        if (mProgress == progress) {
            return;
        }

        if (!mIsShowPreAvatar) {
            return;
        }

        if (progress < 0) {
            progress = 0;
        } else if (progress > mMax) {
            progress = mMax;
        }

        mProgress = progress;

        invalidate();
    }

    /**
     * Neither re-clamps the stored progress nor redraws; the new max applies from the next draw.
     */
    public void setMax(int max) {
        mMax = max;
    }

    public int getMax() {
        return mMax;
    }

    public void setParentView(ShapeProgressView parent) {
        mParentView = parent;
    }

    /**
     * Only stores the flag and requests no redraw; the change shows on the next invalidate.
     */
    public void setShowPreAvatar(boolean isShow) {
        mIsShowPreAvatar = isShow;
    }

    /**
     * 测量字体宽度，我们需要考虑到中英文字符
     */
    private float getFontWidth(Paint pTextPaint, String pText) {
        // measureText returns the advance width in pixels of the whole string at the paint's
        // current text size.
        return pTextPaint.measureText(pText); // 得到总体长度
    }

    /**
     * 获取字体高度
     */
    public float getFontHeight(Paint pTextPaint) {
        Paint.FontMetrics fm = pTextPaint.getFontMetrics();
        // ascent is negative, so descent − ascent gives the full line height in pixels.
        return fm.descent - fm.ascent;
    }
}
