/*
 * Background drawable that fills a round rectangle or a circle and gives it a drop shadow.
 * setShadowDrawable is the entry point: it switches the view to a software layer and installs a
 * new instance. onBoundsChange then fits the shape inside the bounds, leaving room for the blur
 * and the offset. draw paints the shape twice, first with the shadow paint and then plainly on
 * top.
 */
package com.prinero.yijian.view.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * 带阴影的背景：在留出阴影的边距内画圆角矩形或圆形底色，外圈画阴影
 */
public class ShadowDrawable extends Drawable {

    public static final int SHAPE_ROUND = 1;
    public static final int SHAPE_CIRCLE = 2;

    private final int mShape;
    private final int mShapeRadius;
    private final int mShadowRadius;
    private final int mOffsetX;
    private final int mOffsetY;
    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private ShadowDrawable(int shape, int bgColor, int shapeRadius, int shadowColor, int shadowRadius,
                           int offsetX, int offsetY) {
        mShape = shape;
        mShapeRadius = shapeRadius;
        mShadowRadius = shadowRadius;
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        mShadowPaint.setColor(bgColor);
        // The shadow paint also fills with the background colour; its shadow layer casts the
        // shadow, and the later mBgPaint pass covers the shape itself.
        mShadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        mBgPaint.setColor(bgColor);
    }

    /**
     * 给 view 设置阴影背景，阴影要求该 view 用软件绘制
     *
     * @param shape SHAPE_ROUND 圆角矩形，SHAPE_CIRCLE 圆形
     */
    public static void setShadowDrawable(View view, int shape, int bgColor, int shapeRadius, int shadowColor,
                                         int shadowRadius, int offsetX, int offsetY) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, new ShadowDrawable(shape, bgColor, shapeRadius, shadowColor, shadowRadius,
                offsetX, offsetY));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The shape is inset by the shadow radius and shifted against the offset so the offset
        // shadow stays in bounds. Bounds of 0,0,200,100 with radius 10 and offset (0,4) give a
        // rect of 10,6,190,86, whose shadow is centred on 10,10,190,90 and blurs out to the full
        // bounds.
        mRect.set(bounds.left + mShadowRadius - mOffsetX, bounds.top + mShadowRadius - mOffsetY,
                bounds.right - mShadowRadius - mOffsetX, bounds.bottom - mShadowRadius - mOffsetY);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (mShape == SHAPE_CIRCLE) {
            // A circle takes half the rect's shorter side as its radius and is centred in the
            // rect.
            float radius = Math.min(mRect.width(), mRect.height()) / 2;
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), radius, mShadowPaint);
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), radius, mBgPaint);
        } else {
            canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mShadowPaint);
            canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mBgPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mShadowPaint.setAlpha(alpha);
        mBgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mBgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
