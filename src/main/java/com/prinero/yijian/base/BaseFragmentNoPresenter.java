/*
 * Base for fragments without a presenter. onCreateView inflates the subclass layout, binds the
 * views with ButterKnife and keeps the host activity as the context. It then runs init, setUpData
 * and setUpView in that order, and onDestroy releases the bindings.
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

/**
 * 本类提供了ButterKnife的绑定
 */
public abstract class BaseFragmentNoPresenter extends Fragment {
    public Unbinder mBind;

    /**
     * 被包裹的view对象
     */
    private View mContentView;

    /**
     * 对应的activity对象
     */
    protected Context mContext;
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(setLayoutResourceID(), container, false);
        mBind = ButterKnife.bind(this, mContentView);
        mContext = getActivity();
        init();

        // Unlike BaseFragment, data setup runs before view setup here, so setUpData cannot rely on
        // anything setUpView prepares.
        setUpData();
        setUpView();
        return mContentView;
    }

    public void init(){

    }

    public View getContentView(){
        return mContentView;
    }

    public Context getMContext() {
        return mContext;
    }

    /**
     * The title changes only when the host activity is a BaseActivity; otherwise the call does
     * nothing.
     */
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
}
