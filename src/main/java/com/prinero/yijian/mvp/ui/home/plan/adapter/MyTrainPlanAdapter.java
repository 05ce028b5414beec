/*
 * Lists a user's training plans and picks a row kind for each item. Status "1" gets the
 * in-progress row, any other status the finished row, and a null item the empty-state row.
 * getItemViewType gives the kind, getConvertViewRsId the layout for it and createViewHoler the
 * holder that binds it, so the three must agree on the same type values. In-progress rows open the
 * calendar screen for their plan. Finished rows can join the same plan again, which opens the
 * calendar on success, or move on to picking the next plan. dataType 2 switches the empty layout
 * and the follow-on screens to the body-fat flow.
 */
package com.prinero.yijian.mvp.ui.home.plan.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.toast.ToastUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.bean.my.MyTrainPlanChildResp;
import com.prinero.yijian.bean.my.MyTrainPlanResp;
import com.prinero.yijian.mvp.ui.fat.FatScaleHomeActivity;
import com.prinero.yijian.mvp.ui.home.fragment.sub.logic.TrainHomeContract;
import com.prinero.yijian.mvp.ui.home.fragment.sub.logic.TrainHomePresenter;
import com.prinero.yijian.mvp.ui.home.plan.CalendarActivity;
import com.prinero.yijian.mvp.ui.home.plan.MakePlanActivity;
import com.prinero.yijian.util.NToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的训练计划适配器
 */

public class MyTrainPlanAdapter extends BaseRecyclerViewAdapter<MyTrainPlanResp> {

    /**
     * The values 4 and 5 mark finished and in-progress rows; -1, used for null items, falls to the
     * default branches as the empty-state row.
     */
    final int VIEW_TYPE_DONE = 4;
    final int VIEW_TYPE_GO_ON = 5;
    /**
     * 2 selects the body-fat variant: its empty layout, and the fat scale home screen instead of
     * event 117 or the make-plan screen.
     */
    private int dataType;

    public MyTrainPlanAdapter(Context context, int dataType) {
        super(context);
        this.dataType = dataType;
    }

    @Override
    public int getItemViewType(int position) {

        MyTrainPlanResp itemData = getItem(position);
        if (itemData == null) {
            // A null item gets type -1, so both createViewHoler and getConvertViewRsId take their
            // default branch and show the empty-state row.
            return -1;
        }
        // Switching on a String throws on a null status, so a non-null item is expected to carry a
        // status.
        switch (itemData.getStatus()) {
            case "1":
                return VIEW_TYPE_GO_ON;
            default:
                return VIEW_TYPE_DONE;
        }
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_DONE:
                return new DoneViewHolder(itemView);
            case VIEW_TYPE_GO_ON:
                return new ViewHolder(itemView);
            default:
                // The empty-state holder ignores its data and only wires the create button,
                // setting its listener again on each bind.
                return new AbsViewHolder(itemView) {
                    @Override
                    public void bindData(Object o, int position, Object... exInfo) {
                        findViewById(R.id.tv_creat).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dataType == 2) {
                                    ActivityUtils.launchActivity(mContext, FatScaleHomeActivity.class);
                                } else {
                                    // Outside the body-fat list the create tap does not navigate
                                    // here; it posts event 117 for whichever subscriber handles
                                    // it.
                                    EventBus.getDefault().post(new EventBusUtils.Events(117));
                                }
                            }
                        });
                    }
                };

        }
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        switch (viewType) {
            case VIEW_TYPE_DONE:
                return R.layout.item_my_train_plan_status_done;
            case VIEW_TYPE_GO_ON:
                return R.layout.item_my_train_plan_status;
            default:
                // The empty layout differs by list kind, and both layouts are expected to have a
                // tv_creat view that the empty holder looks up.
                if (dataType == 2) {
                    return R.layout.empty_layout_mytrainplan_fat;
                }
                return R.layout.empty_layout_mytrainplan;
        }
    }

    class ViewHolder extends AbsViewHolder<MyTrainPlanResp> {
        /**
         * mType is only overwritten for types "1" or "2"; for empty or other types a recycled
         * holder keeps the value from its previous bind.
         */
        private String mType = "run";
        /**
         * Field initializers run right after super(itemView) and before the constructor body, so
         * these lookups happen once per holder, not on every bind.
         */
        private TextView item_title_tv = (TextView) findViewById(R.id.item_title_tv);
        private TextView item_status_tv = (TextView) findViewById(R.id.item_status_tv);
        private TextView tv_have_miles_text = (TextView) findViewById(R.id.tv_have_miles_text);
        private TextView tv_have_time_text = (TextView) findViewById(R.id.tv_have_time_text);
        private TextView tv_have_calorie_text = (TextView) findViewById(R.id.tv_have_calorie_text);
        private TextView tv_have_plan_des = (TextView) findViewById(R.id.tv_have_plan_des);
        private RelativeLayout have_plan_rl = (RelativeLayout) findViewById(R.id.have_plan_rl);
        private TextView tv_today_no_train = (TextView) findViewById(R.id.tv_today_no_train);

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final MyTrainPlanResp bean, int position, Object... exInfo) {
            if (bean == null) {
                return;
            }
            ViewSetDataUtil.setTextViewData(item_title_tv, bean.getType());
            ViewSetDataUtil.setTextViewData(item_status_tv, bean.getStatusName());
            MyTrainPlanChildResp train_info = bean.getTrain_info();
            // A non-empty total time is what decides whether the day's stats block is shown;
            // without it only the no-training text is visible.
            if (train_info != null && !TextUtils.isEmpty(train_info.getTotal_time())) {
                have_plan_rl.setVisibility(View.VISIBLE);
                tv_today_no_train.setVisibility(View.GONE);
                ViewSetDataUtil.setTextViewData(tv_have_miles_text, train_info.getTotal_kilometre());
                ViewSetDataUtil.setTextViewData(tv_have_time_text, train_info.getTotal_time());
                ViewSetDataUtil.setTextViewData(tv_have_calorie_text, train_info.getTotal_kcal());
                ViewSetDataUtil.setTextViewData(tv_have_plan_des, train_info.getTrain_name());
            } else {
                have_plan_rl.setVisibility(View.GONE);
                tv_today_no_train.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(bean.getTypes())) {
                switch (bean.getTypes()) {
                    case "1":
                        mType = "run";
                        break;
                    case "2":
                        mType = "rowing";
                        break;
                    default:
                        break;
                }
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // sportType is passed as the int of types, as CalendarActivity reads it, and
                    // deviceType as the mapped mType.
                    Intent intent = new Intent(mContext, CalendarActivity.class);
                    intent.putExtra("plan_id", bean.getPlan_id());
                    intent.putExtra("plan_name", bean.getPlan_name());
                    // An empty types value is sent as -1; a non-empty value that is not a number
                    // makes parseInt throw when the row is tapped.
                    intent.putExtra("sportType", TextUtils.isEmpty(bean.getTypes()) ? -1 : Integer.parseInt(bean.getTypes()));
                    intent.putExtra("deviceType", mType);
                    mContext.startActivity(intent);
                }
            });

        }
    }

    /**
     * Binds a finished plan row: the title, a message naming the finished plan, a button to join
     * the same plan again and a button to move on to the next plan.
     */
    class DoneViewHolder extends AbsViewHolder<MyTrainPlanResp> {
        private String mType = "run";
        private TextView item_title_tv = (TextView) findViewById(R.id.item_title_tv);
        private TextView tv_done_plan = (TextView) findViewById(R.id.tv_done_plan);
        private LinearLayout ll_refresh = (LinearLayout) findViewById(R.id.ll_refresh);
        private LinearLayout ll_next = (LinearLayout) findViewById(R.id.ll_next);

        public DoneViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final MyTrainPlanResp bean, int position, Object... exInfo) {
            if (bean == null) {
                return;
            }
            ViewSetDataUtil.setTextViewData(item_title_tv, bean.getType());
            // The plan name is placed into the your_train_plan_done string as its format argument.
            tv_done_plan.setText(mContext.getString(R.string.your_train_plan_done, bean.getPlan_name()));
            if (!TextUtils.isEmpty(bean.getTypes())) {
                switch (bean.getTypes()) {
                    case "1":
                        mType = "run";
                        break;
                    case "2":
                        mType = "rowing";
                        break;
                    default:
                        break;
                }
            }
            MyTrainPlanChildResp train_info = bean.getTrain_info();

            ll_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Joining again sends a new add-plan request for this plan instead of
                    // reopening the old one.
                    againJoin(bean);
                }
            });
            ll_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dataType == 2) {
                        ActivityUtils.launchActivity(mContext, FatScaleHomeActivity.class);
                    } else {
                        Intent intent = new Intent(mContext, MakePlanActivity.class);
                        // The make-plan screen gets the display type string, the same value shown
                        // as the row title, and the device type mapped from types.
                        intent.putExtra("type", bean.getType());
                        intent.putExtra("deviceType", mType);
                        mContext.startActivity(intent);
                    }
                }
            });
            // A listener that does nothing makes the row clickable while taps on the row itself
            // have no effect; only the two buttons act.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
    }

    /**
     * Builds a new presenter for each call and sends the plan's sport type, id and name. Success
     * is passed to addPlanResult and errors show the returned message as a toast. types must be a
     * number: an empty or non-numeric value makes parseInt throw before the request is sent.
     */
    private void againJoin(final MyTrainPlanResp planInfoBean) {
        TrainHomePresenter<TrainHomeContract.View> presenter = new TrainHomePresenter<>(mContext);

        presenter.addUserPlan(Integer.parseInt(planInfoBean.getTypes()),
                planInfoBean.getPlan_id(),
                planInfoBean.getPlan_name(),
                new TrainHomeContract.Model.ModeAddPlanListener() {
                    @Override
                    public void onComplete(HttpResult addPlanBeanHttpResult) {
                        addPlanResult(addPlanBeanHttpResult,
                                planInfoBean.getPlan_name(),
                                planInfoBean.getPlan_id(),
                                Integer.parseInt(planInfoBean.getTypes()));
                    }

                    @Override
                    public void onError(String name) {
                        ToastUtils.show(name);
                    }
                });
    }

    /**
     * 加入成功页面进入日程页，加入失败提示错误
     *
     * @param addPlanBeanHttpResult
     * @param planName              计划名称
     * @param planId                计划id
     * @param type                  运动类型
     */
    public void addPlanResult(HttpResult addPlanBeanHttpResult, String planName, int planId, int type) {
        // Only code 1 counts as success; any other code shows the server's message and leaves the
        // user on this list.
        if (addPlanBeanHttpResult.getCode() == 1) {
            Intent intent = new Intent(getContext(), CalendarActivity.class);
            intent.putExtra("plan_id", planId);
            intent.putExtra("plan_name", planName);
            // This path sends plan_id, plan_name and sportType but no deviceType extra, unlike the
            // in-progress row's tap.
            intent.putExtra("sportType", type);
            ActivityUtils.launchActivity(mContext, intent);

        } else

        {
            NToast.shortToast(addPlanBeanHttpResult.getMessage());
        }

    }

}
