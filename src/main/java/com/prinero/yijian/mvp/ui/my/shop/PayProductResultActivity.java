/*
 * Shows a completed points exchange: the order number, the points spent and the points left, each
 * read as a string extra and formatted into its own string resource. The only action opens the
 * exchange record list and closes this screen.
 */
package com.prinero.yijian.mvp.ui.my.shop;

import android.view.View;
import android.widget.TextView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.utils.activity.ActivityUtils;
import com.prinero.yijian.R;

/**
 * 兑换成功：订单号(key_string)、花掉的积分(key_string_i)、剩余积分(key_string_ii)，可查看兑换记录
 */
public class PayProductResultActivity extends BaseActivity {

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_pay_product_result;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_order_id)).setText(getString(R.string.shop_order_id, getIntent().getStringExtra("key_string")));
        ((TextView) findViewById(R.id.tv_need_coins)).setText(getString(R.string.shop_coins_spent, getIntent().getStringExtra("key_string_i")));
        ((TextView) findViewById(R.id.tv_coins_left)).setText(getString(R.string.shop_coins_left, getIntent().getStringExtra("key_string_ii")));
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_exchange_record).setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, R.string.shop_exchange_success);
    }

    @Override
    public void onClickDispatch(View v) {
        // Finishing after the launch removes this result screen, so going back from the record
        // list does not return to it.
        ActivityUtils.launchActivity(mContext, ExchangeRecordAcitivity.class);
        finish();
    }
}
