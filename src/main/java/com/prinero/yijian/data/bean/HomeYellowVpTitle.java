/*
 * Holds a recommend string and an int index, both set in the constructor and exposed through
 * getters and setters.
 */
package com.prinero.yijian.data.bean;

public class HomeYellowVpTitle {
    private String recommend;
    private int index;
    /**
     * Has no constructor parameter or accessor in this class, so a constructed object keeps it at
     * 0.
     */
    private int cate_id;
    public HomeYellowVpTitle(String recommend, int index) {
        this.recommend = recommend;
        this.index = index;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    }
