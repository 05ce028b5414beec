/*
 * Holds an English and a Chinese name and a bit width for one field, and reports how many whole
 * bytes that width takes.
 */
package com.prinero.yijian.util.huawei;

public class HFlagAfter {
    private String nameEN;
    private String nameZH;
    private int bit;

    //占几个byte
    private int occupancy;

    public HFlagAfter(String nameEN, String nameZH, int bit) {
        this.nameEN = nameEN;
        this.nameZH = nameZH;
        this.bit = bit;
    }

    public int getOccupancy() {
        if (bit == 0) {
            return 0;
        } else {
            return bit / 8;
        }
    }
}
