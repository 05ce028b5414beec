/*
 * Shows the training steps of a plan as calendar rows, one row per entry of the list passed in.
 * Each row gets the step's action and its duration in minutes, and a third line that depends on
 * the sport type. For type 2 it shows stroke rate ("桨频") and for any other type it shows speed
 * ("速度").
 */
package com.prinero.yijian.mvp.ui.home.plan.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinero.yijian.R;
import com.prinero.yijian.bean.home.UserPlanBean;
import com.prinero.yijian.util.DoubleFormatTools;

import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {
    /**
     * The list is kept by reference and read by position on each bind, so its size must match what
     * the view was last told.
     */
    private List<UserPlanBean.TrainSettingBean> data;
    /**
     * Fixed per adapter: 2 selects the stroke-rate label, every other value the speed label.
     */
    private final int sportType;

    public CalendarAdapter(List<UserPlanBean.TrainSettingBean> data, int sportType) {
        this.data = data;
        this.sportType = sportType;
    }

    @NonNull
    @Override
    public CalendarAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarAdapter.ViewHolder holder, int position) {
        // A null entry or an empty action clears the three texts and skips the rest of binding
        // for that row.
        if (data.get(position) == null || TextUtils.isEmpty(data.get(position).getAction())) {
            holder.tv_calendar_item_action.setText("");
            holder.tv_calendar_item_actiontime.setText("");
            holder.tv_calendar_item_hz.setText("");
            return;
        }
        holder.tv_calendar_item_action.setText(data.get(position).getAction() + "");
        // The duration is shown as the raw value followed by "分钟" (minutes), so an action time of
        // 30 shows as "30分钟".
        holder.tv_calendar_item_actiontime.setText(data.get(position).getAction_time() + "分钟");

        if (sportType == 2) {
            holder.tv_calendar_item_hz.setText("桨频" + data.get(position).getHz());
        } else {
            // Speed text needs hz to be a numeric string: parseDouble throws on a null or
            // non-numeric value, and that would fail the bind.
            holder.tv_calendar_item_hz.setText("速度" + DoubleFormatTools.format1points(Double.parseDouble(data.get(position).getHz())));
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so null entries still count as rows and bind as
        // blank rows.
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_calendar_item_action)
        TextView tv_calendar_item_action;
        @BindView(R.id.tv_calendar_item_actiontime)
        TextView tv_calendar_item_actiontime;
        @BindView(R.id.tv_calendar_item_distance)
        TextView tv_calendar_item_distance;
        @BindView(R.id.tv_calendar_item_hz)
        TextView tv_calendar_item_hz;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields through the binding class for this holder; after
            // this they refer to views in this row.
            ButterKnife.bind(this, itemView);
        }
    }
}
