/*
 * Extends the generic list contract for the music group list, adding a call to mark a group in
 * use, a fetch of the user's current group, and the callbacks for both.
 */
package com.prinero.yijian.mvp.ui.music.logic;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;
import com.prinero.yijian.data.music.resp.MusicGroupBean;

public interface IRunMusicListContract {
     interface IView extends IListContract.IListView<BaseBean> {

         void setUseMusicGroupCallback();
         void getUserSongMenuCallback(MusicGroupBean bean);

         void showError(String errorMsg);
     }

     interface IPresenter extends IListContract.IListPresenter {

         void setUseMusicGroup(int menuId);

         void getUserSongMenu();
         
     }
}
