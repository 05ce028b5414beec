/*
 * Sets a light status bar and the title of the goal-reached settings page; this class reads no
 * stored value and attaches no listener to the bound switch row.
 */
package com.prinero.yijian.mvp.ui.blacelet.set;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.main.view.BraceletSetItemLayout;

/**
 * 到达目标
 * */
public class BraceletSetReachStandardActivity extends BaseActivity {
    @BindView(R.id.tv_bracelet_title)
    TextView tv_bracelet_title;
    @BindView(R.id.bsl_item1)
    BraceletSetItemLayout bsl_item1;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_set_reach_standard;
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
        // Passes the same two true flags to the status bar helper as the other bracelet settings
        // pages do.
        StatusBarCompat.setStatusBarLightMode(this, true, true);
        tv_bracelet_title.setText(getString(R.string.bracelet_set_fra_title6));
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {

    }

    @Override
    public void onClickDispatch(View v) {

    }
}
