/*
 * Declares the callbacks that connect the run home model, presenter and view. The Model starts
 * three requests and reports each through its own listener. The View receives what the presenter
 * forwards. The total-kilometre listener has only a completion method, while the message and plan
 * listeners also carry an error path with a code and text.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.logic;

import com.prinero.yijian.bean.home.UserPlanBean;
import com.prinero.yijian.bean.my.OwnMessageBean;

import java.util.Map;

public interface RunHomeContract {

    interface View {
        void ownMessageDone(OwnMessageBean bean, int type);

        void ownMessageError(String message);

        void totalKmDone(Map<String, Float> data);

        /**
         * Receives the plan bean the model reported; getPlanfail is its failure counterpart and is
         * given no error details.
         */
        void getPlan(UserPlanBean.TrainInfoBean bean);

        void getPlanfail();
    }

    interface Model {
        void totalKm(long userId, int type, ModelOnLoadListener loadListener);


        void ownMessage(long userId,MessageModelOnLoadListener modelOnLoadListener);


        void getPlan(long userId,String planType,ModelPlanListener modelPlaneListener);

        interface ModelOnLoadListener {

            void onComplete(Map<String, Float> stringFloatMap);
        }

        interface MessageModelOnLoadListener {

            void onComplete(OwnMessageBean bean);

            void onError(int code, String msg);
        }

        interface  ModelPlanListener{
            void onComplete(UserPlanBean.TrainInfoBean bean);

            void onError(int code, String msg);
        }
    }
}
