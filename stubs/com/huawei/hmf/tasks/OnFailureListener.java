// Stand-in for HUAWEI HMF tasks (com.huawei.hmf.tasks).
package com.huawei.hmf.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
