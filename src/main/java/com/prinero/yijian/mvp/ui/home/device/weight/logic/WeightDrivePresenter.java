/*
 * Presents weight data on the weight device screen. Each public method forwards its arguments to
 * WeightDriveModelImpl with an anonymous listener. That listener hands the bean or result to the
 * matching View method while mViewRef still holds a view. The model is built in the constructor
 * from the given context, and results are shown only if a view is attached when the responses
 * arrive.
 */
package com.prinero.yijian.mvp.ui.home.device.weight.logic;

import android.content.Context;

import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.home.AddWeightRecordBean;
import com.prinero.yijian.bean.home.GetWeightListBean;

public class WeightDrivePresenter<T extends WeightDriveContract.View> extends BasePresenter<T> {
    private Context mContext;
    private WeightDriveContract.Model mModel;
    public WeightDrivePresenter(Context context) {
        mContext =context;
        this.mModel = new WeightDriveModelImpl(context);
    }

    /**
     * The page number is passed to the model unchanged.
     */
    public void getWeightList(long user_id, int page){
        mModel.getWeightList(user_id, page,new WeightDriveContract.Model.ModelOnLoadListener() {
            @Override
            public void onComplete(GetWeightListBean bean) {
                // If the view has been cleared, the loaded list is discarded.
                if(mViewRef.get()!=null){
                    mViewRef.get().getWeightListDone(bean);
                }
            }
            @Override
            public void onFail() {
                mViewRef.get().getWeightListFail();
            }


        });
    }

    /**
     * Adds one weight record for the user. The response bean reaches addWeightRecordDone only
     * while a view is attached.
     */
    public void addWeightRecord(long user_id, float weight){
        mModel.addWeightRecord(user_id,weight,new WeightDriveContract.Model.AddModelOnLoadListener() {
            @Override
            public void onComplete(AddWeightRecordBean bean) {
                if(mViewRef.get()!=null){
                    mViewRef.get().addWeightRecordDone(bean);
                }
            }
        });

    }

    /**
     * Sends the weight as the user's new goal. The raw HttpResult is passed on to
     * updateWeightGoalDone.
     */
    public void updateWeightGoal(long user_id, float weight) {
        mModel.updateWeightGoal(user_id, weight, new WeightDriveContract.Model.WeightGoalOnLoadListener() {
            @Override
            public void onComplete(HttpResult result) {
                if(mViewRef.get()!=null){
                    mViewRef.get().updateWeightGoalDone(result);
                }
            }
        });
    }
}
