/*
 * Pairs the course tab view, which receives the category list, with the presenter that fetches it.
 */
package com.prinero.yijian.mvp.ui.course.fragment.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.resp.yhome.CourseCategoryBean;

import java.util.List;

public interface ICourseTabContract {

    public interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        /**
         * Called by the presenter once the category request succeeds.
         */
        void getCourseCategoryCallback(List<CourseCategoryBean> list);
    }

    public interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void getCourseCategory();
    }
}
