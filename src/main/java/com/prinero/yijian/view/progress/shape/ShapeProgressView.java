/*
 * Builds the shape progress widget by stacking three full-size children in a RelativeLayout: the
 * static outline, the current-progress view and the previous-lap marker. All three are constructed
 * from the same attributes, so they share shape and stroke. This layout owns the round avatar
 * bitmaps and their paints, and the children fetch them through getters while drawing. A default
 * avatar from resources is prepared at once. The user's avatar then loads on a background thread,
 * replaces the bitmaps and triggers a redraw of the progress child. Progress, max and
 * marker-visibility calls are forwarded to the children.
 */
package com.prinero.yijian.view.progress.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.lib.utils.thread.ThreadPoolManager;
import com.prinero.yijian.R;
import com.prinero.yijian.util.SPUtils;

public class ShapeProgressView extends RelativeLayout {

    private int borderColor = Color.BLUE;
    private float mFloatPos = 0;
    private float progress = 0f;
    private int progressShape = ShapeBackgroundView.PROGRESS_ROUND;
    private int strokeSize = 5;

    private Bitmap mDefaultAvatarBitmap = null;
    private Bitmap mAvatarBitmap = null;
    private Bitmap mPreAvatarBitmap = null;

    private Paint mBitmapPaint = null;
    private Paint mPreAvatarPaint = null;
    private Context mContext;

    private ShapeSportProgressView mProgressView;
    private ShapePreSportProgressView mPreProgressView;
    private ShapeBackgroundView mBackgroundView;
    /**
     * The same MATCH_PARENT params instance is passed to all three addView calls, so each child
     * covers the whole layout.
     */
    private LayoutParams mChildParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    public ShapeProgressView(Context context) {
        this(context, null);
    }

    public ShapeProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeProgressView(Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.ProgressView, defStyleAttr, 0);

        // Reads the same styleable indices the children read: 0 as a colour, 1 as a float, 3 as
        // the shape code and 5 as the stroke size.
        borderColor = typedArray.getColor(0, Color.BLACK);
        progress = typedArray.getFloat(1, progress);
        progressShape = typedArray.getInteger(3, progressShape);
        strokeSize = typedArray.getDimensionPixelSize(5, strokeSize);

        typedArray.recycle();

        mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPreAvatarPaint = new Paint(mBitmapPaint);
        mPreAvatarPaint.setAlpha(204); // 80% = 204 the 20% = 51

        mDefaultAvatarBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.default_head);
        // Avatar sizes follow the stroke. With stroke 20 the current avatar is 28 px across and
        // the pre-lap avatar 20 px.
        mAvatarBitmap = circleBitmap(mDefaultAvatarBitmap, (int) (strokeSize * 1.4f));
        mPreAvatarBitmap = circleBitmap(mDefaultAvatarBitmap, strokeSize);

        // Add order sets the stacking: the background goes in first at the bottom and the pre-lap
        // marker goes in last on top. Passing the same attrs makes each child read the same shape
        // and stroke.
        mBackgroundView = new ShapeBackgroundView(mContext, attrs, defStyleAttr);
        addView(mBackgroundView, mChildParams);

        mProgressView = new ShapeSportProgressView(mContext, attrs, defStyleAttr);
        mProgressView.setBackgroundColor(Color.TRANSPARENT);
        // setParentView lets the child pull bitmaps and paints from this layout at draw time.
        mProgressView.setParentView(this);
        addView(mProgressView, mChildParams);

        mPreProgressView = new ShapePreSportProgressView(mContext, attrs, defStyleAttr);
        mPreProgressView.setBackgroundColor(Color.TRANSPARENT);
        mPreProgressView.setParentView(this);
        addView(mPreProgressView, mChildParams);

        // Glide's get() blocks until the image is loaded, so the avatar fetch runs on a background
        // thread.
        ThreadPoolManager.getInstance().runBackground(new Runnable() {
            @Override
            public void run() {
                initAvatar();
            }
        });
    }

    private void initAvatar() {
        try {
            String mAvatarUrl = SPUtils.getUserHeadIcon(getContext());
            // Requests a square of three stroke widths, for example 60 px for stroke 20, then
            // copies the result to ARGB_4444. Any exception from the load leaves the earlier
            // bitmaps in place.
            mDefaultAvatarBitmap = Glide.with(getContext())
                    .asBitmap()
                    .load(mAvatarUrl)
                    .submit(strokeSize * 3, strokeSize * 3)
                    .get()
                    .copy(Bitmap.Config.ARGB_4444, false);
            mAvatarBitmap = circleBitmap(mDefaultAvatarBitmap, (int) (strokeSize * 1.4f));
            mPreAvatarBitmap = circleBitmap(mDefaultAvatarBitmap, strokeSize);
            updateChildView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new targetSize square holding a circular crop of source, scaled to fill it. Source
     * itself is left intact because a copy is scaled and then recycled. A null source or any
     * failure returns null, so callers may receive null.
     */
    public static Bitmap circleBitmap(Bitmap source, int targetSize) {
        if (source == null) {
            return null;
        }

        try {
            Bitmap scaledSrcBmp = scaleBitmap(
                    source.copy(Bitmap.Config.ARGB_8888, false), targetSize, targetSize);

            Bitmap center = Bitmap.createBitmap(scaledSrcBmp.getWidth(),
                    scaledSrcBmp.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(center);
            BitmapShader shader = new BitmapShader(scaledSrcBmp,
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);

            // Integer division sets both the centre and the radius to targetSize/2. For example,
            // 28 gives radius 14 centred at (14,14), while 7 gives radius 3, leaving a thin
            // transparent rim.
            canvas.drawCircle(targetSize / 2, targetSize / 2, targetSize / 2, paint);

            return center;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Scales each axis on its own, so the aspect ratio is not kept: a 90x60 input scaled to 28x28
     * uses factors 0.311 and 0.467. The input is recycled once the scaled bitmap exists, so
     * callers pass a bitmap they no longer need.
     */
    private static Bitmap scaleBitmap(Bitmap input, int destW, int destH) {
        try {
            if (input == null) {
                return null;
            }

            int bmpHeight = input.getHeight();
            int bmpWidth = input.getWidth();
            Matrix mtx = new Matrix();
            float scaleWidth = ((float) destW) / bmpWidth;
            float scaleHeight = ((float) destH) / bmpHeight;
            mtx.postScale(scaleWidth, scaleHeight);

            Bitmap rotatedBitmap = Bitmap.createBitmap(input, 0, 0, bmpWidth, bmpHeight, mtx, false);
            if (!input.isRecycled()) {
                input.recycle();
            }
            return rotatedBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Recycles the three bitmaps but keeps the references, so the getters return the recycled
     * objects afterwards.
     */
    public void release() {
        if (mDefaultAvatarBitmap != null) {
            mDefaultAvatarBitmap.recycle();
        }

        if (mAvatarBitmap != null) {
            mAvatarBitmap.recycle();
        }

        if (mPreAvatarBitmap != null) {
            mPreAvatarBitmap.recycle();
        }
    }

    public void setProgress(int progress) {
        if (mProgressView != null) {
            mProgressView.setProgress(progress);
        }
    }

    /**
     * Moves the pre-lap marker. The child ignores the value while the marker is hidden.
     */
    public void setPreProgress(int progress) {
        if (mPreProgressView != null) {
            mPreProgressView.setProgress(progress);
        }
    }

    /**
     * 设置最大进度
     */
    public void setMax(int max) {
        // Both children get the same max, so the progress and the marker positions are scaled
        // alike.
        if (mProgressView != null) {
            mProgressView.setMax(max);
        }

        if (mPreProgressView != null) {
            mPreProgressView.setMax(max);
        }
    }

    /**
     * Reads the progress child first. 400 is the default max both children start with.
     */
    public int getMax() {
        if (mProgressView != null) {
            return mProgressView.getMax();
        }

        if (mPreProgressView != null) {
            return mPreProgressView.getMax();
        }

        return 400;
    }

    public Bitmap getAvatarBitmap() {
        return mAvatarBitmap;
    }

    public Bitmap getPreAvatarBitmap() {
        return mPreAvatarBitmap;
    }

    public Paint getBitmapPaint() {
        return mBitmapPaint;
    }

    /**
     * Copy of the bitmap paint at alpha 204, used by the marker child when it draws the
     * pre-avatar.
     */
    public Paint getPreAvatarPaint() {
        return mPreAvatarPaint;
    }


    /**
     * Only sets the flag on the marker child; the marker appears or disappears on its next redraw.
     */
    public void setShowPreAvatar(boolean isShow) {
        if (mPreProgressView != null) {
            mPreProgressView.setShowPreAvatar(isShow);
        }
    }

    private void updateChildView() {
        if (mProgressView != null) {
            // 在后台线程中调用，需要通过 postInvalidate 刷新
            mProgressView.postInvalidate();
        }
    }
}
