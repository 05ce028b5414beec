package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

/**
 * 今日血压
 */
public class BBloodPressureResp extends BaseBean {
}
