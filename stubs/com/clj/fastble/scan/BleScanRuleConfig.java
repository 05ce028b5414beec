// Stand-in for FastBle's BleScanRuleConfig (com.clj.fastble): which devices a scan keeps and how long it runs.
package com.clj.fastble.scan;

public class BleScanRuleConfig {

    private String mac;
    private long scanTimeOut = 10000;
    private boolean autoConnect;

    public String getDeviceMac() {
        return mac;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public static class Builder {

        private final BleScanRuleConfig config = new BleScanRuleConfig();

        /** 只扫描指定 mac 的设备；空值不过滤 */
        public Builder setDeviceMac(String mac) {
            config.mac = mac;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            config.autoConnect = autoConnect;
            return this;
        }

        /**
         * Hands out the builder's own instance, so later setters change it; FastBle copies into a
         * fresh one.
         */
        public BleScanRuleConfig build() {
            return config;
        }
    }
}
