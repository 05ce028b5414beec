/*
 * Read-only points item. coin stays a string, so adding up points needs parsing first.
 */
package com.prinero.yijian.bean.my.integral;

/**
 * 积分明细：任务(完成可得 coin 积分，status 1 为已完成)或积分记录(add_time 时得到/花掉 coin)
 */
public class IntegralInfoBean {
    private String title;
    private String coin;
    private String add_time;
    private int status;

    public String getTitle() {
        return title;
    }

    public String getCoin() {
        return coin;
    }

    public String getAdd_time() {
        return add_time;
    }

    /**
     * Only status 1 means done. 0 or any other value reports the task as not done.
     */
    public boolean isDone() {
        return status == 1;
    }
}
