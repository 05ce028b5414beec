/*
 * Serves the same list-and-collect contract as the filter presenter. Its pages come from a
 * CourseWatchRecordReq built from the inherited page and record_type. record_type is read each
 * time a request is built, so setRecord_type must run before loadData to take effect for that
 * load. Results, errors and the collect flow go through the same base-class and view calls as the
 * filter presenter.
 */
package com.prinero.yijian.mvp.ui.course.fragment.sub.logic;

import android.text.TextUtils;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.bean.BasePageResp;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.req.home.course.CourseWatchRecordReq;
import com.prinero.yijian.data.resp.yhome.CourseCollectYResp;
import com.prinero.yijian.data.resp.yhome.CourseListYResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/*
 **@DESCRIBE:  播放记录presenter    收藏 presenter
 */
public class CourseWatchRecordFPresenter extends AbsListPresenter<ICourseChildFContract.IView>
        implements ICourseChildFContract.IPresenter {
    /**
     * Stays 0 until setRecord_type is called, and 0 is then sent as the record type.
     */
    private int record_type;

    public CourseWatchRecordFPresenter() {

    }

    public void setRecord_type(int record_type) {
        this.record_type = record_type;
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        // A fresh request is built for every load, so a changed record_type applies from the next
        // page onward.
        CourseWatchRecordReq req = new CourseWatchRecordReq(page, record_type);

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
                loadListsuccess(isLoadMore, basePageResp.getList());
            }
        });
    }

    @Override
    public void setCollect(final int curId, boolean isShowDialog) {
        // Same request as the filter presenter: only the course id is sent, under "id".
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", curId);
        if (getView() != null) {
            if (isShowDialog) {
                getView().showLoadingDialog();
            }
        }

        HttpLoader.getInstance().post("v5/courses/collect", param, new HttpCallback<CourseCollectYResp>() {
            @Override

            public void onSuccess(CourseCollectYResp data, int code, String msg) {
                // The view may have detached while the request was running, so it is checked
                // before use.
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
                // Errors with a null or empty message hide the dialog but show no toast.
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
