/*
 * Base activity that swaps its base context for the one Language.attachBaseContext returns, so
 * resources resolve through that context, and it logs each subclass name.
 */
package com.prinero.yijian.base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.lib.common.log.LogUtils;
import com.prinero.yijian.util.Language;

/**
 *  Activity基类，注入Language参数
 */
public class RootActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(Language.attachBaseContext(newBase));
        // This call receives the original, unwrapped context, and its return value is discarded.
        Language.isEnglish(newBase);

        LogUtils.e("==============================:"+this.getClass().getName());

    }

}
