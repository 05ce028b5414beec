package com.prinero.yijian.mvp.ui.rope.statistics.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.utils.glide.ImageLoader;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.rope.RopeStatisticsLogListResp;
import com.prinero.yijian.mvp.ui.rope.statistics.RopeDetailActivity;
import com.prinero.yijian.util.TimeUtil;

import java.util.ArrayList;

/**
 * 跳绳记录
 */
public class RopeRecordAdapter extends BaseMultiItemQuickAdapter<RopeStatisticsLogListResp, BaseViewHolder> {

  private Context mContext;

  /**
   * Starts with an empty list that setNewData or addData fills. Each item's type selects the
   * layout registered below.
   */
  public RopeRecordAdapter(Context context) {
    super(new ArrayList<>());
    this.mContext = context;
    // 0: header, 1: record
    addItemType(0, R.layout.item_rope_header);
    addItemType(1, R.layout.item_statistics_rope_record);
  }


  @Override
  protected void convert(BaseViewHolder helper, RopeStatisticsLogListResp item) {
    // Any view type other than 0 is bound as a record row.
    if (helper.getItemViewType() == 0) {
      handleHeadItem(helper, item);
    } else {
      handleNormalItem(helper, item);
    }
  }

  private void handleHeadItem(BaseViewHolder helper, RopeStatisticsLogListResp item) {
    helper.setText(R.id.tv_time, item.getTime());
    helper.setText(R.id.tv_time_sports, TimeUtil.formalHMS(item.getDuration()));
    // The header adds a "cal" suffix, while record rows show the bare kcal number.
    helper.setText(R.id.tv_kcl, item.getKcal() + "cal");
  }

  private void handleNormalItem(BaseViewHolder helper, RopeStatisticsLogListResp item) {
    // For types other than 1, 2 and 3, the icon and label are not set, so they keep whatever the
    // view last showed.
    switch (item.getType()) {
      case 1:
        setRopeImageAndText(helper, R.mipmap.ic_rope_free_jump, R.string.rope_skipping_type_free);
        break;
      case 2:
        setRopeImageAndText(helper, R.mipmap.ic_rope_count_jump, R.string.rope_skipping_type_count);
        break;

      case 3:
        setRopeImageAndText(helper, R.mipmap.ic_rope_time_jump, R.string.rope_skipping_type_timing);
        break;
    }
    // The listener is set again on every bind so a recycled row opens its current item. The log id
    // goes under "intent_ok".
    helper.itemView.setOnClickListener(v -> {
      Intent submitIntent = new Intent(mContext, RopeDetailActivity.class);
      submitIntent.putExtra("intent_ok", item.getLog_id());
      mContext.startActivity(submitIntent);
    });
    helper
            .setText(R.id.item_rope_time1_tv, TimeUtil.formalHMS(item.getDuration()))
            .setText(R.id.item_rope_consume_tv, String.valueOf(item.getKcal()))
            .setText(R.id.item_rope_time_tv, item.getTime());
  }

  /**
   * 设置图片及文字
   */
  private void setRopeImageAndText(BaseViewHolder helper, int imgRsId, int stringRsId) {
    // Assumes item_rope_type_iv is an ImageView in the record layout.
    ImageLoader.loadImage((ImageView) helper.getView(R.id.item_rope_type_iv),
            imgRsId);
    helper.setText(R.id.item_rope_type_tv, stringRsId);
  }
}
