/*
 * Builds the full-screen background music settings dialog and wires its controls to
 * MusicPlayerService, the system volume and the stored music preference. The dialog is shown
 * first, then its views are looked up and filled. The media controls appear only when the
 * preference says music is in use, the seek bar starts at the current system volume, and the play
 * button icon follows the player's state. Play, previous and next forward to the service. The set
 * button closes the dialog and opens the music group list. A listener registered with the service
 * keeps the play icon in step with playback.
 */
package com.prinero.yijian.mvp.ui.music.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.music.resp.MusicBean;
import com.prinero.yijian.mvp.ui.music.RunMusicListAcitivity;
import com.prinero.yijian.mvp.ui.music.logic.MusicSPUtils;
import com.prinero.yijian.service.MusicPlayListenter;
import com.prinero.yijian.service.MusicPlayerService;
import com.prinero.yijian.util.SystemUtils;
import com.prinero.yijian.widget.dialog.PDialogListener;

import java.util.ArrayList;
import java.util.List;

public class MusicDialogs {

    public static void showPreViewPhotosDialog(final Context context, String url) {

    }

    public static void showMusicSetDialog(final Context mContext, final PDialogListener listener) {
        View view = View.inflate(mContext, R.layout.dialog_run_music_set, null);
        final Dialog dialog = new Dialog(mContext,
                R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window
                .getAttributes();

        // MATCH_PARENT in both directions, together with the zero decor padding, lets the dialog
        // layout fill the screen edge to edge.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // 添加动画
        window.setWindowAnimations(R.style.custom_dialog_bottom_animstyle);
        dialog.setCanceledOnTouchOutside(true);// 点边界外可退出
        dialog.show();

        final LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.ll_media);
        final ImageView closeBtn = (ImageView) dialog
                .findViewById(R.id.iv_dialog_close);
        final TextView setBtn = (TextView) dialog
                .findViewById(R.id.tv_dialog_set);
        final TextView titleView = (TextView) dialog
                .findViewById(R.id.tv_dialog_title);
        final TextView descView = (TextView) dialog
                .findViewById(R.id.tv_dialog_desc);
        final ImageView preBtn = (ImageView) dialog
                .findViewById(R.id.iv_dialog_pre);
        final ImageView nextBtn = (ImageView) dialog
                .findViewById(R.id.iv_dialog_next);
        final ImageView iv_dialog_control = (ImageView) dialog
                .findViewById(R.id.iv_dialog_play);
        final SeekBar bar = (SeekBar)dialog.findViewById(R.id.sb_dialog_bar);

        // The control row and the group name depend only on the saved preference, not on the
        // player's live state; with music in use but no stored group, the description keeps
        // whatever text the layout gives it.
        if(MusicSPUtils.getIsUseMuisc()){
            layout.setVisibility(View.VISIBLE);
            if(MusicSPUtils.getMusicGroup() != null){
                ViewSetDataUtil.setTextViewData(descView, MusicSPUtils.getMusicGroup().getName());
            }
        }else{
            layout.setVisibility(View.GONE);
            ViewSetDataUtil.setTextViewData(descView, "未使用背景音乐");
        }

        // The bar's range is the system volume range, so progress maps one-to-one to volume steps;
        // setProgress runs before the listener is attached, so showing the dialog does not itself
        // change the volume.
        bar.setMax(SystemUtils.getVoiceMax(mContext));
        bar.setProgress(SystemUtils.getVoiceCurrent(mContext));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Runs for both user drags and programmatic changes, since the fromUser flag is
                // ignored.
                SystemUtils.setVoiceSize(mContext, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        iv_dialog_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MusicPlayerService.isPlaying()) {
                    //正在播放
                    MusicPlayerService.pause(mContext);
                } else {
                    //未播放
                    MusicPlayerService.play(mContext);
                }
            }
        });


        preBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MusicPlayerService.pre(mContext);
            }
        });
        nextBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MusicPlayerService.next(mContext);
            }
        });

        setBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the list screen starts, and the list activity is
                // sent true under "key_boolean".
                dialog.cancel();
                Intent intent = new Intent(mContext, RunMusicListAcitivity.class);
                intent.putExtra("key_boolean", true);
                ActivityUtils.launchActivity(mContext, intent);
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Sets the initial icon, because the listener below only runs when the service calls
        // refreshControlBt.
        updatePlayBtn(iv_dialog_control, mContext);

        // The listener captures this dialog's play button, so each refresh redraws that button
        // from the service's current playing state.
        MusicPlayerService.setMusicPlayListenter(new MusicPlayListenter() {
            @Override
            public void refreshControlBt() {
                updatePlayBtn(iv_dialog_control, mContext);
            }
        });
    }

    private static List<MusicBean> getTestMusicData(){
        List<MusicBean> list = new ArrayList<MusicBean>();
        MusicBean b1 = new MusicBean();
        b1.setFile_url("https://media.example/music/%E8%AE%B8%E5%B5%A9-%E5%8D%83%E7%99%BE%E5%BA%A6.mp3");
        list.add(b1);
        return list;
    }

    /**
     * Shows the pause icon while music plays and the play icon otherwise, so the icon names the
     * action a tap will take.
     */
    private static void updatePlayBtn(ImageView iv_play, Context context) {
        if(MusicPlayerService.isPlaying()){
            iv_play.setImageResource(R.drawable.music_pause);
        }else {
            iv_play.setImageResource(R.drawable.music_play);
        }
    }


}
