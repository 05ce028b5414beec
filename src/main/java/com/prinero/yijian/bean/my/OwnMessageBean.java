/*
 * Holds a user's own profile and membership data (account bindings, nickname, gender, counts,
 * grade progress, VIP flags and two tag lists) as mutable fields with getters and setters. It can
 * travel between Android components either as a Parcelable or as a Serializable. writeToParcel
 * flattens the fields in one fixed sequence, and CREATOR rebuilds the object through the protected
 * Parcel constructor, which reads that same sequence back. The nested GymPurposeBean and LabelBean
 * follow the same pattern, so the two lists can be parceled element by element. A few accessors
 * turn int or string codes into booleans.
 */
package com.prinero.yijian.bean.my;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OwnMessageBean implements Parcelable, Serializable {
    /**
     * Membership kinds are coded 0 to 6 as plain ints rather than an enum, so setVip_type accepts
     * any int without a compile-time check against these values.
     */
    public static final int VIP_TYPE_LIFE = 2;
    public static final int VIP_TYPE_MONTH = 3;
    public static final int VIP_TYPE_NO = 0;
    public static final int VIP_TYPE_SEASON = 4;
    public static final int VIP_TYPE_YEAR = 1;
    public static final int VIP_TYPE_YEAR_NEW = 5;
    public static final int VIP_TYPE_HAS_EXPIRED = 6;// 过期的vip

    /**
     * member_is_vip and history_vip are exposed only through boolean checks that test for exactly
     * 1, while their setters store the raw int.
     */
    private int member_is_vip;
    private int history_vip;
    private int vip_type;
    /**
     * member_vip_end_at is a String and is separate from the int vip_end_at further down; both are
     * parceled, and neither is derived from the other.
     */
    private String member_vip_end_at;
    private int bind_wechat_status;//是否绑定微信 0未绑定 1已绑定
    private int bind_phone_status;//是否绑定手机号 0未绑定 1已绑定
    private String nick_name;//昵称
    /**
     * gender is held as text, and isMale compares it with the string "1", so a value such as "01"
     * or " 1" reads as not male.
     */
    private String gender;//性别 0未知 1男 2女
    private String birthday;//生日
    private int identity_status;//身份 0普通用户 1普通会员
    private String head_img;//用户头像
    private int vip_status;//vip 0普通用户 1vip会员
    private int fans_num;//粉丝数量
    private int concerned_num;//关注数量
    private int grade;//会员等级
    /**
     * No range is enforced on percentage; the setter stores any float as given.
     */
    private float percentage;//会员等级百分比
    private int member_next_grade_kcal;//会员等级 距离下次等级积分
    private float total_kilometre;//跑步总距离
    private float total_cal;//燃烧卡路里
    /**
     * Both tag lists stay null until they are set; after a parcel round trip they are non-null
     * ArrayLists.
     */
    private List<GymPurposeBean> gym_purpose;// [{id=1, label_name=塑性}, {id=4, label_name=维持}]
    private List<LabelBean> label;// [{id=2, label_name=绿色}, {id=6, label_name=50后}]
    private String height;
    private String weight;
    private String weight_goal;
    private String shop_url;//商城地址

    private String aliuid;//支付宝授权的唯一标识

    private int medal_count;//徽章解锁数量

    //我的：是不是年卡
    private int is_vip;

    private int vip_end_at;

    public String getShop_url() {
        return shop_url;
    }

    public void setShop_url(String shop_url) {
        this.shop_url = shop_url;
    }

    public int getBind_wechat_status() {
        return bind_wechat_status;
    }

    public void setBind_wechat_status(int bind_wechat_status) {
        this.bind_wechat_status = bind_wechat_status;
    }

    public int getBind_phone_status() {
        return bind_phone_status;
    }

    public void setBind_phone_status(int bind_phone_status) {
        this.bind_phone_status = bind_phone_status;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getGender() {
        return gender;
    }

    /**
     * The isEmpty check keeps equals from being called on a null gender, so null, "" and "2" all
     * return false and only exactly "1" returns true.
     */
    public boolean isMale() {
        return !TextUtils.isEmpty(gender) && gender.equals("1");
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getIdentity_status() {
        return identity_status;
    }

    public void setIdentity_status(int identity_status) {
        this.identity_status = identity_status;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getVip_status() {
        return vip_status;
    }

    public void setVip_status(int vip_status) {
        this.vip_status = vip_status;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getConcerned_num() {
        return concerned_num;
    }

    public void setConcerned_num(int concerned_num) {
        this.concerned_num = concerned_num;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public int getMember_next_grade_kcal() {
        return member_next_grade_kcal;
    }

    public void setMember_next_grade_kcal(int member_next_grade_kcal) {
        this.member_next_grade_kcal = member_next_grade_kcal;
    }

    public float getTotal_kilometre() {
        return total_kilometre;
    }

    public void setTotal_kilometre(float total_kilometre) {
        this.total_kilometre = total_kilometre;
    }

    public float getTotal_cal() {
        return total_cal;
    }

    public void setTotal_cal(float total_cal) {
        this.total_cal = total_cal;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight_goal() {
        return weight_goal;
    }

    public void setWeight_goal(String weight_goal) {
        this.weight_goal = weight_goal;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getVip_end_at() {
        return vip_end_at;
    }

    public void setVip_end_at(int vip_end_at) {
        this.vip_end_at = vip_end_at;
    }

    public int getMedal_count() {
        return medal_count;
    }

    public void setMedal_count(int medal_count) {
        this.medal_count = medal_count;
    }

    /**
     * Returns true only when the stored code is exactly 1, so 0, 2 or any other value reads as not
     * a VIP; the raw int has no getter.
     */
    public boolean member_is_vip() {
        return member_is_vip == 1;
    }

    public void setMember_is_vip(int member_is_vip) {
        this.member_is_vip = member_is_vip;
    }

    /**
     * Uses the same rule as member_is_vip(): only 1 counts as a past VIP.
     */
    public boolean is_History_vip() {
        return history_vip == 1;
    }

    public void setHistory_vip(int history_vip) {
        this.history_vip = history_vip;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public String getMember_vip_end_at() {
        return member_vip_end_at;
    }

    public void setMember_vip_end_at(String member_vip_end_at) {
        this.member_vip_end_at = member_vip_end_at;
    }

    public String getAliuid() {
        return aliuid;
    }

    public void setAliuid(String aliuid) {
        this.aliuid = aliuid;
    }

    public List<GymPurposeBean> getGym_purpose() {
        return gym_purpose;
    }

    /**
     * The list is kept by reference, so later changes to the caller's list show through this bean.
     */
    public void setGym_purpose(List<GymPurposeBean> gym_purpose) {
        this.gym_purpose = gym_purpose;
    }

    public List<LabelBean> getLabel() {
        return label;
    }

    public void setLabel(List<LabelBean> label) {
        this.label = label;
    }

    /**
     * One id/label_name pair of gym_purpose; it writes id first and label_name second, and its
     * Parcel constructor reads them back in that order.
     */
    public static class GymPurposeBean implements Parcelable, Serializable {
        /**
         * id : 1 标签ID
         * label_name : 塑性 标签名称
         */

        private int id;
        private String label_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.label_name);
        }

        public GymPurposeBean() {
        }

        protected GymPurposeBean(Parcel in) {
            this.id = in.readInt();
            this.label_name = in.readString();
        }

        /**
         * Parcel looks up this static CREATOR when readList meets a GymPurposeBean, and
         * unparceling the outer gym_purpose list fails without it.
         */
        public static final Creator<GymPurposeBean> CREATOR = new Creator<GymPurposeBean>() {
            @Override
            public GymPurposeBean createFromParcel(Parcel source) {
                return new GymPurposeBean(source);
            }

            @Override
            public GymPurposeBean[] newArray(int size) {
                return new GymPurposeBean[size];
            }
        };
    }

    /**
     * Has the same layout as GymPurposeBean but is a distinct type, so the two lists cannot hold
     * each other's elements and each is read back with its own class loader.
     */
    public static class LabelBean implements Parcelable, Serializable {
        /**
         * id : 2 标签ID
         * label_name : 绿色 标签名称
         */

        private int id;
        private String label_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.label_name);
        }

        public LabelBean() {
        }

        protected LabelBean(Parcel in) {
            this.id = in.readInt();
            this.label_name = in.readString();
        }

        public static final Creator<LabelBean> CREATOR = new Creator<LabelBean>() {
            @Override
            public LabelBean createFromParcel(Parcel source) {
                return new LabelBean(source);
            }

            @Override
            public LabelBean[] newArray(int size) {
                return new LabelBean[size];
            }
        };
    }


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the parcel layout, and the Parcel constructor must read the same types in
     * the same order. A new field goes in at the same position in both methods; if they differ,
     * every later read shifts. For example, a missing writeInt would make the next readString
     * consume that int's bytes. The order does not follow the declarations: shop_url is declared
     * early but written near the end.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bind_wechat_status);
        dest.writeInt(this.bind_phone_status);
        dest.writeString(this.nick_name);
        dest.writeString(this.gender);
        dest.writeString(this.birthday);
        dest.writeInt(this.identity_status);
        dest.writeString(this.head_img);
        dest.writeInt(this.vip_status);
        dest.writeInt(this.fans_num);
        dest.writeInt(this.concerned_num);
        dest.writeInt(this.grade);
        dest.writeFloat(this.percentage);
        dest.writeInt(this.member_next_grade_kcal);
        dest.writeFloat(this.total_kilometre);
        dest.writeFloat(this.total_cal);
        // writeList stores each element as a tagged value that includes its Parcelable class,
        // which is why the reading side passes a class loader to readList.
        dest.writeList(this.gym_purpose);
        dest.writeList(this.label);
        dest.writeString(this.height);
        dest.writeString(this.weight);
        dest.writeString(this.weight_goal);
        dest.writeString(this.aliuid);
        dest.writeInt(this.member_is_vip);
        dest.writeInt(this.history_vip);
        dest.writeInt(this.vip_type);
        dest.writeString(this.member_vip_end_at);
        dest.writeString(this.shop_url);
        dest.writeInt(this.medal_count);
        dest.writeInt(this.is_vip);
        dest.writeInt(this.vip_end_at);
    }

    /**
     * Ints and floats start at 0, while strings and lists start as null until the setters fill
     * them.
     */
    public OwnMessageBean() {
    }

    /**
     * Mirrors writeToParcel step for step; any change to one method must be made to the other.
     */
    protected OwnMessageBean(Parcel in) {
        this.bind_wechat_status = in.readInt();
        this.bind_phone_status = in.readInt();
        this.nick_name = in.readString();
        this.gender = in.readString();
        this.birthday = in.readString();
        this.identity_status = in.readInt();
        this.head_img = in.readString();
        this.vip_status = in.readInt();
        this.fans_num = in.readInt();
        this.concerned_num = in.readInt();
        this.grade = in.readInt();
        this.percentage = in.readFloat();
        this.member_next_grade_kcal = in.readInt();
        this.total_kilometre = in.readFloat();
        this.total_cal = in.readFloat();
        // The list is created before readList fills it, so a list that was null when written comes
        // back as an empty list rather than null.
        this.gym_purpose = new ArrayList<GymPurposeBean>();
        in.readList(this.gym_purpose, GymPurposeBean.class.getClassLoader());
        this.label = new ArrayList<LabelBean>();
        in.readList(this.label, LabelBean.class.getClassLoader());
        this.height = in.readString();
        this.weight = in.readString();
        this.weight_goal = in.readString();
        this.aliuid = in.readString();
        this.member_is_vip = in.readInt();
        this.history_vip = in.readInt();
        this.vip_type = in.readInt();
        this.member_vip_end_at = in.readString();
        this.shop_url = in.readString();
        this.medal_count = in.readInt();
        this.is_vip = in.readInt();
        this.vip_end_at = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * empty typed array.
     */
    public static final Parcelable.Creator<OwnMessageBean> CREATOR = new Parcelable.Creator<OwnMessageBean>() {
        @Override
        public OwnMessageBean createFromParcel(Parcel source) {
            return new OwnMessageBean(source);
        }

        @Override
        public OwnMessageBean[] newArray(int size) {
            return new OwnMessageBean[size];
        }
    };
}
