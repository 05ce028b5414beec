/*
 * Lazily created singleton that shares a web page through the Umeng ShareAction. It wraps the
 * title, description and URL in a UMWeb and passes the caller's listener through for results.
 */
package com.prinero.yijian.util.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享（友盟分享）
 */
public class ShareManager {

    private static ShareManager sInstance;

    public static synchronized ShareManager getInstance() {
        if (sInstance == null) {
            sInstance = new ShareManager();
        }
        return sInstance;
    }

    /**
     * 分享网页到platform。coin是分享可得的积分，由服务端在上报分享（ReportManager.addShare）后发放
     */
    public void shareWithWeb(Activity activity, String title, String desc, String url, int coin,
                             SHARE_MEDIA platform, UMShareListener listener) {
        // A missing or finishing activity makes the call a silent no-op, and the listener is never
        // called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        UMWeb web = new UMWeb(url, title, desc, null);
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }
}
