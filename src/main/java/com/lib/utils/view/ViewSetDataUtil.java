/*
 * Fills text and image views while skipping null views and empty values, and applies horizontal
 * gradient shaders to text. Each setter leaves the view's current content untouched when the view
 * is null or the value is empty. The gradient methods draw on the TextView's own Paint, so the
 * shader stays on that view until something replaces it.
 */
package com.lib.utils.view;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.utils.glide.ImageLoader;

public class ViewSetDataUtil {

    /**
     * 设置文字
     *
     * @param tv
     */
    public static void setTextViewData(TextView tv, String value) {
        // When the value is null or empty, nothing is set, so any earlier text stays visible.
        if (tv != null && !TextUtils.isEmpty(value)) {
            tv.setText(value);
        }
    }

    /**
     * 设置文字
     *
     * @param tv
     */
    public static void setTextViewData(TextView tv, Spanned value) {
        if (tv != null && !TextUtils.isEmpty(value)) {
            tv.setText(value);
        }
    }

    /**
     * 设置文字, 接收html 文面
     *
     * @param tv
     * @param value
     */
    public static void setTextViewDataHtml(TextView tv, String value) {
        if (tv != null && !TextUtils.isEmpty(value)) {
            // Parses the string as HTML markup into styled text before setting it.
            tv.setText(Html.fromHtml(value));
        }
    }

    /**
     * 加载图片
     *
     * @param iv
     * @param url
     */
    public static void setImageViewData(ImageView iv, String url) {
        if (iv != null && !TextUtils.isEmpty(url)) {
            // Image loading is passed to ImageLoader only for a non-empty url. Otherwise the view
            // keeps its current image.
            ImageLoader.loadImage(iv, url);
        }
    }

    /**
     * 设置textView 颜色渐变
     *
     * @param textView
     */
    public static void setGradientText(TextView textView) {
        float textSize = textView.getPaint().getTextSize();
        // Estimates the text width as text size times character count. For example, a size of 40
        // px with 5 characters gives a gradient 200 px wide, and CLAMP keeps the end color beyond
        // that.
        float length = textSize * (textView.getText().length());
        int[] colors = new int[]{Color.parseColor("#53ABDB"), Color.parseColor("#9038DA")};
        float[] positions = new float[]{0f, 1f};
        LinearGradient linearGradient = new LinearGradient(0, 0, length, 0, colors, positions, Shader.TileMode.CLAMP);
        // Installing the shader on the view's Paint and invalidating it makes the gradient take
        // effect on the next draw.
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }


    /**
     * 设置textView 颜色渐变
     *
     * @param textView
     */
    public static void setGradientText(TextView textView, int[] colors) {
        float textSize = textView.getPaint().getTextSize();
        float length = textSize * (textView.getText().length());
        // With exactly two colors, they sit at the start and end. For any other count, positions
        // is null, so LinearGradient spaces the colors evenly.
        float[] positions = colors.length == 2 ? new float[]{0f, 1f} : null;
        if (colors.length == 1) {
            // A single color is doubled because LinearGradient needs at least two colors, and the
            // result is a solid color.
            colors = new int[]{colors[0], colors[0]};
        }
        LinearGradient linearGradient = new LinearGradient(0, 0, length, 0, colors, positions, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

}
