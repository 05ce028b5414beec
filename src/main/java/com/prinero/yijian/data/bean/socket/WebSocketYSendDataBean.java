/*
 * Outgoing websocket payload with two constructors for two message kinds. Per the field comments,
 * one sends an ordinary message with barrage_id and send_time, and the other sends ranking data
 * with sport figures. Fields the chosen constructor does not take stay at 0. Accessors exist only
 * for join_id, user_id, barrage_id, send_time and sport_length.
 */
package com.prinero.yijian.data.bean.socket;

import com.lib.entity.BaseBean;

public class WebSocketYSendDataBean extends BaseBean{
    private int join_id;
    private String user_id;
    private int send_time;
    /*发普通信息*/
    private int barrage_id;
    /*发送排行信息*/
    private int sport_length;
    private int frequency;
    private int heart_rate;
    private int heart_rate_percentage;
    private double speed;
    private float kcal;

    /**
     * Message form: arguments come in the order join_id, user_id, barrage_id, send_time, which
     * differs from the field order, so swapping the two int arguments would compile silently. All
     * sport fields stay 0.
     */
    public WebSocketYSendDataBean(int join_id, String user_id, int barrage_id, int send_time) {
        this.join_id = join_id;
        this.user_id = user_id;
        this.barrage_id = barrage_id;
        this.send_time = send_time;
    }

    /**
     * Ranking form: barrage_id and send_time stay 0. speed is a double while kcal is a float, so a
     * double kcal must be cast before it is passed.
     */
    public WebSocketYSendDataBean(int join_id, String user_id, int sport_length, int frequency, int heart_rate, int heart_rate_percentage, double speed, float kcal) {
        this.join_id = join_id;
        this.user_id = user_id;
        this.sport_length = sport_length;
        this.frequency = frequency;
        this.heart_rate = heart_rate;
        this.heart_rate_percentage = heart_rate_percentage;
        this.speed = speed;
        this.kcal = kcal;
    }

    public int getJoin_id() {
        return join_id;
    }

    public void setJoin_id(int join_id) {
        this.join_id = join_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getBarrage_id() {
        return barrage_id;
    }

    public void setBarrage_id(int barrage_id) {
        this.barrage_id = barrage_id;
    }

    public int getSend_time() {
        return send_time;
    }

    public void setSend_time(int send_time) {
        this.send_time = send_time;
    }

    public int getSport_length() {
        return sport_length;
    }

    public void setSport_length(int sport_length) {
        this.sport_length = sport_length;
    }
}
