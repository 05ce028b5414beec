/*
 * Shows leave-reason entries as single-choice chips in a flow layout. The chip whose position
 * equals currentChildPos gets an amber fill with white text, and every other chip gets a grey fill
 * with grey text. When the flow layout reports a selection, the position is stored and
 * notifyDataChanged asks for the views to be rebuilt, so getView repaints the highlight. Callers
 * may preset the position through the setter before the chips are first built.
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

public class DialogExitCauseAdapter extends TagAdapter<LiveDataYResp.LeaveRemarkListBean> {

    private LayoutInflater mInflater;
    private DialogDanmuListener danmuListener;
    private Context mContext;

    public DialogExitCauseAdapter(Context context, List datas) {
        super(datas);
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setDanmuListener(DialogDanmuListener danmuListener) {
        this.danmuListener = danmuListener;
    }

    /**
     * -1 matches no position because positions start at 0, so no chip is highlighted until a
     * selection or a setter call.
     */
    private int currentChildPos = -1;


    /**
     * Only stores the value; the change is not drawn until views are built or rebuilt.
     */
    public void setCurrentChildPos(int currentChildPos) {
        this.currentChildPos = currentChildPos;
    }

    @Override
    public View getView(FlowLayout parent, int position, LiveDataYResp.LeaveRemarkListBean bean) {
        View view = mInflater.inflate(R.layout.item_dialog_exit_cause_flowlayout, null, false);
        TextView tv = (TextView) view.findViewById(R.id.tv_item_flow);
        tv.setText(bean.getContent());

        Drawable drawablebg = tv.getBackground();
        GradientDrawable myGrad = (GradientDrawable) drawablebg;
        // For example, with currentChildPos 2, item 2 gets color_F8B84E with white text, and items
        // 0, 1 and 3 get color_F2F2F2 with color_969696 text.
        if (currentChildPos == position) {
            myGrad.setColor(ContextCompat.getColor(mContext, R.color.color_F8B84E));
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            myGrad.setColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_969696));
        }

        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        LogUtils.e("===选择位置：" + position);

        // The position must be stored before the rebuild so that getView compares against the new
        // selection.
        currentChildPos = position;
        notifyDataChanged();
    }

    @Override
    public void unSelected(int position, View view) {
        // Only logs, and currentChildPos is left as it is, so the last chosen chip keeps its
        // highlight.
        super.unSelected(position, view);
        LogUtils.e("===未选择位置：" + position);
    }

}
