/*
 * Holds the same summary fields as RecenterInfo, but member_rule is a HashMap from string keys to
 * lists of MemberRuleBean rather than one flat list, so rule entries are grouped under keys. Its
 * nested MemberInfoBean and MemberRuleBean repeat RecenterInfo's fields yet are separate types.
 * Objects therefore cannot move between the two classes without being copied field by field. It is
 * a plain mutable holder with no logic and no Parcelable or Serializable support.
 */
package com.prinero.yijian.bean.my;

import java.util.HashMap;
import java.util.List;

public class RecenterNewInfo {

    /**
     * identity_status : 1 用户身份 1普通 2会员
     * head_img : 头像
     * nick_name : 昵称
     * vip_status : 1 vip状态 1非vip 2vip即将过期 3已过期
     * grade : 3 等级
     * vip_end_time : 剩余5天及以内 当有vip即将过期时 才会有
     * total_cal : 803  消耗calories
     * medal_num : 0 获得勋章数量
     * course_num : 7 已完成课程数量
     * next : 会员等级提升规则 当VIP过期时 才会有
     * collection : 0 已收藏课程数量
     */

    private int identity_status;
    private String head_img;
    private String nick_name;
    private int vip_status;
    private int grade;
    /**
     * vip_end_time and next stay null when absent, while the int counts default to 0, so a missing
     * count reads the same as zero.
     */
    private String vip_end_time;
    private int total_cal;
    private int medal_num;
    private int course_num;
    private int collection;
    private String next;

    /**
     * Null until set; the example shows each entry pairing a level with a kcal string.
     */
    private List<MemberInfoBean> member_info;// [{"kcal":"1000","member_level":1}]


    /**
     * member_level is an int and kcal is a String, so kcal must be parsed before any arithmetic,
     * for example "1000" to 1000.
     */
    public static class MemberInfoBean{
        /**
         * int member_level :  会员等级
         * String kcal 消耗卡路里
         */
        private int member_level;
        private String kcal;

        public int getMember_level() {
            return member_level;
        }

        public void setMember_level(int member_level) {
            this.member_level = member_level;
        }

        public String getKcal() {
            return kcal;
        }

        public void setKcal(String kcal) {
            this.kcal = kcal;
        }
    }

    /**
     * id is text while member_rule and having are ints; the class is not interchangeable with
     * RecenterInfo.MemberRuleBean even though the fields match.
     */
    public static class MemberRuleBean{
        private String id;
        private int member_rule;
        private int having;
        private String title;
        private String member_icon;

        public String getMember_icon() {
            return member_icon;
        }

        public void setMember_icon(String member_icon) {
            this.member_icon = member_icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getMember_rule() {
            return member_rule;
        }

        public void setMember_rule(int member_rule) {
            this.member_rule = member_rule;
        }

        public int getHaving() {
            return having;
        }

        public void setHaving(int having) {
            this.having = having;
        }
    }

    /**
     * It is declared after the nested classes it refers to. A key that is not present makes get
     * return null rather than an empty list, so callers must check for null before iterating.
     */
    private HashMap<String,List<MemberRuleBean>> member_rule;

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getIdentity_status() {
        return identity_status;
    }

    public void setIdentity_status(int identity_status) {
        this.identity_status = identity_status;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getVip_status() {
        return vip_status;
    }

    public void setVip_status(int vip_status) {
        this.vip_status = vip_status;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public int getTotal_cal() {
        return total_cal;
    }

    public void setTotal_cal(int total_cal) {
        this.total_cal = total_cal;
    }

    public int getMedal_num() {
        return medal_num;
    }

    public void setMedal_num(int medal_num) {
        this.medal_num = medal_num;
    }

    public int getCourse_num() {
        return course_num;
    }

    public void setCourse_num(int course_num) {
        this.course_num = course_num;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public List<MemberInfoBean> getMember_info() {
        return member_info;
    }

    public void setMember_info(List<MemberInfoBean> member_info) {
        this.member_info = member_info;
    }

    /**
     * The getter and setter use the concrete HashMap type, so a TreeMap or any other Map must be
     * copied into a HashMap before it can be set.
     */
    public HashMap<String, List<MemberRuleBean>> getMember_rule() {
        return member_rule;
    }

    public void setMember_rule(HashMap<String, List<MemberRuleBean>> member_rule) {
        this.member_rule = member_rule;
    }



}
