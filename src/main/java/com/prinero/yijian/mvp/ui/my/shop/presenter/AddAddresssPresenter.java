/*
 * Drives the address edit screen through HTTP posts. It fetches address levels from one options
 * endpoint, telling levels apart only by the city_code sent and by which view callback receives
 * the reply. It creates, updates and deletes user addresses. Every callback checks getView first,
 * so replies arriving after the view is gone are dropped.
 */
package com.prinero.yijian.mvp.ui.my.shop.presenter;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.entity.BaseBean;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.mvp.ui.my.shop.bean.req.AddAddressReq;
import com.prinero.yijian.mvp.ui.my.shop.bean.req.ModifyAddressReq;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.AddressPubResp;
import com.prinero.yijian.mvp.ui.my.shop.contract.AddAddressContract;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAddresssPresenter extends AbsBasePresenter<AddAddressContract.IView> implements AddAddressContract.IPresenter {

    @Override
    public void getProvinceData() {
        HashMap<String, Object> paramMap = new HashMap<>();
        // A city_code of 0 asks for the top level; lower levels pass the parent code returned from
        // the level above.
        paramMap.put("city_code", 0);
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("addressOption", paramMap, new HttpCallback<List<AddressPubResp>>() {
            @Override
            public void onError(int code, Throwable throwable) {
                if (getView() != null) {
                    // Only a non-null throwable shows the toast and hides the loading dialog.
                    if (throwable != null) {
                        getView().showToast(throwable.getMessage(), true);
                        getView().hideLoadingDialog();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<AddressPubResp> result, int code, String msg) {
                if (getView() != null) {
                    // The list is handed to the view before the loading dialog is hidden.
                    getView().getProvinceDataSuccess(result);
                    getView().hideLoadingDialog();
                }
            }
        });
    }

    @Override
    public void getCityData(String parentCode) {
        HashMap<String, Object> paramMap = new HashMap<>();
        // parentCode is the code of the chosen province, and its children are returned as the city
        // list.
        paramMap.put("city_code", parentCode);
        // Unlike getProvinceData, no loading dialog is shown here; the reply still calls
        // hideLoadingDialog.
        HttpLoader.getInstance().post("addressOption", paramMap, new HttpCallback<List<AddressPubResp>>() {
            @Override
            public void onError(int code, Throwable throwable) {
                if (getView() != null) {
                    if (throwable != null) {
                        getView().showToast(throwable.getMessage(), true);
                        getView().hideLoadingDialog();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<AddressPubResp> result, int code, String msg) {
                if (getView() != null) {
                    getView().getCityDataSuccess(result);
                    getView().hideLoadingDialog();
                }
            }
        });
    }

    @Override
    public void getAreaData(String parentCode) {
        HashMap<String, Object> paramMap = new HashMap<>();
        // parentCode is the code of the chosen city; the reply fills the third level.
        paramMap.put("city_code", parentCode);
        HttpLoader.getInstance().post("addressOption", paramMap, new HttpCallback<List<AddressPubResp>>() {
            @Override
            public void onError(int code, Throwable throwable) {
                if (getView() != null) {
                    if (throwable != null) {
                        getView().showToast(throwable.getMessage(), true);
                        getView().hideLoadingDialog();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<AddressPubResp> result, int code, String msg) {
                if (getView() != null) {
                    getView().getAreaDataSuccess(result);
                    getView().hideLoadingDialog();
                }
            }
        });
    }

    @Override
    public void saveAddress(AddAddressReq req) {
        Map<String, Object> map = new HashMap<>();
        // The request's area_id, the deepest selected level, is sent as city_code, and the
        // consignee fields are renamed to name and contact_phone.
        map.put("city_code", req.area_id);
        map.put("address_detail", req.address);
        map.put("is_default", req.is_default);
        map.put("name", req.consignee_name);
        map.put("contact_phone", req.consignee_phone);
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // On success the dialog is hidden before saveAddressSuccess, so the view may close or
        // navigate without a dialog left on screen.
        HttpLoader.getInstance().post("createUserAddress", map, new HttpCallback<BaseBean>() {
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
                    getView().saveAddressSuccess();
                }
            }
        });
    }

    @Override
    public void modifyAddress(ModifyAddressReq req) {
        // Sends the same fields as saveAddress plus address_id, which picks the record to update
        // on the saveUserAddress endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("address_id", req.address_id);
        map.put("city_code", req.area_id);
        map.put("address_detail", req.address);
        map.put("is_default", req.is_default);
        map.put("name", req.consignee_name);
        map.put("contact_phone", req.consignee_phone);
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("saveUserAddress", map, new HttpCallback<BaseBean>() {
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
                    getView().saveAddressSuccess();
                }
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
        // A successful delete ends in delAddressItemCallback instead of saveAddressSuccess.
        HttpLoader.getInstance().post("deleteUserAddress", map, new HttpCallback<BaseBean>() {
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
}
