/*
 * Shows a list of strings, one per row in the same layout, and passes a tapped row's text to the
 * OnSendCommentListener given at construction.
 */
package com.prinero.yijian.mvp.ui.video.adapter;

import android.content.Context;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.prinero.yijian.R;

public class DetaultCommentAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * May be null, and taps are then ignored.
     */
    private OnSendCommentListener mOnSendCommentListener = null;

    public DetaultCommentAdapter(Context context, OnSendCommentListener onSendCommentListener) {
        super(context);
        this.mOnSendCommentListener = onSendCommentListener;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int type) {
        return new AbsViewHolder<String>(itemView) {

            @Override
            public void bindData(final String text, int position, Object... payloads) {
                setText(R.id.item_title_tv, text);

                // The listener is replaced on every bind, so a recycled row reports the string it
                // currently shows, not the one it was first bound to.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnSendCommentListener != null) {
                            mOnSendCommentListener.onSend(text);
                        }
                    }
                });
            }
        };
    }

    @Override
    public int getConvertViewRsId(int type) {
        // type is ignored, so every row uses the same layout.
        return R.layout.item_video_comment_default;
    }

    public interface OnSendCommentListener {
        void onSend(String text);
    }
}
