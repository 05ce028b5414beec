/*
 * Read-only holder for one home-page questionnaire entry: an id, the address to open and a
 * description, all kept as strings.
 */
package com.prinero.yijian.data.bean.question;

import com.lib.entity.BaseBean;

/**
 * 首页问卷
 */
public class QuestionBean extends BaseBean {
    private String id;
    private String url;
    private String desc;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }
}
