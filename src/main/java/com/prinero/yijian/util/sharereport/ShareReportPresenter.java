package com.prinero.yijian.util.sharereport;

import android.util.Log;

/**
 * 图片分享的上报（运动分享卡、体脂报告）。
 * 替身：首个提交里没有这个上报的接口，这里只写日志。
 */
public class ShareReportPresenter {

    public static void reportPicuture() {
        Log.i("ShareReportPresenter", "report picture share");
    }
}
