/*
 * One fat-loss camp entry. Every field has a setter, so entries can be built locally as well as
 * read from data, but only id and lossfat_name can be read back through getters.
 */
package com.prinero.yijian.data.resp.subtractfat;

import com.lib.entity.BaseBean;

/**
 * 减脂营
 */
public class SubtractFatCamListResp extends BaseBean {
    private String id;
    private String lossfat_name;
    private String start_date;
    private String join_user_num;
    private String trainer_name;
    /**
     * start_status is the only field that is not a string, and it defaults to 0 when not set.
     */
    private int start_status;
    private String cover_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLossfat_name() {
        return lossfat_name;
    }

    public void setLossfat_name(String lossfat_name) {
        this.lossfat_name = lossfat_name;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setJoin_user_num(String join_user_num) {
        this.join_user_num = join_user_num;
    }

    public void setTrainer_name(String trainer_name) {
        this.trainer_name = trainer_name;
    }

    public void setStart_status(int start_status) {
        this.start_status = start_status;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }
}
