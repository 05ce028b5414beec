/*
 * Checks how AbsListPresenter pages through a list and what it tells the view. PagedPresenter
 * answers each loadData call at once from a list of pages, and RecordingView logs each view
 * callback as a string. The test loads a first page, then more pages, hits a missing page, retries
 * it, and finally refreshes. It then compares the page numbers that were requested and the view
 * calls that were made.
 */
package com.lib.baseui.ui.mvp.list.presenter;

import com.lib.baseui.ui.mvp.list.contract.IListContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AbsListPresenterTest {

    /**
     * Logs only the list callbacks and toasts, as short strings in order, so that the whole
     * sequence can be checked with one assertEquals; dialog callbacks record nothing.
     */
    static class RecordingView implements IListContract.IListView<String> {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onInitSuccess(List<String> dataList, boolean isSwipRefresh) {
            calls.add("init" + dataList);
        }

        @Override
        public void addData(List<String> dataList) {
            calls.add("add" + dataList);
        }

        @Override
        public void showEmptyView() {
            calls.add("empty");
        }

        @Override
        public void isNotMoreData() {
            calls.add("noMore");
        }

        @Override
        public void showToast(String content, boolean showInRelease) {
            calls.add("toast:" + content);
        }

        @Override
        public void showTipDialog(String cancleString, String okString, TipCallback tipCallback) {
        }

        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void hideLoadingDialog() {
        }

        @Override
        public void onTipDestroy() {
        }
    }

    /**
     * Answers each request at once from a list of pages: null stands for a failed request.
     */
    static class PagedPresenter extends AbsListPresenter<RecordingView> {
        /**
         * Holds the presenter's page field at each loadData call, before it is answered, so the
         * test sees which page was asked for.
         */
        final List<Integer> requestedPages = new ArrayList<>();
        List<List<String>> pages;

        @Override
        public void loadData(boolean isLoadMore) {
            requestedPages.add(page);
            // Pages count from 1, so page 1 reads index 0; a page past the end, such as page 3
            // with two pages, gives null and is answered as an error.
            List<String> result = page <= pages.size() ? pages.get(page - 1) : null;
            if (result == null) {
                loadListError(isLoadMore, new Exception("网络错误"));
            } else {
                loadListsuccess(isLoadMore, result);
            }
        }
    }

    @Test
    public void pagesAdvanceOnLoadMoreAndFailedPageIsAskedAgain() {
        PagedPresenter presenter = new PagedPresenter();
        // With two pages, init gets [a, b], the first loadMore gets [c], and the second loadMore
        // asks for page 3, which fails.
        presenter.pages = Arrays.asList(Arrays.asList("a", "b"), Arrays.<String>asList("c"));
        RecordingView view = new RecordingView();
        presenter.attach(view);

        presenter.initData(false);
        presenter.loadMore();
        presenter.loadMore();
        // An empty third page lets the retry of page 3 succeed with no items.
        presenter.pages = Arrays.asList(Arrays.asList("a", "b"), Arrays.<String>asList("c"), Arrays.<String>asList());
        presenter.loadMore();

        // Page 3 appears twice because the failure did not move the counter on, so the next
        // loadMore asked for the same page.
        assertEquals(Arrays.asList(1, 2, 3, 3), presenter.requestedPages);
        assertEquals(Arrays.asList("init[a, b]", "add[c]", "toast:网络错误", "empty", "add[]"), view.calls);

        // A swipe refresh starts again from page 1, so the fifth request (index 4) is page 1.
        presenter.initData(true);
        assertEquals(Integer.valueOf(1), presenter.requestedPages.get(4));
    }
}
