/*
 * Mutable holder for the workout voice-announcement settings, with plain getters and setters and
 * no validation. A freshly built instance has voice off, type 0 and both intervals at 0.
 * voiceHzType chooses which of the two interval fields applies.
 */
package com.prinero.yijian.bean.home;

/**
 * 运动语音播报设置 (以 json 存在 SPUtils 里)
 */
public class VoiceSettingBean {
    private boolean openVoice;
    private int voiceHzType; // 0 按公里 1 按时间
    /**
     * Used when voiceHzType is 0. It is kept alongside voiceHzTime so switching the type does not
     * lose either interval value.
     */
    private int voiceHzKm;
    private int voiceHzTime; // 分钟
    private boolean openKm;
    private boolean openTime;
    private boolean openCal;

    public boolean isOpenVoice() {
        return openVoice;
    }

    public int getVoiceHzType() {
        return voiceHzType;
    }

    public int getVoiceHzKm() {
        return voiceHzKm;
    }

    public int getVoiceHzTime() {
        return voiceHzTime;
    }

    public boolean isOpenKm() {
        return openKm;
    }

    public boolean isOpenTime() {
        return openTime;
    }

    public boolean isOpenCal() {
        return openCal;
    }

    public void setOpenVoice(boolean openVoice) {
        this.openVoice = openVoice;
    }

    public void setVoiceHzType(int voiceHzType) {
        this.voiceHzType = voiceHzType;
    }

    public void setVoiceHzKm(int voiceHzKm) {
        this.voiceHzKm = voiceHzKm;
    }

    public void setVoiceHzTime(int voiceHzTime) {
        this.voiceHzTime = voiceHzTime;
    }

    public void setOpenKm(boolean openKm) {
        this.openKm = openKm;
    }

    public void setOpenTime(boolean openTime) {
        this.openTime = openTime;
    }

    public void setOpenCal(boolean openCal) {
        this.openCal = openCal;
    }
}
