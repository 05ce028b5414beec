/*
 * Pairs a view and presenter for the collected-course tabs: the presenter's getCourseCategory
 * request ends with the view receiving the category list through getCourseCategoryCallback.
 */
package com.prinero.yijian.mvp.ui.my.collection.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.resp.yhome.CourseCategoryBean;

import java.util.List;

/**
 * 类描述：我的收藏课程tab
 */
public interface IMyCollectionCourseTabContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void getCourseCategoryCallback(List<CourseCategoryBean> beans);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void getCourseCategory();
    }
}
