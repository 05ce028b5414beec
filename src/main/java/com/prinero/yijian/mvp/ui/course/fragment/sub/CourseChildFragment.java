/*
 * Shows one filtered, sorted page of courses in a recycler list backed by CourseChildFPresenter.
 * setViewsValue wires the adapter, copies the category and sort type from the arguments into the
 * presenter, and starts the first load. Tapping an item child asks the presenter to collect that
 * course; the collect callback then posts an event and reloads the list.
 */
package com.prinero.yijian.mvp.ui.course.fragment.sub;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.fragment.BaseRecyclerViewFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.yhome.CourseCollectYResp;
import com.prinero.yijian.data.resp.yhome.CourseListYResp;
import com.prinero.yijian.mvp.ui.course.fragment.sub.adapter.CouseChildFAdapter;
import com.prinero.yijian.mvp.ui.course.fragment.sub.logic.CourseChildFPresenter;
import com.prinero.yijian.mvp.ui.course.fragment.sub.logic.ICourseChildFContract;

import org.greenrobot.eventbus.EventBus;

@Presenter(CourseChildFPresenter.class)
public class CourseChildFragment extends BaseRecyclerViewFragment<ICourseChildFContract.IPresenter> implements ICourseChildFContract.IView {

    private int cateId;
    private int sortType;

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
        // The adapter is built once and reused, so the child-click listener is attached only when
        // it is first created.
        if (mAdapter == null) {
            mAdapter = new CouseChildFAdapter(mContext);
            mAdapter.setOnItemChildClickListener(childClickListener);
        }
        return mAdapter;
    }

    /**
     * The clicked object is assumed to be a CourseListYResp. The temp argument is ignored, and
     * true is always passed to setCollect.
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

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Runs on every onScrolled callback, so a single fling posts many events carrying
                // code 201.
                EventBus.getDefault().post(new EventBusUtils.Events(201));
            }
        });

        if(getArguments() != null){
            // Reads the values stored by newInstance; getInt returns 0 when a key is absent. The
            // presenter takes strings, so a cateId of 5 becomes "5".
            this.cateId = getArguments().getInt("key_int1");
            this.sortType = getArguments().getInt("key_int2");
            ((CourseChildFPresenter) getPresenter()).setCate_id(cateId +"");
            ((CourseChildFPresenter) getPresenter()).setSort_type(sortType +"");
        }

        // Shows the refresh indicator, then loads through initData.
        mRecyclerView.showRefresh();
        getData();
    }

    /**
     * Only stores the seven filters on the presenter and does not reload the list, so getData must
     * follow for them to apply. The call is skipped if no presenter is attached.
     */
    public void setRequestData(String cate_id, String coach_id, String level_id, String purpose_ids, String time_id, String auth_type, String sort_type){
        if(getPresenter() != null){
            ((CourseChildFPresenter) getPresenter()).setCate_id(cate_id);
            ((CourseChildFPresenter) getPresenter()).setCoach_id(coach_id);
            ((CourseChildFPresenter) getPresenter()).setLevel_id(level_id);
            ((CourseChildFPresenter) getPresenter()).setPurpose_ids(purpose_ids);
            ((CourseChildFPresenter) getPresenter()).setTime_id(time_id);
            ((CourseChildFPresenter) getPresenter()).setAuth_type(auth_type);
            ((CourseChildFPresenter) getPresenter()).setSort_type(sort_type);
        }
    }

    public void getData() {
        initData(false);
    }

    @Override
    public void setNoNetworkLayout(boolean isSetValue) {
        // true shows the list and hides the no-network layout; false does the reverse.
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
        // After a successful collect, posts event 209 and reloads so the list shows the new state.
        EventBus.getDefault().post(new EventBusUtils.Events(209));
        getData();
    }

    public CourseChildFragment() {
    }

    /**
     * key_int holds id, key_int1 the category and key_int2 the sort type. Only the last two are
     * read back in setViewsValue.
     */
    public static CourseChildFragment newInstance(int id, int cateId, int sortType) {
        Bundle args = new Bundle();
        args.putInt("key_int", id);
        args.putInt("key_int1", cateId);
        args.putInt("key_int2", sortType);

        CourseChildFragment fragment = new CourseChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
