// Stand-in for U-Share (com.umeng.socialize): the SDK object; getting it hands the SDK the application context.
// No share target app runs here, so there are no results to collect and nothing to release.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.utils.ContextUtil;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
