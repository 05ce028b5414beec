/*
 * Defines the weight device contract. The model can load a page of weight records, add a record
 * and update the weight goal, and each request has its own listener type. The view has a matching
 * done method for each request plus one for a failed list load. Only the list listener declares a
 * failure callback.
 */
package com.prinero.yijian.mvp.ui.home.device.weight.logic;

import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.bean.home.AddWeightRecordBean;
import com.prinero.yijian.bean.home.GetWeightListBean;

public interface WeightDriveContract {
    interface Model {
        void getWeightList(long user_id, int page, ModelOnLoadListener modelOnLoadListener);
        void addWeightRecord(long user_id,float weight,AddModelOnLoadListener addModelOnLoadListener);
        void updateWeightGoal(long user_id,float weight,WeightGoalOnLoadListener addModelOnLoadListener);
        interface ModelOnLoadListener {
            void onComplete(GetWeightListBean bean);
            void onFail();
        }
        interface AddModelOnLoadListener {
            void onComplete(AddWeightRecordBean bean);
        }

        interface WeightGoalOnLoadListener {
            void onComplete(HttpResult result);
        }
    }
    interface View {
        void getWeightListDone(GetWeightListBean bean);
        void getWeightListFail();
        void addWeightRecordDone(AddWeightRecordBean bean);
        void updateWeightGoalDone(HttpResult result);
    }
}
