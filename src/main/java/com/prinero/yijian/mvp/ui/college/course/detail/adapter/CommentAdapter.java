/*
 * Binds comment rows for a BaseQuickAdapter list, filling each row's avatar, nick name, text and
 * time from a CommentBean. An optional reply block shows the first reply, and taps on the reply
 * button go to whatever item-child click listener the host sets on this adapter.
 */
package com.prinero.yijian.mvp.ui.college.course.detail.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.CommentBean;
import com.prinero.yijian.util.GlideTools;
import com.prinero.yijian.view.CommentTextView;

public class CommentAdapter extends BaseQuickAdapter<CommentBean,BaseViewHolder> {
    public CommentAdapter() {
        super(R.layout.layout_course_comment_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentBean commentBean) {
        GlideTools.load(mContext,commentBean.head_img,R.mipmap.default_head, (ImageView) baseViewHolder.getView(R.id.commenter_avatar));
        baseViewHolder.setText(R.id.commenter_name,commentBean.nick_name);
        baseViewHolder.setText(R.id.comment_text,commentBean.comment);
        baseViewHolder.setText(R.id.comment_time,commentBean.create_time);
        // Only the first reply in the list is shown. When there is none, the container is set to
        // GONE so a recycled row that last held a reply does not keep showing it.
        if(commentBean.reply!=null && !commentBean.reply.isEmpty()){
            final CommentBean newBean=commentBean.reply.get(0);
            ((CommentTextView) baseViewHolder.getView(R.id.reply_comment_text)).setCommentReply(newBean);
            baseViewHolder.setText(R.id.reply_comment_time,newBean.create_time);
            baseViewHolder.getView(R.id.reply_comment_container).setVisibility(View.VISIBLE);
        }else{
            baseViewHolder.getView(R.id.reply_comment_container).setVisibility(View.GONE);
        }
        // Registering the id on each bind lets the host's item-child click listener receive taps
        // on reply_btn together with the row position.
        baseViewHolder.addOnClickListener(R.id.reply_btn);
    }
}
