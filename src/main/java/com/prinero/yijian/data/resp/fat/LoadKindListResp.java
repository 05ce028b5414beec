/*
 * Wraps the list stored under fat_scale. The list is null until set, and unlike the sibling beans
 * this class does not extend BaseBean.
 */
package com.prinero.yijian.data.resp.fat;

import com.prinero.yijian.data.bean.fat.KindBean;

import java.util.List;

/**
 * 健身类型列表
 */
public class LoadKindListResp{
    private List<KindBean> fat_scale;

    public List<KindBean> getFat_scale() {
        return fat_scale;
    }

    public void setFat_scale(List<KindBean> fat_scale) {
        this.fat_scale = fat_scale;
    }


}
