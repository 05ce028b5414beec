/*
 * Fragment whose layout is fragment_home_yellow_child and whose presenter class is given by
 * @Presenter; its init, view, listener, value, click and lazy-load hooks are all empty.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub;

import android.view.View;

import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.fragment.sub.logic.HomeYellowChildFragmentPresenter;
import com.prinero.yijian.mvp.ui.home.fragment.sub.logic.IHomeYellowChildFragmentContract;

/**
 * 主页
 *
 */
@Presenter(HomeYellowChildFragmentPresenter.class)
public class HomeYellowChildFragment extends BaseFragment<IHomeYellowChildFragmentContract.IPresenter> implements IHomeYellowChildFragmentContract.IView {


        @Override
    public int getContentViewRsId() {
        return R.layout.fragment_home_yellow_child;
    }

    @Override
    public void onClickDispatch(View v) {

    }


    @Override
    public void init() {


    }

    @Override
    public void initView() {

    }


    @Override
    public void initListener() {

    }


    @Override
    public void setViewsValue() {


    }


    @Override
    public void lazyLoad() {

    }

    /**
     * Hands every event bus event to BaseFragment unchanged; this fragment adds no cases of its
     * own.
     */
    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
    }


}
