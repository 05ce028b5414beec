/*
 * Paged sports statistics. Each response gives total_page and a list of days, and each
 * StatisticDataBean groups one date's time and calorie totals with that day's DataBean records.
 * DataBean is also the item type that SportStaticsAllBean wraps for record rows.
 */
package com.prinero.yijian.bean.my.statistics;

import java.util.List;

/**
 * 运动统计
 */
public class SportsStatisticsBean {
    private int total_page;
    private List<StatisticDataBean> statistic_data;

    public int getTotal_page() {
        return total_page;
    }

    public List<StatisticDataBean> getStatistic_data() {
        return statistic_data;
    }

    /**
     * One day's group. Its totals arrive as strings alongside the list of that day's records.
     */
    public static class StatisticDataBean {
        private String sport_date;
        private String total_time;
        private String total_kcal;
        private List<DataBean> data;

        public String getSport_date() {
            return sport_date;
        }

        public String getTotal_time() {
            return total_time;
        }

        public String getTotal_kcal() {
            return total_kcal;
        }

        public List<DataBean> getData() {
            return data;
        }
    }

    /**
     * One workout record. id and sport_type are ints, and every measured value is a string.
     */
    public static class DataBean {
        private int id;
        private int sport_type; // 1 跑步 2 单车
        private String time;
        private String total_time; // 分钟
        private String total_kilometer;
        private String total_kcal;

        public int getId() {
            return id;
        }

        public int getSport_type() {
            return sport_type;
        }

        public String getTime() {
            return time;
        }

        public String getTotal_time() {
            return total_time;
        }

        public String getTotal_kilometer() {
            return total_kilometer;
        }

        public String getTotal_kcal() {
            return total_kcal;
        }
    }
}
