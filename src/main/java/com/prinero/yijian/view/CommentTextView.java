/*
 * Text view that renders a reply as the nickname, a full-width colon and the reply text, coloring
 * only the nickname and colon.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.prinero.yijian.bean.college.CommentBean;

/**
 * 评论下的回复：显示为 “昵称：回复内容”，昵称用强调色
 */
public class CommentTextView extends AppCompatTextView {

    public CommentTextView(Context context) {
        super(context);
    }

    public CommentTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCommentReply(CommentBean reply) {
        // reply must not be null. A null nickname leaves only the colon colored, and a null
        // comment shows the name alone.
        String name = reply.nick_name == null ? "" : reply.nick_name;
        SpannableStringBuilder builder = new SpannableStringBuilder(name).append("：");
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over the comment text appended after it.
        builder.setSpan(new ForegroundColorSpan(0xFFE7372F), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (reply.comment != null) {
            builder.append(reply.comment);
        }
        setText(builder);
    }
}
