package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

/**
 * 今日步数图表的一个时段
 */
public class BTodayStepSlotResp extends BaseBean {
}
