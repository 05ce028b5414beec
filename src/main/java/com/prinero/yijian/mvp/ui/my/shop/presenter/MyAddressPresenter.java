/*
 * Loads the user's address list and deletes an address through HTTP posts. It also submits a
 * chosen address to a draw endpoint. List loading goes through the shared AbsListPresenter
 * handlers, while delete and submit report through their own view callbacks.
 */
package com.prinero.yijian.mvp.ui.my.shop.presenter;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.common.util.EventBusUtils;
import com.lib.entity.BaseBean;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.mvp.ui.my.shop.bean.req.ModifyAddressReq;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.MyAddressResp;
import com.prinero.yijian.mvp.ui.my.shop.contract.MyAddressContract;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyAddressPresenter extends AbsListPresenter<MyAddressContract.IView> implements MyAddressContract.IPresenter {
    private int page = 1;
    private int pageSize = 10;

    @Override
    public void getAddressData(boolean isClear) {
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        // The list request carries an empty parameter map, so no page number or page size is sent.
        final HashMap<String, Object> paramMap = new HashMap<>();
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("userAddressList", paramMap, new HttpCallback<ApiListResp<MyAddressResp>>() {
            @Override
            public void onError(int code, Throwable throwable) {
                loadListError(isLoadMore, throwable);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(ApiListResp<MyAddressResp> listResp, int code, String msg) {
                // Only getLists reaches the list logic, for both first loads and load-more calls.
                loadListsuccess(isLoadMore, listResp.getLists());
            }
        });
    }

    @Override
    public void delAddressItem(String addressId) {
        Map<String, Object> map = new HashMap<>();
        map.put("address_id", addressId);
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // Only a non-null throwable hides the loading dialog and shows the toast; success hides it
        // and then calls delAddressItemCallback.
        HttpLoader.getInstance().post("address/delete-address", map, new HttpCallback<BaseBean>() {
            @Override
            public void onError(int code, Throwable throwable) {
                if (getView() != null) {
                    if (throwable != null) {
                        getView().hideLoadingDialog();

                        getView().showToast(throwable.getMessage(), true);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseBean baseBean, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().delAddressItemCallback();
                }
            }
        });
    }

    @Override
    public void duolaSelAddress(ModifyAddressReq req) {
        Map<String, Object> map = new HashMap<>();
        // Sends the full address, with area_id as city_code and the consignee fields as name and
        // contact_phone.
        map.put("address_id", req.address_id);
        map.put("city_code", req.area_id);
        map.put("address_detail", req.address);
        map.put("is_default", req.is_default);
        map.put("name", req.consignee_name);
        map.put("contact_phone", req.consignee_phone);
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("draw/receive", map, new HttpCallback<BaseBean>() {
            @Override
            public void onError(int code, Throwable throwable) {
                if (getView() != null) {
                    if (throwable != null) {
                        getView().hideLoadingDialog();
                        getView().showToast(throwable.getMessage(), true);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseBean baseBean, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // An event with code 129 goes to the default EventBus before
                    // duolaSelAddressCallback, and only while the view is still attached.
                    EventBus.getDefault().post(new EventBusUtils.Events<>(129));
                    getView().duolaSelAddressCallback();
                }
            }
        });
    }
}
