/*
 * Lists the selectable music groups and ties the group marked in use to the background music
 * player. Binding a row shows its cover, name and song count. For the in-use row it also loads
 * that group's songs into MusicPlayerService and, when the adapter was built for instant play,
 * starts playback if nothing is playing. Tapping a row's button releases the player and clears the
 * shared load flag before handing the group to the child-click listener. Tapping the row itself
 * opens the group's detail screen.
 */
package com.prinero.yijian.mvp.ui.music.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.music.resp.MusicGroupBean;
import com.prinero.yijian.mvp.ui.music.RunMusicDetailListAcitivity;
import com.prinero.yijian.service.MusicPlayerService;

public class RunMusicListAdapter extends BaseRecyclerViewAdapter<MusicGroupBean> {

    /**
     * Set once at construction; when true, binding the in-use row starts playback whenever the
     * player is idle.
     */
    private boolean isInstantPlay;

    /**
     * True once the in-use group's songs are in the player, until the player is released.
     */
    private boolean isGroupLoaded;

    public RunMusicListAdapter(Context context, boolean isInstantPlay) {
        super(context);
        this.isInstantPlay = isInstantPlay;
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_run_music_list;
    }

    @Override
    public AbsViewHolder createViewHoler(View view, int viewType) {
        return new IAbsViewHolder(view);
    }

    public class IAbsViewHolder extends AbsViewHolder<MusicGroupBean> {

        RoundedImageView riv_image;
        TextView tv_item_title;
        TextView tv_item_desc;
        TextView tv_item_bt;

        public IAbsViewHolder(View itemView) {
            super(itemView);
            riv_image = (RoundedImageView) itemView.findViewById(R.id.riv_image);
            tv_item_title = (TextView) itemView.findViewById(R.id.tv_item_title);
            tv_item_desc = (TextView) itemView.findViewById(R.id.tv_item_desc);
            tv_item_bt = (TextView) itemView.findViewById(R.id.tv_item_bt);
        }

        @Override
        public void bindData(final MusicGroupBean bean, final int position, Object... args) {
            if (bean == null) {
                return;
            }
            // The button's selected state mirrors is_use == 1, so the layout can style the in-use
            // group differently from the rest.
            tv_item_bt.setSelected(bean.getIs_use() == 1);
            ViewSetDataUtil.setImageViewData(riv_image, bean.getCover_url());
            ViewSetDataUtil.setTextViewData(tv_item_title, bean.getName());
            ViewSetDataUtil.setTextViewData(tv_item_desc, bean.getSong_num() + "首在线曲目");
            // The songs are loaded only on the first bind of the in-use row after a release, so
            // scrolling it back into view keeps the current track.
            if(bean.getIs_use() == 1){
                if (!isGroupLoaded) {
                    MusicPlayerService.bindData(mContext, bean.getSongs(), 0);
                    isGroupLoaded = true;
                }
                // Checking isPlaying first means that repeated binds of the in-use row, as on
                // every scroll back, don't call play again while music is already running.
                if(isInstantPlay && !MusicPlayerService.isPlaying()){
                    MusicPlayerService.play(mContext);
                }
                tv_item_bt.setText("取消使用");
            }else{
                tv_item_bt.setText("使用");
            }
            tv_item_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener the tap does nothing and the player is left untouched.
                    // With one, the release and the flag reset come first, so the next bind of
                    // whichever row is then in use reloads its songs.
                    if (onItemChildClickListener != null) {
                        MusicPlayerService.releaseMedia(mContext);
                        isGroupLoaded = false;
                        onItemChildClickListener.click(bean, position, 0);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RunMusicDetailListAcitivity.class);
                    // The whole group is passed under "key_bean", so the detail screen receives it
                    // without another lookup here.
                    intent.putExtra("key_bean", bean);
                    ActivityUtils.launchActivity(mContext, intent);
                }
            });
        }
    }
}
