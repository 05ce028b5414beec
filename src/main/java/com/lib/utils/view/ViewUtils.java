/*
 * Gathers static helpers for views. They set compound drawables, shift a layout when the keyboard
 * appears, draw text next to a bitmap, color, resize or make clickable a substring of a TextView's
 * own text, capture a view as a bitmap, and turn horizontal drags on a video view into progress
 * callbacks. The substring helpers read the text already in the view and wrap it in a
 * SpannableStringBuilder, so spans already present on that text are kept. The file also keeps its
 * own repeat-click map, separate from ClickUtil's, and routes gradient text to ViewSetDataUtil.
 */
package com.lib.utils.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.lib.common.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class ViewUtils {

    /**
     * 设置右边图片
     *
     * @param mContext
     * @param mTv
     * @param id
     */
    public static void setViewRightDrawable(Context mContext, TextView mTv, int id) {
        // Passes 0 for the other three slots, so any drawable already on the left, top or bottom
        // is removed.
        setViewDrawable(mContext, mTv, 0, 0, id, 0);
    }

    /**
     * 设置左边的图片
     *
     * @param mContext
     * @param mTv
     * @param id
     */
    public static void setViewLeftDrawable(Context mContext, TextView mTv, int id) {
        setViewDrawable(mContext, mTv, id, 0, 0, 0);
    }

    /**
     * 可以设置控件左、上、右、下的图标
     *
     * @param mContext  上下文
     * @param mTV       文本图标
     * @param leftId    左边图标id  无 写 0
     * @param topId     上边图标id  无 写 0
     * @param rightId   右边图标id  无 写 0
     * @param bottomId  下边图标id  无 写 0
     */
    public static void setViewDrawable(Context mContext, TextView mTV, int leftId, int topId, int rightId, int bottomId) {
        Drawable left = null, top = null, right = null, bottom = null;
        // Only ids above 0 are loaded. Any other slot gets null, which clears that side.
        if (leftId > 0) {
            left = mContext.getResources().getDrawable(leftId);
            // setCompoundDrawables draws a drawable only within the bounds it has, so each one is
            // given its minimum size here.
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        }

        if (topId > 0) {
            top = mContext.getResources().getDrawable(topId);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        }

        if (rightId > 0) {
            right = mContext.getResources().getDrawable(rightId);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        }

        if (bottomId > 0) {
            bottom = mContext.getResources().getDrawable(bottomId);
            bottom.setBounds(0, 0, bottom.getMinimumWidth(), bottom.getMinimumHeight());
        }

        mTV.setCompoundDrawables(left, top, right, bottom);
    }


    /**
     * 监听键盘的全局布局变化
     *
     * @param root         父布局        例：如（LinearLayout、RelativeLayout）
     * @param scrollToView 目标view  例：
     */
    public static void controlKeyboardLayout(final View root, final View scrollToView) {
        // Registers a listener that is never removed, so it runs on every layout pass of root for
        // as long as root's tree observer is alive.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                // 获取root在窗体的可视区域
                root.getWindowVisibleDisplayFrame(rect);
                // 获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                // 若不可视区域高度大于100，则键盘显示
                if (rootInvisibleHeight > 100) {
                    int[] location = new int[2];
                    // 获取scrollToView在窗体的坐标
                    scrollToView.getLocationInWindow(location);
                    // 计算root滚动高度，使scrollToView在可见区域
                    int scrollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;
                    root.scrollTo(0, scrollHeight);
                } else {
                    // 键盘隐藏
                    root.scrollTo(0, 0);
                }
            }
        });
    }


    /**
     * 将图片和文字设置到一个Bitmap中
     */
    public static Bitmap drawTextAtBitmap(Bitmap bitmap, String text, int textSize, int textColor, int padding) {
        // This anti-aliased paint is used only to measure the text. The drawing below uses a fresh
        // Paint.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);

        //得到文本宽度
        int txtWidth = getTextWidth(paint, text);
        Rect rect = new Rect();
        // Measures one sample glyph so that txtHeight is a single-line height that does not depend
        // on the given text.
        paint.getTextBounds("哈哈", 0, 1, rect);
        int txtHeight = rect.height();
        //得到bitmap宽高
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The layout is padding, then the bitmap, then padding, then the text, with no trailing
        // padding.
        int width = bitmapWidth+padding + txtWidth + padding;
        int height = bitmapHeight > txtHeight ? bitmapHeight : txtHeight;
        //创建image
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //创建Canvas
        Canvas canvas = new Canvas(image);
        //画图片
        paint = new Paint();
        canvas.drawBitmap(bitmap, padding, 0, paint);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        //画文字
        canvas.drawText(text, bitmapWidth+padding+padding, (height + txtHeight) / 2, paint);
        canvas.save();
        canvas.restore();
        return image;
    }



    /**
     * 功能描述：获取文本canvas宽度
     *
     * 备注说明
     * @param text
     * @return
     */
    public static int getTextWidth(Paint paint, String text){
        int txtWidth = 0;
        // Returns 0 for null or empty text.
        if(text != null && text.length()>0){
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for(int j = 0; j < len; j++){
                // Rounds each glyph width up before summing, so the total can be larger than the
                // true width. For example, widths of 10.2 and 10.5 give 11 + 11 = 22.
                txtWidth += (int)Math.ceil(widths[j]);
            }
        }
        return txtWidth;
    }


    /**
     * 改变指定的文本字体颜色  适用于一段文字中，部分颜色变化
     *
     * @param tv
     * @param subStr
     * @param color
     */
    public static void changeSpanTextColor(TextView tv, String subStr, int color) {
        if (tv == null) return;
        String str = tv.getText().toString();
        // Does nothing when either string is empty or subStr does not occur in the text.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(subStr) && str.indexOf(subStr) != -1) {
            SpannableStringBuilder style = new SpannableStringBuilder(tv.getText());
            // Colors only the first occurrence of subStr.
            style.setSpan(new ForegroundColorSpan(color), str.indexOf(subStr), str.indexOf(subStr) + subStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(style);
        }
    }


    /**
     * 改变指定的文本字体颜色,大小  适用于一段文字中，部分颜色变化
     *
     * @param tv       文本控件
     * @param subStr   改变区域的文本
     * @param color    颜色
     * @param sizeValue 大小 1.0 倍数
     */
    public static void changeSpanTextColorAndSize(TextView tv, String subStr, int color, float sizeValue) {
        if (tv == null) return;
        String str = tv.getText().toString();
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(subStr) && str.indexOf(subStr) != -1) {
            SpannableStringBuilder style = new SpannableStringBuilder(tv.getText());
            // Sizes come from the view's current text size in pixels. For example, 30 px × 1.5
            // gives an absolute 45 px span.
            float textSize = tv.getTextSize();
            LogUtils.d("baseSize:"+textSize);
            // Unlike changeSpanTextColor, this styles the last occurrence of subStr, making it
            // colored, resized and bold.
            int indexOf = str.lastIndexOf(subStr);
            if(indexOf>=0){
                style.setSpan(new ForegroundColorSpan(color), indexOf, indexOf + subStr.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new AbsoluteSizeSpan((int) (textSize * sizeValue)), indexOf, indexOf + subStr.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new StyleSpan(Typeface.BOLD), indexOf, indexOf + subStr.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(style);
            }
        }
    }


    /**
     * 改变指定的文本字体颜色  适用于一段文字中，部分颜色变化
     */
    public static void setClickSpanText(TextView tv, String subStr, int color, final View.OnClickListener listener) {
        if (tv == null) return;
        String str = tv.getText().toString();
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(subStr) && str.indexOf(subStr) != -1) {
            SpannableStringBuilder style = new SpannableStringBuilder(tv.getText());
            // Makes only the first occurrence of subStr clickable.
            style.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if(listener!=null){
                                listener.onClick(widget);
                            }
                        }

                        // Overrides the default link styling, so the span uses the given color and
                        // no underline.
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            //设置颜色
                            ds.setColor(color);
                            //去掉下划线
                            ds.setUnderlineText(false);
                        }
                    }
                    , str.indexOf(subStr), str.indexOf(subStr) + subStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(style);
            // A ClickableSpan gets taps only when the TextView uses a link movement method.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            //点击会出现背景色，关闭
            tv.setHighlightColor(tv.getContext().getResources().getColor(android.R.color.transparent));
        }
    }


    /**
     * 获取view 屏幕位置
     *
     * @param Rid
     * @return
     */
    public static int[] getViewLocation(Context context, View Rid) {
        // Returns {0, 0} when the view is null or when getting the location fails.
        int[] location = new int[2];
        if (Rid != null)
            try {
                Rid.getLocationOnScreen(location);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return location;
    }


    /**
     * 根据跟布局获取截图
     *
     * @param view
     * @return
     */
    public static Bitmap getShotScreenByView(View view) {
        if (view == null)
            return null;
        Bitmap bitmap = null;
        try {
            // A view that has been measured is drawn into a new RGB_565 bitmap, which has no alpha
            // channel.
            if (view.getWidth() > 0 &&
                    view.getHeight() > 0) {
                bitmap = Bitmap.createBitmap(view.getWidth()
                        , view.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                // Shifts the canvas by the view's scroll offset, so the captured image is the part
                // of the view currently visible.
                canvas.translate(-view.getScrollX(), -view.getScrollY());
                view.draw(canvas);
            } else {
                // Views with no size fall back to the drawing cache. The result can still be null,
                // and null is also returned after any exception.
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                bitmap = view.getDrawingCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 视频播放 触摸滑动后台控制功能
     *
     * @param videoView  控件主体
     * @param pData      滑动占比 0.1 占等于 屏幕的 10%的宽度
     * @param timeLong   上限 完全滑动控制
     * @param tempListen 拖动内容回调
     */
    public static void onVideoDragListener(View videoView, @FloatRange(from = 0.1, to = 1.0) float pData, final long timeLong, final OnDragListener tempListen) {
        if (videoView == null) return;
        if (tempListen == null) return;
        // The width is read once, when the listener is set, and is not refreshed if the view is
        // resized later.
        final int viewWidth = videoView.getWidth();
        videoView.setOnTouchListener(new View.OnTouchListener() {
            // These fields hold the state of one touch gesture and are reset on each ACTION_DOWN.
            float mX = 0, mY = 0;
            private long startTime = 0;
            private long endTime = 0;
            private boolean isClick = true;
            int TouchSlop = ViewConfiguration.get(videoView.getContext()).getScaledTouchSlop();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mX = event.getX();
                        mY = event.getY();
                        isClick = true;
                        startTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE://拖动
                        float moveX = x - mX;
                        // Scales horizontal movement by pData. For example, with viewWidth 1000,
                        // pData 0.5, moveX 200 and timeLong 60000, progressData is 0.1, the
                        // reported percent is 10 and progressTime is 6000. A leftward drag gives
                        // negative values.
                        float progressData = moveX / viewWidth * pData;
                        long progressTime = (long) (timeLong * progressData);
                        // Once the finger moves beyond the touch slop, isClick stays false until
                        // the next ACTION_DOWN, so progress keeps being reported even if the
                        // finger moves back.
                        if ((TouchSlop < Math.abs(moveX))) {
                            isClick = false;
                        }
                        if (!isClick) {
                            tempListen.onProgress(viewWidth, (int) moveX, (int) (progressData * 100), progressTime);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        //按下超过100毫秒且未拖动才算点击
                        endTime = System.currentTimeMillis();
                        // Calls onClick only when no drag happened and the press lasted more than
                        // 100 ms.
                        if (endTime - startTime > 100.0 && isClick) {
                            isClick = true;
                        } else {
                            isClick = false;
                        }
                        if (isClick) {
                            tempListen.onClick(videoView);
                        }
                        // onDismiss is called at the end of every gesture, whether it was a tap, a
                        // drag or a cancel.
                        tempListen.onDismiss();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        tempListen.onDismiss();
                        break;
                }
                // Returning true consumes every touch event, so the view's own click and
                // long-click handling never runs.
                return true;
            }
        });
    }

    /**
     * Receives drag gestures from onVideoDragListener: onClick for a qualifying tap, onProgress
     * for each move after the slop is passed, and onDismiss when the gesture ends.
     */
    public interface OnDragListener {

        void onClick(View videoView);

        void onProgress(int totalWidth, int moveX, int progressData, long progressTime);

        void onDismiss();

    }
    private static final long MIN_REPEAT_DELAY = 500;
    /**
     * Has its own map and 500 ms window, so timestamps recorded here do not affect ClickUtil's
     * checks.
     */
    private static Map<Integer, Long> mViewRepeatClickMap = new HashMap<>();
    /**
     * 检查view点击是否重复
     *
     * @param view view
     * @return
     */
    public static boolean checkViewRepeatClick(View view) {
        if (view == null) {
            return false;
        }
        return checkViewRepeatClick(view.getId());
    }

    /**
     * 检查view点击是否重复
     *
     * @param viewId viewId
     * @return
     */
    public static boolean checkViewRepeatClick(int viewId) {
        Long lastClickTime = mViewRepeatClickMap.get(viewId);
        if (lastClickTime == null) {
            mViewRepeatClickMap.put(viewId, System.currentTimeMillis());
            return false;
        }
        // A repeat is measured from the last accepted click, because the stored time changes only
        // when a click is accepted.
        if ((lastClickTime + MIN_REPEAT_DELAY) > System.currentTimeMillis()) {
            LogUtils.e("================重复点击");
            return true;
        }
        mViewRepeatClickMap.put(viewId, System.currentTimeMillis());
        return false;
    }

    /**
     * 设置 TextView 中的文字刷成为：渐变颜色
     * @param tv 要操作的 TextView
     * @param colors 渐变颜色
     */
    public static void setTextColor(TextView tv, int... colors) {
        // Accepts one, two or more colors and follows the rules of
        // ViewSetDataUtil.setGradientText. For example, one color gives solid text.
        ViewSetDataUtil.setGradientText(tv,colors);
    }

}
