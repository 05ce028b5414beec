/*
 * Paged list contract: the presenter loads page one or the next page, and the view receives a
 * replacing first page, an appended page, an empty result or the end of the list.
 */
package com.lib.baseui.ui.mvp.list.contract;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.lib.baseui.ui.view.ITipBaseUI;

import java.util.List;

/**
 * 分页列表契约
 */
public interface IListContract {

    interface IListView<T> extends ITipBaseUI {

        /**
         * 第一页数据，替换列表原有数据
         */
        void onInitSuccess(List<T> dataList, boolean isSwipRefresh);

        /**
         * 后续页数据，追加到列表；空页表示没有更多
         */
        void addData(List<T> dataList);

        /**
         * 加载结束且没有拿到数据：停止刷新/加载动画，列表为空时显示空页面
         */
        void showEmptyView();

        /**
         * Tells the view the last page has been reached.
         */
        void isNotMoreData();
    }

    interface IListPresenter extends IBaseMvpContract.IBaseMvpPresenter {

        /**
         * 从第一页重新加载；isSwipRefresh 原样回传给 onInitSuccess
         */
        void initData(boolean isSwipRefresh);

        /**
         * 加载下一页
         */
        void loadMore();
    }
}
