/*
 * Serializable share template that holds only an image string, exposed read-only.
 */
package com.prinero.yijian.bean.home;

import java.io.Serializable;

/**
 * 分享模板
 */
public class TemplateBean implements Serializable {
    private String template_image;

    public String getTemplate_image() {
        return template_image;
    }
}
