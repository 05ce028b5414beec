/*
 * Lists sports plans to choose from, one row per plan with a button holding the plan name and a
 * text holding its introduction. The checked flag of each plan picks the button's colours: white
 * text on the "true" background when checked, dark text on the "false" background otherwise. Taps
 * on a button go to the listener set through setOnItemClickListener, which gets the plan id and
 * row position. The host changes selection by updating the flags and rebinding rows.
 */
package com.prinero.yijian.mvp.ui.home.plan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinero.yijian.R;
import com.prinero.yijian.bean.home.SportsPlanBean;

import java.util.List;

public class MakePlanAdapter extends RecyclerView.Adapter<MakePlanAdapter.ViewHolder> {
    private List<SportsPlanBean> data;
    private Context context;

    public MakePlanAdapter(Context context, List<SportsPlanBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MakePlanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's, so colours and
        // drawables come from the context given at construction.
        View view = LayoutInflater.from(context).inflate(R.layout.item_make_plan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MakePlanAdapter.ViewHolder holder, final int position) {
        final SportsPlanBean sportsPlanBean = data.get(position);
        // Both branches set colour and background every time, so a recycled row never keeps the
        // look of the plan it showed before.
        if (sportsPlanBean.getChecked()) {
            holder.bt.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.bt.setBackground(context.getResources().getDrawable(R.drawable.button_plan_true));
        } else {
            holder.bt.setTextColor(context.getResources().getColor(R.color.colorBlack_333333));
            holder.bt.setBackground(context.getResources().getDrawable(R.drawable.button_plan_false));
        }
        holder.bt.setText(sportsPlanBean.getPlan_name());
        holder.tv.setText(sportsPlanBean.getPlan_introduction());

        // The listener is replaced on each bind and keeps the id and position of this bind, so
        // rows moved without a rebind report their old position.
        holder.bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a listener is set, button taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(sportsPlanBean.getId(), position);
                }
            }
        });
    }


    /**
     * item的点击事件
     */
    public interface OnItemClickListener {
        /**
         * Gets the plan's id and the adapter position at the time the row was bound.
         */
        void onItemClick(int id, int position);
    }

    /**
     * At most one listener at a time; setting a new one replaces the old, and null turns taps off.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Row count is the list size; the list is read directly, not copied.
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bt_item_make_plan)
        TextView bt;
        @BindView(R.id.tv_item_make_plan)
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
