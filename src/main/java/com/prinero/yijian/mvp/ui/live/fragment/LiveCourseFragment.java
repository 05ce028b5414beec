/*
 * Shows seven date tabs above a list of live course items for the chosen day. On lazy load, on
 * event 212 and after an appointment result, getData asks the presenter for the tab dates, resets
 * the day to empty and reloads the list. Tapping a tab highlights it, clears the list, sets that
 * tab's day and reloads. Tapping an item child opens the live page, asks the presenter for an
 * appointment, or opens the recording, depending on live status. tabItemResp keeps the clicked
 * item for goLive and the appointment callback.
 */
package com.prinero.yijian.mvp.ui.live.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.BindViews;

import com.blankj.utilcode.util.ToastUtils;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.fragment.BaseRecyclerViewFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.ylive.LiveAppointmentResp;
import com.prinero.yijian.data.resp.ylive.LiveTabItemResp;
import com.prinero.yijian.data.resp.ylive.LiveTabTopDateResp;
import com.prinero.yijian.mvp.ui.college.course.detail.CourseDetailYellowActivity;
import com.prinero.yijian.mvp.ui.college.course.detail.CourseLiveYellowActivity;
import com.prinero.yijian.mvp.ui.live.fragment.adapter.LiveCourseFragmentAdapter;
import com.prinero.yijian.mvp.ui.live.fragment.logic.ILiveCourseFragmentContract;
import com.prinero.yijian.mvp.ui.live.fragment.logic.LiveCourseFragmentPresenter;
import com.prinero.yijian.widget.LiveTabTopLayout;
import com.prinero.yijian.widget.dialog.PDialogListener;
import com.prinero.yijian.widget.dialog.PublicDialogs;

import java.util.List;

@Presenter(LiveCourseFragmentPresenter.class)
public class LiveCourseFragment extends BaseRecyclerViewFragment<ILiveCourseFragmentContract.IPresenter> implements ILiveCourseFragmentContract.IView {
    /**
     * Bound in id order, so index 0 is lttl_layout1; getTopDateCallback pairs tabs with date
     * entries by this index.
     */
    @BindViews({R.id.lttl_layout1, R.id.lttl_layout2, R.id.lttl_layout3, R.id.lttl_layout4, R.id.lttl_layout5, R.id.lttl_layout6, R.id.lttl_layout7})
    List<LiveTabTopLayout> topLayouts;
    /**
     * Last clicked list item, set by childClickListener and read by goLive and
     * liveAppointmentCallback; null until the first click.
     */
    private LiveTabItemResp tabItemResp;

    @Override
    protected void lazyLoad() {
        getData(true);
    }

    @Override
    public void init() {
        // Registers for events so that doEvents receives them, including command 212.
        setRegisterEvent(true);
    }


    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        initRecyclerView();
    }

    private void getData(boolean init) {
        // Does nothing at all when no presenter is attached.
        if (getPresenter() != null) {
            getPresenter().getTopDate();
            // Resets the day to empty before loading, so the list is not loaded with the day of
            // the tab tapped last.
            getPresenter().setDay("");
            initData(init);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initRecyclerView() {
        // The header is added before the adapter is wired to the recycler view.
        addHeadView();
        getAdapter().setRecyclerView(getRecyclerView()).setEmptyViewResId(R.layout.empty_layout_content);
        setupAdapter();

    }

    private void addHeadView() {
        View headerView = View.inflate(mContext, R.layout.head_empty_layout_23, null);
        getRecyclerView().addHeaderView(headerView);
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_yellow_live_course;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    public static LiveCourseFragment newInstance(int param1) {
        LiveCourseFragment fragment = new LiveCourseFragment();
        Bundle args = new Bundle();
        // The parameter is stored in the arguments under "key_int".
        args.putInt("key_int", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getTopDateCallback(List<LiveTabTopDateResp> topDateRespList) {
        // Tabs are filled only when there are at least as many entries as tabs. For example, 6
        // entries for 7 tabs leaves every tab unchanged, and entries past the seventh are ignored.
        if (topDateRespList != null && topDateRespList.size() >= topLayouts.size()) {
            for (int i = 0; i < topLayouts.size(); i++) {
                final LiveTabTopDateResp resp = topDateRespList.get(i);
                final LiveTabTopLayout view = topLayouts.get(i);
                ViewSetDataUtil.setTextViewData(view.tv_tab_item_week, resp.getTxt());
                ViewSetDataUtil.setTextViewData(view.tv_tab_item_date, resp.getNo());
                // Only the tab whose entry is today is enabled, which gives it the selected look.
                view.tv_tab_item_week.setEnabled(resp.getIs_today());
                view.tv_tab_item_date.setEnabled(resp.getIs_today());
                final int curPos = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order matters: highlight the tab, empty the list, set the day, then
                        // reload with init true.
                        refreshTopLayouts(curPos);
                        getAdapter().clearData();
                        getPresenter().setDay(resp.getDay());
                        initData(true);
                    }
                });
            }
        }
    }

    private void refreshTopLayouts(int pos) {
        for (int i = 0; i < topLayouts.size(); i++) {
            LiveTabTopLayout view = topLayouts.get(i);
            // Enables only the tab at pos; every other tab is disabled.
            view.tv_tab_item_week.setEnabled(pos == i);
            view.tv_tab_item_date.setEnabled(pos == i);
        }
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // Created once on first use; the child click listener is attached only at creation.
        if (mAdapter == null) {
            mAdapter = new LiveCourseFragmentAdapter(mContext);
            mAdapter.setOnItemChildClickListener(childClickListener);

        }
        return mAdapter;
    }

    BaseRecyclerViewAdapter.OnItemChildClickListener childClickListener = new BaseRecyclerViewAdapter.OnItemChildClickListener() {
        @Override
        public void click(Object object, int position, int childPosition) {
            // Assumes the adapter passes a LiveTabItemResp; any status other than 0, 1 or 2 does
            // nothing.
            tabItemResp = (LiveTabItemResp) object;
            switch (tabItemResp.getLive_status()) {
                case 0:                                                 //未开播
                    goLive(tabItemResp.getIs_mark(), false);            //预约，不需要观看直播
                    break;
                case 1:                                                 //正在直播
                    goLive(tabItemResp.getIs_mark(), true);  //预约，需要观看直播
                    break;
                case 2:         //已结束
                    // A positive record id opens the recording detail; otherwise a toast says the
                    // recording is still being generated.
                    if (tabItemResp.getRecord_id() > 0) {
                        CourseDetailYellowActivity.show(mContext, tabItemResp.getRecord_id() + "");
                    } else {
                        ToastUtils.showShort("录播课程正在生成，请稍候再试");
                    }
                    break;
            }
        }
    };

    /**
     * @param isAppointment 是否预约
     * @param video         是否看直播
     */
    private void goLive(boolean isAppointment, boolean video) {
        // With video true, the live page opens using the sport type and live id; otherwise is_mark
        // goes to the presenter, which handles the appointment.
        if (video) {//看直播
            CourseLiveYellowActivity.show(mContext, tabItemResp.getSport_type().getIdentNum(),
                    1, tabItemResp.getLive_id() + "", "", "", tabItemResp.getSport_type().isDevice());
        } else {
            getPresenter().liveAppointment(tabItemResp.getLive_id() + "", tabItemResp.getIs_mark());
        }
    }

    @Override
    public void liveAppointmentCallback(boolean appointment, final LiveAppointmentResp resp) {
        //刷新数据
        getData(false);
        // The success dialog appears only when appointment is false and an item was clicked.
        if (!appointment && tabItemResp != null) {
            PublicDialogs.showAppointSuccessDialog(this.getActivity(), tabItemResp, resp, new PDialogListener() {
                @Override
                public void click(int flag, Dialog dialog, Object extra) {
                    SHARE_MEDIA type = SHARE_MEDIA.WEIXIN;
                    // Flag 1 gives WEIXIN, 2 gives WEIXIN_CIRCLE, and any other flag keeps the
                    // default WEIXIN.
                    type = flag == 1 ? SHARE_MEDIA.WEIXIN : type;
                    type = flag == 2 ? SHARE_MEDIA.WEIXIN_CIRCLE : type;
                    UMImage image = new UMImage(mContext, resp.getShare_img());
                    new ShareAction(LiveCourseFragment.this.getActivity())
                            .setPlatform(type)//传入平台
                            .withMedia(image)
                            .setCallback(null)//回调监听器
                            .share();
                }
            });
        }
    }

    /**
     * 页面接收的事件
     *
     * @param event
     */
    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);
        // Command 212 reloads the tabs and the list, as on the first load.
        if (event.cmd == 212) {
            getData(true);
        }
    }

}
