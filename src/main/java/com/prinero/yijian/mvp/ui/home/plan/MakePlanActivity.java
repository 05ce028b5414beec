/*
 * Lets the user pick one training plan of a given type and join it. init reads the plan type (1
 * when absent) and the device type. setViewsValue loads the plans for that type into mPlans, and a
 * tap marks exactly one as checked and remembers it. The join button calls the training
 * presenter's addUserPlan. Only a reply with code 1 posts an AddPlanBean, opens the plan's
 * calendar and closes this screen.
 */
package com.prinero.yijian.mvp.ui.home.plan;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.R;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.bean.home.AddPlanBean;
import com.prinero.yijian.bean.home.SportsPlanBean;
import com.prinero.yijian.mvp.ui.home.fragment.sub.logic.TrainHomeContract;
import com.prinero.yijian.mvp.ui.home.fragment.sub.logic.TrainHomePresenter;
import com.prinero.yijian.mvp.ui.home.plan.adapter.MakePlanAdapter;
import com.prinero.yijian.util.NToast;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 制定训练计划：按 "type"(1 跑步机，2 划船机)列出可选计划，选中一个加入，成功后进入该计划的日程页。
 * "deviceType" 为设备类型(run / rowing ...)，原样交给日程页。
 */
public class MakePlanActivity extends BaseActivity<IBaseMvpContract.IBaseMvpPresenter> {

    private final List<SportsPlanBean> mPlans = new ArrayList<>();
    private MakePlanAdapter mAdapter;
    private int mType;
    private String mDeviceType;
    /**
     * The last tapped plan. It is null until a tap, and joining is refused while it is null.
     */
    private SportsPlanBean mChecked;

    @Override
    public void init() {
        mType = getIntent().getIntExtra("type", 1);
        mDeviceType = getIntent().getStringExtra("deviceType");
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_make_plan;
    }

    @Override
    public void initView() {
        setupNavigationView(false).initBaseNavigation(this, R.string.make_plan_title);
        RecyclerView recyclerView = findViewById(R.id.rv_make_plan);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MakePlanAdapter(this, mPlans);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new MakePlanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id, int position) {
                // Compares by reference, so only the tapped object ends up checked. Tapping
                // position 1 of three plans unchecks 0 and 2 and checks 1.
                for (SportsPlanBean plan : mPlans) {
                    plan.setChecked(plan == mPlans.get(position));
                }
                mChecked = mPlans.get(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.bt_make_plan_join).setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        Map<String, Object> params = new HashMap<>();
        params.put("plan_type", mType);
        HttpLoader.getInstance().get("v5/plan/list", params, new HttpCallback<ApiListResp<SportsPlanBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(ApiListResp<SportsPlanBean> data, int code, String msg) {
                // A reply replaces the whole list; a null list from the server leaves it empty.
                mPlans.clear();
                if (data.getLists() != null) {
                    mPlans.addAll(data.getLists());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, Throwable e) {
                showToast(e.getMessage(), true);
            }
        });
    }

    @Override
    public void onClickDispatch(View v) {
        if (v.getId() == R.id.bt_make_plan_join) {
            if (mChecked == null) {
                NToast.shortToast(R.string.please_select_a_plan);
                return;
            }
            joinPlan(mChecked);
        }
    }

    /**
     * 加入计划：成功(code 1)通知首页并打开日程页，否则提示服务端的信息
     */
    private void joinPlan(final SportsPlanBean plan) {
        // A new TrainHomePresenter is built with this activity as context just to send the join
        // request, and its listener receives the outcome.
        new TrainHomePresenter<TrainHomeContract.View>(this).addUserPlan(mType, plan.getId(), plan.getPlan_name(),
                new TrainHomeContract.Model.ModeAddPlanListener() {
                    @Override
                    public void onComplete(HttpResult result) {
                        // Any other code shows the server message and keeps both the screen and
                        // the selection, so the user can try again.
                        if (result.getCode() != 1) {
                            NToast.shortToast(result.getMessage());
                            return;
                        }
                        EventBus.getDefault().post(new AddPlanBean(plan.getId()));
                        CalendarActivity.show(mContext, plan.getId(), plan.getPlan_name(), mType,
                                TextUtils.isEmpty(mDeviceType) ? (mType == 2 ? "rowing" : "run") : mDeviceType);
                        // Finishing here means that going back from the calendar skips this
                        // screen.
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        NToast.shortToast(message);
                    }
                });
    }
}
