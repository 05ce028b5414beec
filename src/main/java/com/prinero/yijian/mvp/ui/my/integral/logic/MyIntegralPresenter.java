/*
 * Fetches one page of either point tasks or point records and passes it to the attached view. The
 * type fixed at construction chooses the endpoint for every call. Each success or error is
 * forwarded through one view callback, with null standing for failure, and is dropped if no view
 * is attached.
 */
package com.prinero.yijian.mvp.ui.my.integral.logic;

import android.content.Context;

import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.bean.my.integral.IntegralInfoBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class MyIntegralPresenter<T extends IMyIntegralContract.IView> extends BasePresenter<T> {

    /**
     * 0 积分任务，1 积分记录
     */
    private final int mType;

    public MyIntegralPresenter(Context context, int type) {
        mType = type;
    }

    /**
     * page is sent unchanged as the "page" query parameter; the caller keeps track of the number.
     */
    public void getData(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Type 0 uses the task endpoint and any other type uses the record endpoint.
        HttpLoader.getInstance().get(mType == 0 ? "/api/app/coinTask" : "/api/app/coinRecord", params,
                new HttpCallback<ApiListResp<IntegralInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiListResp<IntegralInfoBean> resp, int code, String msg) {
                        if (mViewRef.get() != null) {
                            mViewRef.get().getDataCallback(resp);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (mViewRef.get() != null) {
                            // The error code and exception are dropped; the view only sees null.
                            mViewRef.get().getDataCallback(null);
                        }
                    }
                });
    }
}
