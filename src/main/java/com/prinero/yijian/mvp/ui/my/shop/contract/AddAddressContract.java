/*
 * Defines the view and presenter pair for the address edit screen. The presenter loads the three
 * address levels one at a time and saves, modifies or deletes an address. Each request answers
 * through the matching IView callback.
 */
package com.prinero.yijian.mvp.ui.my.shop.contract;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.mvp.ui.my.shop.bean.req.AddAddressReq;
import com.prinero.yijian.mvp.ui.my.shop.bean.req.ModifyAddressReq;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.AddressPubResp;

import java.util.List;

public class AddAddressContract {
    public interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void showError(String msg);

        /**
         * 获取一级地址返回
         */
        void getProvinceDataSuccess(List<AddressPubResp> data);

        /**
         * 获取二级地址返回
         */
        void getCityDataSuccess(List<AddressPubResp> data);

        /**
         * 获取三级地址返回
         */
        void getAreaDataSuccess(List<AddressPubResp> data);

        /**
         * 新增或修改地址成功
         */
        void saveAddressSuccess();

        /**
         * 删除收货地址成功
         */
        void delAddressItemCallback();
    }

    /**
     * Both saveAddress and modifyAddress end in IView.saveAddressSuccess, so the view cannot tell
     * a new address from an edited one by the callback alone. getCityData and getAreaData expect
     * the code of the level above as parentCode.
     */
    public interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        /**
         * 获取一级地址
         */
        void getProvinceData();

        /**
         * 获取二级地址
         */
        void getCityData(String parentCode);

        /**
         * 获取三级地址
         */
        void getAreaData(String parentCode);

        /**
         * 添加收货地址
         */
        void saveAddress(AddAddressReq req);

        /**
         * 修改收货地址
         */
        void modifyAddress(ModifyAddressReq req);

        /**
         * 删除收货地址
         */
        void delAddressItem(String addressId);
    }
}
