/*
 * Gson model of a qk-protocol state message: msg_body carries a state string and a data object
 * with speed, heart rate and error code, all as strings.
 */
package com.prinero.yijian.wificonect.wifibean;

import com.google.gson.annotations.SerializedName;

/**
 * 跑步机 (qk 协议) 的状态通知
 */
public class QkStateBean extends TcpBaseBean<QkStateBean.MsgBodyBean> {
    public static class MsgBodyBean {
        private String state; // Start / running / stop
        private DataBean data;

        public String getState() {
            return state;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * There is no annotation, so these field names must match the capitalized JSON keys
             * exactly.
             */
            private String CurrentSpeed;
            private String HeartRate;
            /**
             * Gson uses the name as one literal key with a dot in it, not a path into a nested
             * Error object.
             */
            @SerializedName("Error.ErrorCode")
            private String _$ErrorErrorCode; // 有值表示故障

            public String getCurrentSpeed() {
                return CurrentSpeed;
            }

            public String getHeartRate() {
                return HeartRate;
            }

            public String get_$ErrorErrorCode() {
                return _$ErrorErrorCode;
            }
        }
    }
}
