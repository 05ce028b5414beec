/*
 * Holds the lists field of trend analysis items. getLists returns null until setLists runs, and
 * after that it returns the stored list reference itself.
 */
package com.prinero.yijian.data.resp.fat;

import com.prinero.yijian.data.bean.fat.TrendAnalysisBean;

import java.util.List;

/**
 * 趋势分析返回
 */
public class LoadTrendAnalysisResp {

    private List<TrendAnalysisBean> lists;

    public List<TrendAnalysisBean> getLists() {
        return lists;
    }

    public void setLists(List<TrendAnalysisBean> lists) {
        this.lists = lists;
    }
}
