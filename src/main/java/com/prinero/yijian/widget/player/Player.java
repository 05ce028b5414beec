/*
 * Static helpers for a JzvdStd video view. They build a data source from the URL and title with
 * the chosen looping flag, set it up in normal (non-fullscreen) mode, load the cover with Glide
 * when one is given, and optionally start playback at once.
 */
package com.prinero.yijian.widget.player;

import android.text.TextUtils;

import com.bumptech.glide.Glide;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * 页面内小窗视频：设置地址、封面、标题，按需立即播放
 */
public class Player {

    /**
     * 只设置，不自动播放
     */
    public static void play(JzvdStd player, String url, String thumbUrl, String title, boolean looping) {
        // Passes autoPlay false, so the player is only set up.
        play(player, url, thumbUrl, title, looping, false);
    }

    /**
     * @param looping  播完是否从头重播
     * @param autoPlay 设置后是否立即播放
     */
    public static void play(JzvdStd player, String url, String thumbUrl, String title, boolean looping, boolean autoPlay) {
        JZDataSource dataSource = new JZDataSource(url, title);
        dataSource.looping = looping;
        player.setUp(dataSource, Jzvd.SCREEN_NORMAL);
        // A null or empty thumbUrl skips loading, so the thumbnail view keeps whatever image it
        // already had.
        if (!TextUtils.isEmpty(thumbUrl)) {
            Glide.with(player.getContext()).load(thumbUrl).into(player.thumbImageView);
        }
        if (autoPlay) {
            startPlay(player);
        }
    }

    public static void startPlay(JzvdStd player) {
        player.startVideo();
    }
}
