/*
 * Carries a name string and an int command, both set once by the constructor and exposed through
 * public fields and getters.
 */
package com.prinero.yijian.bean.event;

public class ControlFreeRunEvent {
    public static final int PAUSE = 2;
    public String caName;
    public int cmd;

    public ControlFreeRunEvent(String caName, int cmd) {
        this.caName = caName;
        this.cmd = cmd;
    }

    public String getCaName() {
        return caName;
    }

    public int getCmd() {
        return cmd;
    }

}
