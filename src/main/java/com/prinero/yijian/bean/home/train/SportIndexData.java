/*
 * Groups the training home page payload types. PlanInfoBean implements MultiItemEntity and returns
 * its status as the item type, so a multi-type list adapter can choose a layout for each plan
 * state. FatBean describes a fat-loss program card with its start state, distance, duration,
 * program count and cover image. Both classes are read-only.
 */
package com.prinero.yijian.bean.home.train;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 训练首页数据
 */
public class SportIndexData {
    /**
     * Plan summary row. Distance, time and calories here are numbers, unlike the string figures in
     * the my-plan beans.
     */
    public static class PlanInfoBean implements MultiItemEntity {
        private int status; // 0 没有计划 1/3 进行中 2 已完成
        private int plan_id;
        private int plan_type; // 3 减脂计划
        private String plan_name;
        private int join_user_num;
        private String train_name;
        private int train_status; // 1 已完成 2 今日无训练
        private double total_distance;
        private int total_time;
        private int total_kcal;

        public int getPlan_id() {
            return plan_id;
        }

        public int getPlan_type() {
            return plan_type;
        }

        public String getPlan_name() {
            return plan_name;
        }

        public int getJoin_user_num() {
            return join_user_num;
        }

        public String getTrain_name() {
            return train_name;
        }

        public int getTrain_status() {
            return train_status;
        }

        public double getTotal_distance() {
            return total_distance;
        }

        public int getTotal_time() {
            return total_time;
        }

        public int getTotal_kcal() {
            return total_kcal;
        }

        @Override
        public int getItemType() {
            // The view type is the raw status with no mapping. Statuses 1 and 3 therefore arrive
            // as two different item types even though both mean in progress, and 0 yields the
            // no-plan type.
            return status;
        }
    }

    /**
     * Read-only fat-loss program summary. Only statr_status value 1 (not started) is documented,
     * and no other value is interpreted here.
     */
    public static class FatBean {
        private int id;
        private String lossfat_name;
        private String start_date;
        private int join_user_num;
        private String train_name;
        private int statr_status; // 1 未开始
        private double distance;
        private int duration;
        private int program_num;
        private String cover_url;

        public int getId() {
            return id;
        }

        public String getLossfat_name() {
            return lossfat_name;
        }

        public String getStart_date() {
            return start_date;
        }

        public int getJoin_user_num() {
            return join_user_num;
        }

        public String getTrain_name() {
            return train_name;
        }

        public int getStatr_status() {
            return statr_status;
        }

        public double getDistance() {
            return distance;
        }

        public int getDuration() {
            return duration;
        }

        public int getProgram_num() {
            return program_num;
        }

        public String getCover_url() {
            return cover_url;
        }
    }
}
