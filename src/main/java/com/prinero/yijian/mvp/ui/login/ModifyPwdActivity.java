/*
 * Final step of password recovery: reads a user id from the launching intent, checks the two
 * password fields, then sends the id and the new password to resetPwd. On success it returns to
 * the login screen. On any failure it shows a toast and stays open, so the user can edit the
 * fields and try again.
 */
package com.prinero.yijian.mvp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.prinero.yijian.R;
import com.prinero.yijian.api.ApiUtil;
import com.prinero.yijian.api.ProgressSubscriber;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.api.inter.ObserverOnNextListener;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.util.NToast;

/**
 * 找回密码的最后一步：给 "intent_ok" 里的用户设新密码，成功后回到登录页
 */
public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener {

    private EditText mPwdEt;
    private EditText mPwdAgainEt;
    /**
     * Set in initData from the "intent_ok" extra. It stays 0 when the extra is absent, and that 0
     * is sent to resetPwd unchanged.
     */
    private long mUserId;

    @Override
    protected boolean setLightStatusBar() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mUserId = getIntent().getLongExtra("intent_ok", 0L);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbar_title.setText(R.string.modify_pwd_title);
        mPwdEt = findViewById(R.id.modify_pwd_et);
        mPwdAgainEt = findViewById(R.id.modify_pwd_again_et);
        findViewById(R.id.modify_pwd_bt).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed before they are compared, so "abc " and "abc" count as equal,
        // and the trimmed value is the one sent.
        String pwd = mPwdEt.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            NToast.shortToast(R.string.login_input_pwd);
            return;
        }
        if (!pwd.equals(mPwdAgainEt.getText().toString().trim())) {
            NToast.shortToast(R.string.modify_pwd_not_same);
            return;
        }
        ApiUtil.getInstance().resetPwd(new ProgressSubscriber<HttpResult>(new ObserverOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                // A response whose isSuccess is false still arrives in onNext, not onError, so the
                // server message is shown here and the screen stays open.
                NToast.shortToast(result.isSuccess() ? getString(R.string.modify_pwd_success) : result.getMessage());
                if (result.isSuccess()) {
                    // 登录页在下面时关掉它上面的找回密码页
                    Intent intent = new Intent(ModifyPwdActivity.this, LoginBeforeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // finish also covers the case where no login screen is in the stack; there
                    // CLEAR_TOP clears nothing and this page would otherwise stay below the new
                    // one.
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                NToast.shortToast(msg);
            }
        }, this, true), mUserId, pwd);
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_modify_pwd;
    }
}
