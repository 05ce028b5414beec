/*
 * Declares the callbacks that connect the train home model, presenter and view. The Model exposes
 * a paged load, the sport index, a course list and plan adding, each reporting through its own
 * listener type. The View receives those results and errors. The view's add-plan callback also
 * gets back the plan name, id and type that the caller supplied.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.logic;

import android.content.Context;

import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.bean.college.course.CourseListBean;
import com.prinero.yijian.bean.home.SportIndexBean;

public interface TrainHomeContract {

    interface View {
        void addPlanError(String message);

        //添加计划
        void addPlanDone(HttpResult result, String plan_name, int plan_id, int plan_type);

        void getSportIndexError(String message);

        void getSportIndexDone(SportIndexBean sportIndexBean);

        /**
         * success picks the case. From TrainHomePresenter, msg is the literal "success" with the
         * course list on success, and the error text with null courses on failure.
         */
        void onGetMyCoursesResult(boolean success, String msg, CourseListBean courses);

        void setPageState(boolean failed);

    }

    interface Model {

        /**
         * 实现数据的加载
         *
         * @param position 当前页
         */
        void loadData(Context context, int position);

        /**
         * 获取首页数据
         */
        void getSportIndex(GetSportLoadListener getSportLoadListener);

        /**
         * 获取训练课程数据
         */
        void getMyCourses(LoadDataListener<CourseListBean> listener);

        /**
         * 添加训练计划
         *
         * @param plan_id   id
         * @param plan_name 名称
         */
        void addUserPlan(int plan_type, int plan_id, String plan_name, ModeAddPlanListener listener);

        /**
         * Generic single-value listener; getMyCourses uses it with CourseListBean, and its failure
         * is a single string.
         */
        interface LoadDataListener<T> {
            /**
             * 加载成功
             */
            void onComplete(T t);

            /**
             * 加载失败
             */
            void onError(String msg);
        }

        interface ModelOnLoadListener {
            void onComplete(boolean isSucc, String msg);
        }

        interface GetSportLoadListener {
            void onComplete(SportIndexBean sportIndexBean);

            void onError(String msg);
        }

        /**
         * Used between model and presenter and also by callers of TrainHomePresenter.addUserPlan,
         * who get the same result the view gets.
         */
        interface ModeAddPlanListener {
            void onComplete(HttpResult result);

            void onError(String message);
        }
    }

}
