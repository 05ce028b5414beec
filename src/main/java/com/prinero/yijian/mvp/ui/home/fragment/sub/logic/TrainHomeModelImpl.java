/*
 * Implements the train home model by calling the inherited apiUtil with a ProgressSubscriber. The
 * subscriber wraps a fresh ObserverOnNextListener that relays the reply to the caller's listener.
 * Each request reads the user id from SPUtils using the stored context instead of taking it as a
 * parameter. Every request overwrites the inherited getResultOnNext field, so that field only
 * refers to the most recent request's listener.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.logic;

import android.content.Context;

import com.prinero.yijian.api.ProgressSubscriber;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.api.inter.ObserverOnNextListener;
import com.prinero.yijian.base.BaseModel;
import com.prinero.yijian.bean.college.course.CourseListBean;
import com.prinero.yijian.bean.home.SportIndexBean;
import com.prinero.yijian.util.SPUtils;

public class TrainHomeModelImpl extends BaseModel implements TrainHomeContract.Model {
    private String TAG = "TrainHomeModelImpl ";

    private Context context;

    public TrainHomeModelImpl(Context context) {
        this.context = context;
    }


    @Override
    public void loadData(Context context, int position) {
    }


    @Override
    public void getSportIndex(GetSportLoadListener getSportLoadListener) {
        getResultOnNext = new ObserverOnNextListener<SportIndexBean>() {
            @Override
            public void onNext(SportIndexBean sportIndexBean) {
                getSportLoadListener.onComplete(sportIndexBean);
            }

            @Override
            public void onError(int code, String msg) {
                // Only the message goes on; the code is dropped.
                getSportLoadListener.onError(msg);
            }
        };
        apiUtil.getSportIndex(new ProgressSubscriber<>(getResultOnNext, context, false), SPUtils.getUserId(context));
    }

    @Override
    public void getMyCourses(LoadDataListener<CourseListBean> listener) {
        getResultOnNext = new ObserverOnNextListener<CourseListBean>() {
            @Override
            public void onNext(CourseListBean courses) {
                listener.onComplete(courses);
            }

            @Override
            public void onError(int code, String msg) {
                // The code is folded into the single string, so code 500 with msg "fail" becomes
                // "500:fail".
                listener.onError(code + ":" + msg);
            }
        };
        // This call passes the user id as a string, unlike the other two requests, which pass the
        // value from SPUtils directly.
        apiUtil.getRecommCourseList(new ProgressSubscriber<>(getResultOnNext, context, false), SPUtils.getUserId(context) + "", 1);
    }

    @Override
    public void addUserPlan(int plan_type, int plan_id,String plan_name,  final ModeAddPlanListener listener) {
        getResultOnNext = new ObserverOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                listener.onComplete(result);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(msg);
            }
        };
        // plan_name is not part of the request; only the user id, plan_type and plan_id go to
        // apiUtil, in that order.
        apiUtil.addUserPlan(new ProgressSubscriber<>(getResultOnNext, context, false), SPUtils.getUserId(context), plan_type,plan_id);
    }


}
