/*
 * Adapter over a caller-owned list of IntegralInfoBean rows, using one row layout for both modes.
 * mType picks how the description and right-hand column are filled. The list reference is stored,
 * not copied, so callers change that list and then notify the adapter to refresh.
 */
package com.prinero.yijian.mvp.ui.my.integral.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.integral.IntegralInfoBean;

import java.util.List;

/**
 * 积分任务(type 0：任务、可得积分、是否完成)或积分记录(type 1：来源、时间、积分变化)
 */
public class MyIntegralAdapter extends RecyclerView.Adapter<MyIntegralAdapter.ViewHolder> {

    private final Context mContext;
    private final List<IntegralInfoBean> mList;
    /**
     * 0 selects task mode; any other value selects record mode.
     */
    private final int mType;

    public MyIntegralAdapter(Context context, List<IntegralInfoBean> list, int type) {
        mContext = context;
        mList = list;
        mType = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both modes use the same row layout, so viewType is ignored.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IntegralInfoBean bean = mList.get(position);
        holder.title.setText(bean.getTitle());
        if (mType == 0) {
            // Task mode formats the coin amount into a string resource and shows done or to-do on
            // the right.
            holder.desc.setText(mContext.getString(R.string.integral_task_coin, bean.getCoin()));
            holder.right.setText(bean.isDone() ? R.string.integral_task_done : R.string.integral_task_todo);
        } else {
            // Record mode shows the time and the coin change as the bean holds them.
            holder.desc.setText(bean.getAdd_time());
            holder.right.setText(bean.getCoin());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView desc;
        TextView right;

        /**
         * Looks up the three text views once per holder, so binding only sets text.
         */
        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_title_tv);
            desc = itemView.findViewById(R.id.item_desc_tv);
            right = itemView.findViewById(R.id.item_right_tv);
        }
    }
}
