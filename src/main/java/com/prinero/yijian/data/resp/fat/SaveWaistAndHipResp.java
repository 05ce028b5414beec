/*
 * Carries only the body-type name sent back after waist and hip are saved.
 */
package com.prinero.yijian.data.resp.fat;

import com.lib.entity.BaseBean;

/**
 * 保存腰围臀围的结果
 */
public class SaveWaistAndHipResp extends BaseBean {
    private String type_name; // 体型

    public String getType_name() {
        return type_name;
    }
}
