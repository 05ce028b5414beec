/*
 * Push message body: only the nested extra object is read, and its message_type decides which of
 * the other fields matter.
 */
package com.prinero.yijian.data.umeng;

/**
 * 友盟推送消息
 */
public class UmengMsg {
    /**
     * Stays null when the message has no extra object, so it must be checked before any field is
     * read.
     */
    private ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    /**
     * Unlike the response beans, these classes do not extend BaseBean; every field is private and
     * has only a getter.
     */
    public static class ExtraBean {
        private int message_type; // 4 体重秤 5 体脂秤 7 运动计划 8 减脂营 10 网页 13 首页
        private int type; // 运动计划类型
        private int id; // 运动计划 id
        private String title;
        private String url;
        private String activeUrl;
        private String activeBtnText;

        public int getMessage_type() {
            return message_type;
        }

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getActiveUrl() {
            return activeUrl;
        }

        public String getActiveBtnText() {
            return activeBtnText;
        }
    }
}
