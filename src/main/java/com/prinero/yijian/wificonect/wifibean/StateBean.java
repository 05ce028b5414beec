/*
 * Gson model of a jf-protocol state message: a state string plus running figures such as speed,
 * incline, time, distance, calories, steps and heart rate, and error id and text. Absent numeric
 * keys read as 0 and absent strings as null.
 */
package com.prinero.yijian.wificonect.wifibean;

/**
 * 跑步机 (jf 协议) 的状态通知
 */
public class StateBean extends TcpBaseBean<StateBean.MsgBodyBean> {
    public static class MsgBodyBean {
        private String state; // standby / start / running / pause / stop / error
        private DataBean data;

        public String getState() {
            return state;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * For example 65 means 6.5.
             */
            private int speed; // 速度 x10
            private int incline;
            private int time; // 秒
            /**
             * For example 250 means 2.50 km.
             */
            private int distance; // 0.01 公里
            private int calorie;
            private int steps;
            private int heartrate;
            /**
             * Error id and message, kept as strings.
             */
            private String error_id;
            private String error_msg;

            public int getSpeed() {
                return speed;
            }

            public int getIncline() {
                return incline;
            }

            public int getTime() {
                return time;
            }

            public int getDistance() {
                return distance;
            }

            public int getCalorie() {
                return calorie;
            }

            public int getSteps() {
                return steps;
            }

            public int getHeartrate() {
                return heartrate;
            }

            public String getError_id() {
                return error_id;
            }

            public String getError_msg() {
                return error_msg;
            }
        }
    }
}
