/*
 * Recognises a device from its manufacturer data and decodes a flag-driven byte record into named
 * values. rowingNotify rebuilds the shared static table with initFlagData and marks present fields
 * from the first two bytes. It then walks the bytes from offset 3 in table order, reversing,
 * converting and optionally scaling each present field. Composite fields are read as their
 * children, and the returned list holds only the entries actually read.
 */
package com.prinero.yijian.util.huawei;

import com.lib.common.log.LogUtils;
import com.lib.utils.arith.ArithUtil;
import com.prinero.yijian.util.BytesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HuaweiDeviceUtil {


    /**
     * Field table shared by every call and rebuilt by rowingNotify; an entry's index is what ties
     * it to its flag bit.
     */
    private static ArrayList<HFlagBefrore> befrores = new ArrayList<>();

    /**
     * 是否是华为手环
     *
     * @param manufacturerData
     */
    public static boolean isHuaweiDevice(byte[] manufacturerData) {
        byte[] BAND_ID_HW_1 = new byte[]{};
        byte[] BAND_ID_HW_2 = new byte[]{};
        String prefix1 = BytesUtil.bytes2Hex(BAND_ID_HW_1);
        String prefix2 = BytesUtil.bytes2Hex(BAND_ID_HW_2);
        // Hex-encodes the whole input and matches either prefix anywhere inside it, not only at
        // the start.
        String fullString = BytesUtil.bytes2Hex(manufacturerData);
        if (fullString.contains(prefix1) || fullString.contains(prefix2)) {
            return true;
        }
        return false;
    }

    /**
     * 是否是华为手环
     *
     * @param manufacturerData
     */
    public static boolean isHuaweiDevice(String manufacturerData) {
        byte[] BAND_ID_HW_1 = new byte[]{};
        byte[] BAND_ID_HW_2 = new byte[]{};
        String prefix1 = BytesUtil.bytes2Hex(BAND_ID_HW_1);
        String prefix2 = BytesUtil.bytes2Hex(BAND_ID_HW_2);
        String fullString = manufacturerData;
        if (fullString.contains(prefix1) || fullString.contains(prefix2)) {
            return true;
        }
        return false;
    }

    /**
     * Order matters here: the flag bit k places from the right of the bit string switches on index
     * k+1. The table holds 17 entries, indexes 0 to 16.
     */
    private static void initFlagData() {
        befrores.add(new HFlagBefrore("more data", "", 0));
        befrores.add(new HFlagBefrore("Instantaneous Speed", "瞬时速度", 16, 0.01));
        befrores.add(new HFlagBefrore("Average Speed", "", 16, 0.01));
        befrores.add(new HFlagBefrore("Total Distance", "总距离", 24, 0.001));

        // The parent's 32 bits equal its two 16-bit children, just as Expended Energy's 40 equals
        // 16+16+8, so the parent's bounds check covers every child read.
        HFlagBefrore befrore = new HFlagBefrore("Step Count", "", 32);
        HFlagBefrore after1 = new HFlagBefrore("Step Per Minute", "每分钟步数", 16);
        HFlagBefrore after2 = new HFlagBefrore("Average Step Rate", "平均步进速率", 16);
        List<HFlagBefrore> hFlagAfters1 = new ArrayList<>();
        hFlagAfters1.add(after1);
        hFlagAfters1.add(after2);
        befrores.add(befrore);
        befrore.setChildFlags(hFlagAfters1);

        befrores.add(new HFlagBefrore("Stride Count", "步幅", 16));
        befrores.add(new HFlagBefrore("Elevation Gain", "", 32));

        befrores.add(new HFlagBefrore("Inclination and Ramp Angle Setting", "", 16));
        befrores.add(new HFlagBefrore("Resistance Level", "电阻水平", 16, 0.1));
        befrores.add(new HFlagBefrore("Instantaneous Power", "瞬时功率", 16));
        befrores.add(new HFlagBefrore("Average Power", "", 16));

        HFlagBefrore befrore1 = new HFlagBefrore("Expended Energy", "", 40);
        HFlagBefrore after3 = new HFlagBefrore("Total Energy", "总能量", 16);
        HFlagBefrore after4 = new HFlagBefrore("Energy Per Hour", "", 16);
        HFlagBefrore after5 = new HFlagBefrore("Energy Per Minute", "", 8);
        List<HFlagBefrore> hFlagAfters2 = new ArrayList<>();
        hFlagAfters2.add(after3);
        hFlagAfters2.add(after4);
        hFlagAfters2.add(after5);
        befrores.add(befrore1);
        befrore1.setChildFlags(hFlagAfters2);

        befrores.add(new HFlagBefrore("Heart Rate", "", 8));
        befrores.add(new HFlagBefrore("Metabolic Equivalent", "", 8));
        befrores.add(new HFlagBefrore("Elapsed Time", "运行时间", 16));
        befrores.add(new HFlagBefrore("Remaining Time", "", 16));

        befrores.add(new HFlagBefrore("Movement Direction", "", 0));
    }

    /**
     * 倒序排列
     *
     * @param data
     * @return
     */
    private static byte[] reverseByte(byte[] data) {
        // data2 starts zero-filled, so skipping zero bytes still leaves zeros in place; the result
        // is a plain reversal, e.g. {0x10, 0x00, 0x27} becomes {0x27, 0x00, 0x10}.
        byte[] data2 = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            if (data[data.length - 1 - i] != 0) {
                data2[i] = data[data.length - 1 - i];
            }
        }
        return data2;
    }


    /**
     * 划船数据解析
     * notify
     */
    public static ArrayList<HFlagBefrore> rowingNotify(byte[] data) {
        // Clearing is needed because initFlagData appends, so without it each call would add 17
        // more entries. data must have at least two bytes.
        befrores.clear();
        ArrayList<HFlagBefrore> flagBefrores = new ArrayList<>();
        String s = BytesUtil.num16ToBinstr(data[1], data[0]);
        char[] binary_char = s.toCharArray();
        initFlagData();
        // Index 1 has no flag bit and is always present; index 0 is never marked, and the parsing
        // loop starts at 1.
        befrores.get(1).setIsHave(1);
        int i = 0;
        //判断是否需要数据
        while (i < binary_char.length) {
            // Because of ++i, i runs from 1 to length-1, so the character i places from the right
            // sets entry i+1 and the rightmost character is never read. A 16-character string sets
            // entries 2 to 16, and a longer one would index past the table.
            if ((binary_char.length - 1 - (++i)) >= 0) {
                befrores.get(i + 1).setIsHave(
                        Integer.parseInt(String.valueOf(binary_char[binary_char.length - 1 - i])));
            }
        }


        int startSize = 3;
        for (int j = 1; j < befrores.size(); j++) {
            HFlagBefrore flag = befrores.get(j);
            if (flag.isHave()) {
                // A present field that does not fit in the remaining bytes is skipped without
                // moving startSize, so a later, narrower field can still be read at the same
                // offset.
                if (startSize >= data.length) {
                    continue;
                }
                if (startSize + flag.getOccupancy() > data.length) {
                    continue;
                }
                double value = 0;

                if (flag.getChildFlags() != null && flag.getChildFlags().size() > 0) {
                    for (HFlagBefrore after : flag.getChildFlags()) {
                        //需要的数据转成byte
                        byte[] data1 = Arrays.copyOfRange(data, startSize, startSize + after.getOccupancy());
                        // The scale comes from the parent's unitValue, not the child's; neither
                        // composite entry sets one, so children keep the raw integer.
                        if (flag.getUnitValue() > 0) {
                            value = ArithUtil.mul(flag.getUnitValue(), BytesUtil.byteToHexToInt(reverseByte(data1)), 2);
                        } else {
                            value = BytesUtil.byteToHexToInt(reverseByte(data1));
                        }
                        LogUtils.e("" + after.getNameEN() + after.getNameZH() + "*** : " + value);
                        after.setShowData(value);
                        startSize += after.getOccupancy();
                        flagBefrores.add(after);
                    }
                } else {
                    //需要的数据转成byte
                    byte[] data1 = Arrays.copyOfRange(data, startSize, startSize + flag.getOccupancy());
                    // When unitValue is set, ArithUtil.mul scales the raw integer, e.g. by 0.01
                    // for Instantaneous Speed. A zero-width field such as Movement Direction reads
                    // an empty range and leaves the offset unchanged.
                    if (flag.getUnitValue() > 0) {
                        value = ArithUtil.mul(flag.getUnitValue(), BytesUtil.byteToHexToInt(reverseByte(data1)), 2);
                    } else {
                        value = BytesUtil.byteToHexToInt(reverseByte(data1));
                    }
                    LogUtils.e("" + flag.getNameEN() + flag.getNameZH() + "*** : " + value);
                    flag.setShowData(value);
                    startSize += flag.getOccupancy();
                    flagBefrores.add(flag);
                }
            }
        }
        return flagBefrores;
    }


}
