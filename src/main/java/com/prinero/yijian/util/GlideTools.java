/*
 * Loads images into ImageViews through Glide, with an optional placeholder, centre crop or rounded
 * corners. Every overload first calls with, which skips the request when the context or view is
 * null or the Activity is finishing or destroyed. This check matters because Glide refuses a
 * destroyed Activity.
 */
package com.prinero.yijian.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）。页面已关闭时不加载
 */
public class GlideTools {

    public static void load(Context context, String url, ImageView imageView) {
        RequestManager manager = with(context, imageView);
        if (manager != null) {
            manager.load(url).into(imageView);
        }
    }

    public static void load(Context context, int resId, ImageView imageView) {
        RequestManager manager = with(context, imageView);
        if (manager != null) {
            manager.load(resId).into(imageView);
        }
    }

    /**
     * placeholder 加载中和加载失败时显示的图
     */
    public static void load(Context context, String url, int placeholder, ImageView imageView) {
        RequestManager manager = with(context, imageView);
        if (manager != null) {
            // The same drawable serves as placeholder and error image, so a failed load looks like
            // one still loading.
            manager.load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
        }
    }

    /**
     * 居中裁剪填满控件
     */
    public static void loadImg(Context context, String url, ImageView imageView) {
        RequestManager manager = with(context, imageView);
        if (manager != null) {
            manager.load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
        }
    }

    /**
     * 圆角图片，radius 单位dp
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius, int placeholder) {
        RequestManager manager = with(context, imageView);
        if (manager != null) {
            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image.
            // The dp radius is converted with the view's context, for example 8dp at density 3
            // gives 24px, and is raised to at least 1 because RoundedCorners rejects 0.
            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(Math.max(DisplayUtils.dp2px(imageView.getContext(), radius), 1)))
                    .placeholder(placeholder)
                    .error(placeholder);
            manager.load(url).apply(options).into(imageView);
        }
    }

    private static RequestManager with(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return null;
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return null;
        }
        // Non-Activity contexts, such as the application, pass straight through.
        return Glide.with(context);
    }
}
