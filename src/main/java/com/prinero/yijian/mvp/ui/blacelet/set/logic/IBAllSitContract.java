/*
 * Pairs a sedentary-reminder presenter, which loads settings and saves status, start and end time
 * and a do-not-disturb flag, with a view that only receives the loaded BAllSitBean. Saving has no
 * view callback.
 */
package com.prinero.yijian.mvp.ui.blacelet.set.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.bracelet.resp.BAllSitBean;

/**
 * 久坐
 */

public interface IBAllSitContract {
    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void getData();

        // 设置久坐提醒
        void setAllSit(int status, String stime, String
                etime, int is_disturb);
    }

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void getDataCallback(BAllSitBean bAllSitBean);
    }
}
