/*
 * Lets the user pick a daily step target on a scale chart and save it. setViewsValue loads the
 * stored config and moves the chart to its target. Each chart change writes the value into
 * tv_steps. Submit parses that text, stores it in the config, passes the config to
 * BraceletSDKHelper and the text to BSetComHelper, then closes the screen.
 */
package com.prinero.yijian.mvp.ui.blacelet.set;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BConfigBean;
import com.prinero.yijian.mvp.ui.blacelet.common.BSetComHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSDKHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.widget.ScaleChartView;

/**
 * Description: 设置目标
 */

public class BraceletSetGoalActivity extends BaseActivity {

    @BindView(R.id.tv_bracelet_title)
    TextView tv_bracelet_title;
    @BindView(R.id.tv_steps)
    TextView tv_steps;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.scv_view)
    ScaleChartView scv_view;

    //数据
    private BConfigBean configBean;


    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_set_goal;
    }

    @Override
    public void init() {
        
    }

    @Override
    public void initView() {
        
    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, true, true);
        tv_bracelet_title.setText(getString(R.string.bracelet_set_fra_title1));
        configBean = BraceletSPUtils.getUserConfig();
        if(configBean != null){
            scv_view.setCurrentValue(configBean.getTarget());
        }

    }

    @Override
    public void doEvents(EventBusUtils.Events event) {

    }

    @Override
    public void onClickDispatch(View view) {

    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if(configBean != null){
                    // tv_steps must hold integer text, or parseInt throws NumberFormatException,
                    // for example when the text is empty. If the chart reports 8000, tv_steps
                    // shows "8000" and the target becomes 8000.
                    configBean.setTarget(Integer.parseInt(tv_steps.getText().toString()));
                    // The config is saved locally before it is passed to either helper.
                    BraceletSPUtils.saveUserConfig(configBean);
                    BraceletSDKHelper.getInstance().sendStepLenAndWeightToBLE(configBean);
                    BSetComHelper.setTargetStep(tv_steps.getText().toString());
                    finish();
                }

                break;
        }
    }

    @Override
    public void initListener() {
        scv_view.setOnValueChangeListener(mOnValueChangeListener);
    }

    private ScaleChartView.OnValueChangeListener mOnValueChangeListener = new ScaleChartView.OnValueChangeListener() {
        @Override
        public void onValueChange(Object value) {
            // Only the label changes here; nothing is stored until submit.
            ViewSetDataUtil.setTextViewData(tv_steps, String.valueOf(value));
        }
    };

}
