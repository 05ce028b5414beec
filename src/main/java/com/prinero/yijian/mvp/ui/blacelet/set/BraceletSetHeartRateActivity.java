/*
 * Edits heart-rate monitoring, the high-heart-rate reminder and its threshold, and keeps all three
 * in fields until the user taps the right-hand title text. The two switch listeners and
 * setCurProgress, the NumProgressView callback, only update is24HourOpen, isHighHeartRemind and
 * curHeartValue. saveData then validates these values, sends the monitoring flag and the updated
 * configBean to the bracelet, records the choice and closes the screen. configBean comes from
 * init, while the first view state comes from a separate read in setViewsValue.
 */
package com.prinero.yijian.mvp.ui.blacelet.set;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BConfigBean;
import com.prinero.yijian.mvp.ui.blacelet.common.BSetComHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSDKHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.blacelet.main.view.BraceletSetItemLayout;
import com.prinero.yijian.widget.NumProgressView;
import com.prinero.yijian.widget.NumProgressViewListener;

public class BraceletSetHeartRateActivity extends BaseActivity implements NumProgressViewListener{
    @BindView(R.id.tv_bracelet_title)
    TextView tv_bracelet_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.bsl_item1)
    BraceletSetItemLayout bsl_item1;
    @BindView(R.id.bsl_item2)
    BraceletSetItemLayout bsl_item2;
    @BindView(R.id.npv_view_heart)
    NumProgressView npv_view_heart;

    /**
     * Loaded in init; saveData writes the reminder fields into it before sending, and skips the
     * send with an error toast when it is null.
     */
    private BConfigBean configBean;
    private boolean is24HourOpen;
    private boolean isHighHeartRemind;
    /**
     * Seeded from the stored heart_number in setViewsValue and overwritten by each setCurProgress
     * call.
     */
    private int curHeartValue;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_set_heart_rate;
    }

    @Override
    public void init() {
        configBean = BraceletSPUtils.getUserConfig();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        bsl_item1.sb_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                is24HourOpen = isChecked;
            }
        });
        bsl_item2.sb_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isHighHeartRemind = isChecked;
            }
        });
        npv_view_heart.setNumProgressViewListener(this);
    }

    @Override
    public void setCurProgress(int curProgress) {
        curHeartValue = curProgress;
    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, true, true);
        tv_bracelet_title.setText(getString(R.string.bracelet_set_fra_title7));
        BConfigBean data = BraceletSPUtils.getUserConfig();
        if(data!=null){
            bsl_item1.sb_button.setChecked(data.getIs_heart_status());
            bsl_item2.sb_button.setChecked(data.getIs_heart_remind());
            // Set directly as well as through the progress view, so a save without moving the
            // control still carries the stored threshold.
            curHeartValue = data.getHeart_number();
            npv_view_heart.setCurrentPosition(data.getHeart_number());
        }
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {

    }

    private void saveData(){
        //提交保存
        if(isHighHeartRemind && !is24HourOpen){
            ToastUtils.show("心率提醒功能需要打开心率监测开关");
            return;
        }
        // The range 80 to 180 inclusive is checked only when the reminder is on; with the reminder
        // off, a value of 50 passes and is still written to heart_number.
        if(isHighHeartRemind && (curHeartValue<80 || curHeartValue>180)){
            ToastUtils.show("最高心率值应在80-180之间");
            return;
        }
        //发送指令
        BraceletSDKHelper.getInstance().open24HourRate(is24HourOpen);
        if(configBean!=null){
            // Both is_heart and is_heart_remind take the reminder switch, not the monitoring
            // switch.
            configBean.setIs_heart(isHighHeartRemind?1:0);
            configBean.setIs_heart_remind(isHighHeartRemind?1:0);
            configBean.setHeart_number(curHeartValue);
            BraceletSDKHelper.getInstance().sendStepLenAndWeightToBLE(configBean);
        }else{
            ToastUtils.show("心率参数错误");
        }
        //记录操作
        BSetComHelper.setHeartRemind(is24HourOpen?1:0,isHighHeartRemind?1:0,curHeartValue);
        finish();
    }

    @Override
    public void onClickDispatch(View v) {

    }
}
