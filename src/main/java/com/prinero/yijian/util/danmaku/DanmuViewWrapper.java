/*
 * Drives a DanmakuFlameMaster DanmakuView as a live scrolling-comment strip with no preloaded
 * content. The constructor builds a DanmakuContext, prepares the view with an empty parser, and
 * starts playback from the prepared callback. After that, the addDanmaku overloads push
 * right-to-left text items timed against the view's current time. The remaining methods forward
 * lifecycle calls to the view, each guarded so it does nothing once release has cleared the view.
 */
package com.prinero.yijian.util.danmaku;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;

import com.blankj.utilcode.util.SizeUtils;
import com.lib.common.host.HostHelper;
import com.lib.utils.device.DeviceUtils;
import com.prinero.yijian.R;

import java.util.HashMap;
import java.util.Random;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmuViewWrapper {

    private DanmakuContext mDanmakuContext = null;
    private DanmakuView mDanmakuView;

    /**
     * When the library releases a danmaku, Spanned text is replaced with an empty string so its
     * spans are no longer referenced. Plain string text is kept, and prepareDrawing does nothing.
     */
    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {
        @Override
        public void prepareDrawing(BaseDanmaku danmaku,
                                   boolean fromWorkerThread) {
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            if (danmaku.text instanceof Spanned) {
                danmaku.text = "";
            }
        }
    };

    /**
     * There are eleven colour resource ids here. addDanmaku picks one with nextInt(11), so that
     * bound has to match this array's length.
     */
    private int[] backColors = {R.color.color_FDB88F, R.color.color_F8A9A5, R.color.color_C7BEF7, R.color.color_FF8D87,
            R.color.color_F7B84F, R.color.color_FFD763, R.color.color_9B9B9B, R.color.color_DFCCAE, R.color.color_FD953C,
            R.color.color_B2E8D8, R.color.grey_cccccc};

    public DanmuViewWrapper(DanmakuView danmuView) {
        mDanmakuView = danmuView;

        initDanmu();
    }

    /**
     * The parser yields an empty Danmakus, so the view starts with nothing to show and every item
     * comes from addDanmaku.
     */
    public BaseDanmakuParser getDefaultDanmakuParser(){
        BaseDanmakuParser parser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
        return parser;
    }


    private void initDanmu() {
        //预设弹幕的最大显示行数
        HashMap<Integer, Integer> maxLines = new HashMap<>(16);
        // At most 8 rows of right-to-left scrolling items are shown at once.
        maxLines.put(BaseDanmaku.TYPE_SCROLL_RL, 8);

        //弹幕内容是否允许重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>(16);
        // These per-type flags go to preventOverlapping below, for scrolling and fixed-top items.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mDanmakuContext = DanmakuContext.create();
        // With duplicate merging off, identical texts each appear. Scroll speed and text size are
        // both scaled by 1.2.
        mDanmakuContext.setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLines)
                .preventOverlapping(overlappingEnablePair);

        BaseDanmakuParser parser = getDefaultDanmakuParser();

        if (mDanmakuView != null) {
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    // Playback starts only once the view reports it is prepared, so nothing is
                    // drawn before prepare completes.
                    mDanmakuView.start();
                }
            });
            mDanmakuView.prepare(parser, mDanmakuContext);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }

    }

    /**
     * 添加弹幕
     */
    public void addDanmaku(String str) {
        // mDanmakuContext is set in the constructor, so this works even after release. The null
        // view check then turns the call into a no-op.
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }

        danmaku.text = str;
        // Sets a 2dp padding in pixels, which is 6 px on a screen with density 3.
        danmaku.padding = (int) DeviceUtils.dip2px(mDanmakuView.getContext(), 2);
        //可能会被各种过滤器过滤并隐藏显示
        danmaku.priority = 0;
        danmaku.isLive = true;
        // Schedules the item 1200 ms after the view's current time, so it enters about 1.2 s after
        // the call.
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1200);
        danmaku.textSize = SizeUtils.sp2px(13);
        Random rand = new Random();
        // nextInt(11) gives an index from 0 to 10, one per backColors entry, and a new Random is
        // made on each call.
        danmaku.textColor = ContextCompat.getColor(HostHelper.getInstance().getAppContext(),backColors[rand.nextInt(11)]);
        danmaku.textShadowColor = Color.TRANSPARENT;
        danmaku.borderColor = 0;

        mDanmakuView.addDanmaku(danmaku);
    }

    public void addDanmaku(String str,boolean islive){
        // A plainer variant: 5 px raw padding and 12sp black text, shown at the current time
        // rather than 1.2 s later. It sets no priority, live flag or random colour. islive only
        // decides whether borderColor is set to 0.
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
         danmaku.text = str;
        danmaku.padding = 5;
        danmaku.textSize = SizeUtils.sp2px(12);
        danmaku.textColor = Color.BLACK;
        danmaku.setTime(mDanmakuView.getCurrentTime());
        if (islive) {
            danmaku.borderColor = 0;
        }
        mDanmakuView.addDanmaku(danmaku);
    }

    /**
     * 释放资源
     */
    public void release() {
        // Nulls the view so later pause, resume, show, hide and addDanmaku calls do nothing.
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }

    public void puase() {
        // A pause before prepare has finished is ignored, as is any call after release.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    public void resume() {
        // Resumes only a prepared view that is actually paused, so an early or repeated resume
        // does nothing.
        if (mDanmakuView != null && mDanmakuView.isPrepared()
                && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    public void hide(){
        // mDanmakuContext is assigned in the constructor, so in practice only the view check can
        // stop hide here, and likewise show below.
        if (mDanmakuContext != null && mDanmakuView != null)
        mDanmakuView.hide();
    }

    public void show(){
        if (mDanmakuContext != null && mDanmakuView != null)
        mDanmakuView.show();
    }

}
