/*
 * Pairs the music group detail screen with its presenter: the view asks for a group by menu id and
 * receives the loaded MusicGroupBean through getDetailDataCallback.
 */
package com.prinero.yijian.mvp.ui.music.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.music.resp.MusicGroupBean;

public interface IRunMusicDetailListContract {
     interface IView extends IBaseMvpContract.IBaseMvpView<IRunMusicDetailListContract.IPresenter> {

         void getDetailDataCallback(MusicGroupBean bean);

     }

     interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IRunMusicDetailListContract.IView> {

         void getDetailData(String menuId);

     }
}
