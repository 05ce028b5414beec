/*
 * Turns sports events and figures into lists of clip keys and hands each list to SoundPoolVoice to
 * play in order. Fixed prompts go as single-item lists. sportsAll builds a summary from
 * decimalToSounds, timeToSounds and numberToSounds, which spell numbers in spoken Chinese order.
 * Every playback goes through speak, which catches any exception so a voice failure never reaches
 * the caller.
 */
package com.prinero.yijian.util.voice;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动语音播报：把要说的内容拆成SoundPoolVoice里的语音片段（数字、单位、提示语）依次播放
 */
public class PlayVoice {

    /**
     * 倒计时 "3"、"2"、"1"、"GO"
     */
    public static void countDownTime(String time) {
        speak(single(time));
    }

    public static void startSports() {
        speak(single("开始运动"));
    }

    public static void pauseSports() {
        speak(single("暂停运动"));
    }

    public static void resumeSports() {
        speak(single("继续运动"));
    }

    public static void stopSports() {
        speak(single("结束运动"));
    }

    /**
     * 提示音
     */
    public static void diDiDi() {
        speak(single("dididi"));
    }

    /**
     * 播报运动汇总："你已经运动了 x点xx公里 用时 x小时x分钟x秒 消耗 x千卡"，三项都关闭时不播报
     *
     * @param time 秒
     */
    public static void sportsAll(boolean openKm, float km, boolean openTime, int time, boolean openCal, float cal) {
        if (!openKm && !openTime && !openCal) {
            return;
        }
        List<String> list = new ArrayList<>();
        list.add("你已经运动了");
        if (openKm) {
            list.addAll(decimalToSounds(km));
            list.add("公里");
        }
        if (openTime) {
            list.add("用时");
            list.addAll(timeToSounds(time));
        }
        if (openCal) {
            list.add("消耗");
            // Calories are truncated, not rounded: 152.9 is read as 152.
            list.addAll(numberToSounds((int) cal));
            list.add("千卡");
        }
        speak(list);
    }

    /**
     * 秒数转 "x小时x分钟x秒" 的片段，为0的部分不读
     */
    static List<String> timeToSounds(int time) {
        List<String> list = new ArrayList<>();
        // For 3725 seconds this gives hour 1, minute 2 and second 5, read as 1 小时 2 分钟 5 秒. For
        // 3600 seconds only 1 小时 is read.
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour > 0) {
            list.addAll(numberToSounds(hour));
            list.add("小时");
        }
        if (minute > 0) {
            list.addAll(numberToSounds(minute));
            list.add("分钟");
        }
        // An input of 0 leaves the list empty at this point, so "0 秒" is still spoken instead of
        // nothing.
        if (second > 0 || list.isEmpty()) {
            list.addAll(numberToSounds(second));
            list.add("秒");
        }
        return list;
    }

    /**
     * 小数读法，保留两位小数并去掉末尾的0，如 3.05 -> 3 点 0 5
     */
    static List<String> decimalToSounds(float value) {
        // Locale.US keeps '.' as the separator that split relies on. Negative values are clamped
        // to 0.
        String text = String.format(java.util.Locale.US, "%.2f", Math.max(value, 0f));
        String[] parts = text.split("\\.");
        List<String> list = numberToSounds(Integer.parseInt(parts[0]));
        // Trailing zeros are dropped: 3.50 reads 3 点 5, and 3.00 leaves an empty string, so no 点
        // is added.
        String decimal = parts.length > 1 ? parts[1].replaceAll("0+$", "") : "";
        if (decimal.length() > 0) {
            list.add("点");
            for (char c : decimal.toCharArray()) {
                list.add(String.valueOf(c));
            }
        }
        return list;
    }

    /**
     * 整数读法（0-9999），20以内有整段读音，如 35 -> 3 十 5，105 -> 1 百 0 5，2010 -> 2 千 0 1 十
     */
    static List<String> numberToSounds(int number) {
        List<String> list = new ArrayList<>();
        if (number < 0) {
            number = 0;
        }
        // Values 0 to 20, with negatives already clamped to 0, are passed as a single clip key.
        if (number <= 20) {
            list.add(String.valueOf(number));
        } else if (number >= 10000) {
            // From 10000 up the digits are read one by one: 12345 gives 1 2 3 4 5.
            for (char c : String.valueOf(number).toCharArray()) {
                list.add(String.valueOf(c));
            }
        } else {
            String[] units = {"千", "百", "十"};
            int[] sizes = {1000, 100, 10};
            boolean started = false;
            boolean zero = false;
            for (int i = 0; i < sizes.length; i++) {
                int digit = number / sizes[i] % 10;
                if (digit > 0) {
                    if (zero) {
                        list.add("0");
                        zero = false;
                    }
                    list.add(String.valueOf(digit));
                    list.add(units[i]);
                    started = true;
                } else if (started) {
                    zero = true;
                }
            }
            int ones = number % 10;
            if (ones > 0) {
                if (zero) {
                    list.add("0");
                }
                list.add(String.valueOf(ones));
            }
        }
        return list;
    }

    private static List<String> single(String s) {
        List<String> list = new ArrayList<>();
        list.add(s);
        return list;
    }

    private static void speak(List<String> list) {
        try {
            SoundPoolVoice.getInstance().speak(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
