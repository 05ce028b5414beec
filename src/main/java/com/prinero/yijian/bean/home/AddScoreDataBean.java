/*
 * Mutable object: user id, completed step and run id each have a getter and setter, so it can be
 * filled one field at a time.
 */
package com.prinero.yijian.bean.home;

/**
 * 心率跑阶段完成后上报的积分
 */
public class AddScoreDataBean {
    /**
     * user_id is a long while the run id is an int.
     */
    private long user_id;
    private int step; // 完成的阶段
    private int id; // 心率跑 id

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
