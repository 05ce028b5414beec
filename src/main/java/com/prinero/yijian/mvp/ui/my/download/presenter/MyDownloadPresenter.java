/*
 * Loads every stored course record from LitePal as one list. A null result is reported as an error
 * and anything else, including an empty list, as a success, with isRefresh passed through
 * unchanged.
 */
package com.prinero.yijian.mvp.ui.my.download.presenter;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.prinero.yijian.bean.college.course.CourseDetailBean;

import java.util.List;

import org.litepal.LitePal;

/**
 * 加载本地数据
 */
public class MyDownloadPresenter extends AbsListPresenter {

    @Override
    public void loadData(boolean isRefresh) {
        List<CourseDetailBean> all = LitePal.findAll(CourseDetailBean.class);
        if (all == null) {
            loadListError(isRefresh, new Throwable("暂无数据"));
        } else {
            loadListsuccess(isRefresh, all);
        }
    }
}
