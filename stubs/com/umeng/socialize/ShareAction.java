// Stand-in for U-Share (com.umeng.socialize): one share. No share target app runs here: share() records the share
// (getLastShare, for tests) and reports onStart then onResult to the listener on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static ShareAction last;

    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        last = this;
        final UMShareListener l = listener;
        if (l != null) {
            Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> l.onStart(platform));
            main.post(() -> l.onResult(platform));
        }
    }

    public static ShareAction getLastShare() {
        return last;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /** the UMImage or UMWeb shared */
    public Object getMedia() {
        return media;
    }
}
