/*
 * Binds fat-loss camp cards on the training home screen and turns a tapped card into the response
 * object that the camp detail screen takes. Each row shows name, start date and join count,
 * trainer, a status label from getStatusName, distance, duration and program count. The cover is
 * loaded through GlideTools.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.utils.activity.ActivityUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.home.train.SportIndexData;
import com.prinero.yijian.data.resp.subtractfat.SubtractFatCamListResp;
import com.prinero.yijian.mvp.ui.subtractfatcamp.detail.SubtractFatCampDetailActivity;
import com.prinero.yijian.util.GlideTools;

public class ReducingFacAdapter extends BaseQuickAdapter<SportIndexData.FatBean, BaseViewHolder> {
    public ReducingFacAdapter() {
        super(R.layout.item_home_train_reducing_fat);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SportIndexData.FatBean item) {
        // The title and description come from format strings. The description combines the start
        // date with the join count.
        helper.setText(R.id.train_home_reducing_fat_title_tv, mContext.getResources().getString(R.string.coach_led, item.getLossfat_name()))
                .setText(R.id.train_home_reducing_fat_des_tv, mContext.getResources().getString(R.string.fac_join_num,item.getStart_date(),item.getJoin_user_num()))
                .setText(R.id.train_home_reducing_fat_teacher_tv, item.getTrain_name())
                .setText(R.id.train_home_reducing_fat_status_tv, getStatusName(item.getStatr_status()))
                .setText(R.id.train_home_reducing_fat_time_tv, String.valueOf(item.getDistance()))
                .setText(R.id.train_home_reducing_fat_min_tv, String.valueOf(item.getDuration()))
                .setText(R.id.train_home_reducing_fat_node_tv, String.valueOf(item.getProgram_num()));
        // The cover is drawn with corner radius 5 and falls back to the run_train image while
        // loading or on failure.
        GlideTools.loadRoundImage(mContext, item.getCover_url(), (ImageView) helper.getView(R.id.train_home_fat_cover_iv), 5, R.mipmap.run_train);
        GlideTools.loadImg(mContext, item.getCover_url(), (ImageView) helper.getView(R.id.train_home_reducing_fat_teacher_iv));

        // Each tap builds a fresh SubtractFatCamListResp from the bound item, so the detail screen
        // gets the values current at tap time.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(mContext, SubtractFatCampDetailActivity.class,coverSubtractFatCamListResp(item));
            }
        });
    }

    /**
     * Copies only id, name, start date, join count, trainer name, start status and cover. Any
     * other field of the response stays at its default. The numeric id and join count become
     * strings by concatenation, so id 42 becomes "42".
     */
    public SubtractFatCamListResp coverSubtractFatCamListResp(SportIndexData.FatBean fatBean){
        SubtractFatCamListResp campListResp = new SubtractFatCamListResp();
        campListResp.setId(""+fatBean.getId());
        campListResp.setLossfat_name(fatBean.getLossfat_name());
        campListResp.setStart_date(fatBean.getStart_date());
        campListResp.setJoin_user_num(""+fatBean.getJoin_user_num());
        campListResp.setTrainer_name(fatBean.getTrain_name());
        campListResp.setStart_status(fatBean.getStatr_status());
        campListResp.setCover_url(fatBean.getCover_url());
        return campListResp;
    }

    /**
     * 1 maps to not started and 2 to started. Every other value, such as 0 or 3, is shown as
     * finished.
     */
    private String getStatusName(int status) {
        switch (status) {
            case 1:
                return mContext.getResources().getString(R.string.live_status_unstart);
            case 2:
                return mContext.getResources().getString(R.string.live_status_started);
            default:
                return mContext.getResources().getString(R.string.live_status_finished);
        }
    }
}
