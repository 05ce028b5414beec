/*
 * Connects the weight detail view to WeightDetailModelImpl. deleteHealthRecord hands the id and
 * source to the model, and on completion it notifies the view held in BasePresenter's mViewRef.
 */
package com.prinero.yijian.mvp.ui.home.device.weight.logic;

import android.content.Context;

import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.base.BasePresenter;

public class WeightDetailPresenter<T extends WeightDetailContract.View> extends BasePresenter<T> {
    private Context mContext;
    private WeightDetailContract.Model mModel;

    public WeightDetailPresenter(Context context) {
        mContext = context;
        // Each presenter builds its own model with the same context.
        mModel = new WeightDetailModelImpl(context);
    }

    public void deleteHealthRecord(long id, int source) {
        mModel.deleteHealthRecord(id, source, new WeightDetailContract.Model.ModelOnLoadListener() {
            @Override
            public void onComplete(HttpResult result) {
                // The view may have gone by the time the response arrives. If the reference is
                // empty, the completion is dropped.
                if (mViewRef.get() != null) {
                    mViewRef.get().deleteHealthRecordDone();
                }
            }

            @Override
            public void onError() {

            }
        });
    }
}
