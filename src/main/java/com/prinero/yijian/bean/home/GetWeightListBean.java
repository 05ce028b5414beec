package com.prinero.yijian.bean.home;

/**
 * 体重记录列表
 */
public class GetWeightListBean {
    public static class WeightListBean {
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
