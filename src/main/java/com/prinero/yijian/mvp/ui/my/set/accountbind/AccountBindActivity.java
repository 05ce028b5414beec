/*
 * Shows whether the account has a phone number and a WeChat login bound, using the OwnMessageBean
 * passed in the intent. Each status reads as bound only when its field equals 1.
 */
package com.prinero.yijian.mvp.ui.my.set.accountbind;

import android.os.Bundle;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivityNoPresenter;
import com.prinero.yijian.bean.my.OwnMessageBean;

/**
 * 账号绑定：手机号、微信是否已绑定("intent_ok" 为设置页带来的个人信息)
 */
public class AccountBindActivity extends BaseActivityNoPresenter {

    @Override
    protected int returnContentView() {
        return R.layout.activity_account_bind;
    }

    @Override
    protected boolean setLightStatusBar() {
        return true;
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText(R.string.account_bind);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        OwnMessageBean bean = getIntent().getParcelableExtra("intent_ok");
        // Without the extra, both rows show unbound instead of failing.
        boolean phone = bean != null && bean.getBind_phone_status() == 1;
        boolean wechat = bean != null && bean.getBind_wechat_status() == 1;
        ((TextView) findViewById(R.id.tv_bind_phone_status)).setText(phone ? R.string.account_bound : R.string.account_unbound);
        ((TextView) findViewById(R.id.tv_bind_wechat_status)).setText(wechat ? R.string.account_bound : R.string.account_unbound);
    }
}
