/*
 * Keeps a set of view ids. A click on one of them while the host reports no user id shows a login
 * toast and is consumed.
 */
package com.lib.baseui.listener;

import android.text.TextUtils;
import android.view.View;

import com.lib.common.host.HostHelper;
import com.lib.utils.toast.ToastUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 登录拦截：未登录(宿主没有用户 id)时，加入的控件被点击会提示登录，点击不再分发
 */
public class OnClickInterceptListenerImpl implements IOnClickListenerIntercept {

    /**
     * Stores ids, not views, so any view that shares an added id is intercepted too.
     */
    private final Set<Integer> mInterceptIds = new HashSet<>();

    @Override
    public void addOnClickInterceptId(View view) {
        if (view != null) {
            mInterceptIds.add(view.getId());
        }
    }

    @Override
    public boolean onInterceptClick(View view) {
        if (view == null || !mInterceptIds.contains(view.getId())) {
            return false;
        }
        if (TextUtils.isEmpty(HostHelper.getInstance().getUserId())) {
            ToastUtils.show("请先登录");
            return true;
        }
        return false;
    }
}
