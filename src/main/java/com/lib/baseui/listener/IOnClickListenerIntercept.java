package com.lib.baseui.listener;

import android.view.View;

/**
 * 点击拦截(登录拦截)
 */
public interface IOnClickListenerIntercept {

    /**
     * 加入需要拦截的控件，null 忽略
     */
    void addOnClickInterceptId(View view);

    /**
     * @return true 表示点击已被拦截，不再分发
     */
    boolean onInterceptClick(View view);
}
