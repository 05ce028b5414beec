/*
 * Holds a heart-rate summary: current, minimum, maximum and resting values, five more named values
 * each paired with a b_ counterpart, and a list of time slots. Every accessor stores or returns
 * its value unchanged, with no computation or check.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

import java.util.List;

public class BHeartRateResp extends BaseBean {


    /**
     * Int fields read 0 when never set, so 0 cannot be told apart from a missing value here.
     */
    private int heart;   //当前心率
    private int min_heart;    //最小心率
    /**
     * No check keeps min_heart at or below max_heart, or keeps heart between them.
     */
    private int max_heart;   //最大心率
    private int resting;   //静息心率
    private int decompression;
    private int fat_burning;
    private int cardiopulmonary;
    private int anaerobic;
    private int limit;
    /**
     * The six b_ fields share suffixes with resting through limit, but the class keeps them
     * separate and computes nothing from one to the other.
     */
    private int b_resting;
    private int b_decompression;
    private int b_fat_burning;
    private int b_cardiopulmonary;
    private int b_anaerobic;
    private int b_limit;
    /**
     * May be null; unlike BHomeDataReq's getters, getTime_slots returns the field as is, so
     * callers check for null before looping.
     */
    private List<BHeartRateSlotResp> time_slots;//心率时段

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public int getMin_heart() {
        return min_heart;
    }

    public void setMin_heart(int min_heart) {
        this.min_heart = min_heart;
    }

    public int getMax_heart() {
        return max_heart;
    }

    public void setMax_heart(int max_heart) {
        this.max_heart = max_heart;
    }

    public int getResting() {
        return resting;
    }

    public void setResting(int resting) {
        this.resting = resting;
    }

    public int getDecompression() {
        return decompression;
    }

    public void setDecompression(int decompression) {
        this.decompression = decompression;
    }

    public int getFat_burning() {
        return fat_burning;
    }

    public void setFat_burning(int fat_burning) {
        this.fat_burning = fat_burning;
    }

    public int getCardiopulmonary() {
        return cardiopulmonary;
    }

    public void setCardiopulmonary(int cardiopulmonary) {
        this.cardiopulmonary = cardiopulmonary;
    }

    public int getAnaerobic() {
        return anaerobic;
    }

    public void setAnaerobic(int anaerobic) {
        this.anaerobic = anaerobic;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getB_resting() {
        return b_resting;
    }

    public void setB_resting(int b_resting) {
        this.b_resting = b_resting;
    }

    public int getB_decompression() {
        return b_decompression;
    }

    public void setB_decompression(int b_decompression) {
        this.b_decompression = b_decompression;
    }

    public int getB_fat_burning() {
        return b_fat_burning;
    }

    public void setB_fat_burning(int b_fat_burning) {
        this.b_fat_burning = b_fat_burning;
    }

    public int getB_cardiopulmonary() {
        return b_cardiopulmonary;
    }

    public void setB_cardiopulmonary(int b_cardiopulmonary) {
        this.b_cardiopulmonary = b_cardiopulmonary;
    }

    public int getB_anaerobic() {
        return b_anaerobic;
    }

    public void setB_anaerobic(int b_anaerobic) {
        this.b_anaerobic = b_anaerobic;
    }

    public int getB_limit() {
        return b_limit;
    }

    public void setB_limit(int b_limit) {
        this.b_limit = b_limit;
    }

    public List<BHeartRateSlotResp> getTime_slots() {
        return time_slots;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getTime_slots.
     */
    public void setTime_slots(List<BHeartRateSlotResp> time_slots) {
        this.time_slots = time_slots;
    }
}
