/*
 * Lists courses for one category tab and lets the user change a course's collect state from its
 * row. newInstance stores two ints in the arguments. setViewsValue passes them to
 * MyCollectionCoursePresenter, attaches a CouseChildFAdapter with an empty-state layout and starts
 * loading through getData. A child click on a row calls the presenter's setCollect. Its reply
 * arrives in setCollectCallback, which posts two EventBus events and reloads the list.
 */
package com.prinero.yijian.mvp.ui.my.collection.fragment;

import android.os.Bundle;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.fragment.BaseRecyclerViewFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bean.course.CourseDetailBean;
import com.prinero.yijian.data.resp.yhome.CourseCollectYResp;
import com.prinero.yijian.data.resp.yhome.CourseListYResp;
import com.prinero.yijian.mvp.ui.course.fragment.sub.adapter.CouseChildFAdapter;
import com.prinero.yijian.mvp.ui.course.fragment.sub.logic.ICourseChildFContract;
import com.prinero.yijian.mvp.ui.my.collection.logic.MyCollectionCoursePresenter;

import org.greenrobot.eventbus.EventBus;

@Presenter(MyCollectionCoursePresenter.class)
public class MyCollectionCourseListFragment extends BaseRecyclerViewFragment<ICourseChildFContract.IPresenter> implements ICourseChildFContract.IView {
    @Override
    protected void lazyLoad() {

    }


    @Override
    public void setNoNetworkLayout(boolean hideOrShow) {

    }


    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new CouseChildFAdapter(mContext);
            mAdapter.setOnItemChildClickListener(childClickListener);
        }
        return mAdapter;
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {

    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<CourseDetailBean>() {
            @Override
            public void click(CourseDetailBean data, int position) {
            }

            @Override
            public void click(String data, int position) {

            }
        });
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void setViewsValue() {
        setupAdapter();
        // setRecyclerView returns the adapter, which allows the chained call that sets the layout
        // shown when the list has no items.
        mAdapter.setRecyclerView(getRecyclerView()).setEmptyViewResId(R.layout.empty_layout_content);

        ((MyCollectionCoursePresenter) getPresenter()).setType(getArguments().getInt("key_int"));
        ((MyCollectionCoursePresenter) getPresenter()).setCate_id(getArguments().getInt("key_int1"));
        // The presenter's type and category are set just above, before this first load, so it runs
        // with this tab's arguments; if the fragment was not made through newInstance,
        // getArguments() returns null and those calls throw NullPointerException.
        mRecyclerView.showRefresh();
        getData();
    }

    /**
     * This is public so the tab container can reload this page when its tab is selected; it
     * repeats the initData(false) call used at start-up.
     */
    public void getData() {
        initData(false);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_recycleview;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recycler_view;
    }

    //收藏/取消
    BaseRecyclerViewAdapter.OnItemChildClickListener childClickListener =
            new BaseRecyclerViewAdapter.OnItemChildClickListener() {
                @Override
                public void click(Object data, int position, int item) {
                    // The row's data is cast to CourseListYResp, and only its id is sent, with
                    // true as setCollect's second argument.
                    CourseListYResp bean = (CourseListYResp) data;
                    getPresenter().setCollect(bean.getId(), true);
                }
            };

    /**
     * type is stored under "key_int" and cateId under "key_int1", the same keys setViewsValue
     * reads, so both sides must change together; for example, newInstance(2, 15) gives a fragment
     * whose presenter gets type 2 and category 15.
     */
    public static MyCollectionCourseListFragment newInstance(int type, int cateId){
        Bundle args = new Bundle();
        args.putInt("key_int", type);
        args.putInt("key_int1", cateId);
        MyCollectionCourseListFragment fragment = new MyCollectionCourseListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setCollectCallback(CourseCollectYResp data) {
        // The data argument is not read; event codes 209 and 211 go to the default EventBus for
        // any subscribers, and then the list is reloaded so it shows the changed state.
        EventBus.getDefault().post(new EventBusUtils.Events(209));
        EventBus.getDefault().post(new EventBusUtils.Events(211));
        getData();
    }
}
