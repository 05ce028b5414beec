/*
 * Loads the course list for the user id read from SPUtils. It sends the request through apiUtil,
 * wrapped in a ProgressSubscriber, and passes either the result or an error string with the code
 * in front of it to the given listener.
 */
package com.prinero.yijian.mvp.ui.my.course.logic;

import android.content.Context;

import com.prinero.yijian.api.ProgressSubscriber;
import com.prinero.yijian.api.inter.ObserverOnNextListener;
import com.prinero.yijian.base.BaseModel;
import com.prinero.yijian.bean.college.course.CourseListBean;
import com.prinero.yijian.util.SPUtils;

/**
 * 我的课程 - 逻辑层
 *
 */
public class MyCoursePresenterImpl extends BaseModel implements MyCourseContract.Model {

    private final Context mContext;

    public MyCoursePresenterImpl(Context context){
        this.mContext = context;
    }

    /**
     * 获取我的课程列表
     * @param page
     * @param pageSize
     * @param listener
     */
    @Override
    public void getMyCourseList(int page, int pageSize, OnLoadListener listener) {
        // getResultOnNext is not declared here, so it comes from BaseModel. It is overwritten on
        // each call, so it must be assigned before the subscriber on the last line is built from
        // it.
        getResultOnNext = new ObserverOnNextListener<CourseListBean>() {
            @Override
            public void onNext(CourseListBean resultData) {
                listener.onComplete(resultData);
            }

            @Override
            public void onError(int code, String errorMessage) {
                // The code and the message reach the listener as one string. For example, code 500
                // with the message "timeout" becomes "500:timeout".
                listener.onError(code + ":" + errorMessage);
            }
        };
        String userId = SPUtils.getUserIdString(mContext);
        apiUtil.getMyCourseList(new ProgressSubscriber<>(getResultOnNext, mContext, false), userId, page, pageSize);
    }
}
