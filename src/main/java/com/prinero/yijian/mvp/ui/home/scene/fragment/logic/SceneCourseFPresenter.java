/*
 * Loads pages of scenes for one category and asks the server to play a chosen scene. setCate_id
 * must be called before loadData, because each request reads the category from the field. loadData
 * hands each page's list to the base list presenter, together with the caller's isLoadMore flag.
 * joinCourse shows a loading dialog, posts the id, then hides the dialog and passes either the
 * LiveDataYResp or an error toast to the view.
 */
package com.prinero.yijian.mvp.ui.home.scene.fragment.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.bean.BasePageResp;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.resp.yhome.HomeYSceneResp;
import com.prinero.yijian.data.resp.yhome.LiveDataYResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SceneCourseFPresenter extends AbsListPresenter<ISceneCourseFContract.IView>
        implements ISceneCourseFContract.IPresenter {

    /**
     * Sent as cate_id on every list request. It stays null until setCate_id is called.
     */
    private String cate_id;

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        Map<String, Object> params = new HashMap<>();
        params.put("cate_id", cate_id);
        // page is kept by the base list presenter; each request asks for 20 items.
        params.put("page", page);
        params.put("page_size", 20);

        HttpLoader.getInstance().get("v5/scene/list", params, new HttpCallback<BasePageResp<HomeYSceneResp>>() {

            @Override
            public void onError(int code, Throwable throwable) {
                loadListError(isLoadMore, throwable);
            }

            @Override
            public void onSuccess(BasePageResp<HomeYSceneResp> basePageResp, int code, String msg) {
                // Only the list part of the page response is passed on; isLoadMore is passed
                // through unchanged from the caller.
                loadListsuccess(isLoadMore, basePageResp.getList());
            }

            // This subscription is not passed to addDisposable, unlike the one in joinCourse.
            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void joinCourse(int id, boolean isHasPlanCharge) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        // The view can be detached by the time a callback runs, so each callback checks getView()
        // again instead of reusing this check.
        if (getView() != null) {
            getView().showLoadingDialog();
        }

        HttpLoader.getInstance().post("v5/scene/play", params, new HttpCallback<LiveDataYResp>() {

            @Override
            public void onError(int code, Throwable throwable) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // The toast text is the throwable's own message.
                    getView().showToast(throwable.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(LiveDataYResp liveDataYResp, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().joinCourseResult(liveDataYResp);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable with the base presenter lets the base presenter's
                // disposal cancel this request.
                addDisposable(d);
            }
        });
    }
}
