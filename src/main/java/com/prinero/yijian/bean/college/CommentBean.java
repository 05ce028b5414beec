/*
 * Course comment with public author, text and time fields.
 */
package com.prinero.yijian.bean.college;

import java.util.List;

/**
 * 课程评论
 */
public class CommentBean {
    public String head_img;
    public String nick_name;
    public String comment;
    public String create_time;
    /**
     * Recursive: each reply is itself a CommentBean and may carry further replies.
     */
    public List<CommentBean> reply; // 回复
}
