package com.lib.baseui.bean.resp;

import com.lib.entity.BaseBean;

/**
 * 协议内容
 */
public class AuthAgreementResp extends BaseBean {
}
