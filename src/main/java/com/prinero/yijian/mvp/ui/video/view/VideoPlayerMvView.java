/*
 * Shows a casting panel with a status line, a video title, a connect/disconnect button and a
 * switch-device button for LelinkServiceInfo devices. The host feeds state in through setters:
 * connection flag, device list, position and listener. The view turns clicks into calls on
 * IMvListListenter. When not connected, the main button asks the listener for the device list.
 * When connected, it asks for confirmation, fades the panel out and then calls stop.
 * setConnectBTText has to be called after setConnect for the label to match the flag.
 */
package com.prinero.yijian.mvp.ui.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonTipDialog;
import com.lib.utils.device.DeviceUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.video.dialog.IMvListListenter;
import com.prinero.yijian.mvp.ui.video.dialog.VideoPlayerDialog;
import com.prinero.yijian.view.base.BaseLinearLayout;

import java.util.List;

public class VideoPlayerMvView extends BaseLinearLayout implements View.OnClickListener {
    /**
     * 连接状态
     */
    TextView mVideoPlayerMvStatusTv;
    /**
     * 视频标题
     */
    TextView mVideoPlayerMvTitleTv;
    /**
     * 退出连接
     */
    TextView mVideoPlayerMvLogoutTv;
    /**
     * 切换设备
     */
    Button mVideoPlayerMvSwitchDeviceTv;

    /**
     * Points at this view so the nested animator listener can hide it.
     */
    private VideoPlayerMvView mSelf = this;

    /**
     * Passed through to showMvListDialog together with the device list; starts at 0.
     */
    public int currentPos = 0;

    public VideoPlayerMvView(Context context) {
        super(context);
    }

    public VideoPlayerMvView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayerMvView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    /**
     * Drives both the button label in setConnectBTText and the branch taken in onClick; changing
     * it does not relabel the button by itself.
     */
    public boolean isConnect = false;
    /**
     * Devices handed to the list dialog in showDeviceList; null until setInfos is called.
     */
    private List<LelinkServiceInfo> infos;
    /**
     * May be null; each call site in this view checks it before use.
     */
    private IMvListListenter listListenter;

    public void setConnect(boolean connect) {
        isConnect = connect;
    }

    public void setListListenter(IMvListListenter listListenter) {
        this.listListenter = listListenter;
    }

    public void setInfos(List<LelinkServiceInfo> infos) {
        this.infos = infos;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.view_video_player_mv;
    }

    @Override
    public void initView() {
        mVideoPlayerMvStatusTv = findViewById(R.id.video_player_mv_status_tv);
        mVideoPlayerMvTitleTv = findViewById(R.id.video_player_mv_title_tv);
        mVideoPlayerMvLogoutTv = findViewById(R.id.video_player_mv_logout_tv);
        mVideoPlayerMvSwitchDeviceTv = findViewById(R.id.video_player_mv_switch_device_tv);
    }

    /**
     * Label reads "disconnect" while connected and "connect device" otherwise.
     */
    public void setConnectBTText(){
        if (isConnect) {
            ViewSetDataUtil.setTextViewData(mVideoPlayerMvLogoutTv, "退出连接");
        } else {
            ViewSetDataUtil.setTextViewData(mVideoPlayerMvLogoutTv, "连接设备");
        }
    }

    public void setMvTitle(String mvTitle) {
        ViewSetDataUtil.setTextViewData(mVideoPlayerMvTitleTv, mvTitle);
    }
    public void setStatusText(String status) {
        ViewSetDataUtil.setTextViewData(mVideoPlayerMvStatusTv, status);
    }

    @Override
    public void setViewsValue() {

    }

    @Override
    public void initListener() {
        mVideoPlayerMvLogoutTv.setOnClickListener(this);
        mVideoPlayerMvSwitchDeviceTv.setOnClickListener(this);
    }

    @Override
    public void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_player_mv_logout_tv:
                // When not connected the button reads "connect device": offer the device list.
                if (!isConnect) {
                    if (listListenter != null) {
                        listListenter.showDevicesList();
                    }
                    break;
                }
                // Skips the confirmation when DeviceUtils reports the hosting activity destroyed;
                // show below also casts the context to Activity.
                if (DeviceUtils.isActivityDestroy(getContext())) {
                    return;
                }

                // Warns that the TV side will stop playing; the left button only closes the
                // dialog.
                CommonTipDialog.create(getContext())
                        .setTitle("提示")
                        .setMessage("电视端将退出播放，确认退出投屏吗？")
                        .setLeftButton("取消", new BaseDialog.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(Dialog dialog, View view, int tag) {
                                dialog.cancel();
                            }
                        })
                        .setRightButton("确定", new BaseDialog.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(Dialog dialog, View view, int tag) {
                                dialog.cancel();
                                // Fades the whole panel from alpha 1 to 0 over 300ms before
                                // anything is stopped.
                                final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(VideoPlayerMvView.this, "alpha", 1, 0);
                                objectAnimator.setDuration(300);
                                objectAnimator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // Once the fade ends, the panel is hidden and alpha is put
                                        // back to 1 so it appears opaque when next shown; stop is
                                        // only called after this point.
                                        mSelf.setVisibility(GONE);
                                        setAlpha(1);
                                        if (listListenter != null) {
                                            listListenter.stop();
                                        }
                                    }
                                });
                                objectAnimator.start();
                            }
                        })
                        .show((Activity) getContext());
                break;
            // Offers the device list regardless of the connection state.
            case R.id.video_player_mv_switch_device_tv:
                if (listListenter != null) {
                    listListenter.showDevicesList();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Opens the device list dialog with the stored devices, listener and position; the context
     * must be an Activity for the cast to succeed.
     */
    public void showDeviceList() {
        VideoPlayerDialog.showMvListDialog((Activity) getContext(), infos, listListenter, currentPos);
    }
}
