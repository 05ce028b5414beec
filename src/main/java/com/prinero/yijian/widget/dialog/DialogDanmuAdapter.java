/*
 * Builds the chips for a flow layout of barrage entries. Each entry's content goes into an
 * inflated text chip, and the chip's rounded background is tinted with a colour picked at random
 * from a fixed palette. The flow layout asks getView for one view per item, and the selection
 * callbacks only log the position after the base class handles it. The colour is drawn again on
 * every getView call, so an entry can change tint whenever its views are rebuilt.
 */
package com.prinero.yijian.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lib.common.log.LogUtils;
import com.lib.common.widget.flowlayout.FlowLayout;
import com.lib.common.widget.flowlayout.TagAdapter;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.yhome.LiveDataYResp;

import java.util.List;
import java.util.Random;

/**
 * 弹幕弹窗：
 */
public class DialogDanmuAdapter extends TagAdapter<LiveDataYResp.BarrageListBean> {

    private DialogDanmuListener danmuListener;
    private Context mContext;


    private LayoutInflater mInflater;

    private int currentChildPos;

    /**
     * The raw list goes straight to the base adapter, and its elements must be BarrageListBean
     * because getView receives them with that type.
     */
    public DialogDanmuAdapter(Context context, List datas) {
        super(datas);
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setDanmuListener(DialogDanmuListener danmuListener) {
        this.danmuListener = danmuListener;
    }

    public void setCurrentChildPos(int currentChildPos) {
        this.currentChildPos = currentChildPos;
    }

    /**
     * Nine colour resources; getView draws an index from 0 to 8, so the lookup always stays inside
     * this array.
     */
    private int[] backColors = new int[]{R.color.color_FDB88F, R.color.color_F8A9A5, R.color.color_C7BEF7,
            R.color.color_FF8D87, R.color.color_F7B84F, R.color.color_FFD763, R.color.color_DFCCAE, R.color.color_FD953C,
            R.color.color_B2E8D8};

    @Override
    public View getView(FlowLayout parent, int position, LiveDataYResp.BarrageListBean bean) {
        // Inflated without a parent, so layout attributes on the item's root are not resolved
        // against any container here.
        View view = mInflater.inflate(R.layout.item_dialog_danmu_flowlayout, null, false);
        TextView tv = (TextView) view.findViewById(R.id.tv_item_flow);
        tv.setText(bean.getContent());
        Random random = new Random();
        // For example, a draw of 3 picks color_FF8D87 and a draw of 8 picks color_B2E8D8.
        int colorTemp = random.nextInt(9);// 从9个颜色中随机取一个
        Drawable drawablebg = tv.getBackground();
        // The cast needs the item layout's text background to be a GradientDrawable; setColor
        // replaces only its fill and keeps the shape defined in the resource.
        GradientDrawable myGrad = (GradientDrawable) drawablebg;
        myGrad.setColor(ContextCompat.getColor(mContext, backColors[colorTemp]));
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        LogUtils.e("===选择位置：" + position);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        LogUtils.e("===未选择位置：" + position);
    }
}
