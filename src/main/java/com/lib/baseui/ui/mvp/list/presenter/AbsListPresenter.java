/*
 * Paged list presenter that keeps the page number between calls. initData resets page to 1 and
 * loadMore increments it, then each calls the subclass's loadData, which reads page. Results come
 * back through loadListsuccess or loadListError. These route data to the view's first-page or
 * append method, or roll the page back and show the empty state.
 */
package com.lib.baseui.ui.mvp.list.presenter;

import android.text.TextUtils;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;

import java.util.List;

/**
 * 分页列表 presenter：page 为本次请求的页码(从 1 开始)，子类在 loadData 里按 page 发请求，
 * 结果交给 loadListsuccess / loadListError
 */
public abstract class AbsListPresenter<V extends IListContract.IListView> extends AbsBasePresenter
        implements IListContract.IListPresenter {

    protected int page = 1;
    /**
     * Kept from the last initData so the later first-page result can hand it back to
     * onInitSuccess.
     */
    private boolean mIsSwipRefresh;

    @Override
    @SuppressWarnings("unchecked")
    public V getView() {
        return (V) super.getView();
    }

    @Override
    public void initData(boolean isSwipRefresh) {
        mIsSwipRefresh = isSwipRefresh;
        page = 1;
        loadData(false);
    }

    @Override
    public void loadMore() {
        // Incremented first so loadData reads the page being requested, e.g. 2 right after the
        // first page.
        page++;
        loadData(true);
    }

    /**
     * @param isLoadMore false：第一页；true：下一页
     */
    public abstract void loadData(boolean isLoadMore);

    @SuppressWarnings("unchecked")
    protected void loadListsuccess(boolean isLoadMore, List dataList) {
        V view = getView();
        // The view is null after detach, and a late result is then dropped.
        if (view == null) {
            return;
        }
        view.hideLoadingDialog();
        if (isLoadMore) {
            view.addData(dataList);
        } else {
            view.onInitSuccess(dataList, mIsSwipRefresh);
        }
    }

    /**
     * 加载下一页失败时页码退回，下次仍请求这一页
     */
    protected void loadListError(boolean isLoadMore, Throwable throwable) {
        // Example: page 3 fails, page drops back to 2, and the next loadMore asks for 3 again. The
        // page > 1 check keeps page at least 1.
        if (isLoadMore && page > 1) {
            page--;
        }
        V view = getView();
        if (view == null) {
            return;
        }
        view.hideLoadingDialog();
        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
            view.showToast(throwable.getMessage(), true);
        }
        view.showEmptyView();
    }
}
