/*
 * Displays the stored weather city and temperature in two rows under the weather title, and reads
 * both from BraceletSPUtils each time the views are filled; no listeners are attached.
 */
package com.prinero.yijian.mvp.ui.blacelet.set;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.blacelet.main.view.BraceletSetItemLayout;

public class BraceletSetWeatherActivity extends BaseActivity {
    @BindView(R.id.tv_bracelet_title)
    TextView tv_bracelet_title;
    @BindView(R.id.bsl_item1)
    BraceletSetItemLayout bsl_item1;
    @BindView(R.id.bsl_item2)
    BraceletSetItemLayout bsl_item2;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_set_weather;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, true, true);
        tv_bracelet_title.setText(getString(R.string.bracelet_set_fra_title9));
        // Both stored values go to setTvRight as returned; nothing is formatted or added here.
        bsl_item1.setTvRight(BraceletSPUtils.getWeatherCity());
        bsl_item2.setTvRight(BraceletSPUtils.getWeatherTemperature());
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {

    }

    @Override
    public void onClickDispatch(View v) {

    }
}
