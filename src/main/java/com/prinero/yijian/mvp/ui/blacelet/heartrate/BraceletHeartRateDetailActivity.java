/*
 * Shows the detail of a heart-rate response passed in by BraceletHeartRateActivity. init reads the
 * response from the intent, and setViewsValue fills the range text and six percentage bars from
 * it. This screen makes no request and shows only what it was given.
 */
package com.prinero.yijian.mvp.ui.blacelet.heartrate;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BHeartRateResp;

public class BraceletHeartRateDetailActivity extends BaseActivity {

    @BindView(R.id.tv_bracelet_title)
    TextView tv_bracelet_title;
    @BindView(R.id.tv_center_date)
    TextView tv_hearate_scope;
    @BindView(R.id.pb1)
    ProgressBar pb1;
    @BindView(R.id.tv_pbtext1)
    TextView tv_pbtext1;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.pb2)
    ProgressBar pb2;
    @BindView(R.id.tv_pbtext2)
    TextView tv_pbtext2;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.pb3)
    ProgressBar pb3;
    @BindView(R.id.tv_pbtext3)
    TextView tv_pbtext3;
    @BindView(R.id.tv_time3)
    TextView tv_time3;
    @BindView(R.id.pb4)
    ProgressBar pb4;
    @BindView(R.id.tv_pbtext4)
    TextView tv_pbtext4;
    @BindView(R.id.tv_time4)
    TextView tv_time4;
    @BindView(R.id.pb5)
    ProgressBar pb5;
    @BindView(R.id.tv_pbtext5)
    TextView tv_pbtext5;
    @BindView(R.id.tv_time5)
    TextView tv_time5;
    @BindView(R.id.pb6)
    ProgressBar pb6;
    @BindView(R.id.tv_pbtext6)
    TextView tv_pbtext6;
    @BindView(R.id.tv_time6)
    TextView tv_time6;

    private BHeartRateResp curRateResp;

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void init() {
        // Read as a Serializable extra under "key_bean", the key the sender uses; it is null when
        // the sender had no response yet.
        curRateResp = (BHeartRateResp) getIntent().getSerializableExtra("key_bean");
    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, true, true);
        tv_bracelet_title.setText(getString(R.string.bracelet_heart_rate_detail));
        // Called directly with the bean from the intent; a null bean returns early and leaves the
        // layout's default values in every view.
        getHeartRateDataCallback(curRateResp);
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void doEvents(EventBusUtils.Events event) {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_heart_rate_detail;
    }

    public void getHeartRateDataCallback(BHeartRateResp rateResp) {
        if(rateResp == null) return;
        // The range text here has no unit: min 60 and max 150 give "60-150".
        tv_hearate_scope.setText(rateResp.getMin_heart() + "-"+rateResp.getMax_heart());

        // Same mapping as the main screen: the raw value is the bar's progress and, with "%"
        // added, its label text.
        pb1.setProgress(rateResp.getB_resting());
        tv_pbtext1.setText(rateResp.getB_resting() + "%");
        pb2.setProgress(rateResp.getB_decompression());
        tv_pbtext2.setText(rateResp.getB_decompression() + "%");
        pb3.setProgress(rateResp.getB_fat_burning());
        tv_pbtext3.setText(rateResp.getB_fat_burning() + "%");
        pb4.setProgress(rateResp.getB_cardiopulmonary());
        tv_pbtext4.setText(rateResp.getB_cardiopulmonary() + "%");
        pb5.setProgress(rateResp.getB_anaerobic());
        tv_pbtext5.setText(rateResp.getB_anaerobic() + "%");
        pb6.setProgress(rateResp.getB_limit());
        tv_pbtext6.setText(rateResp.getB_limit() + "%");
    }
}
