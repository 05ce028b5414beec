/*
 * Serializable holder for the voice broadcast data of one plan day. It carries the plan name and
 * type, the day's position in the week and the plan, nested and flat lists of texts, a list of
 * integer times and a test flag.
 */
package com.prinero.yijian.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PlanSportVoiceBean implements Serializable {
    /**
     * The getter keeps the is prefix of the field name, but the setter drops it:
     * setTestVoiceBroadcast.
     */
    private boolean isTestVoiceBroadcast;
    private String planName;
    private int planType;
    private String dayOfWeek;
    /**
     * A list of lists, so each inner list is a separate group of strings.
     */
    private ArrayList<ArrayList<String>> soundTextsList;
    /**
     * dayOrder is held as a String while weekOrder is an int, so the two are not compared or
     * parsed here.
     */
    private String dayOrder;//该周的第几天
    private int weekOrder;//第几周
    private ArrayList<Integer> times;
    private ArrayList<String> bdSoundTexts;

    public boolean isTestVoiceBroadcast() {
        return isTestVoiceBroadcast;
    }

    public void setTestVoiceBroadcast(boolean testVoiceBroadcast) {
        isTestVoiceBroadcast = testVoiceBroadcast;
    }

    public ArrayList<String> getBdSoundTexts() {
        return bdSoundTexts;
    }

    public void setBdSoundTexts(ArrayList<String> bdSoundTexts) {
        this.bdSoundTexts = bdSoundTexts;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public int getWeekOrder() {
        return weekOrder;
    }

    public void setWeekOrder(int weekOrder) {
        this.weekOrder = weekOrder;
    }

    public String getDayOrder() {
        return dayOrder;
    }

    public void setDayOrder(String dayOrder) {
        this.dayOrder = dayOrder;
    }

    public ArrayList<ArrayList<String>> getSoundTextsList() {
        return soundTextsList;
    }

    public void setSoundTextsList(ArrayList<ArrayList<String>> soundTextsList) {
        this.soundTextsList = soundTextsList;
    }

    public ArrayList<Integer> getTimes() {
        return times;
    }

    public void setTimes(ArrayList<Integer> times) {
        this.times = times;
    }

    /**
     * toString calls size() on bdSoundTexts and times, so both must be set before it runs. It
     * reports their counts rather than their contents, and it leaves out planType, soundTextsList
     * and the test flag.
     */
    @Override
    public String toString() {
        return  "PlanSportVoiceBean{" +
                "planName='" + planName + '\'' +
                ", weekOrder='" + weekOrder + '\'' +
                ", dayOrder='" + dayOrder + '\'' +
                ", dayOfWeek='" + dayOfWeek + '\'' +
                ", BDsound集合数量=" + bdSoundTexts.size() +
                ", times时间集合数量=" + times.size() +
                '}';
    }
}
