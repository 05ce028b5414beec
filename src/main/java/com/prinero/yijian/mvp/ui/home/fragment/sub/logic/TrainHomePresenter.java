/*
 * Builds a TrainHomeModelImpl from the given context and forwards its results to the view held in
 * the inherited mViewRef. Paging state lives in mCurrentPage and requestType: onRefresh resets the
 * page to 0, and onLoadMore increments it before calling the model. addUserPlan notifies an
 * optional caller listener first and then the view, passing the same result to both.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.logic;

import android.content.Context;

import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.college.course.CourseListBean;
import com.prinero.yijian.bean.home.SportIndexBean;
import com.prinero.yijian.bean.home.Subjects;

import java.util.ArrayList;
import java.util.List;

public class TrainHomePresenter<T extends TrainHomeContract.View> extends BasePresenter<T>
{
    private TrainHomeContract.Model mModule;
    /**
     * Page index handed to loadData; it starts at 0 and only grows through onLoadMore until the
     * next onRefresh resets it.
     */
    private int mCurrentPage;
    private final Context mContext;


    private List<Subjects> mListData = new ArrayList<>();


    //0下拉刷新，1上拉加载更多
    private int requestType;

    public TrainHomePresenter(Context context) {
        mContext = context;
        mModule = new TrainHomeModelImpl(context);
    }

    /**
     * 下啦刷新
     */
    public void onRefresh() {
        requestType = 0;
        mCurrentPage = 0;
        mModule.loadData(mContext, mCurrentPage);
    }

    /**
     * 加载更多
     */
    public void onLoadMore() {
        requestType = 1;
        // The page advances before the request, so the first load-more after a refresh asks for
        // page 1 and the second for page 2.
        mCurrentPage++;
        mModule.loadData(mContext, mCurrentPage);

    }


    /**
     * 首页接口
     */
    public void getSportIndex() {
        mModule.getSportIndex(new TrainHomeContract.Model.GetSportLoadListener() {
            @Override
            public void onComplete(SportIndexBean sportIndexBean) {
                if (mViewRef != null) {
                    mViewRef.get().getSportIndexDone(sportIndexBean);
                }
            }

            @Override
            public void onError(String msg) {
                if (mViewRef != null) {
                    mViewRef.get().getSportIndexError(msg);
                }
            }
        });
    }

    /**
     * plan_name is passed down, but the model does not send it; the closure keeps it and echoes it
     * to the view through addPlanDone.
     */
    public void addUserPlan(int plan_type,int plan_id,String plan_name, final TrainHomeContract.Model.ModeAddPlanListener listener) {
        mModule.addUserPlan(plan_type,plan_id,plan_name, new TrainHomeContract.Model.ModeAddPlanListener() {
            @Override
            public void onComplete(HttpResult result) {
                // A null listener is allowed; when one is given it is told before the view.
                if (listener != null) {
                    listener.onComplete(result);
                }
                if (mViewRef != null) {
                    mViewRef.get().addPlanDone(result,plan_name,plan_id,plan_type);
                }
            }

            @Override
            public void onError(String message) {
                // Errors follow the same order as success: the caller's listener first, then the
                // view's addPlanError.
                if (listener != null) {
                    listener.onError(message);
                }
                if (mViewRef != null) {
                    mViewRef.get().addPlanError(message);
                }
            }
        });
    }

    public void getMyCourses() {
        mModule.getMyCourses(new TrainHomeContract.Model.LoadDataListener<CourseListBean>() {
            @Override
            public void onComplete(CourseListBean courses) {
                if (mViewRef != null) {
                    // The literal "success" stands in as the message on this path; the error path
                    // passes the model's "code:msg" text with null courses.
                    mViewRef.get().onGetMyCoursesResult(true, "success", courses);
                }
            }

            @Override
            public void onError(String msg) {
                if (mViewRef != null) {
                    mViewRef.get().onGetMyCoursesResult(false, msg, null);
                }
            }
        });
    }

}
