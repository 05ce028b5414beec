/*
 * Shows one switch for lighting the bracelet screen when the wrist is raised, and sends each
 * toggle straight to the bracelet. init loads the stored user config into configBean, and the
 * switch listener depends on that. On each change the listener writes is_bright into configBean,
 * sends the whole config over BLE through BraceletSDKHelper and records the choice with
 * BSetComHelper. If configBean is null, a toggle shows only an error toast and nothing is sent or
 * recorded.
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

public class BraceletSetHandLightActivity extends BaseActivity {
    @BindView(R.id.tv_bracelet_title)
    TextView tv_bracelet_title;
    @BindView(R.id.bsl_item1)
    BraceletSetItemLayout bsl_item1;

    /**
     * Loaded once in init and changed in place by the switch listener; it may be null, and then
     * toggles only raise the error toast.
     */
    private BConfigBean configBean;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_set_hand_light;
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
                if(configBean!=null){
                    // The config field is an int, so the switch state becomes 1 for on and 0 for
                    // off; the whole config is sent, not only this flag.
                    configBean.setIs_bright(isChecked?1:0);
                    BraceletSDKHelper.getInstance().sendStepLenAndWeightToBLE(configBean);
                    //记录操作
                    BSetComHelper.setHoldHandScreen(isChecked?1:0);
                }else{
                    ToastUtils.show("抬手亮屏错误");
                }
            }
        });
    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, true, true);
        tv_bracelet_title.setText(getString(R.string.bracelet_set_fra_title10));
        // The switch is set from a separate read of the stored config, not from configBean; if
        // that read returns null, the switch keeps the layout's default state.
        BConfigBean data = BraceletSPUtils.getUserConfig();
        if(data!=null){
            bsl_item1.sb_button.setChecked(data.getIs_bright());
        }
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {

    }

    @Override
    public void onClickDispatch(View v) {

    }
}
