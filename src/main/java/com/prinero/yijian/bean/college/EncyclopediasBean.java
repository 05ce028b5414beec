/*
 * Article summary with a public numeric id, title and picture reference.
 */
package com.prinero.yijian.bean.college;

/**
 * 百科文章
 */
public class EncyclopediasBean {
    public int id;
    public String title;
    public String pic;
}
