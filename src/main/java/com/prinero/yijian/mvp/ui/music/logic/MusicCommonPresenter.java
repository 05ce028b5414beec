/*
 * Fetches the user's current music group with no screen attached and stores whether music is in
 * use. When it is in use, it also stores the group and loads a non-empty song list into the player
 * at index 0 using the application context.
 */
package com.prinero.yijian.mvp.ui.music.logic;

import com.lib.common.host.HostHelper;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.music.resp.MusicGroupBean;
import com.prinero.yijian.service.MusicPlayerService;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class MusicCommonPresenter {


    public static void getUserSongMenu() {
        HashMap<String, Object> params = new HashMap<>();
        HttpLoader.getInstance().post("bracelet/getUserSongMenu", params, new HttpCallback<MusicGroupBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            // Failures are ignored, so the stored preferences and the player keep their previous
            // state.
            @Override
            public void onError(int code, Throwable throwable) {
            }

            @Override
            public void onSuccess(MusicGroupBean result, int requestID, String msg) {
                if (result != null) {
                    MusicSPUtils.saveIsUseMuisc(result.getStatus() == 1);
                    if (result.getStatus() == 1) {
                        MusicSPUtils.saveMusicGroup(result);
                        // An in-use group with a null or empty song list is still saved, but the
                        // player is not rebound.
                        if(result.getSongs() != null && result.getSongs().size() > 0){
                            MusicPlayerService.bindData(HostHelper.getInstance().getAppContext(), result.getSongs(), 0);
                        }
                    }
                }

            }
        });
    }
}
