/*
 * Base for fragments that use a presenter. onCreateView inflates the subclass layout, binds the
 * views, keeps the host activity as the context and attaches the presenter. It can also register
 * with the default EventBus, and then it calls setUpView and setUpData. Teardown is split:
 * onDestroy releases the view bindings, and onDetach drops the context and unregisters from the
 * bus.
 */
package com.prinero.yijian.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lib.common.log.LogUtils;
import com.lib.common.util.EventBusUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本类提供了ButterKnife的绑定
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {
    public Unbinder mBind;

    /**
     * 被包裹的view对象
     */
    private View mContentView;

    /**
     * 对应的activity对象
     */
    protected Context mContext;
    public T presenter;
    protected abstract T createPresenter();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mContentView = inflater.inflate(setLayoutResourceID(), container, false);
        mBind = ButterKnife.bind(this, mContentView);
        mContext = getActivity();
        init();
        // setRegisterEvent must be called before the view is created to have any effect. The
        // isRegistered check stops a second register when the view is rebuilt while the fragment
        // is still attached.
        if (isRegisterEvent && !EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        setUpView();
        setUpData();
        return mContentView;
    }

    public BaseFragment(){
        LogUtils.e("========:"+this.getClass().getName());
    }

    /**
     * Runs before setUpView and setUpData, so both hooks can use presenter. If createPresenter
     * returns null, nothing is attached and presenter stays null.
     */
    public void init(){
        presenter = createPresenter();
        if (presenter != null){
            // The cast to V is unchecked, so the concrete fragment is expected to implement the
            // view type its presenter works with.
            presenter.attachView((V) this);
        }
    }

    public View getContentView(){
        return mContentView;
    }
    public Context getMContext() {
        return mContext;
    }

    protected void setTitle(int res) {
        if (getActivity() != null && getActivity() instanceof BaseActivity){
            getActivity().setTitle(res);
        }
    }

    protected abstract int setLayoutResourceID();

    protected abstract void setUpView();
    protected abstract void setUpData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBind.unbind();
    }
    @Override
    public void onDetach() {
        mContext = null;
        if (isRegisterEvent){
            EventBus.getDefault().unregister(this);
        }
        super.onDetach();
    }
    private boolean isRegisterEvent;

    public void setRegisterEvent(boolean registerEvent) {
        isRegisterEvent = registerEvent;
    }

    /**
     * Because delivery is sticky, the last posted sticky Events instance is handed over as soon as
     * the fragment registers. Delivery happens on the main thread and is passed to doEvents, which
     * does nothing unless a subclass overrides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 1)
    public void onMessageEventMain(EventBusUtils.Events events) {
        doEvents(events);
    }

    public void doEvents(EventBusUtils.Events events) {

    }
}
