/*
 * Holds a user's body and band settings and supplies defaults on read. Many switches are ints
 * where only 1 counts as on, so their getters return true just for 1. Height, weight, screen-off
 * time and step target fall back to 170, 60, 5 and 8000 when missing or out of range. copyValue
 * merges another instance into this one by reflection, taking only String, int and double fields
 * that are non-empty, non-zero or positive.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

import java.lang.reflect.Field;

public class BConfigBean extends BaseBean {

    /**
     * Height and weight stay as public strings; getHeight and getWeight parse them, but direct
     * field reads get the raw text.
     */
    public String height;
    public String weight;
    private int gender;
    private String birthday;
    public int is_bright;   //亮屏 1开启 0 关闭
    private int is_heart;   //心率检测，1开启 0 关闭
    public int heart_number;   //心率检测 时间
    private int age;
    private boolean isMale;
    private int is_heart_remind; //是否开启心率提醒
    private int is_heart_status; //是否开启心率状态，1开启 0 关闭
    private boolean isLowestRateOpen; //最低心率开关
    private boolean bandLostOpen; //手环丢失提醒开关
    public int lowestRate; //心率最低值
    private int celsiusFahrenheitValue;//摄氏 or 华氏
    private boolean isChinese;//是否中文
    private int is_call_reminder; //来电提醒开关
    private int is_clock;
    private int is_jiuzuo;//是否开启久坐提醒
    private int is_notice;//是否开启notice
    public int offScreenTime;//灭屏时间，超出5-60时取5
    public int target;//步数目标(运动目标)，未设置时取8000

    public int getHeight() {
        int tempHeight = 170;
        try {
            // Parses as a double and truncates toward zero, so "172.9" gives 172. Null or text
            // such as "abc" throws, the stack trace is printed and 170 is kept. A negative number
            // such as "-5" is not rejected.
            tempHeight = (int) Double.parseDouble(height);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }

        return tempHeight;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getWeight() {
        int tempHeight = 60;
        try {
            // Works the same way as getHeight with a default of 60: "65.8" gives 65 and null gives
            // 60.
            tempHeight = (int) Double.parseDouble(weight);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }

        return tempHeight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public boolean isChinese() {
        return true;
    }

    public int getOffScreenTime() {
        // Both bounds are allowed: 5 and 60 pass, 4 or 61 give 5, and 0 from an unset field gives
        // 5. Reading the public field directly skips this check.
        return (offScreenTime < 5 || offScreenTime > 60) ? 5:offScreenTime;
    }

    public void setOffScreenTime(int offScreenTime) {
        this.offScreenTime = offScreenTime;
    }

    public int getTarget() {
        // Zero or a negative value means unset: 0 or -1 gives 8000, while 10000 is returned as is.
        return target > 0 ? target : 8000;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setChinese(boolean chinese) {
        isChinese = chinese;
    }

    public boolean getIs_bright() {
        // Like the other is_ getters, only 1 counts as on, and any other stored value reads false.
        return is_bright == 1;
    }

    public void setIs_bright(int is_bright) {
        this.is_bright = is_bright;
    }

    public boolean getIs_heart() {
        return is_heart == 1;
    }

    public void setIs_heart(int is_heart) {
        this.is_heart = is_heart;
    }

    public int getHeart_number() {
        return heart_number;
    }

    public void setHeart_number(int heart_number) {
        this.heart_number = heart_number;
    }

    /**
     * Derived from gender alone: gender 1 gives true and any other value gives false.
     */
    public boolean isMale() {
        return gender == 1;
    }

    public void setMale(boolean male) {
        isMale = male;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean getIs_heart_remind() {
        return is_heart_remind == 1;
    }

    public void setIs_heart_remind(int is_heart_remind) {
        this.is_heart_remind = is_heart_remind;
    }

    public boolean getIs_heart_status() {
        return is_heart_status == 1;
    }

    public void setIs_heart_status(int is_heart_status) {
        this.is_heart_status = is_heart_status;
    }

    public boolean isBandLostOpen() {
        return bandLostOpen;
    }

    public void setBandLostOpen(boolean bandLostOpen) {
        this.bandLostOpen = bandLostOpen;
    }

    public boolean isLowestRateOpen() {
        return isLowestRateOpen;
    }

    public void setLowestRateOpen(boolean lowestRateOpen) {
        isLowestRateOpen = lowestRateOpen;
    }

    public int getLowestRate() {
        return lowestRate;
    }

    public void setLowestRate(int lowestRate) {
        this.lowestRate = lowestRate;
    }

    public int getCelsiusFahrenheitValue() {
        return celsiusFahrenheitValue;
    }

    public void setCelsiusFahrenheitValue(int celsiusFahrenheitValue) {
        this.celsiusFahrenheitValue = celsiusFahrenheitValue;
    }

    public boolean getIs_call_reminder() {
        return is_call_reminder == 1;
    }

    public void setIs_call_reminder(int is_call_reminder) {
        this.is_call_reminder = is_call_reminder;
    }

    public boolean getIs_clock() {
        return is_clock == 1;
    }

    public void setIs_clock(int is_clock) {
        this.is_clock = is_clock;
    }

    public boolean getIs_jiuzuo() {
        return is_jiuzuo == 1;
    }

    public void setIs_jiuzuo(int is_jiuzuo) {
        this.is_jiuzuo = is_jiuzuo;
    }

    public boolean getIs_notice() {
        return is_notice == 1;
    }

    public void setIs_notice(int is_notice) {
        this.is_notice = is_notice;
    }

    /**
     * Copies fields from bConfigBean into this object; a null argument returns at once and nothing
     * changes.
     */
    public void copyValue(BConfigBean bConfigBean) {
        if (null == bConfigBean) {
            return;
        }
        //bConfigBean对应的属性
        Field[] fields = bConfigBean.getClass().getDeclaredFields();
        //当前this对应的属性
        Field[] findFields = this.getClass().getDeclaredFields();

        // Pairs fields by name using getDeclaredFields of each object's runtime class, so only
        // fields declared in that class take part, not those inherited from BaseBean.
        for (Field field : fields) {
            // Access must be opened on both fields because most are private, and get or set would
            // otherwise throw.
            field.setAccessible(true);
            String fieldName = field.getName();
            for (Field findField : findFields) {
                if (fieldName.equals(findField.getName())) {
                    findField.setAccessible(true);
                    try {
                        // Types other than String, int and double are skipped, so boolean fields
                        // such as bandLostOpen are never copied.
                        Class<?> clazz = field.getType();
                        //只复制 String、int 和 double 值
                        if (clazz == String.class) {
                            String strValue = (String) field.get(bConfigBean);
                            // Null, "" and the text "null" count as missing, so a source height of
                            // "null" keeps this object's current height.
                            if (null != strValue && strValue.length() != 0 && !"null".equals(strValue)) {
                                findField.set(this, strValue);
                            }

                        } else if (clazz == int.class) {
                            int intValue = (int) field.getInt(bConfigBean);

                            // Zero counts as unset, so the copy can never switch an int flag off:
                            // is_bright 1 here and 0 in the source stays 1.
                            if (0 != intValue) {
                                findField.set(this, intValue);
                            }

                        } else if (clazz == double.class) {
                            double doubleValue = (double) field.getDouble(bConfigBean);
                            if (doubleValue > 0) {
                                findField.set(this, doubleValue);
                            }
                        }

                    } catch (Exception e) {
                        // A failure on one field is printed and the loops go on, so the remaining
                        // fields are still copied.
                        e.printStackTrace();
                    }
                }


            }
        }


    }
}
