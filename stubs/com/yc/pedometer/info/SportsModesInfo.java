// Stand-in for the UTE band SDK (com.yc.pedometer): a sports mode record (callback parameter type).
package com.yc.pedometer.info;

public class SportsModesInfo {
}
