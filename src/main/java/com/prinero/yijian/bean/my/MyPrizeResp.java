/*
 * Read-only prize record whose type and status codes are noted on the fields. Its one computed
 * method turns status into a display label.
 */
package com.prinero.yijian.bean.my;

/**
 * 我的奖品
 */
public class MyPrizeResp {
    private int type; // 1 实物 2 课程 3 积分
    private int status; // 0 待发货 1 已发货
    private String platform; // 物流平台
    private String no; // 物流单号
    private String image;
    private String name;
    private String win_date;
    private int num;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getPlatform() {
        return platform;
    }

    public String getNo() {
        return no;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getWin_date() {
        return win_date;
    }

    public int getNum() {
        return num;
    }

    /**
     * Despite its name, this only returns text. 0 gives 待发货, and every other value, not just 1,
     * gives 已发货.
     */
    public String setStatusText() {
        return status == 0 ? "待发货" : "已发货";
    }
}
