// Stand-in for MagicIndicator 1.6.0 LinePagerIndicator: a rounded bar at the bottom, under the selected title,
// sliding between titles while the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The bar is lineWidth wide, centred under the title (otherwise it spans the whole title). */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Integer[] mColors;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    /** One colour per title (the last one repeats); the bar takes the colour of the title it is under. */
    public void setColors(Integer... colors) {
        mColors = colors;
    }

    @Override
    public void onPageScrolled(List<View> titles, int position, float positionOffset) {
        if (titles.isEmpty()) {
            return;
        }
        View current = titles.get(Math.min(position, titles.size() - 1));
        View next = titles.get(Math.min(position + 1, titles.size() - 1));
        float left = lerp(barLeft(current), barLeft(next), positionOffset);
        float right = lerp(barRight(current), barRight(next), positionOffset);
        float bottom = getHeight();
        mLineRect.set(left, bottom - mLineHeight, right, bottom);
        if (mColors != null && mColors.length > 0) {
            // The colour switches halfway with no blending, while the library blends the two
            // colours by the offset and cycles through the list.
            int index = Math.min(positionOffset < 0.5f ? position : position + 1, mColors.length - 1);
            mPaint.setColor(mColors[index]);
        }
        invalidate();
    }

    private float barLeft(View title) {
        // Any mode other than MODE_EXACTLY spans the whole title, while the library's
        // MODE_WRAP_CONTENT spans only the title's content.
        return mMode == MODE_EXACTLY ? (title.getLeft() + title.getRight() - mLineWidth) / 2 : title.getLeft();
    }

    private float barRight(View title) {
        return mMode == MODE_EXACTLY ? (title.getLeft() + title.getRight() + mLineWidth) / 2 : title.getRight();
    }

    private static float lerp(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
