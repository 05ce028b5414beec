/*
 * Lists the courses of one category as one page of the scene-course tab pager, using
 * SceneCourseAdapter for rows and SceneCourseFPresenter for loading. The category id comes from
 * the "key_int1" argument set by newInstance. getData stores that id on the presenter and then
 * starts a load; the tab fragment also calls it when its page is selected, and event 208 calls it
 * again. Tapping a row opens the live course screen. joinCourseResult either opens that screen
 * with the returned play URL or offers the VIP dialog.
 */
package com.prinero.yijian.mvp.ui.home.scene.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.fragment.BaseRecyclerViewFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.yhome.HomeYSceneResp;
import com.prinero.yijian.data.resp.yhome.LiveDataYResp;
import com.prinero.yijian.mvp.ui.college.course.detail.CourseLiveYellowActivity;
import com.prinero.yijian.mvp.ui.home.scene.fragment.adapter.SceneCourseAdapter;
import com.prinero.yijian.mvp.ui.home.scene.fragment.logic.ISceneCourseFContract;
import com.prinero.yijian.mvp.ui.home.scene.fragment.logic.SceneCourseFPresenter;
import com.prinero.yijian.mvp.ui.vip.VipPaymentActivity;
import com.prinero.yijian.widget.dialog.PDialogListener;
import com.prinero.yijian.widget.dialog.PublicDialogs;

@Presenter(SceneCourseFPresenter.class)
public class SceneCourseListFragment extends BaseRecyclerViewFragment<ISceneCourseFContract.IPresenter> implements ISceneCourseFContract.IView{
    /**
     * Holds the last tapped item so that joinCourseResult can use it; it stays null until a row is
     * tapped.
     */
    private HomeYSceneResp sceneBean;
    /**
     * Kept so that event 208 can reload the same category.
     */
    private int cateId;

    /**
     * The cast comes before the null check, but casting null is allowed, so a null item reaches
     * data == null and shows the parameter toast without throwing.
     */
    BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener =new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void click(Object data, int position) {
            sceneBean = (HomeYSceneResp) data;

            if (data ==null|| sceneBean.getCategory()== null||sceneBean.getCategory().getAppliance()==null){
                ToastUtils.show(R.string.toast_params_failed);
            }else {
                // Passes an empty play URL; joinCourseResult passes the returned play_url in the
                // same position.
                CourseLiveYellowActivity.show(mContext, sceneBean.getCategory().getAppliance().getIdentNum(), 3, sceneBean.getId()+"", "", sceneBean.getName(), sceneBean.getCategory().isDevice());
            }

        }

        @Override
        public void click(String tag, int position) {

        }
    };

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // Creates the adapter once and attaches the click listener, so later calls return the same
        // instance with the listener still set.
        if(mAdapter == null){
            mAdapter = new SceneCourseAdapter(mContext);
            mAdapter.setOnItemClickListener(onItemClickListener);
        }
        return mAdapter;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_recycleview;
    }

    @Override
    public void init() {
        // Turns on event-bus delivery so that doEvents receives command 208.
        setRegisterEvent(true);
    }

    @Override
    public void setViewsValue() {
        setupAdapter();

        // Reads the category id that newInstance stored under "key_int1"; an absent key yields 0.
        cateId = getArguments().getInt("key_int1");
        getData(cateId+"");
    }

    @Override
    public int getRecyclerId() {
        return R.id.recycler_view;
    }

    /**
     * The id is passed as a string. It is stored on the presenter before initData(false), so the
     * load uses the new category. Nothing happens while no presenter is attached.
     */
    public void getData(String params){
        if(getPresenter()!=null){
            ((SceneCourseFPresenter)getPresenter()).setCate_id(params);
            initData(false);
        }
    }


    /**
     * "key_int" holds the page index and "key_int1" the category id; only "key_int1" is read in
     * this class.
     */
    public static SceneCourseListFragment newInstance(int sectionNumber,int cateId) {
        Bundle args = new Bundle();
        args.putInt("key_int", sectionNumber);
        args.putInt("key_int1", cateId);
        SceneCourseListFragment fragment = new SceneCourseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**加入课程结果*/
    @Override
    public void joinCourseResult(LiveDataYResp data) {

        // With access granted, the screen opens only if a tapped item with a category and an
        // appliance is held; otherwise nothing happens.
        if (data.getIs_auth()){ // 已经开通了会员
            if (sceneBean != null && sceneBean.getCategory()!=null&& sceneBean.getCategory().getAppliance()!=null) {
                CourseLiveYellowActivity.show(mContext, sceneBean.getCategory().getAppliance().getIdentNum(), 3, sceneBean.getId()+"", data.getPlay_url(), sceneBean.getName(), sceneBean.getCategory().isDevice());
            }
        }else {
            // Without access, a VIP dialog is shown, and any click on it opens the VIP payment
            // screen.
            PublicDialogs.showOpeningVipDialog(mContext, new PDialogListener() {
                @Override
                public void click(int position, Dialog dialog, Object data) {
                    ActivityUtils.launchActivity(mContext, VipPaymentActivity.class);
                }
            });
        }
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        switch (events.cmd) {
            // Command 208 reloads the list for this fragment's own category.
            case 208:

                getData(cateId + "");
                break;


        }
    }
}
