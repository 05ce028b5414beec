/*
 * Declares the callbacks for deleting a health record. The model reports the server result to a
 * listener passed with each call, and the view is told when the deletion is done.
 */
package com.prinero.yijian.mvp.ui.home.device.weight.logic;

import com.prinero.yijian.api.common.HttpResult;

public interface WeightDetailContract {

    interface View {
        void deleteHealthRecordDone();
    }

    interface Model {
        void deleteHealthRecord(long id, int source, ModelOnLoadListener listener);

        interface ModelOnLoadListener {
            void onComplete(HttpResult result);
            void onError();
        }
    }
}
