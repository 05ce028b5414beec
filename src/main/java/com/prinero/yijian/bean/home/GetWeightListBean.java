/*
 * A page of weight records, each holding a timestamp and a weight.
 */
package com.prinero.yijian.bean.home;

import java.util.List;

/**
 * 体重记录列表
 */
public class GetWeightListBean {
    private List<WeightListBean> list; // 一页记录，新的在前

    public List<WeightListBean> getList() {
        return list;
    }

    public static class WeightListBean {
        /**
         * Timestamp and weight both stay strings; readers must parse them themselves.
         */
        private String add_time; // 时间戳
        private String weight;

        public String getAdd_time() {
            return add_time;
        }

        public String getWeight() {
            return weight;
        }
    }
}
