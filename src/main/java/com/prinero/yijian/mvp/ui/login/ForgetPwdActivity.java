/*
 * Handles password recovery: the user enters a phone number, or an email address in English, plus
 * the `mEtPwd` field, then asks for a code and submits. Text watchers check the address and enable
 * the code button. `EditsCheckUtil` combines field completeness with that check to enable submit.
 * A code request sends type 2 and, on success, starts a 60-second countdown on a `Timer` whose UI
 * updates run on the main thread. Submitting calls `checkVerifCode`, and success opens
 * `ModifyPwdActivity` with the user id. `isPhone`, `mTimer` and `mDownTime` are shared by the
 * watchers, the countdown and `onDestroy`.
 */
package com.prinero.yijian.mvp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.prinero.yijian.R;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.bean.login.LoginBean;
import com.prinero.yijian.mvp.ui.login.logic.ForgetPwdContract;
import com.prinero.yijian.mvp.ui.login.logic.ForgetPwdPresenter;
import com.prinero.yijian.util.Constant;
import com.prinero.yijian.util.EditsCheckUtil;
import com.prinero.yijian.util.Language;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdContract.View, ForgetPwdPresenter<ForgetPwdContract.View>> implements ForgetPwdContract.View, View.OnClickListener {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.verif_code)
    Button mVerifCode;
    @BindView(R.id.bt)
    Button mBt;
    @BindView(R.id.input_email_et)
    EditText mInputEmailEt;
    @BindView(R.id.input_email_ll)
    LinearLayout mInputEmailLl;
    @BindView(R.id.input_phone_number_ll)
    LinearLayout mInputPhoneNumberLl;
    /**
     * Records whether the address field that changed last matched its pattern, phone or email. It
     * gates both the code button and submit.
     */
    private boolean isPhone;
    /**
     * Null when no countdown has been started, or after a valid address was typed; cancelled in
     * `onDestroy`.
     */
    private Timer mTimer = null;
    /**
     * Seconds left in the countdown. It is decremented on the timer thread and read in the
     * main-thread runnable.
     */
    private int mDownTime;

    @Override
    protected boolean setLightStatusBar() {
        return true;
    }

    @Override
    protected ForgetPwdPresenter<ForgetPwdContract.View> createPresenter() {
        return new ForgetPwdPresenter<>(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
    }

    private void initView() {
        // English locales swap the phone input for the email input.
        if (Language.isEnglish(mContext)) {
            mInputPhoneNumberLl.setVisibility(View.GONE);
            mInputEmailLl.setVisibility(View.VISIBLE);
        }
        // Watches the active address field and `mEtPwd`. The callback ANDs the utility's result
        // with `isPhone`, so submit enables only when both are true.
        new EditsCheckUtil.textChangeListener(mBt).addAllEditText(Language.isEnglish(mContext)?mInputEmailEt:mEtPhone, mEtPwd);
        EditsCheckUtil.setChangeListener(new EditsCheckUtil.IEditTextChangeListener() {
            @Override
            public void textChange(boolean canO) {
                mBt.setEnabled(canO  && isPhone);
            }
        });
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = s.toString();
                // Accepts exactly eleven digits starting with 1 after trimming: "1" followed by
                // ten digits matches, while a 10-digit number or one starting with 2 does not.
                Matcher matcher = Pattern.compile("^1\\d{10}$").matcher(phone.trim());
                isPhone = matcher.matches();
                // A valid number cancels any running countdown and restores the label, so a code
                // can be requested again at once.
                if (isPhone) {
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    mVerifCode.setText(R.string.get_verification_code);
                }
                // Any invalid number disables the code button, even outside a countdown.
                mVerifCode.setEnabled(isPhone);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mInputEmailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String email = s.toString();
                // The email is matched after trimming against the pattern from
                // `Constant.EMAIL_REG`.
                Matcher matcher = Pattern.compile(Constant.EMAIL_REG).matcher(email.trim());
                // The email check writes the same flag as the phone check, so the most recent edit
                // decides it.
                isPhone = matcher.matches();
                if (isPhone) {
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    mVerifCode.setText(R.string.get_verification_code);
                }
                mVerifCode.setEnabled(isPhone);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mVerifCode.setOnClickListener(this);
        mBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verif_code:
                // Both address fields go to the presenter untrimmed, with type 2.
                presenter.getVerifCode(mEtPhone.getText().toString(), mInputEmailEt.getText().toString(), 2);
                break;
            case R.id.bt:
                // The phone and `mEtPwd` values are trimmed here, but the email is passed as
                // typed.
                presenter.checkVerifCode(mEtPhone.getText().toString().trim(), mInputEmailEt.getText().toString(), 2, mEtPwd.getText().toString().trim());
                break;
        }
    }

    @Override
    public void getVerifCodeDone(HttpResult result) {
        // The button stays disabled until the countdown reaches zero.
        mVerifCode.setEnabled(false);
        mDownTime = 60;
        mTimer = new Timer();
        // The task runs at once and then every 1000 ms on the timer thread. The first tick takes
        // 60 down to 59, so "59" is the first number shown. After the 60th tick the count reaches
        // 0, and the runnable re-enables the button and cancels the timer.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mDownTime--;
                // Views may only be touched on the main thread, so each tick posts its update
                // there.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (mDownTime <= 0) {
                            mVerifCode.setEnabled(true);
                            if (mTimer != null) {
                                mTimer.cancel();
                            }
                            mVerifCode.setText(R.string.get_verification_code);
                        } else {
                            // Fills the countdown format string with the seconds left, such as 42
                            // on the eighteenth tick.
                            mVerifCode.setText(String.format(getString(R.string.get_verif_downtime), mDownTime));
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    public void checkVerifCodeDone(LoginBean result) {
        Intent intent = new Intent(ForgetPwdActivity.this, ModifyPwdActivity.class);
        // The user id goes under the extra key "intent_ok" for `ModifyPwdActivity`.
        intent.putExtra("intent_ok", result.getUser_id());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer thread from posting more updates to this destroyed activity's
        // views.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_forget_pwd;
    }
}
