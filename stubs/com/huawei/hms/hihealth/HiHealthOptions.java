// Stand-in for HMS Health HiHealthOptions (com.huawei.hms.hihealth): the health data an app asks to use.
package com.huawei.hms.hihealth;

public class HiHealthOptions {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public HiHealthOptions build() {
            return new HiHealthOptions();
        }
    }
}
