/*
 * Shows the connection-success screen for either a fascia gun or a jump rope. setViewsValue reads
 * the "key_string" extra and uses it to choose the navigation title and the top image together.
 * onViewClicked closes the screen, and the other lifecycle hooks are left empty.
 */
package com.prinero.yijian.mvp.ui.rope.link;

import android.view.View;
import android.widget.ImageView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.prinero.yijian.R;
import com.prinero.yijian.util.StringTools;

/**
 * 跳绳或筋膜枪连接成功；点按钮回到设备首页
 */
public class RopeConnectSuccessActivity extends BaseActivity {

    ImageView iv_top;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_rope_connect_success;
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
        // Any value other than "fascia_gun" picks the rope-skipping title and image.
        boolean gun = StringTools.equals("fascia_gun", getIntent().getStringExtra("key_string"));
        setupNavigationView().initBaseNavigation(this, gun ? R.string.fascia_gun : R.string.rope_skipping);
        iv_top.setImageResource(gun ? R.mipmap.ic_fascia_normal : R.drawable.rope_skipping);
    }

    @Override
    public void onClickDispatch(View v) {
    }

    public void onViewClicked() {
        finish();
    }
}
