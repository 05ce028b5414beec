/*
 * Glide wrappers that ignore a null ImageView; URL loads share the placeholder and error images,
 * and the circle variant adds a circular crop.
 */
package com.lib.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lib.common.R;

/**
 * 图片加载(Glide)，加载中和失败时显示占位图
 */
public class ImageLoader {

    /**
     * Built anew on every call, so each load gets its own options.
     */
    private static RequestOptions options() {
        return new RequestOptions()
                .placeholder(R.drawable.img_placeholder_icon)
                .error(R.drawable.img_placeholder_icon);
    }

    public static void loadImage(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        // Glide.with(view) ties the request's lifetime to the view's host.
        Glide.with(imageView).load(url).apply(options()).into(imageView);
    }

    public static void loadImage(ImageView imageView, int resId) {
        if (imageView == null) {
            return;
        }
        // Resource loads get no placeholder or error image.
        Glide.with(imageView).load(resId).into(imageView);
    }

    /**
     * 圆形裁剪，用于头像
     */
    public static void loadCircle(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView).load(url).apply(options().circleCrop()).into(imageView);
    }
}
