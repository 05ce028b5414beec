/*
 * Loads pages of courses narrowed by optional filters and changes a course's collected state. The
 * setters only store strings. loadData reads the stored filters each time it builds a request, so
 * a change takes effect on the next page load. List results and errors go to the inherited
 * loadListsuccess and loadListError together with the isLoadMore flag. setCollect posts the course
 * id and reports the result or the error back to the view.
 */
package com.prinero.yijian.mvp.ui.course.fragment.sub.logic;

import android.text.TextUtils;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.bean.BasePageResp;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.req.home.course.LoadHomeCourseListReq;
import com.prinero.yijian.data.resp.yhome.CourseCollectYResp;
import com.prinero.yijian.data.resp.yhome.CourseListYResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class CourseChildFPresenter extends AbsListPresenter<ICourseChildFContract.IView>
        implements ICourseChildFContract.IPresenter {
    //筛选条件
    private String cate_id;
    /**
     * Every filter stays as set until it is replaced. A null string and an empty string both leave
     * that filter out of the request.
     */
    private String coach_id;
    private String level_id;
    private String purpose_ids;
    private String time_id;
    private String auth_type;
    private String sort_type;

    public CourseChildFPresenter() {
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setCoach_id(String coach_id) {
        this.coach_id = coach_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public void setPurpose_ids(String purpose_ids) {
        this.purpose_ids = purpose_ids;
    }

    public void setTime_id(String time_id) {
        this.time_id = time_id;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

    @Override
    public void loadData(final boolean isLoadMore) {

        // page is the inherited paging field; this method only reads it and never changes it.
        LoadHomeCourseListReq req = new LoadHomeCourseListReq(page);
        // TextUtils.isEmpty is true for both null and "". For example, with only level_id "3" set,
        // the request carries only the level filter.
        if (!TextUtils.isEmpty(cate_id)) {
            req.setCate_id(cate_id);
        }
        if (!TextUtils.isEmpty(coach_id)) {
            req.setCoach_id(coach_id);
        }
        if (!TextUtils.isEmpty(level_id)) {
            req.setLevel_id(level_id);
        }
        if (!TextUtils.isEmpty(purpose_ids)) {
            req.setPurpose_ids(purpose_ids);
        }
        if (!TextUtils.isEmpty(time_id)) {
            req.setTime_id(time_id);
        }
        if (!TextUtils.isEmpty(auth_type)) {
            req.setAuth_type(auth_type);
        }

        if (!TextUtils.isEmpty(sort_type)) {
            req.setSort_type(sort_type);
        }
        // The Disposable is ignored, so nothing here can cancel the request once it is sent.
        HttpLoader.getInstance().get(req, new HttpCallback<BasePageResp<CourseListYResp>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(int code, Throwable e) {
                loadListError(isLoadMore, e);
            }

            @Override
            public void onSuccess(BasePageResp<CourseListYResp> basePageResp, int code, String msg) {
                // The page list is handed on unchanged. The load-more flag tells the base class
                // whether to append or replace.
                loadListsuccess(isLoadMore, basePageResp.getList());
            }
        });
    }

    @Override
    public void setCollect(final int curId, boolean isShowDialog) {
        HashMap<String, Object> param = new HashMap<>();
        // Only the course id is sent, boxed as an Integer under the key "id". No target state goes
        // with it.
        param.put("id", curId);
        if (getView() != null) {
            // The dialog appears only when asked for. hideLoadingDialog is still called on both
            // outcomes, even when no dialog was shown.
            if (isShowDialog) {
                getView().showLoadingDialog();
            }
        }

        HttpLoader.getInstance().post("v5/courses/collect", param, new HttpCallback<CourseCollectYResp>() {
            @Override

            public void onSuccess(CourseCollectYResp data, int code, String msg) {
                // The view is checked again inside the callback because it may have detached while
                // the request was running.
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().setCollectCallback(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                // A toast appears only for a non-null error with a non-empty message. Otherwise
                // the failure is silent apart from hiding the dialog.
                if (getView() != null && e != null && !TextUtils.isEmpty(e.getMessage())) {
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }


        });
    }
}
