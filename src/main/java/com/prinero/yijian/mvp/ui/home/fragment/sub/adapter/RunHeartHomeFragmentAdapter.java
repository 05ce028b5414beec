/*
 * Shows each HeartDriveAIRunTypeResp name as a selectable item in a RecyclerView and highlights
 * one of them. currentPos holds the highlighted position. Clicking an unlocked item moves the
 * highlight there, redraws every item and reports the click to onItemClickListener if one is set.
 * Clicking an item whose is_select is 0 only shows a toast.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.toast.ToastUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.heartdrun.HeartDriveAIRunTypeResp;

public class RunHeartHomeFragmentAdapter extends BaseRecyclerViewAdapter<HeartDriveAIRunTypeResp> {

    /**
     * Starts at 0, so the first item is highlighted before any click.
     */
    private int currentPos;//当前选中项

    public RunHeartHomeFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new IAbsViewHolder(convertView);
    }

    @Override
    public int getConvertViewRsId(int position) {
        return R.layout.item_run_heart_home_fragment;
    }

    public class IAbsViewHolder extends AbsViewHolder<HeartDriveAIRunTypeResp> {
        TextView tv_run_heart_type1;

        public IAbsViewHolder(View itemView) {
            super(itemView);
            tv_run_heart_type1 = itemView.findViewById(R.id.tv_run_heart_type1);
        }

        @Override
        public void bindData(final HeartDriveAIRunTypeResp bean, final int position, Object... mulitipes) {
            // A null bean returns before the text, style or listener are set, so the holder keeps
            // whatever it last showed.
            if (bean == null)
                return;

            ViewSetDataUtil.setTextViewData(tv_run_heart_type1, bean.name);

            // The style is chosen on every bind. For example, with currentPos 2 only the item at
            // position 2 gets white text on the solid background, and every other item gets red
            // text on the stroked background.
            if(position == currentPos){
                tv_run_heart_type1.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv_run_heart_type1.setBackground(mContext.getResources().getDrawable(R.drawable.bracelet_bg_heart_run_solid));
            }else{
                tv_run_heart_type1.setTextColor(ContextCompat.getColor(mContext, R.color.color_e7372f));
                tv_run_heart_type1.setBackground(mContext.getResources().getDrawable(R.drawable.bracelet_bg_heart_run_stroke));
            }

            // The listener is replaced on each bind so that the captured bean and position always
            // match the item currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An is_select of 0 marks a locked item: the click leaves currentPos unchanged
                    // and does not reach onItemClickListener.
                    if (bean.is_select == 0) {
                        ToastUtils.show("上一级运动完成后能解锁本次运动");
                        return;
                    }
                    currentPos = position;
                    // Rebinding every item is needed so the previously highlighted item goes back
                    // to the stroked style.
                    notifyDataSetChanged();
                    if (onItemClickListener != null) {
                        onItemClickListener.click(bean, position);
                    }
                }
            });
        }
    }
}
