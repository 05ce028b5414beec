/*
 * Login screen that sends a phone number, with either a password or a verification code, to
 * LoginPresenter. All clicks go through one onClick. The switch row toggles which input group is
 * visible. The code button asks for a code once the phone passes validation. The login button
 * validates both inputs before calling login.
 */
package com.prinero.yijian.mvp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.bean.login.LoginBean;
import com.prinero.yijian.mvp.ui.login.logic.LoginContract;
import com.prinero.yijian.mvp.ui.login.logic.LoginPresenter;
import com.prinero.yijian.mvp.ui.main.MainActivity;
import com.prinero.yijian.util.NToast;

import java.util.regex.Pattern;

/**
 * 登录页：手机号加密码或验证码登录。启动页没有 token、token 失效(401)和退出登录都会打开它。
 * 登录后资料已设置(data_set_type 为 1)进主页面，否则进注册成功页，再去设置资料。
 */
public class LoginBeforeActivity extends BaseActivity<LoginContract.View, LoginPresenter<LoginContract.View>>
        implements LoginContract.View, View.OnClickListener {

    private EditText mPhoneEt;
    private EditText mPwdEt;
    private EditText mCodeEt;
    private Button mCodeBt;
    private TextView mSwitchTv;
    /**
     * true 为验证码登录
     */
    private boolean isCodeLogin;
    /**
     * Kept so onDestroy can stop it; null until the first code has been sent.
     */
    private CountDownTimer mTimer;

    @Override
    protected boolean setLightStatusBar() {
        return true;
    }

    @Override
    protected LoginPresenter<LoginContract.View> createPresenter() {
        return new LoginPresenter<>(this);
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbarLL.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPhoneEt = findViewById(R.id.login_phone_et);
        mPwdEt = findViewById(R.id.login_pwd_et);
        mCodeEt = findViewById(R.id.login_code_et);
        mCodeBt = findViewById(R.id.login_code_bt);
        mSwitchTv = findViewById(R.id.login_switch_tv);
        mCodeBt.setOnClickListener(this);
        mSwitchTv.setOnClickListener(this);
        findViewById(R.id.login_bt).setOnClickListener(this);
        findViewById(R.id.login_forget_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read on every click, even for the switch and forget rows that do not use it.
        String phone = mPhoneEt.getText().toString().trim();
        switch (v.getId()) {
            case R.id.login_switch_tv:
                // Only visibility changes; text already typed in the hidden field stays and is
                // simply not read while it is hidden.
                isCodeLogin = !isCodeLogin;
                findViewById(R.id.login_pwd_ll).setVisibility(isCodeLogin ? View.GONE : View.VISIBLE);
                findViewById(R.id.login_code_ll).setVisibility(isCodeLogin ? View.VISIBLE : View.GONE);
                mSwitchTv.setText(isCodeLogin ? R.string.login_by_pwd : R.string.login_by_code);
                break;
            case R.id.login_code_bt:
                if (checkPhone(phone)) {
                    presenter.getVerifCode(phone);
                }
                break;
            case R.id.login_bt:
                // Reads whichever field the current mode shows, so a password typed before
                // switching to code mode is ignored.
                String secret = (isCodeLogin ? mCodeEt : mPwdEt).getText().toString().trim();
                if (!checkPhone(phone)) {
                    return;
                }
                if (TextUtils.isEmpty(secret)) {
                    NToast.shortToast(isCodeLogin ? R.string.login_input_code : R.string.login_input_pwd);
                    return;
                }
                // Exactly one of the two credentials is non-null, chosen by the current mode.
                presenter.login(phone, isCodeLogin ? null : secret, isCodeLogin ? secret : null);
                break;
            case R.id.login_forget_tv:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
        }
    }

    /**
     * 11 位、1 开头的手机号
     */
    private boolean checkPhone(String phone) {
        // Anchored pattern: 12345678901 passes, while a 10-digit number, one with a +86 prefix, or
        // one with inner spaces fails.
        if (Pattern.matches("^1\\d{10}$", phone)) {
            return true;
        }
        NToast.shortToast(R.string.login_input_phone);
        return false;
    }

    /**
     * 60 秒内不能再发
     */
    @Override
    public void getVerifCodeDone() {
        // Disabled at once so the code cannot be requested again while the sixty-second countdown
        // runs.
        mCodeBt.setEnabled(false);
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, rounded down: 45300 ms shows 45.
                mCodeBt.setText(String.format(getString(R.string.get_verif_downtime), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mCodeBt.setEnabled(true);
                mCodeBt.setText(R.string.get_verification_code);
            }
        }.start();
    }

    @Override
    public void loginDone(LoginBean result) {
        if (result.getData_set_type() == 1) {
            // 清掉旧的页面栈（token 失效时主页面还在下面）
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, BindSuccessActivity.class);
            intent.putExtra("register_type", "register_type_register");
            startActivity(intent);
        }
        // Finished in both branches so that back does not return to the login page.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            // Stops further ticks from writing to the button after the page is gone.
            mTimer.cancel();
        }
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_login_before;
    }
}
