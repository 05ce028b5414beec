/*
 * Pairs one date string with its list of HeartRateCListBean entries, held in the field kcal.
 */
package com.prinero.yijian.data.req.heartdrun;

import com.lib.entity.BaseBean;

import java.util.List;

public class HeartRateCListOutBean extends BaseBean {

    private String date;
    private List<HeartRateCListBean> kcal;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the stored list reference, which stays null until setKcal assigns one.
     */
    public List<HeartRateCListBean> getKcal() {
        return kcal;
    }

    public void setKcal(List<HeartRateCListBean> kcal) {
        this.kcal = kcal;
    }

}
