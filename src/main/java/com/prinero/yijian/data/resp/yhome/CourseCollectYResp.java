/*
 * Response bean for a course's collect flag: isCollected is true only for 1, and a null flag
 * throws NullPointerException on unboxing.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;

public class CourseCollectYResp extends BaseBean{
    private Integer collect;

    public boolean isCollected(){
        return collect==1;
    }
    public Integer getCollect() {
        return collect;
    }

    public void setCollect(Integer collect) {
        this.collect = collect;
    }
}
