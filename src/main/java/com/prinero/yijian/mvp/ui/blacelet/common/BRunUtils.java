/*
 * Converts step counts at 0.60 m per step: 1000 steps give 600 m, 0.6 km and 0.6 × 60 × 1.036 =
 * 37.296 calories, matching getCalorieByDistance(0.6).
 */
package com.prinero.yijian.mvp.ui.blacelet.common;

public class BRunUtils {

    public static float getMeterByStep(long steps){
        return  steps * 0.60f;
    }

    public static float getDistanceByStep(long steps){

        return (steps * 0.60f) / 1000;
    }

    public static float getCalorieByStep(long steps){

        return (steps * 0.60f * 60 * 1.036f) / 1000;
    }

    public static double getCalorieByDistance(double distance){
        return distance * 60 * 1.036f;
    }




}
