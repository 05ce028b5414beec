package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

/**
 * 可添加的手环
 */
public class BAddDeviceResp extends BaseBean {
}
