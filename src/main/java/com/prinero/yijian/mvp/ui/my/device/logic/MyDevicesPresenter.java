/*
 * Splits a fixed list of known devices into those the account has linked and those it has not.
 * getLinkedData shows a loading dialog and posts an empty parameter map to the equipment log list
 * endpoint. On success, the returned IDs go to screenListData, which fills the two member lists
 * that are then handed to the view. On error, the dialog is hidden and the error message is shown
 * as a toast. Each view call is guarded because the view may be detached by the time the response
 * arrives.
 */
package com.prinero.yijian.mvp.ui.my.device.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.data.resp.device.DeviceYellowBean;
import com.prinero.yijian.util.common.AllDevicesDataYellow;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyDevicesPresenter extends AbsBasePresenter<IMyDevicesContract.IView> implements IMyDevicesContract.IPresenter {
    /**
     * Both lists live on the presenter, and these same instances are passed to the view on each
     * success.
     */
    ArrayList<DeviceYellowBean> linkedDevices = new ArrayList<>();
    ArrayList<DeviceYellowBean> noLinkedDevices = new ArrayList<>();
    @Override
    public void getLinkedData() {
        HashMap<String, Object> params = new HashMap<>();
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("v5/equipLog/list", params, new HttpCallback<ApiListResp<String>>() {
            @Override
            public void onError(int i, Throwable throwable) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().showToast(throwable.getMessage(), true);

                }

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(ApiListResp<String> listApiListResp, int i, String s) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    screenListData(listApiListResp.getLists());
                  getView().  getLinkedDataCallback(linkedDevices, noLinkedDevices);

                }
            }
        });

    }

    private void screenListData(List<String> lists) {
        ArrayList<DeviceYellowBean> data = AllDevicesDataYellow.getData();
        // The else below belongs to this if, so with null or empty IDs every device goes to the
        // unlinked list. With IDs ["A","C"] and devices A, B and C, devices A and C become linked
        // and B unlinked.
        if(lists!=null&& lists.size()>0)
        for (DeviceYellowBean item : data) {
            if(isLinked(item,lists)){
                linkedDevices.add(item);
            }else {
                noLinkedDevices.add(item);
            }
        }
        else {
            noLinkedDevices.clear();
            noLinkedDevices.addAll(data);
        }
    }

    private boolean isLinked(DeviceYellowBean item, List<String> lists) {
        // Linear scan that stops at the first ID equal to the device's equipment ID.
        for (String eqId : lists) {
            if (item.getEquipId().equals(eqId)) {
                return true;
            }
        }
        return false;
    }
}
