/*
 * Plays one video whose address comes in the intent extra key_string, in a JzvdStd player with its
 * top and bottom bars hidden. Playback starts from setViewsValue. Back presses go to the player
 * first, pausing the activity pauses the player, and destroying the activity releases all players.
 */
package com.prinero.yijian.mvp.ui.message;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.common.log.LogUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.widget.player.Player;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.video_play)
    JzvdStd video_play;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initView() {

    }


    @Override
    public void init() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            // The title back button closes the screen.
            case R.id.title_back_image:
                finish();

                break;
        }
    }


    @Override
    public void setViewsValue() {
        videoPlay();
    }

    /**
     * 播放传入的视频
     */
    public void videoPlay() {
        // A missing or empty address leaves the screen without playing anything.
        String videoUrl = getIntent().getStringExtra("key_string");

        if (TextUtils.isEmpty(videoUrl)){
            return;
        }

        if (video_play != null){

            video_play.topContainer.setVisibility(View.GONE);
            video_play.bottomContainer.setVisibility(View.GONE);

            // When the player's state is 5, no new play starts and the state is only logged; any
            // other state sets the address and starts playback.
            if (video_play.state != 5) {
                System.out.println("播放器状态3=播放中:"+video_play.state);
                Player.play(video_play, videoUrl, "", "", false);
                Player.startPlay(video_play);

            } else {
                LogUtils.e("===播放器状态3=播放中:"+video_play.state);
            }
        }else{
            LogUtils.e("===播放器为空");
        }

    }

    @Override
    public void onBackPressed() {
        // When the player reports it handled the back press, the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every player is released, not only this screen's.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }
}
