/*
 * Shows the bracelet's alarms in a vertical list with left-swipe row actions, switching between an
 * empty layout and a data layout. The presenter reloads the list on every resume and answers
 * through getDataListCallback, which replaces the adapter's rows. Row actions from the adapter
 * first send the alarm command to the bracelet through BraceletSDKHelper, then ask the presenter
 * to delete or update the stored alarm. Both the add text and the navigation bar's right button
 * lead to the add screen, which opens only while fewer than three alarms are listed.
 */
package com.prinero.yijian.mvp.ui.blacelet.set;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.log.LogUtils;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BAlarmBean;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSDKHelper;
import com.prinero.yijian.mvp.ui.blacelet.set.adapter.BSetAlarmListAdapter;
import com.prinero.yijian.mvp.ui.blacelet.set.logic.BAlarmListPresenter;
import com.prinero.yijian.mvp.ui.blacelet.set.logic.IBAlarmListContract;
import com.prinero.yijian.widget.slideswaphelper.PlusItemSlideCallback;
import com.prinero.yijian.widget.slideswaphelper.WItemTouchHelperPlus;

import java.util.List;

/**
 * 闹钟列表
 */
@Presenter(BAlarmListPresenter.class)
public class BraceletSetAlarmListActivity extends BaseActivity<IBAlarmListContract.IPresenter> implements IBAlarmListContract.IView {


    /**
     * Shown when there are no alarms; showDataLayout toggles it against ll_data_layout so exactly
     * one of the two is visible.
     */
    @BindView(R.id.ll_empty_layout)
    LinearLayout ll_emptylayout_root;
    @BindView(R.id.ll_data_layout)
    LinearLayout ll_data_layout;
    @BindView(R.id.smart_refresh_list_rv)
    RecyclerView mSmartRefreshListRv;
    @BindView(R.id.tv_add)
    TextView tv_add;

    /**
     * Created in setViewsValue, and jump reads its row count, so jump relies on setViewsValue
     * having run first.
     */
    private BSetAlarmListAdapter listAdapter;

    /**
     * Bound to tv_add by the view binding; it takes the same path as the navigation bar's right
     * button.
     */
    @OnClick({R.id.tv_add})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        if (view.getId() == R.id.tv_add) {
            jump();
        }
    }

    private void jump() {
        // The count is the adapter's current rows, which mirror the last data callback, so with 3
        // alarms shown only the toast appears and nothing opens.
        if (listAdapter.getDataListSize() >= 3) {
            ToastUtils.show("手环闹钟最多添加3个");
        } else {
            Intent intent = new Intent(mContext, BraceletSetAlarmAddActivity.class);
            // The add screen gets the current number of alarms under the key key_int, for example
            // 2 when two rows are listed.
            intent.putExtra("key_int", listAdapter.getDataListSize());
            ActivityUtils.launchActivity(mContext, intent);
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_set_alarm_list;
    }

    @Override
    public void initView() {
    }

    /**
     * true shows the list and hides the empty layout; false does the reverse.
     */
    private void showDataLayout(boolean showData) {
        ll_emptylayout_root.setVisibility(showData ? View.GONE : View.VISIBLE);
        ll_data_layout.setVisibility(showData ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setViewsValue() {
        // Starts on the empty layout until the first data callback arrives.
        showDataLayout(false);
        setupNavigationView(false).initBaseNavigation(this, getString(R.string.bracelet_set_alarm_clock))
                .setText(R.id.txt_right_btn, "添加")
                .setViewVisible(R.id.txt_right_btn, View.VISIBLE)
                .setOnClickListener(R.id.txt_right_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jump();
                    }
                });
        mSmartRefreshListRv.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSmartRefreshListRv.setLayoutManager(manager);
        //左滑效果
        PlusItemSlideCallback callback = new PlusItemSlideCallback();
        callback.setType("itemView");
        WItemTouchHelperPlus helperPlus = new WItemTouchHelperPlus(callback);
        helperPlus.attachToRecyclerView(mSmartRefreshListRv);
        // Row clicks inside items reach the listener below with the row's bean, its position and
        // an action code.
        listAdapter = new BSetAlarmListAdapter(mContext);
        mSmartRefreshListRv.setAdapter(listAdapter);
        // Any action code other than the two handled ones is ignored. Each handled branch writes
        // the alarm to the bracelet with its alarm_order, its week value cast to a byte, hour and
        // minute, and only then updates the stored copy through the presenter.
        listAdapter.setOnItemChildClickListener(new BaseRecyclerViewAdapter.OnItemChildClickListener() {
            @Override
            public void click(Object data, int position, int actionType) {
                BAlarmBean bean = (BAlarmBean) data;
                // 33: delete the alarm, 31: switch it on or off
                if (actionType == 33) {
                    if (getPresenter() != null) {
                        // Deleting sends the alarm with its on flag forced to false before the
                        // stored record is removed by id, and both steps run only when a presenter
                        // exists.
                        BraceletSDKHelper.getInstance().sendToSetAlarmCommand(bean.getAlarm_order(), (byte) bean.getWeek_peroid(), bean.getHour(), bean.getMinute(), false, 5);
                        getPresenter().delAlarm(bean.getId());
                    }
                } else if (actionType == 31) {
                    // Toggling sends the bean's current on state to the bracelet even without a
                    // presenter, then saves the same state in its numeric form.
                    BraceletSDKHelper.getInstance().sendToSetAlarmCommand(bean.getAlarm_order(), (byte) bean.getWeek_peroid(), bean.getHour(), bean.getMinute(), bean.getIs_open(), 5);
                    if (getPresenter() != null) {
                        getPresenter().setAlarm(bean.getId(), bean.getAlarm_order(), (byte) bean.getWeek_peroid(),
                                bean.getHour(), bean.getMinute(), bean.getIs_openNum(), 5);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so returning from the add screen reloads the list;
        // getDataListCallback receives the result.
        if (getPresenter() != null) {
            getPresenter().getDataList();
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);

    }

    @Override
    public void getDataListCallback(List<BAlarmBean> dataList) {
        // A null or empty list switches to the empty layout and clears the adapter's old rows.
        // Non-empty data replaces the rows rather than appending to them.
        if (dataList != null && dataList.size() > 0) {
            showDataLayout(true);
            listAdapter.clearData();
            listAdapter.addData(dataList);
        } else {
            showDataLayout(false);
            listAdapter.clearData();
        }
    }

    @Override
    public void setAlarmCallback() {
        // Only logs the success; the list is not reloaded here.
        LogUtils.e("===========闹钟 开启关闭 成功");
    }

    private void initHeadView() {
    }
}
