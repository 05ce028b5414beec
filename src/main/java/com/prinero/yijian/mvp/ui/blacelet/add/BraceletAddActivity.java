/*
 * Scan screen for adding a bracelet. Each time it resumes, it lazily creates one
 * BraceletLinkHelper, asks it to scan and starts the ripple animation; onPause and onStop pass the
 * pause and stop on to the helper, and onStop also stops the ripple. The helper reports back
 * through linkHelperListener: success and failure both stop the ripple and call linkDevice.
 * linkDevice opens BraceletAddListActivity if the static BraceletLinkHelper.yjBraceletList is
 * non-empty, and otherwise shows a tip dialog that can restart the scan. Static BUtils.isAddBrace
 * and BUtils.linkActivityStr are shared with BraceletAddListActivity.
 */
package com.prinero.yijian.mvp.ui.blacelet.add;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Paint;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.log.LogUtils;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.DeviceUtils;
import com.lib.utils.res.ResHelper;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.common.BLinkHelperListener;
import com.prinero.yijian.mvp.ui.blacelet.common.BUtils;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletLinkHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.blacelet.dialog.PDialogBlaceLetListener;
import com.prinero.yijian.mvp.ui.blacelet.dialog.PublicBlaceletDialogs;
import com.prinero.yijian.widget.WaveView;

/**
 * 添加手环扫描
 */

public class BraceletAddActivity extends BaseActivity {
    @BindView(R.id.wave_view)
    WaveView mWaveView;
    @BindView(R.id.ll_bot_tip)
    LinearLayout ll_bot_tip;
    @BindView(R.id.iv_dialog_loading)
    ImageView iv_dialog_loading;
    @BindView(R.id.iv_dialog_complete)
    ImageView iv_dialog_complete;
    @BindView(R.id.tv_tip_bottom)
    TextView tv_tip_bottom;
    @BindView(R.id.iv_signal)
    ImageView iv_signal;
    @BindView(R.id.tv_back)
    TextView tv_back;
    private AnimatorSet set;
    private ObjectAnimator objectAnimator;
    private BraceletLinkHelper linkHelper;

    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void init() {
        // Raises the shared static flag for the whole time the add flow is open.
        BUtils.isAddBrace = true;
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared only when linkActivityStr is empty. If BraceletAddListActivity has
        // already set linkActivityStr in its init, the flag it relies on is left in place.
        if (TextUtils.isEmpty(BUtils.linkActivityStr)) {
            BUtils.isAddBrace = false;
            BUtils.linkActivityStr = "";
        }
        super.onDestroy();
    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, false, true);
    }

    /**
     * 动画效果
     */
    private void startIvAnim() {
        iv_signal.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(iv_signal, "scaleX", 0.7f, 1.2f, 0.7f);
        objectAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(iv_signal, "scaleY", 0.7f, 1.2f, 0.7f);
        objectAnimatorY.setRepeatCount(ValueAnimator.INFINITE);

        set = new AnimatorSet();
        set.play(objectAnimatorX).with(objectAnimatorY);
        set.setDuration(5000);
        set.start();

    }

    private void stopIvAnim() {
        if (set != null) {
            set.pause();
        }
    }

    /**
     * 加载动画
     */
    private void setAnimateRotate() {
        objectAnimator = ObjectAnimator.ofFloat(iv_dialog_loading, "rotation", 0.0f, 360.0f);
        objectAnimator.setDuration(1000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.start();
    }

    private void stopAnimateRotate() {
        if (objectAnimator != null) {
            objectAnimator.pause();
        }
    }


    /**
     * 寻找设备
     */
    private void startRipper() {
        // Returns early so that repeated onResume calls do not restart a ripple that is already
        // running.
        if (mWaveView.isRunning()) {
            return;
        }
        mWaveView.setVisibility(View.VISIBLE);
        mWaveView.setDuration(10000);
        mWaveView.setStyle(Paint.Style.STROKE);
        mWaveView.setMaxRadiusRate(1.5f);
        mWaveView.setSpeed(2000);
        mWaveView.setColor(ResHelper.getInstance().getColor(R.color.color_e7372f));
        mWaveView.setInterpolator(new LinearOutSlowInInterpolator());
        mWaveView.start();
    }


    /**
     * 停止扫描
     */
    private void stopRipper() {
        // The stop is posted to the UI thread, so stopRipper can be called from helper callbacks
        // without knowing the calling thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWaveView.isRunning()) {
                    mWaveView.stop();
                }
            }
        });

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here pairs with startScanAnim in onResume, so the ripple runs only while the
        // screen is visible.
        stopScanAnim();
        stopAnimateRotate();
        if (linkHelper != null) {
            linkHelper.onStop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The helper is built once and reused across resumes; later resumes only start a new scan
        // on it.
        if (linkHelper == null) {
            linkHelper = new BraceletLinkHelper(mContext, linkHelperListener);
        }
        if (linkHelper != null) {
            linkHelper.onScanDevice();
        }
        startScanAnim();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (linkHelper != null) {
            linkHelper.onPause();
        }
    }

    private void startScanAnim() {
        ll_bot_tip.setVisibility(View.GONE);
        startRipper();
    }

    private void stopScanAnim() {
        stopRipper();
    }


    /**
     * Success and failure are handled the same way; what happens next depends only on whether the
     * shared device list has entries.
     */
    BLinkHelperListener linkHelperListener = new BLinkHelperListener() {
        @Override
        public void closeActivity() {
            LogUtils.e("========关闭手环页面");
        }

        @Override
        public void getDeviceSueecss() {
            stopScanAnim();
            linkDevice();
        }


        @Override
        public void getDeviceFail() {
            stopScanAnim();
            linkDevice();
        }
    };


    private void linkDevice() {
        // yjBraceletList is a static list filled by the helper; BraceletAddListActivity reads the
        // same list to show the results.
        if (BraceletLinkHelper.yjBraceletList.size() > 0) {
            // Stops here if the activity is already being destroyed, so no new screen is launched
            // from a dead one.
            if (DeviceUtils.isActivityDestroy(this)) {
                return;
            }
            ActivityUtils.launchActivity(mContext, BraceletAddListActivity.class);
            finish();
        } else {
            PublicBlaceletDialogs.showBraceletAddTipDialog(this, new PDialogBlaceLetListener() {
                @Override
                public void click(int type, Dialog dialog, String pwd) {
                    // Any dialog click restarts the ripple. Scanning resumes only if
                    // BraceletSPUtils.getBlueState() is false; otherwise a toast asks the user to
                    // disconnect the connected bracelet before scanning.
                    startScanAnim();
                    if (BraceletSPUtils.getBlueState()) {
                        ToastUtils.show("手环已连接，请断开连接后再扫描");
                    } else {
                        if (linkHelper != null) {
                            linkHelper.onResume();
                        }
                    }


                }
            });
        }
    }


    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_add;
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void initView() {

    }
}
