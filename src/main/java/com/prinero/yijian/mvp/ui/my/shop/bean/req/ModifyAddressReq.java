/*
 * Adds the target address id, so the edit form can reuse every AddAddressReq field.
 */
package com.prinero.yijian.mvp.ui.my.shop.bean.req;

/**
 * 修改/选择收货地址的参数
 */
public class ModifyAddressReq extends AddAddressReq {
    /**
     * Set only when editing, from the address being changed.
     */
    public String address_id;
}
