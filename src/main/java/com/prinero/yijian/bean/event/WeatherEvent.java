/*
 * Holds no data, so an instance signals only through its type.
 */
package com.prinero.yijian.bean.event;

public class WeatherEvent {

    public WeatherEvent(){

    }
}
