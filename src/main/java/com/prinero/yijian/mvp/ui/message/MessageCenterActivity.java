/*
 * Message center hub: one row opens the system message list and another opens the customer service
 * screen. The system row's subtitle shows the title of the first message in a freshly requested
 * list. That request runs in onStart, so coming back from either child screen refreshes the
 * subtitle.
 */
package com.prinero.yijian.mvp.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.bean.message.MessageBean;
import com.prinero.yijian.bean.message.MessageSetBean;
import com.prinero.yijian.mvp.ui.message.logic.MessageCenterContract;
import com.prinero.yijian.mvp.ui.message.logic.MessageCenterPresenter;

/**
 * 消息中心：系统消息(显示最新一条的标题)和客服消息两个入口
 */
public class MessageCenterActivity extends BaseActivity<MessageCenterContract.View, MessageCenterPresenter<MessageCenterContract.View>>
        implements MessageCenterContract.View, View.OnClickListener {

    private TextView mSystemDescTv;

    /**
     * Ignores a null or finishing activity, so callers need no check of their own.
     */
    public static void start(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, MessageCenterActivity.class));
        }
    }

    @Override
    protected MessageCenterPresenter<MessageCenterContract.View> createPresenter() {
        return new MessageCenterPresenter<>(this);
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_message_center;
    }

    @Override
    protected boolean setLightStatusBar() {
        return true;
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText(R.string.message_center);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mSystemDescTv = findViewById(R.id.tv_system_message_desc);
        findViewById(R.id.ll_system_message).setOnClickListener(this);
        findViewById(R.id.ll_service_message).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible again, not only when it is created, so the
        // subtitle follows the latest list.
        presenter.requestMessageList(1, 1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_system_message) {
            startActivity(new Intent(this, SystemMessageListActivity.class));
        } else if (v.getId() == R.id.ll_service_message) {
            startActivity(new Intent(this, ServiceMessageAcitivity.class));
        }
    }

    @Override
    public void onGetMessageList(boolean isOk, String msg, MessageSetBean data) {
        // A failure, null data or an empty list leaves the subtitle as it was, whether that is the
        // layout's text or an earlier title.
        if (isOk && data != null && data.getInfo() != null && !data.getInfo().isEmpty()) {
            // Only the first item is read, so the order of the list decides which title is shown.
            mSystemDescTv.setText(data.getInfo().get(0).getMessage_title());
        }
    }

    @Override
    public void onGetMessageContent(boolean isOk, String msg, MessageBean data) {
    }
}
