/*
 * Holds one entry of the message list as fields read through getters, with the notice flag as the
 * only writable field. The nested enum gives each message kind the integer that message_type
 * carries, so callers compare getMessage_type() with TYPE.value().
 */
package com.prinero.yijian.data.bean.message;

import com.lib.entity.BaseBean;

/**
 * 消息
 */
public class MessageBean extends BaseBean {
    private int message_type;
    private String message_title;
    private String message_content; // html
    private String add_time;
    private int disable_notice; // 1 已关闭提醒
    private int type; // 运动计划类型
    private int plan_id;
    private String title;

    public int getMessage_type() {
        return message_type;
    }

    public String getMessage_title() {
        return message_title;
    }

    public String getMessage_content() {
        return message_content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public int getType() {
        return type;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Turns the stored int into a flag: only 1 reads as true, so 0 or any other value reads as
     * false.
     */
    public boolean getDisable_notice() {
        return disable_notice == 1;
    }

    /**
     * Takes the raw int, not a boolean, so write 1 to close notices and anything else to reopen
     * them as the getter sees it.
     */
    public void setDisable_notice(int disable_notice) {
        this.disable_notice = disable_notice;
    }

    /**
     * 消息类型, 与推送的 message_type 相同
     */
    public enum TYPE {
        SYSTEM(1), ARTICLE_COMMENT(2), COURSE_COMMENT(3), WEIGHT_SCALE(4), FAT_SCALE(5), LIVE(6),
        SPROT_PLAN(7), SIGN_UP_FAT_CAMP(8);

        private final int value;

        TYPE(int value) {
            this.value = value;
        }

        /**
         * Returns the fixed integer given to the constant, not ordinal(), so SYSTEM gives 1 rather
         * than 0.
         */
        public int value() {
            return value;
        }
    }
}
