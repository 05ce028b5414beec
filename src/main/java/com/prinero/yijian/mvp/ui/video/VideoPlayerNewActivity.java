/*
 * Holds view references for a video playback screen: the player, a DanmakuView, header and footer
 * bars, start, mToupingBtn and mDanmuBtn buttons, a seek bar, km, kcal, speed and heart readouts
 * with their unit labels, a loading spinner and a device-disconnect bar. The class has no methods,
 * so these fields are only set and read from outside. They are package-private, so code in the
 * same package can assign them.
 */
package com.prinero.yijian.mvp.ui.video;

import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prinero.yijian.mvp.ui.video.view.VideoPlayerMvView;
import com.prinero.yijian.view.course.VideoUserTopListView;
import com.prinero.yijian.view.video.player.player.CVideoPlayerView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 旧版课程播放页，已由 CourseLiveYellowActivity 取代，没有入口；只保留 VideoPlayerNewActivity_ViewBinding 绑定的控件
 */
public class VideoPlayerNewActivity extends AppCompatActivity {
    CVideoPlayerView mVideoPlayer;
    TextView mBackTv;
    DanmakuView mDanmakuView;
    TextView mSendCommentTv;
    VideoUserTopListView mVideoUserTopContainer;
    RelativeLayout mVideoPlayerHeaderLl;
    RelativeLayout mVideoPlayerFooterLl;
    ImageButton mPlayerStartBtn;
    ImageButton mToupingBtn;
    ImageButton mDanmuBtn;
    VideoPlayerMvView mVideoPlayerConnectMvView;
    TextView mSuggestedSpeedTv;
    SeekBar mPlayerSeekBar;
    TextView mPlayerDurationTv;
    TextView mPlayerKmTv;
    TextView mPlayerKcalTv;
    TextView mPlayerSpeedTv;
    TextView mPlayerHeartTv;
    ProgressBar mVideoPlayLoadingProgress;
    TextView mPlayerKmUnitTv;
    TextView mPlayerKcalUnitTv;
    TextView mPlayerSpeedUnitTv;
    TextView mPlayerHeartUnitTv;
    /**
     * Text, close button and container of the device-disconnect notice.
     */
    TextView mDeviceDisconnectTv;
    ImageButton mDeviceConnectTipCloseBtn;
    LinearLayout mDeviceDisconnectLl;
}
