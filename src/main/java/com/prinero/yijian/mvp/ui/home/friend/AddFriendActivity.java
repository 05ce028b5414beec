/*
 * Adds a friend by phone number. A tap on the add button trims the input, rejects an empty value
 * and posts it to addFriend. On success it shows a toast, posts an OwnMessageBean on EventBus and
 * closes. On failure it toasts the error and stays open for another try.
 */
package com.prinero.yijian.mvp.ui.home.friend;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.OwnMessageBean;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 添加好友：按手机号添加，成功后好友排行重新加载
 */
public class AddFriendActivity extends BaseActivity {

    private EditText mPhoneEt;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        mPhoneEt = findViewById(R.id.et_phone);
    }

    @Override
    public void initListener() {
        // This is the only view sent to onClickDispatch, which therefore does not check the view
        // id.
        findViewById(R.id.tv_add_friend).setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, R.string.add_friend);
    }

    @Override
    public void onClickDispatch(View v) {
        // Trimming first means input of only spaces counts as empty: "  " becomes "" and shows the
        // hint.
        String phone = mPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.add_friend_hint);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        HttpLoader.getInstance().post("addFriend", params, new HttpCallback<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Object o, int code, String msg) {
                ToastUtils.show(R.string.add_friend_success);
                // 好友排行收到后重新加载
                EventBus.getDefault().post(new OwnMessageBean());
                finish();
            }

            @Override
            public void onError(int code, Throwable e) {
                ToastUtils.show(e);
            }
        });
    }
}
