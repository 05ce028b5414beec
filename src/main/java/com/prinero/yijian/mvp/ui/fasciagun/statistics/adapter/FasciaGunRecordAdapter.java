/*
 * Binds a flat list of massage-gun log beans as a grouped record list with two row layouts: view
 * type 0 draws a day header and any other view type draws one session row. convert routes each row
 * by its view type. A session row picks its icon and label from the bean's numeric type. Types
 * 101, 201, 301 and 401 use fixed resource pairs, and types 501 to 505 get a literal label through
 * fillData. Duration and time text are then filled in. Both setFasciaImageAndText overloads write
 * to the same icon and text views.
 */
package com.prinero.yijian.mvp.ui.fasciagun.statistics.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.utils.glide.ImageLoader;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.fasciagun.FasciaGunStatisticsListResp;
import com.prinero.yijian.util.TimeUtil;

import java.util.ArrayList;

public class FasciaGunRecordAdapter extends BaseMultiItemQuickAdapter<FasciaGunStatisticsListResp.LogListBean, BaseViewHolder> {


    /**
     * Starts with an empty list, so rows only appear once data is handed to the base adapter. View
     * type 0 is tied to the header layout and type 1 to the record layout.
     */
    public FasciaGunRecordAdapter() {
        super(new ArrayList<FasciaGunStatisticsListResp.LogListBean>());

        addItemType(0, R.layout.item_rope_header);
        addItemType(1, R.layout.item_statistics_rope_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, FasciaGunStatisticsListResp.LogListBean item) {
        if (helper.getItemViewType() == 0) {
            handleHeadItem(helper, item);
        } else {
            handleNormalItem(helper, item);
        }
    }

    /**
     * The header shows the day and the day's total duration, formatted by TimeUtil.formalHMS. It
     * hides the tv_kcl view, because the library's setGone with false sets the view to GONE.
     */
    private void handleHeadItem(BaseViewHolder helper, FasciaGunStatisticsListResp.LogListBean item) {
        helper
                .setText(R.id.tv_time, item.getDay())
                .setText(R.id.tv_time_sports, TimeUtil.formalHMS(Integer.valueOf(item.getDuration())))
                .setGone(R.id.tv_kcl, false);
    }

    /**
     * Mode types 101, 201, 301 and 401 each set their own icon and string resource. Any other
     * value falls through to fillData. After the switch, every type gets the consume view hidden
     * and the duration and time text set.
     */
    private void handleNormalItem(BaseViewHolder helper, FasciaGunStatisticsListResp.LogListBean item) {
        switch (item.getType()) {
            case 101:
                setFasciaImageAndText(helper, R.mipmap.ic_fascia_massage, R.string.massage);
                break;
            case 201:
                setFasciaImageAndText(helper, R.mipmap.ic_fascia_relax, R.string.relax);
                break;
            case 301:
                setFasciaImageAndText(helper, R.mipmap.ic_fascia_recover, R.string.recovery);
                break;
            case 401:
                setFasciaImageAndText(helper, R.mipmap.ic_fascia_activation, R.string.activation);
                break;
            //自由模式
            default:
                fillData(item.getType(), helper);
                break;

        }
        helper.setGone(R.id.item_rope_consume_tv, false);
        helper
                .setText(R.id.item_rope_time1_tv, TimeUtil.formalHMS(Integer.valueOf(item.getDuration())))
                .setText(R.id.item_rope_time_tv, item.getTime());

    }

    /**
     * Only 501 to 505 are handled, each with the same normal icon and its own literal label. Any
     * other value sets neither the icon nor the text.
     */
    private void fillData(int type, BaseViewHolder helper) {
        switch (type) {

            case 501:
                setFasciaImageAndText(helper, R.mipmap.ic_fascia_normal, "1档");
                break;
            case 502:
                setFasciaImageAndText(helper, R.mipmap.ic_fascia_normal, "2档");
                break;
            case 503:
                setFasciaImageAndText(helper, R.mipmap.ic_fascia_normal, "3档");
                break;
            case 504:
                setFasciaImageAndText(helper, R.mipmap.ic_fascia_normal, "4档");
                break;
            case 505:
                setFasciaImageAndText(helper, R.mipmap.ic_fascia_normal, "5档");
                break;

        }
    }

    /**
     * Takes a string resource id, used by the fixed mode types.
     */
    private void setFasciaImageAndText(BaseViewHolder helper, int resId, int str) {
        ImageLoader.loadImage((ImageView) helper.getView(R.id.item_rope_type_iv), resId);
        helper.setText(R.id.item_rope_type_tv, str);//某个时刻通过View对象改变其显示值
    }

    /**
     * Takes a literal string, used for the 501 to 505 labels.
     */
    private void setFasciaImageAndText(BaseViewHolder helper, int resId, String str) {
        ImageLoader.loadImage((ImageView) helper.getView(R.id.item_rope_type_iv), resId);
        helper.setText(R.id.item_rope_type_tv, str);//某个时刻通过View对象改变其显示值
    }
}
