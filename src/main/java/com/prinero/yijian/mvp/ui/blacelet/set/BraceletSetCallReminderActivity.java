/*
 * Shows one incoming-call reminder switch for the bracelet. setViewsValue sets the switch from the
 * locally stored user config and only then clears isFirst, so only later user toggles reach
 * BSetComHelper.setPhoneCallReminder as 1 or 0.
 */
package com.prinero.yijian.mvp.ui.blacelet.set;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BConfigBean;
import com.prinero.yijian.mvp.ui.blacelet.common.BSetComHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.blacelet.main.view.BraceletSetItemLayout;

/**
 * Description: 来电提醒
 */

public class BraceletSetCallReminderActivity extends BaseActivity {
    @BindView(R.id.tv_bracelet_title)
    TextView tv_bracelet_title;
    @BindView(R.id.bsl_item1)
    BraceletSetItemLayout bsl_item1;
    /**
     * True only while setViewsValue sets the initial state, so that setChecked call sends nothing.
     */
    private boolean isFirst = true;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_set_call_reminder;
    }

    @Override
    public void init() {
        
    }

    @Override
    public void initView() {
        
    }

    @Override
    public void initListener() {
        bsl_item1.sb_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(!isFirst)
                    BSetComHelper.setPhoneCallReminder(b ? 1 : 0);
            }
        });
    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, true, true);
        tv_bracelet_title.setText(getString(R.string.bracelet_set_fra_title2));
        BConfigBean bean = BraceletSPUtils.getUserConfig();
        // With no stored config the switch keeps its layout default, yet isFirst is still cleared
        // below, so later toggles are still sent.
        if(bean != null)
            bsl_item1.sb_button.setChecked(bean.getIs_call_reminder());
        isFirst = false;
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {

    }
}
