/*
 * Describes one field of a flag-driven byte record: its names, bit width, whether the flags mark
 * it present, a multiplier for the raw value, the decoded result, and optional child fields that
 * are read in its place. HuaweiDeviceUtil builds a list of these, sets isHave from a bit string,
 * then fills showData while walking the payload.
 */
package com.prinero.yijian.util.huawei;

import java.util.List;

public class HFlagBefrore {
    private String nameEN;
    private String nameZH;
    private int bit;
    /**
     * Presence marker; only the value 1 counts as present in isHave().
     */
    private int isHave;

    //占几个byte
    private int occupancy;

    /**
     * When non-empty, the parser reads these children one after another instead of this field, so
     * their widths should add up to this field's width.
     */
    private List<HFlagBefrore> childFlags;

    //实际值*之后的数值
    private double unitValue;
    //返回的数据
    private double showData;

    public HFlagBefrore(String nameEN, String nameZH, int bit) {
        this.nameEN = nameEN;
        this.nameZH = nameZH;
        this.bit = bit;
    }

    public HFlagBefrore(String nameEN, String nameZH, int bit, double unitValue) {
        this.nameEN = nameEN;
        this.nameZH = nameZH;
        this.bit = bit;
        this.unitValue = unitValue;
    }

    public double getShowData() {
        return showData;
    }

    public void setShowData(double showData) {
        this.showData = showData;
    }

    public double getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(double unitValue) {
        this.unitValue = unitValue;
    }

    public int getIsHave() {
        return isHave;
    }

    public boolean isHave(){
        return isHave==1;
    }

    public void setIsHave(int isHave) {
        this.isHave = isHave;
    }

    /**
     * Byte width is computed from bit, not read from the occupancy field: 16 gives 2, 24 gives 3,
     * and a width that is not a multiple of 8 is truncated, so 12 gives 1.
     */
    public int getOccupancy() {
        if (bit == 0) {
            return 0;
        } else {
            return bit / 8;
        }
    }

    public List<HFlagBefrore> getChildFlags() {
        return childFlags;
    }

    public void setChildFlags(List<HFlagBefrore> childFlags) {
        this.childFlags = childFlags;
    }

    public String getNameEN() {
        return nameEN;
    }

    public void setNameEN(String nameEN) {
        this.nameEN = nameEN;
    }

    public String getNameZH() {
        return nameZH;
    }

    public void setNameZH(String nameZH) {
        this.nameZH = nameZH;
    }

    public int getBit() {
        return bit;
    }

    public void setBit(int bit) {
        this.bit = bit;
    }

    public void setOccupancy(int occupancy) {
        this.occupancy = occupancy;
    }

    @Override
    public String toString() {
        return "HFlagBefrore{" +
                "nameEN='" + nameEN + '\'' +
                ", nameZH='" + nameZH + '\'' +
                ", isHave=" + isHave +
                '}';
    }
}
