/*
 * Builds two list dialogs for the playback screen. showMvListDialog puts a
 * VideoPlayerMvListAdapter in a RecyclerView inside an AlertDialog and reports the picked entry to
 * an IMvListListenter. showCommentListDialog shows preset lines and sends the picked one over a
 * WebSocketClient as a danmaku action. Both return at once when the activity is already destroyed,
 * because a dialog cannot be shown on a dead window.
 */
package com.prinero.yijian.mvp.ui.video.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ArrayAdapter;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.device.DeviceUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bean.socket.WebSocketActionBean;
import com.prinero.yijian.mvp.ui.video.adapter.VideoPlayerMvListAdapter;
import com.prinero.yijian.util.websocket.WebSocketClient;

import java.util.List;

/**
 * 播放页的两个列表对话框：投屏设备列表、快捷弹幕列表
 */
public class VideoPlayerDialog {

    /**
     * 投屏设备列表，点选后交给 listener.click 并关闭
     */
    public static void showMvListDialog(Activity activity, List<LelinkServiceInfo> infos, final IMvListListenter listener, int currentPos) {
        if (DeviceUtils.isActivityDestroy(activity)) {
            return;
        }
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        VideoPlayerMvListAdapter adapter = new VideoPlayerMvListAdapter(activity, currentPos);
        adapter.setData(infos);
        recyclerView.setAdapter(adapter);
        // The dialog is created before the click listener is set, so that the listener can dismiss
        // it.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.video_player_mv_list_title)
                .setView(recyclerView)
                .create();
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<LelinkServiceInfo>() {
            // The typed overload is left empty; the adapter's String-tag overload does the work.
            @Override
            public void click(LelinkServiceInfo info, int position) {
            }

            @Override
            public void click(String tag, int position) {
                // The list is closed before the listener runs, so whatever the listener opens next
                // appears without this dialog still on screen.
                dialog.dismiss();
                if (listener != null) {
                    listener.click(tag, position);
                }
            }
        });
        dialog.show();
    }

    /**
     * 快捷弹幕：点选一条，作为弹幕发到直播间
     */
    public static void showCommentListDialog(Activity activity, final List<String> data, final WebSocketClient socketClient) {
        if (DeviceUtils.isActivityDestroy(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, data), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no socket the dialog still closes but nothing is sent. which
                        // indexes into data, so the list must not change while the dialog is
                        // shown.
                        if (socketClient != null) {
                            socketClient.sendText(new WebSocketActionBean(WebSocketActionBean.TYPE_DANMU, data.get(which)).toString());
                        }
                    }
                })
                .show();
    }
}
