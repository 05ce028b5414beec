/*
 * Models a user's training plan. It holds plan-level strings plus a list of TrainInfoBean days,
 * and each day holds an ordered list of TrainSettingBean stages. Only TrainInfoBean is Parcelable,
 * so one day's training can be handed between Android components; its stage list and voice bean
 * travel inside that parcel as Serializable values. The outer plan object has no parcel or
 * serialization support of its own.
 */
package com.prinero.yijian.bean.home;

import android.os.Parcel;
import android.os.Parcelable;
import com.prinero.yijian.bean.PlanSportVoiceBean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户的训练计划
 */
public class UserPlanBean {
    private String add_time; // 加入日期
    private String expire_day;
    private String plan_day; // 计划天数
    private String plan_image;
    private List<String> done_day; // 已完成的日期
    private List<TrainInfoBean> train_info;

    public String getAdd_time() {
        return add_time;
    }

    public String getExpire_day() {
        return expire_day;
    }

    public String getPlan_day() {
        return plan_day;
    }

    public String getPlan_image() {
        return plan_image;
    }

    public List<String> getDone_day() {
        return done_day;
    }

    public List<TrainInfoBean> getTrain_info() {
        return train_info;
    }

    /**
     * One training day. Its parcel layout is the field order used in writeToParcel and read back
     * in the Parcel constructor. Adding, removing or reordering a field means changing both the
     * same way, or every later field is read from the wrong slot.
     */
    public static class TrainInfoBean implements Parcelable {
        private int id;
        private int plan_id;
        private int type; // 1 跑步 2 划船 3 减脂
        private int status; // 1 已完成 2 未完成
        private String train_name;
        private String date;
        private double total_kilometre;
        private int total_time; // 分钟
        private int total_kcal;
        private List<TrainSettingBean> train_setting;
        /**
         * Stays null until setVoiceBean is called, unless restored from a parcel. It is written
         * with writeSerializable, so its class must be Serializable for this to compile.
         */
        private PlanSportVoiceBean voiceBean;

        public int getId() {
            return id;
        }

        public int getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(int plan_id) {
            this.plan_id = plan_id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getTrain_name() {
            return train_name;
        }

        public String getDate() {
            return date;
        }

        public double getTotal_kilometre() {
            return total_kilometre;
        }

        public int getTotal_time() {
            return total_time;
        }

        public void setTotal_time(int total_time) {
            this.total_time = total_time;
        }

        public int getTotal_kcal() {
            return total_kcal;
        }

        public List<TrainSettingBean> getTrain_setting() {
            return train_setting;
        }

        public void setTrain_setting(List<TrainSettingBean> train_setting) {
            this.train_setting = train_setting;
        }

        public PlanSportVoiceBean getVoiceBean() {
            return voiceBean;
        }

        public void setVoiceBean(PlanSportVoiceBean voiceBean) {
            this.voiceBean = voiceBean;
        }

        /**
         * Leaves every field at its Java default (0, 0.0 or null).
         */
        public TrainInfoBean() {
        }

        protected TrainInfoBean(Parcel in) {
            id = in.readInt();
            plan_id = in.readInt();
            type = in.readInt();
            status = in.readInt();
            train_name = in.readString();
            date = in.readString();
            total_kilometre = in.readDouble();
            total_time = in.readInt();
            total_kcal = in.readInt();
            // readArrayList returns a raw ArrayList whose elements are rebuilt with
            // TrainSettingBean's class loader. The assignment to List<TrainSettingBean> is
            // unchecked, so the list holds whatever writeList stored.
            train_setting = in.readArrayList(TrainSettingBean.class.getClassLoader());
            // The cast relies on writeToParcel having stored a PlanSportVoiceBean in this slot. A
            // null written there reads back as null, and casting null succeeds.
            voiceBean = (PlanSportVoiceBean) in.readSerializable();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(plan_id);
            dest.writeInt(type);
            dest.writeInt(status);
            dest.writeString(train_name);
            dest.writeString(date);
            dest.writeDouble(total_kilometre);
            dest.writeInt(total_time);
            dest.writeInt(total_kcal);
            // TrainSettingBean is Serializable but not Parcelable, so writeList stores each stage
            // in its serialized form.
            dest.writeList(train_setting);
            dest.writeSerializable(voiceBean);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this public static final field by its name to rebuild instances.
         * createFromParcel delegates to the Parcel constructor, so that constructor and
         * writeToParcel must keep the same field order.
         */
        public static final Creator<TrainInfoBean> CREATOR = new Creator<TrainInfoBean>() {
            @Override
            public TrainInfoBean createFromParcel(Parcel in) {
                return new TrainInfoBean(in);
            }

            @Override
            public TrainInfoBean[] newArray(int size) {
                return new TrainInfoBean[size];
            }
        };
    }

    /**
     * One stage of a training day, ordered by sort. It is Serializable so it can ride inside
     * TrainInfoBean's parcel. Setters let callers adjust stage values such as action time and
     * score after the data is parsed.
     */
    public static class TrainSettingBean implements Serializable {
        private int sort;
        private String action;
        private int action_time; // 分钟
        private String hz; // 速度/桨频
        private double distance;
        private int highRate;
        private int lowRate;
        private int score; // 完成该阶段赠送的积分

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public int getAction_time() {
            return action_time;
        }

        public void setAction_time(int action_time) {
            this.action_time = action_time;
        }

        public String getHz() {
            return hz;
        }

        public void setHz(String hz) {
            this.hz = hz;
        }

        public double getDistance() {
            return distance;
        }

        public void setHighRate(int highRate) {
            this.highRate = highRate;
        }

        public void setLowRate(int lowRate) {
            this.lowRate = lowRate;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
