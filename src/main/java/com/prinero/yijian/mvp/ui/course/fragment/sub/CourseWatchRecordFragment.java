/*
 * Lists course watch records in a recycler list backed by CourseWatchRecordFPresenter, reusing the
 * course-child adapter and contract. setViewsValue binds the adapter, passes the record type from
 * the arguments to the presenter, and starts the first load. Tapping an item child asks the
 * presenter to collect that course; on success two events are posted and the list reloads.
 */
package com.prinero.yijian.mvp.ui.course.fragment.sub;

import android.os.Bundle;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.fragment.BaseRecyclerViewFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.yhome.CourseCollectYResp;
import com.prinero.yijian.data.resp.yhome.CourseListYResp;
import com.prinero.yijian.mvp.ui.course.fragment.sub.adapter.CouseChildFAdapter;
import com.prinero.yijian.mvp.ui.course.fragment.sub.logic.CourseWatchRecordFPresenter;
import com.prinero.yijian.mvp.ui.course.fragment.sub.logic.ICourseChildFContract;

import org.greenrobot.eventbus.EventBus;

@Presenter(CourseWatchRecordFPresenter.class)
public class CourseWatchRecordFragment extends BaseRecyclerViewFragment<ICourseChildFContract.IPresenter> implements ICourseChildFContract.IView {

    private int record_type;

    @Override
    public void initView() {

    }

    @Override
    public void init() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_list;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The adapter is built once and reused; the click listener is attached only at that point.
        if (mAdapter == null) {
            mAdapter = new CouseChildFAdapter(mContext);
            mAdapter.setOnItemChildClickListener(childClickListener);
        }
        return mAdapter;
    }

    /**
     * Casts the clicked object to CourseListYResp and always passes true to setCollect; temp is
     * ignored.
     */
    BaseRecyclerViewAdapter.OnItemChildClickListener childClickListener = new BaseRecyclerViewAdapter.OnItemChildClickListener() {
        @Override
        public void click(Object object, int position, int temp) {
            CourseListYResp bean = (CourseListYResp) object;
            getPresenter().setCollect(bean.getId(), true);
        }
    };

    @Override
    public void setViewsValue() {
        mAdapter.setRecyclerView(getRecyclerView())
                .setEmptyViewResId(R.layout.empty_layout_content);
        setupAdapter();

        if(getArguments() != null){
            // record_type comes from key_int1 as set by newInstance, or is 0 if the key is absent.
            // Unlike in CourseChildFragment, it reaches the presenter as an int.
            this.record_type = getArguments().getInt("key_int1");
            ((CourseWatchRecordFPresenter) getPresenter()).setRecord_type(record_type);
        }

        // Shows the refresh indicator, then loads through initData.
        mRecyclerView.showRefresh();
        getData();
    }

    public void getData() {
        initData(false);
    }

    @Override
    public void setNoNetworkLayout(boolean isSetValue) {
        // true shows the recycler and hides the no-network layout; false reverses both.
        if (isSetValue) {
            setViewVisible(R.id.ll_network_layout, View.GONE);
            getRecyclerView().setVisibility(View.VISIBLE);
        } else {
            setViewVisible(R.id.ll_network_layout, View.VISIBLE);
            getRecyclerView().setVisibility(View.GONE);
        }
    }

    @Override
    public void setCollectCallback(CourseCollectYResp bean) {
        // Posts 211 and then 209, in that order, before reloading the list.
        EventBus.getDefault().post(new EventBusUtils.Events(211));
        EventBus.getDefault().post(new EventBusUtils.Events(209));
        getData();
    }

    public CourseWatchRecordFragment() {
    }

    /**
     * key_int holds id and key_int1 the record type; only key_int1 is read back.
     */
    public static CourseWatchRecordFragment newInstance(int id, int recordType) {
        Bundle args = new Bundle();
        args.putInt("key_int", id);
        args.putInt("key_int1", recordType);

        CourseWatchRecordFragment fragment = new CourseWatchRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
