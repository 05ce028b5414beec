/*
 * Drives the music group list screen: it pages through all groups, marks one group in use on the
 * server, and reads back the user's current group. A successful set chains into getUserSongMenu.
 * That call updates the view and writes the in-use flag and group to MusicSPUtils, which is where
 * the settings dialog reads the current choice.
 */
package com.prinero.yijian.mvp.ui.music.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.music.resp.MusicCommonListResp;
import com.prinero.yijian.data.music.resp.MusicGroupBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RunMusicListPresenter extends AbsListPresenter<IRunMusicListContract.IView> implements
        IRunMusicListContract.IPresenter {

    @Override
    public void loadData(final boolean isLoadMore) {

        Map<String, Object> prem = new HashMap<>();
        prem.put("page", page);
        if(getView() != null){
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("bracelet/getSongMenus", prem, new HttpCallback<MusicCommonListResp<MusicGroupBean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(int code, Throwable throwable) {
                loadListError(isLoadMore, throwable);
            }

            @Override
            public void onSuccess(MusicCommonListResp<MusicGroupBean> result, int requestID, String msg) {
                loadListsuccess(isLoadMore, result.getList());
            }
        });
    }

    @Override
    public void setUseMusicGroup(int menuId) {

        Map<String, Object> params = new HashMap<>();
        params.put("menu_id", menuId);
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // The response body is read as a plain string and not inspected; reaching onSuccess is
        // what counts as the group being set.
        HttpLoader.getInstance().post("bracelet/setSongMenu", params, new HttpCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(int code, Throwable throwable) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(String result, int requestID, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().setUseMusicGroupCallback();
                    // The refresh of the user's group only runs while a view is attached, so a
                    // detached screen also skips updating the stored preferences.
                    getUserSongMenu();
                }
            }
        });

    }

    @Override
    public void getUserSongMenu() {
        HashMap<String, Object> params = new HashMap<>();
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("bracelet/getUserSongMenu", params, new HttpCallback<MusicGroupBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(int code, Throwable throwable) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(MusicGroupBean result, int requestID, String msg) {

                // The view is updated before the preferences are written, and the preferences are
                // written even when no view is attached.
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().getUserSongMenuCallback(result);
                }
                if (result != null) {
                    MusicSPUtils.saveIsUseMuisc(result.getStatus() == 1);
                    // A status other than 1 clears the in-use flag but leaves any earlier stored
                    // group in place.
                    if (result.getStatus() == 1) {
                        MusicSPUtils.saveMusicGroup(result);
                    }
                }

            }
        });
    }

}
