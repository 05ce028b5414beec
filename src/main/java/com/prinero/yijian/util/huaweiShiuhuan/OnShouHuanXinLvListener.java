/*
 * Callbacks ShouHuanHelp uses to report heart-rate stream start, failure, stop and each new JSON
 * reading.
 */
package com.prinero.yijian.util.huaweiShiuhuan;

import org.json.JSONObject;

public interface OnShouHuanXinLvListener {

    void onGetXinLvSuccess();

    void onGetXinLvFailure();

    void onGetXinLvStop();

    void onGetXinLvChange(JSONObject object);
}
