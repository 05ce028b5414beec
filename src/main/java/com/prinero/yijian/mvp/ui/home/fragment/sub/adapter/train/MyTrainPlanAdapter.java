/*
 * Binds a home-screen list of training plans, picking one of three row layouts per plan by its
 * item type and wiring each row's taps to the screen that fits that state. A plan with no progress
 * offers a way to make a plan. A plan under way shows its totals and opens the plan calendar. A
 * finished plan offers a next plan and leaves its refresh button to the adapter's child-click
 * listener.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.utils.activity.ActivityUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.home.train.SportIndexData;
import com.prinero.yijian.mvp.ui.fat.FatScaleHomeActivity;
import com.prinero.yijian.mvp.ui.home.plan.CalendarActivity;
import com.prinero.yijian.mvp.ui.home.plan.MakePlanActivity;

import java.util.ArrayList;

public class MyTrainPlanAdapter extends BaseMultiItemQuickAdapter<SportIndexData.PlanInfoBean, BaseViewHolder> {
    public MyTrainPlanAdapter() {
        super(new ArrayList<>());
        // 0: no plan, 1 and 3: plan in progress, 2: plan done
        addItemType(0, R.layout.item_home_train_plan_status_no_plan);
        // Types 1 and 3 share this layout and the same branch in convert, so they render
        // identically.
        addItemType(1, R.layout.item_home_train_plan_status_planing);
        addItemType(3, R.layout.item_home_train_plan_status_planing);
        addItemType(2, R.layout.item_home_train_plan_status_done);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SportIndexData.PlanInfoBean item) {
        // The view type is the item type registered through addItemType in the constructor, so it
        // always matches one of the layouts set there.
        switch (helper.getItemViewType()){
            case 0:
                helper.setText(R.id.item_title_tv, item.getPlan_name())
                        .setText(R.id.item_des_tv, mContext.getResources().getString(R.string.join_num, item.getJoin_user_num()));
                // Only the status text is tappable here; it starts plan creation with the plan
                // type passed as "type".
                helper.getView(R.id.item_status_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MakePlanActivity.class);
                        intent.putExtra("type",item.getPlan_type());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 3:
            case 1:
                helper.setText(R.id.item_title_tv, item.getPlan_name())
                        .setText(R.id.item_status_tv,item.getTrain_status()== 1?R.string.finished_course_title:R.string.unfinished_course_title)
                        .setText(R.id.tv_have_miles_text,String.valueOf(item.getTotal_distance()))
                        .setText(R.id.tv_have_time_text,String.valueOf(item.getTotal_time()))
                        .setText(R.id.tv_have_calorie_text,String.valueOf(item.getTotal_kcal()))
                        .setText(R.id.tv_have_plan_des,item.getTrain_name())
                        .setVisible(R.id.have_plan_rl, item.getTrain_status() != 2)
                        .setVisible(R.id.tv_today_no_train,item.getTrain_status() == 2);
                // The whole row opens the calendar; the plan type travels under the key
                // "sportType", not "type" as in the other branches.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, CalendarActivity.class);
                        intent.putExtra("plan_id", item.getPlan_id());
                        intent.putExtra("plan_name", item.getPlan_name());
                        intent.putExtra("sportType", item.getPlan_type());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 2:
                helper.setText(R.id.item_title_tv, item.getPlan_name())
                        .setText(R.id.tv_done_plan, mContext.getResources().getString(R.string.done_plan_name,item.getPlan_name()));
                // ll_refresh is only registered with the adapter, so its tap goes to whatever
                // child-click listener the owner set. ll_next is handled right here.
                helper.addOnClickListener(R.id.ll_refresh);
                helper.getView(R.id.ll_next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plan type 3 opens the fat scale home with no extras; every other type
                        // reopens plan creation with that type.
                        if (3 == item.getPlan_type()) {
                            ActivityUtils.launchActivity(mContext, FatScaleHomeActivity.class);
                        } else {
                            Intent intent = new Intent(mContext, MakePlanActivity.class);
                            intent.putExtra("type",item.getPlan_type());
                            mContext.startActivity(intent);
                        }
                    }
                });
                break;
            // Any type outside 0 to 3 binds nothing and keeps whatever the recycled view last
            // showed.
            default:
                break;
        }
    }
}
