/*
 * Shows the result of a device connection attempt and then closes itself. The "is_success" intent
 * extra picks the icon and the text. On success it posts a TreadmillConnectBean on the default
 * EventBus. A handler then finishes the screen two seconds later, so it needs no user action.
 */
package com.prinero.yijian.mvp.ui.home.device.connect;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.home.TreadmillConnectBean;

import org.greenrobot.eventbus.EventBus;

public class ConnectResultActivity extends BaseActivity {
    @BindView(R.id.check_mark)
    ImageView mCheckMark;
    @BindView(R.id.connect_result_txt)
    TextView mConnectResultTxt;
    @BindView(R.id.connect_result_ll)
    LinearLayout mConnectResultLl;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra reads as false, so the screen shows the failure state unless the
        // launcher says otherwise. ScanningActivity.getBleEvent passes its event's isBleConnect
        // flag here.
        boolean isSuccess = getIntent().getBooleanExtra("is_success", false);
        Log.i("myble", "is_success: " + isSuccess);
        mCheckMark.setImageResource(isSuccess ? R.mipmap.check_mark_true : R.mipmap.check_mark_false);
        mConnectResultTxt.setText(isSuccess ? R.string.connect_success : R.string.connect_fail);
        // The event is posted only on success, and it is posted once per screen creation, before
        // the auto-close timer is set.
        if (isSuccess) {
            EventBus.getDefault().post(new TreadmillConnectBean());
        }
        // The Handler is created in initView, so it runs the Runnable on the UI thread's looper.
        // After 2000 ms it calls finish() whether or not the user has already left the screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);

    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter. It only reads its intent and sets views.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_connect_result;
    }

    @Override
    protected boolean setLightStatusBar() {
        return true;
    }
}
