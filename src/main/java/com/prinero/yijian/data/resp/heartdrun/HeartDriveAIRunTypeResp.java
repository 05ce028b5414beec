/*
 * Holds the parameter set for one heart-rate-driven run type: id, name, texts, and the speeds,
 * times, steps and heart-rate ratios for phases 1-1 to 1-3, 2 and 3. Gson fills the fields through
 * their @SerializedName keys. The field initializers act as defaults for keys the JSON leaves out,
 * because the no-arg constructor runs first. The gender getters pick the male or female value, and
 * getPhase1TotalTime sums the three phase-1 durations. The Parcelable methods write every field to
 * a Parcel and rebuild the object from it.
 */
package com.prinero.yijian.data.resp.heartdrun;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lib.entity.BaseBean;

public class HeartDriveAIRunTypeResp extends BaseBean implements Parcelable {


    public String id;
    public String name;
    /**
     * 最大心率计算参数
     */
    @SerializedName(value = "formula1")
    public int maxHR = 208;
    /**
     * 有氧训练心率 = 最大心率 * 最大心率百分比
     */
    @SerializedName(value = "formula2")
    public double hrPercentage = 0.75;

    /**
     * These are the male and female target-speed bounds; getfinalTargetSpeedHigh and
     * getfinalTargetSpeedLow choose between them by gender.
     */
    @SerializedName(value = "male_max")
    public double targetSpeedMaleHigh = 11.5;
    @SerializedName(value = "male_min")
    public double targetSpeedMaleLow = 10.5;
    @SerializedName(value = "female_max")
    public double targetSpeedFemaleHigh = 11;
    @SerializedName(value = "female_min")
    public double targetSpeedFemaleLow = 10;
    /**
     * 标准速度（男/女）
     */

    @SerializedName(value = "male_judge")
    public double standardSpeedMale = 8;

    /**
     * Read through getfinalStandardSpeed, which returns this value when gender is false.
     */
    @SerializedName(value = "female_judge")
    public double standardSpeedFemale = 7.5;

    // promote 1
    /**
     * 1-1起点速度
     */
    @SerializedName(value = "promote1_start")
    public double phase11StartSpeed = 1.0;

    /**
     * 1-1目标速度
     */
    @SerializedName(value = "promote1_target")
    public double phase11TargetSpeed = 3.5;

    /**
     * 1-1速度大于xn速度系数时的提速系统
     */
    @SerializedName(value = "promote1_greater_than_up")
    public double phase11HighLiftSpeedPer = 0.5;

    /**
     * 1-1速度不大于xn速度系数时的提速系统
     */
    @SerializedName(value = "promote1_no_higher_than_up")
    public double phase11LowLiftSpeedPer = 1;

    /**
     * 1-1速度xn时提速的时间间隔
     */
    @SerializedName(value = "promote1_no_higher_than_time")
    public int phase11LiftTime = 30;

    /**
     * 进阶之后1-1的时间
     */
    @SerializedName(value = "promote1_time")
    public int phase11Time = 60;

    /**
     * 1-2的时间
     */
    @SerializedName(value = "promote2_time")
    public int phase12Time = 30;

    /**
     * 计算平均心率的数量
     */
    @SerializedName(value = "promote2_heart")
    public int phase12GatherTimes = 6;

    /**
     * 1-2心率校准比例
     */
    @SerializedName(value = "promote2_heart_calibration")
    public double phase12hrPercentage = .7D;

    /**
     * 1-3的时间
     */
    @SerializedName(value = "promote3_time")
    public int phase13Time = 30;

    /**
     * 快速上升步长
     */
    @SerializedName(value = "promote3_up")
    public double phase13AddSpeedPerTime = .5;

    /**
     * 1-3下降步长
     */
    @SerializedName(value = "promote3_down")
    public double phase13SubSpeedPerTime = .3;

    // phase 2

    /**
     * 心率上升判断时间间隔
     */
    @SerializedName(value = "keep_heart_time")
    public int phase2JudgeHRSepTime = 20;

    /**
     * 目标心率的比例(低)
     */
    @SerializedName(value = "keep_heart_low")
    public double phase2hrPercentageLow = 0.5;

    /**
     * 2-2目标心率的比例(高)
     */
    @SerializedName(value = "keep_heart_high")
    public double phase2hrPercentage = 0.7;

    /**
     * 2-2目标提速步长
     */
    @SerializedName(value = "keep_heart_up")
    public double phase2AddSpeedPerTime = .5;

    /**
     * 2目标步长下滑
     */
    @SerializedName(value = "keep_heart_down")
    public double phase2SubSpeedPerTime = .3;

    // 2-3如果没达到心率目标时的提速速度

    public double phase2TargetSpeed = 4.5;

    /**
     * 阶段3总时间
     */
    @SerializedName(value = "down_time")
    public int phase3TotalTime = 90;

    /**
     * 阶段3目标速度
     */
    @SerializedName(value = "down_target")
    public double phase3TargetSpeed = 3.5;


    /**
     * 阶段3高提速系数
     */
    @SerializedName(value = "down_high")
    public double phase3HighLiftSpeedPer = 1;

    /**
     * 提速系数
     */
    @SerializedName(value = "down_low")
    public double phase3LowLiftSpeedPer = 0.5;


    /**
     * 大于目标心率时间
     */
    @SerializedName(value = "down_high_time")
    public int phase3FallTime = 60;


    /**
     * integral, description, eight_hour_heart_rate and is_select have no initializer, so they stay
     * null or 0 when the JSON lacks them.
     */
    public String integral;

    public String description;

    public int eight_hour_heart_rate;

    /**
     * With the defaults this is 60 + 30 + 30 = 120. It is recomputed on each call, so it follows
     * any later change to the three fields.
     */
    public int getPhase1TotalTime() {
        return phase11Time + phase12Time + phase13Time;

    }

    public int is_select;

    /**
     * true selects the male value and false the female one; with the defaults, true gives 8 and
     * false gives 7.5.
     */
    public double getfinalStandardSpeed(boolean gender) {
        return gender ? standardSpeedMale : standardSpeedFemale;
    }

    /**
     * With the defaults this gives 11.5 for true and 11 for false.
     */
    public double getfinalTargetSpeedHigh(boolean gender) {
        return gender ? targetSpeedMaleHigh : targetSpeedFemaleHigh;
    }

    /**
     * With the defaults this gives 10.5 for true and 10 for false.
     */
    public double getfinalTargetSpeedLow(boolean gender) {
        return gender ? targetSpeedMaleLow : targetSpeedFemaleLow;
    }

    /**
     * The getters return the public fields directly, which callers can also read or assign
     * themselves.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntegral() {
        return integral;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Without a no-arg constructor, Gson would allocate the object without running the field
     * initializers, and every absent key would read as 0 or null instead of its default.
     */
    public HeartDriveAIRunTypeResp() {
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no names,
     * so a field added, removed or reordered in one method must change at the same position in the
     * other, or later values land in the wrong fields.
     */
    protected HeartDriveAIRunTypeResp(Parcel in) {

        id = in.readString();
        name = in.readString();

        // Int and double fields are mixed, so each readInt or readDouble must match the type of
        // its write; changing a field's type means updating both methods.
        maxHR = in.readInt();
        hrPercentage = in.readDouble();
        targetSpeedMaleHigh = in.readDouble();
        targetSpeedMaleLow = in.readDouble();
        targetSpeedFemaleHigh = in.readDouble();
        targetSpeedFemaleLow = in.readDouble();
        standardSpeedMale = in.readDouble();
        standardSpeedFemale = in.readDouble();
        phase11StartSpeed = in.readDouble();
        phase11TargetSpeed = in.readDouble();
        phase11HighLiftSpeedPer = in.readDouble();
        phase11LowLiftSpeedPer = in.readDouble();
        phase11LiftTime = in.readInt();
        phase11Time = in.readInt();
        phase12Time = in.readInt();
        phase12GatherTimes = in.readInt();
        phase12hrPercentage = in.readDouble();
        phase13Time = in.readInt();
        phase13AddSpeedPerTime = in.readDouble();
        phase13SubSpeedPerTime = in.readDouble();
        phase2JudgeHRSepTime = in.readInt();
        phase2hrPercentageLow = in.readDouble();
        phase2hrPercentage = in.readDouble();
        phase2AddSpeedPerTime = in.readDouble();
        phase2SubSpeedPerTime = in.readDouble();
        phase2TargetSpeed = in.readDouble();
        phase3TotalTime = in.readInt();
        phase3TargetSpeed = in.readDouble();
        phase3HighLiftSpeedPer = in.readDouble();
        phase3LowLiftSpeedPer = in.readDouble();
        phase3FallTime = in.readInt();
        integral = in.readString();
        description = in.readString();
        eight_hour_heart_rate = in.readInt();
        is_select = in.readInt();
    }

    /**
     * Writes the same sequence the Parcel constructor reads, with id and name first and then the
     * fields in declaration order; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null here; writeString records the null, and readString returns it on the
        // other side.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(this.maxHR);
        dest.writeDouble(this.hrPercentage);
        dest.writeDouble(this.targetSpeedMaleHigh);
        dest.writeDouble(this.targetSpeedMaleLow);
        dest.writeDouble(this.targetSpeedFemaleHigh);
        dest.writeDouble(this.targetSpeedFemaleLow);
        dest.writeDouble(this.standardSpeedMale);
        dest.writeDouble(this.standardSpeedFemale);
        dest.writeDouble(this.phase11StartSpeed);
        dest.writeDouble(this.phase11TargetSpeed);
        dest.writeDouble(this.phase11HighLiftSpeedPer);
        dest.writeDouble(this.phase11LowLiftSpeedPer);
        dest.writeInt(this.phase11LiftTime);
        dest.writeInt(this.phase11Time);
        dest.writeInt(this.phase12Time);
        dest.writeInt(this.phase12GatherTimes);
        dest.writeDouble(this.phase12hrPercentage);
        dest.writeInt(this.phase13Time);
        dest.writeDouble(this.phase13AddSpeedPerTime);
        dest.writeDouble(this.phase13SubSpeedPerTime);
        dest.writeInt(this.phase2JudgeHRSepTime);
        dest.writeDouble(this.phase2hrPercentageLow);
        dest.writeDouble(this.phase2hrPercentage);
        dest.writeDouble(this.phase2AddSpeedPerTime);
        dest.writeDouble(this.phase2SubSpeedPerTime);
        dest.writeDouble(this.phase2TargetSpeed);
        dest.writeInt(this.phase3TotalTime);
        dest.writeDouble(this.phase3TargetSpeed);
        dest.writeDouble(this.phase3HighLiftSpeedPer);
        dest.writeDouble(this.phase3LowLiftSpeedPer);
        dest.writeInt(this.phase3FallTime);
        dest.writeString(this.integral);
        dest.writeString(this.description);
        dest.writeInt(this.eight_hour_heart_rate);
        dest.writeInt(this.is_select);
    }


    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this static CREATOR field to rebuild instances; createFromParcel hands the
     * Parcel to the protected constructor.
     */
    public static final Creator<HeartDriveAIRunTypeResp> CREATOR = new Creator<HeartDriveAIRunTypeResp>() {
        @Override
        public HeartDriveAIRunTypeResp createFromParcel(Parcel in) {
            return new HeartDriveAIRunTypeResp(in);
        }

        // Returns an array of the requested size with every slot null, for unparceling typed
        // arrays.
        @Override
        public HeartDriveAIRunTypeResp[] newArray(int size) {
            return new HeartDriveAIRunTypeResp[size];
        }
    };
}
