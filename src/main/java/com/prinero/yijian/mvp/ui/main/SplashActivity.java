/*
 * Runs the launch screen: with no stored access token it first shows a non-cancelable consent
 * dialog, and once the user accepts (or at once when a token exists) it asks the presenter to load
 * a splash ad. The presenter answers through loadSplashAdCallback. A missing or expired ad leads
 * straight to jumpActivity; otherwise showAd displays the image and starts a five-second
 * countdown. Tapping the skip label, tapping the ad, or the timer finishing each go through
 * jumpActivity, which picks the next screen from the token and data set type and then finishes
 * this activity.
 */
package com.prinero.yijian.mvp.ui.main;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.glide.ImageLoader;
import com.prinero.yijian.MyApplication;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bean.ad.AdBean;
import com.prinero.yijian.mvp.ui.html.HtmlAct;
import com.prinero.yijian.mvp.ui.login.LoginBeforeActivity;
import com.prinero.yijian.mvp.ui.main.logic.ISplashContract;
import com.prinero.yijian.mvp.ui.main.logic.SplashPresenter;
import com.prinero.yijian.util.LatencyHelper;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.report.ReportManager;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

@Presenter(SplashPresenter.class)
public class SplashActivity extends BaseActivity<ISplashContract.IPresenter> implements ISplashContract.IView {


    @BindView(R.id.splash_skip_time)
    TextView mSplashSkipTime;
    /**
     * Countdown shown while an ad is on screen. createTimer replaces it and cancelTimer clears it;
     * onDestroy calls cancelTimer so no tick or finish runs after the activity is gone.
     */
    private CountDownTimer mCountDownTimer = null;
    /**
     * Ad currently on screen. It stays null until showAd accepts an unexpired ad, and both
     * createTimer and the ad click check it.
     */
    private AdBean mAdBean = null;

    @BindView(R.id.ad_view)
    GifImageView mAdView;
    /**
     * Set after the ad is tapped. Once it is true, jumpActivity returns at once, so a later timer
     * finish cannot launch a second screen.
     */
    private boolean isDestory = false;


    @Override
    public void initListener() {
        // Both views route to onClick below. The ad view only becomes visible in showAd.
        mSplashSkipTime.setOnClickListener(this);
        mAdView.setOnClickListener(this);
    }


    @SuppressLint("StringFormatMatches")
    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, false, true);
        // Starts at 5 to match the five-second countdown created in createTimer.
        mSplashSkipTime.setText(String.format(getString(R.string.click_to_skip), 5));
        showUserPermissionDialog();
    }

    private void showUserPermissionDialog() {
        // An empty stored token means no signed-in user, so consent is needed before the latency
        // helper setup and the ad request.
        if (TextUtils.isEmpty(SPUtils.getAccessToken(mContext))) {
            final BaseDialog dialog = BaseDialog.createDialog(mContext, R.layout.dialog_user_permission_dialog);
            // Because the dialog cannot be cancelled, the only ways out are the exit text, which
            // finishes the activity, or the submit button.
            dialog.setCancelable(false);
            dialog.setAnimationResId(R.style.pic_gallery_dialog_animstyle);
            final CheckBox box = dialog.getRootView().findViewById(R.id.check_cb);
            TextView back = dialog.getRootView().findViewById(R.id.tv_exit);
            Button submit = dialog.getRootView().findViewById(R.id.submit_btn);
            // Submit is enabled, with the red background, only while the box is checked;
            // unchecking disables it again.
            box.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    submit.setEnabled(true);
                    submit.setBackgroundResource(R.drawable.button_red);
                } else {
                    submit.setEnabled(false);
                    submit.setBackgroundResource(R.drawable.button_red_enable);
                }
            });
            back.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
            submit.setOnClickListener(v -> {
                LatencyHelper.init(MyApplication.getGlobalContext());
                getPresenter().loadSplashAd();
                dialog.dismiss();
            });
            // Sets the initial state for an unchecked box, since the listener above only fires
            // when the checked state changes.
            submit.setEnabled(false);
            submit.setBackgroundResource(R.drawable.button_red_enable);
            ToastUtils.showLong("请阅读并同意隐私协议");
            dialog.show(this);
        } else {
            getPresenter().loadSplashAd();
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Disables the tapped view so a repeated tap cannot run the jump again.
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.splash_skip_time:
                jumpActivity();
                break;
            // The next screen is launched first, then isDestory blocks any further jump. With a
            // non-empty jump url the click is reported and the web page is opened on top.
            case R.id.ad_view:
                jumpActivity();
                isDestory = true;
                if (mAdBean != null && !TextUtils.isEmpty(mAdBean.getJump_url())) {
                    ReportManager.clickSplashAd(mAdBean.getAd_id());
                    HtmlAct.show(mContext, "", mAdBean);
                    finish();
                }
                break;
        }

    }

    /**
     * A token with data set type 1 goes to MainActivity. A token with any other type, or no token,
     * goes to LoginBeforeActivity. Every path that gets past the flag check finishes this
     * activity.
     */
    private void jumpActivity() {
        if (isDestory) {
            return;
        }
        if (!TextUtils.isEmpty(SPUtils.getAccessToken(mContext))) {
            if (SPUtils.getDataSetType(this) == 1) {
                ActivityUtils.launchActivity(this, MainActivity.class);
            } else {
                ActivityUtils.launchActivity(this, LoginBeforeActivity.class);
            }
        } else {
            ActivityUtils.launchActivity(this, LoginBeforeActivity.class);
        }
        finish();
    }

    private void createTimer() {
        // With no ad there is nothing to count down, so navigation happens at once.
        if (mAdBean == null) {
            jumpActivity();
            return;
        }
        // The impression is reported before counting starts. Any earlier timer is cancelled first
        // so that only one runs.
        ReportManager.showSplashAd(mAdBean.getAd_id());
        cancelTimer();
        mCountDownTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4300 ms left shows as 4.
                mSplashSkipTime.setText(String.format(getString(R.string.click_to_skip), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Opening the ad automatically needs both the is_auto flag and a non-empty jump
                // url. The next screen is launched first and the web page is opened over it.
                if (mAdBean != null && mAdBean.getIs_auto() && !TextUtils.isEmpty(mAdBean.getJump_url())) {
                    jumpActivity();
                    HtmlAct.show(mContext, "", mAdBean);
                    finish();
                } else {
                    jumpActivity();
                }
            }
        };
        mCountDownTimer.start();

    }

    private void cancelTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    public void init() {

    }


    @Override
    public int getContentViewRsId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void loadSplashAdCallback(AdBean adBean) {
        // A null ad, from a failed request or an empty result, skips straight to the next screen.
        if (adBean == null) {
            jumpActivity();
        } else {
            showAd(adBean);
        }
    }

    public void showAd(AdBean adBean) {
        // end_at is multiplied by 1000 before it is compared with the clock in milliseconds, so an
        // end_at of 100 compares as 100000 ms. An ad whose end time has passed is treated as
        // absent.
        if (adBean == null || adBean.getEnd_at() * 1000L < System.currentTimeMillis()) {
            jumpActivity();
            return;
        }
        mAdBean = adBean;
        mAdView.setVisibility(View.VISIBLE);
        mSplashSkipTime.setVisibility(View.VISIBLE);
        // A url starting with "http" is loaded through ImageLoader; anything else is read as a
        // local file path and decoded as a GIF. If decoding fails, the error is only printed and
        // the countdown still starts.
        if (mAdBean.getImage_url().startsWith("http")) {
            ImageLoader.loadImage(mAdView, mAdBean.getImage_url());
        } else {
            try {
                GifDrawable gifFromFile = new GifDrawable(new File(mAdBean.getImage_url()));
                mAdView.setImageDrawable(gifFromFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        createTimer();
        // Clears the stored splash ad once it has been shown.
        SPUtils.setSplashAd(mContext, null);
    }
}
