// Stand-in for android-shape-imageview RoundedImageView: an ImageView clipped to rounded corners with an optional
// border (colour and width in px).
package com.github.siyamed.shapeimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {
    private final Path mClip = new Path();
    private final RectF mBounds = new RectF();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private int mBorderWidth;

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The corner radius is fixed at 6 dp here, and no shape attribute in attrs is read, unlike
        // the library, which takes its radius and border from XML attributes.
        mRadius = 6 * context.getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int borderColor) {
        mBorderPaint.setColor(borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        mBorderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mBorderWidth / 2f;
        mBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mClip.reset();
        mClip.addRoundRect(mBounds, mRadius, mRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
        if (mBorderWidth > 0) {
            canvas.drawRoundRect(mBounds, mRadius, mRadius, mBorderPaint);
        }
    }
}
