/*
 * Sends the delete request through apiUtil, which comes from BaseModel. A result listener is
 * wrapped in a ProgressSubscriber built with the stored context. A successful HttpResult is
 * forwarded unchanged to the caller's listener through onComplete.
 */
package com.prinero.yijian.mvp.ui.home.device.weight.logic;

import android.content.Context;

import com.prinero.yijian.api.ProgressSubscriber;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.api.inter.ObserverOnNextListener;
import com.prinero.yijian.base.BaseModel;

public class WeightDetailModelImpl extends BaseModel implements WeightDetailContract.Model {

    private Context mContext;

    public WeightDetailModelImpl(Context context) {
        mContext = context;
    }

    @Override
    public void deleteHealthRecord(long id, int source, final ModelOnLoadListener modelOnLoadListener) {
        // getResultOnNext is not declared here, so it comes from BaseModel. It is replaced on
        // every call, and the caller's listener is captured as a final variable by the anonymous
        // class.
        getResultOnNext = new ObserverOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                modelOnLoadListener.onComplete(result);
            }

            @Override
            public void onError(int code, String msg) {

            }
        };
        // The subscriber goes first, followed by the record id and source exactly as the caller
        // gave them.
        apiUtil.deleteHealthRecord(new ProgressSubscriber(getResultOnNext, mContext, true), id, source);
    }
}
