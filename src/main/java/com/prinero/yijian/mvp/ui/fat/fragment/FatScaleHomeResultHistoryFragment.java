/*
 * Shows the scale measurement history as row views added to a LinearLayout and sizes the hosting
 * ViewPager to fit them. onStart restarts at page 1, and loadMoreData asks for the next page. Each
 * page of grouped records is flattened into a header row per group followed by that group's
 * records, collected in dataListTotal and handed to the base list adapter. Every adapter row is
 * then inflated into mContainerLl. A null or empty page posts an EventBus event with code 232
 * instead.
 */
package com.prinero.yijian.mvp.ui.fat.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lib.baseui.ui.adapter.listview.BaseListViewAdapter;
import com.lib.baseui.ui.fragment.BaseListFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.host.HostHelper;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.device.DeviceUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bean.fat.FatScaleMeasureBean;
import com.prinero.yijian.mvp.ui.fat.fragment.adapter.FatScaleHomeResultHistoryAdapter;
import com.prinero.yijian.mvp.ui.fat.fragment.logic.FatScaleResultHistoryPresenter;
import com.prinero.yijian.mvp.ui.fat.fragment.logic.IFatScaleResultHistoryContract;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Presenter(FatScaleResultHistoryPresenter.class)
public class FatScaleHomeResultHistoryFragment extends BaseListFragment<FatScaleMeasureBean, IFatScaleResultHistoryContract.IPresenter> {

    @BindView(R.id.container_ll)
    LinearLayout mContainerLl;

    private View mParentView;
    /**
     * Page last requested; while it is 1, onInitSuccess clears the collected rows before adding
     * new ones.
     */
    public int dataPage = 1;
    /**
     * All flattened rows from every page loaded so far. It is cleared when page 1 arrives.
     */
    private List<FatScaleMeasureBean> dataListTotal = new ArrayList<>();
    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_fat_scale_home_result_history;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
    }

    @Override
    public void setViewsValue() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public int getListViewId() {
        return 0;
    }

    @Override
    public int getSwipeLayoutId() {
        return 0;
    }

    @Override
    public BaseListViewAdapter getAdapter() {
        return new FatScaleHomeResultHistoryAdapter(mContext);
    }

    public void loadMoreData() {
        // The presenter gets the new page number before initData runs.
        dataPage = dataPage + 1;
        getPresenter().setDataPage(dataPage);
        initData(true);
    }

   @Override
    protected void lazyLoad() {
        // Calls the base version directly, which skips the empty check and flattening in this
        // class's onInitSuccess, and shows the rows collected so far.
        super.onInitSuccess(dataListTotal, false);
       reseRecyclerViewtSize();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Reloads from page 1, whose answer replaces the rows loaded so far.
        dataPage = 1;
        getPresenter().setDataPage(dataPage);
        initData(false);
    }

    // Sizes the parent ViewPager to fit all rows, at least one row high
    private void reseRecyclerViewtSize() {
        if (mParentView == null) {
            return;
        }
        if (mContext == null) {
            mContext = HostHelper.getInstance().getAppContext();
        }
        // Each row is taken as 40dp; e.g. 5 rows at density 3 give 5 * 120 = 600 px.
        int itemHeight = (int) (DeviceUtils.dip2px(mContext, 40));
        // An empty list still reserves the height of one row.
        int size = dataListTotal.size() == 0 ? 1 : dataListTotal.size();
        int allHeight = size * itemHeight;
        ViewGroup.LayoutParams vl = mParentView.getLayoutParams();
        vl.height = allHeight;
        mParentView.setLayoutParams(vl);
    }

    public void setViewPager(ViewPager viewPager) {
        mParentView = viewPager;
    }

    @Override
    public void addData(List dataList) {
        // resetData flattens dataList in place, so the base class receives the flattened rows.
        resetData(dataList);
        super.addData(dataList);
        reseRecyclerViewtSize();
        addItem();
    }

    @Override
    public void onInitSuccess(List dataList, boolean isSwipRefresh) {
        // A null or empty page keeps the current rows and clears nothing, even on page 1.
        if (dataList==null||dataList.size()<=0){
            EventBus.getDefault().post(new EventBusUtils.Events<>(232));
            return;
        }
        // Page 1 replaces the rows; loadMoreData's later pages also arrive here and are appended.
        if (dataPage == 1) {
            dataListTotal.clear();
        }
        resetData(dataList);
        // The base class gets the whole collected list, not only the new page.
        super.onInitSuccess(dataListTotal, isSwipRefresh);
        reseRecyclerViewtSize();
        addItem();
    }

    // Flattens grouped measurements into a header entry per group followed by its records
    private void resetData(List dataList){
        if (dataList == null){
            return;
        }
        List<FatScaleMeasureBean> measureList = new ArrayList<>();
        for (int i = 0; dataList!=null && i < dataList.size(); i++) {
            if (dataList.get(i) instanceof FatScaleMeasureBean) {
                FatScaleMeasureBean measureBean = (FatScaleMeasureBean) dataList.get(i);
                // The header entry is built from the group's time only.
                measureList.add(new FatScaleMeasureBean(measureBean.getTime()));
                List<FatScaleMeasureBean> data = measureBean.getData();
                // getData must not return null, or this loop throws.
                for (FatScaleMeasureBean temp : data) {
                    // Copies each record field by field into a new bean.
                    measureList.add(new FatScaleMeasureBean(temp.getRecord_id(), temp.getRecord_time(), temp.getWeight(), temp.getFat(),temp.getCreate_date()));
                }
            }
        }
        // The caller's list is emptied and refilled with the flattened rows, so it must be
        // modifiable.
        dataList.clear();
        // Rows are only appended here; clearing dataListTotal is left to the caller.
        dataListTotal.addAll(measureList);
        dataList.addAll(measureList);
    }

    private void addItem(){
        // Old rows are removed only when there is something to show, so an empty adapter leaves
        // the old views in place.
        if (mAdapter.getDataListSize() > 0) {
            mContainerLl.removeAllViews();
        }
        mAdapter.setLoadMore(true);
        for (int i = 0; i < mAdapter.getDataListSize(); i++) {
            // Each row view is built fresh, with no recycled view and no parent.
            View view = mAdapter.getView(i, null, null);
            mContainerLl.addView(view);
        }
    }



}
