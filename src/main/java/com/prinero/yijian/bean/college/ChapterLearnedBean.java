/*
 * Carries a chapter id fixed at construction; no accessor exposes it.
 */
package com.prinero.yijian.bean.college;

/**
 * 章节已学完的事件
 */
public class ChapterLearnedBean {
    private long id;

    public ChapterLearnedBean(long id) {
        this.id = id;
    }
}
