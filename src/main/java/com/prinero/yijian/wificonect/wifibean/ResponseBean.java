/*
 * Gson model of a jf-protocol reply to a command. cmd_type names the command, and data holds
 * either speed and incline limits or a workout record. Keys missing from the JSON keep Java
 * defaults, 0 or null.
 */
package com.prinero.yijian.wificonect.wifibean;

/**
 * 跑步机 (jf 协议) 对控制命令的应答
 */
public class ResponseBean extends TcpBaseBean<ResponseBean.MsgBodyBean> {
    public static class MsgBodyBean {
        /**
         * This string tells which data fields are meaningful for the reply.
         */
        private String cmd_type; // machine_start / machine_stop / machine_pause / machine_resume / machine_record / machine_config
        private DataBean data;

        public String getCmd_type() {
            return cmd_type;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Speed and incline limits; they stay 0 in replies that do not send them.
             */
            private int speed_max;
            private int speed_min;
            private int incline_max;
            private int incline_min;
            /**
             * Record fields, kept as numbers except the date, which stays as sent.
             */
            private String record_date;
            private int record_time;
            private int record_distance;
            private int record_calorie;
            private int record_steps;

            public int getSpeed_max() {
                return speed_max;
            }

            public int getSpeed_min() {
                return speed_min;
            }

            public int getIncline_max() {
                return incline_max;
            }

            public int getIncline_min() {
                return incline_min;
            }

            public String getRecord_date() {
                return record_date;
            }

            public int getRecord_time() {
                return record_time;
            }

            public int getRecord_distance() {
                return record_distance;
            }

            public int getRecord_calorie() {
                return record_calorie;
            }

            public int getRecord_steps() {
                return record_steps;
            }
        }
    }
}
