/*
 * Bundles four lists of readings (hearts, blood pressures, steps and sleeps) under the path
 * "bracelet/reportData"; each getter returns an empty list in place of null.
 */
package com.prinero.yijian.data.bracelet.req;

import com.lib.http.bean.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class BHomeDataReq extends BaseReq {


    private List<BHomeHeartReq> hearts;
    private List<BHomeBloodReq> blood_pressures;
    private List<BHomeStepReq> steps;
    private List<BHomeSleepOutReq> sleeps;


    public List<BHomeHeartReq> getHearts() {
        // The empty list made here is not stored in the field, so items added to it are lost; call
        // setHearts with a list before filling it. The other three list getters follow the same
        // rule.
        return null == hearts ? new ArrayList<BHomeHeartReq>() : hearts;
    }

    public void setHearts(List<BHomeHeartReq> hearts) {
        this.hearts = hearts;
    }

    public List<BHomeBloodReq> getBlood_pressures() {
        return null == blood_pressures ? new ArrayList<BHomeBloodReq>() : blood_pressures;
    }

    public void setBlood_pressures(List<BHomeBloodReq> blood_pressures) {
        this.blood_pressures = blood_pressures;
    }

    public List<BHomeStepReq> getSteps() {
        return null == steps ? new ArrayList<BHomeStepReq>() : steps;
    }

    public void setSteps(List<BHomeStepReq> steps) {
        this.steps = steps;
    }

    public List<BHomeSleepOutReq> getSleeps() {
        return null == sleeps ? new ArrayList<BHomeSleepOutReq>() : sleeps;
    }

    public void setSleeps(List<BHomeSleepOutReq> sleeps) {
        this.sleeps = sleeps;
    }

    @Override
    public String getUrlPath() {
        return "bracelet/reportData";
    }
}
