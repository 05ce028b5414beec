/*
 * Shows a list of image URLs in a full-screen Dialog whose only content is a ViewPager. Each page
 * is an ImageView filled by GlideTools, and tapping any page dismisses the dialog that the adapter
 * captures. Nothing is shown for a missing or finishing activity or an empty list.
 */
package com.prinero.yijian.util.picture;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prinero.yijian.util.GlideTools;

import java.util.List;

/**
 * 全屏看图：左右滑动切换，点击图片关闭
 */
public class PictureManager {

    public static void showPictureViewer(Activity activity, final List<String> urls, int index) {
        if (activity == null || activity.isFinishing() || urls == null || urls.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The caller's list is read directly, not copied here, so the page count follows
                // that list.
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // The ViewPager asks for pages as they come near the current one and removes them
                // through destroyItem, so ImageViews are created on demand rather than all at
                // once.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                GlideTools.load(container.getContext(), urls.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The index is clamped into range after the adapter is set. With 5 URLs, 9 opens the last
        // page and -1 opens the first.
        pager.setCurrentItem(Math.max(0, Math.min(index, urls.size() - 1)));
        dialog.setContentView(pager);
        dialog.show();
    }
}
