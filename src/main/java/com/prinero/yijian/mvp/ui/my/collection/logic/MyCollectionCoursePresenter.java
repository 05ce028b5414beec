/*
 * Drives the collected-course list for one category and toggles whether a course is collected.
 * loadData sends a GET built from the inherited page and the cate_id set beforehand, then forwards
 * the page's list or the error to the base list presenter. setCollect posts the course id to the
 * collect endpoint and passes the server's reply to the view through setCollectCallback.
 */
package com.prinero.yijian.mvp.ui.my.collection.logic;

import android.text.TextUtils;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.bean.BasePageResp;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.req.my.collection.LoadMyCollectionCourseListReq;
import com.prinero.yijian.data.resp.yhome.CourseCollectYResp;
import com.prinero.yijian.data.resp.yhome.CourseListYResp;
import com.prinero.yijian.mvp.ui.course.fragment.sub.logic.ICourseChildFContract;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 类描述：我的收藏 课程
 */
public class MyCollectionCoursePresenter extends AbsListPresenter<ICourseChildFContract.IView> implements ICourseChildFContract.IPresenter {

    /**
     * Category filter sent with every list request. Set it through setCate_id before loadData
     * runs, otherwise the request carries the int default 0.
     */
    private int cate_id;
    private int type;

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        HttpLoader.getInstance().get(new LoadMyCollectionCourseListReq(page,cate_id), new HttpCallback<BasePageResp<CourseListYResp>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(int code, Throwable e) {
                loadListError(isLoadMore, e);
            }

            @Override
            public void onSuccess(BasePageResp<CourseListYResp> data, int code, String message) {
                loadListsuccess(isLoadMore, data.getList());
            }
        });
    }

    @Override
    public void setCollect(int course_id, boolean isCollect) {
        HashMap<String, Object> map = new HashMap<>();
        // The course is sent under the key "id"; the isCollect flag itself is not part of the
        // request body.
        map.put("id", course_id);

        // The loading dialog is shown only when isCollect is true, yet both callbacks call
        // hideLoadingDialog whenever a view is attached.
        if (getView() != null && isCollect) {
            getView().showLoadingDialog();
        }

        HttpLoader.getInstance().post("v5/courses/collect", map, new HttpCallback<CourseCollectYResp>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                // A toast appears only for a non-null error with a non-empty message; otherwise
                // the failure only hides the dialog.
                if (getView() != null && e != null && !TextUtils.isEmpty(e.getMessage())) {
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(CourseCollectYResp data, int code, String message) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // The dialog is hidden before the callback, so the view sees the response with
                    // the loading state already cleared.
                    getView().setCollectCallback(data);
                }
            }
        });
    }

}
