/*
 * Base for data models. Each instance takes the shared ApiUtil from getInstance, and
 * getResultOnNext is left null here.
 */
package com.prinero.yijian.base;

import com.prinero.yijian.api.ApiUtil;
import com.prinero.yijian.api.inter.ObserverOnNextListener;

public class BaseModel {
    protected final ApiUtil apiUtil;
    protected ObserverOnNextListener getResultOnNext;

    public BaseModel() {
        apiUtil = ApiUtil.getInstance();

    }


}
