/*
 * Converts coordinates and raw metre values into rounded distances for display. getDistance
 * applies the haversine formula to two longitude/latitude pairs given in degrees and returns
 * metres, or kilometres when asked. distanceForamtKm and distance_format take a metre value and
 * return rounded kilometres or a short "km"/"m" label. All rounding goes through BigDecimal
 * half-up.
 */
package com.prinero.yijian.mvp.ui.blacelet.common;

import java.math.BigDecimal;

public class PositionUtil {
  public PositionUtil() {
  }

  /**
   * Arguments are boxed, so a null coordinate throws NullPointerException when it is unboxed; D is
   * the number of decimal places kept in the result.
   */
  public static double getDistance(Double longt1, Double lat1, Double longt2, Double lat2, int unitType, int D) {
    Double EARTH_RADIUS = Double.valueOf(6370.996D);
    Double PI = Double.valueOf(3.1415926D);
    Double radLat1 = Double.valueOf(lat1.doubleValue() * PI.doubleValue() / 180.0D);
    Double radLat2 = Double.valueOf(lat2.doubleValue() * PI.doubleValue() / 180.0D);
    Double radLong1 = Double.valueOf(longt1.doubleValue() * PI.doubleValue() / 180.0D);
    Double radLong2 = Double.valueOf(longt2.doubleValue() * PI.doubleValue() / 180.0D);
    Double latDiff = Double.valueOf(radLat1.doubleValue() - radLat2.doubleValue());
    Double longDiff = Double.valueOf(radLong1.doubleValue() - radLong2.doubleValue());
    // Haversine central angle in radians; a pure one-degree latitude change gives about 0.01745,
    // which at this radius is roughly 111.19 km.
    Double centralAngle = Double.valueOf(2.0D * Math.asin(Math.sqrt(Math.pow(Math.sin(latDiff.doubleValue() / 2.0D), 2.0D) + Math.cos(radLat1.doubleValue()) * Math.cos(radLat2.doubleValue()) * Math.pow(Math.sin(longDiff.doubleValue() / 2.0D), 2.0D))));
    // The result is in metres by default; unitType 2 divides it back to kilometres.
    Double afterrounding = Double.valueOf(centralAngle.doubleValue() * EARTH_RADIUS.doubleValue() * 1000.0D);
    if(unitType == 2) {
      afterrounding = Double.valueOf(afterrounding.doubleValue() / 1000.0D);
    }

    BigDecimal b1 = new BigDecimal(afterrounding.doubleValue());
    // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so with D=2 a distance of 1234.5678 becomes
    // 1234.57.
    double res = b1.setScale(D, 4).doubleValue();
    return res;
  }

  public static double distanceForamtKm(double distance) {
    BigDecimal b = new BigDecimal(distance / 1000.0D);
    // For example, 1234.5 m becomes 1.2345 and rounds to 1.23.
    double res = b.setScale(2, 4).doubleValue();
    return res;
  }

  public static String distance_format(double distance) {
    // Above 50 km nothing is shown. 1234 m becomes "1.2km", while exactly 1000 falls through to
    // "1000m".
    if (distance > 50000.0D) {
      return "";
    } else if(distance > 1000.0D) {
      BigDecimal tv = new BigDecimal(distance / 1000.0D);
      double res = tv.setScale(1, 4).doubleValue();
      return res + "km";
    } else {
      return Math.round(distance) + "m";
    }
  }
}
