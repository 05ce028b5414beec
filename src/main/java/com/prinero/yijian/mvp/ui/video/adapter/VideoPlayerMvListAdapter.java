/*
 * Lists Lelink devices by name and marks the row at currentPos with a status icon. The last row
 * hides its divider line.
 */
package com.prinero.yijian.mvp.ui.video.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.prinero.yijian.R;

public class VideoPlayerMvListAdapter extends BaseRecyclerViewAdapter<LelinkServiceInfo> {

    /**
     * -1 matches no row, so no icon shows until a position is set.
     */
    private int currentPos = -1;

    public VideoPlayerMvListAdapter(Context context, int currentPos) {
        super(context);
        this.currentPos = currentPos;
    }

    /**
     * Only stores the position. The icon moves once the rows are rebound, for example after
     * notifyDataSetChanged.
     */
    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int type) {
        return new AbsViewHolder<LelinkServiceInfo>(itemView) {

            @Override
            public void bindData(final LelinkServiceInfo info, final int position, Object... payloads) {
                ImageView statusIv = (ImageView) itemView.findViewById(R.id.item_status_iv);
                if (currentPos == position) {
                    statusIv.setVisibility(View.VISIBLE);
                } else {
                    statusIv.setVisibility(View.GONE);
                }

                setText(R.id.item_title_tv, info.getName());
                if (position == getDataListSize() - 1) {
                    setViewVisible(R.id.item_line_iv, View.GONE);
                } else {
                    setViewVisible(R.id.item_line_iv, View.VISIBLE);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the already selected row, or tapping with no listener set, does
                        // nothing. For example, with currentPos 0, tapping row 2 reports row 2,
                        // sets currentPos to 2 and rebinds all rows, so the icon moves from row 0
                        // to row 2.
                        if (onItemClickListener != null && currentPos != position) {
                            onItemClickListener.click(info.getUid(), position);
                            currentPos = position;
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        };
    }

    @Override
    public int getConvertViewRsId(int type) {
        return R.layout.item_video_player_mv_list;
    }
}
