/*
 * Lets the user pick course filters and send them back. The incoming filters come from the
 * "key_bean" request extra and a category id from "key_int". The category id is used to fetch the
 * filter options from the presenter. When the data arrives, resetData fills a coach grid and four
 * filter rows. Taps store the chosen ids in string fields. Reset clears them and redraws. Confirm
 * posts EventBus command 210 carrying a new LoadHomeCourseListReq with page 0, then finishes the
 * screen. The category id is not put into that posted request.
 */
package com.prinero.yijian.mvp.ui.course.screen;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.coach.CoachBean;
import com.prinero.yijian.data.req.home.course.LoadHomeCourseListReq;
import com.prinero.yijian.data.resp.yhome.CourseScreenYResp;
import com.prinero.yijian.mvp.ui.course.screen.adapter.CourseTScreenCoachAdapter;
import com.prinero.yijian.mvp.ui.course.screen.adapter.CourseTScreenTypeAdapter;
import com.prinero.yijian.mvp.ui.course.screen.logic.CourseTScreenPresenter;
import com.prinero.yijian.mvp.ui.course.screen.logic.ICourseTScreenContract;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Presenter(CourseTScreenPresenter.class)
public class CourseTabScreenActivity extends BaseActivity<ICourseTScreenContract.IPresenter> implements ICourseTScreenContract.IView {

    @BindView(R.id.rv_all_coach)
    RecyclerView rv_all_coach;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    @BindView(R.id.ll_expansion)
    LinearLayout ll_expansion;
    @BindView(R.id.tv_expansion)
    TextView tv_expansion;
    @BindView(R.id.iv_exspansion)
    ImageView iv_exspansion;

    //筛选条件
    private int cateId;
    /**
     * The current selections. They start from the incoming request, if there is one, and null
     * means nothing is chosen.
     */
    private String coach_id;
    private String level_id;
    private String purpose_ids;
    private String time_id;
    private String auth_type;
    private CourseScreenYResp screenYResp;
    private CourseTScreenCoachAdapter screenAdapter;
    private CourseTScreenTypeAdapter screenTypeAdapter;
    /**
     * mPartCoachList is what the collapsed grid shows and mALLCoachList what the expanded grid
     * shows. Both are refilled by resetData.
     */
    private ArrayList<CoachBean> mPartCoachList = new ArrayList<>();
    private ArrayList<CoachBean> mALLCoachList = new ArrayList<>();

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_yellow_course_tab_screen;
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {

    }


    /**
     * Holds the incoming request, then a newly built one on confirm. It is null after reset.
     * getCoachPos and the type adapter read it to mark earlier choices.
     */
    LoadHomeCourseListReq courseListReq;

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, true, false);
        setupNavigationView(false).initBaseNavigation(this, getString(R.string.yellow_tab_course_screen));
        // Both adapters exist before the screen data is requested, so the callback always has
        // somewhere to put the data.
        initRV();
        initRVTotalType();

        courseListReq = (LoadHomeCourseListReq) getIntent().getSerializableExtra("key_bean");
        if (courseListReq != null) {
            coach_id = courseListReq.getCoach_id();
            level_id = courseListReq.getLevel_id();
            purpose_ids = courseListReq.getPurpose_ids();
            time_id = courseListReq.getTime_id();
            auth_type = courseListReq.getAuth_type();
        }

        // Stays -1 when no category extra was given, and is passed to the presenter unchanged.
        cateId = getIntent().getIntExtra("key_int", -1);
        getPresenter().getScreenData(cateId);
    }

    @Override
    public void onClickDispatch(View v) {

    }

    public void initRV() {
        rv_all_coach.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_all_coach.setLayoutManager(manager);
        screenAdapter = new CourseTScreenCoachAdapter(mContext);
        rv_all_coach.setAdapter(screenAdapter);
        // Only the String overload does anything: it stores the tapped coach id. The Object
        // overload ignores its call.
        screenAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void click(String content, int index) {
                coach_id = content;
            }

            @Override
            public void click(Object o, int i) {

            }
        });
    }

    public void initRVTotalType() {
        rv_type.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_type.setLayoutManager(manager);
        screenTypeAdapter = new CourseTScreenTypeAdapter(mContext);
        rv_type.setAdapter(screenTypeAdapter);
        screenTypeAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void click(String content, int index) {
                // index is the row's position in the type list: 0 sets the level, 1 the purpose, 2
                // the time and 3 the auth type. Any other index is ignored.
                if (index == 0) {
                    level_id = content;
                }
                if (index == 1) {
                    purpose_ids = content;
                }
                if (index == 2) {
                    time_id = content;
                }
                if (index == 3) {
                    auth_type = content;
                }
            }

            @Override
            public void click(Object o, int i) {

            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void doEvents(EventBusUtils.Events event) {

    }

    @Override
    public void getScreenDataCallback(CourseScreenYResp data) {
        screenYResp = data;
        // Every arrival of data rebuilds both the coach grid and the filter rows from scratch.
        resetData();
    }

    @OnClick({R.id.ll_expansion, R.id.tv_confirm, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_expansion:
                screenAdapter.clearData();
                // The mode comes from the label text. With the "expand" label showing, a tap fills
                // the grid with every coach and turns the arrow 180 degrees. Otherwise it goes
                // back to the short list.
                if (tv_expansion.getText().toString().equals(getString(R.string.yellow_tab_expansion_all_coach))) {
                    tv_expansion.setText(getString(R.string.yellow_tab_retract_all_coach));
                    iv_exspansion.setRotation(180);
                    screenAdapter.addData(mALLCoachList);
                } else {
                    tv_expansion.setText(getString(R.string.yellow_tab_expansion_all_coach));
                    iv_exspansion.setRotation(0);
                    screenAdapter.addData(mPartCoachList);
                }
                break;
            case R.id.tv_reset:
                coach_id = null;
                level_id = null;
                purpose_ids = null;
                time_id = null;
                auth_type = null;
                // courseListReq is cleared as well, so resetData preselects no coach and the type
                // adapter receives null.
                courseListReq = null;
                resetData();
                break;
            case R.id.tv_confirm:
                EventBusUtils.Events events = new EventBusUtils.Events();
                events.cmd = 210;
                // The request gets page 0 and the five current selections, so the receiver starts
                // from the first page.
                courseListReq = new LoadHomeCourseListReq(0, coach_id, level_id, purpose_ids, time_id, auth_type);
                events.data = courseListReq;
                EventBus.getDefault().post(events);
                // Finishes right after the synchronous post call returns.
                finish();
                break;
        }
    }

    /**
     * Returns the index in the full coach list whose id, as a string, equals the incoming coach
     * id. For example, "7" matching the third coach returns 2. It returns -1 when there is no
     * request, no coach id, no coaches or no match.
     */
    private int getCoachPos() {
        if (courseListReq == null || TextUtils.isEmpty(courseListReq.getCoach_id()) || mALLCoachList == null || mALLCoachList.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < mALLCoachList.size(); i++) {
            if (courseListReq.getCoach_id().equals("" + mALLCoachList.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    private void resetData() {
        if (null != screenYResp) {
            // A null or empty coach list skips this block, so the grid keeps whatever it showed
            // before.
            if (null != screenYResp.getCoaches() && screenYResp.getCoaches().size() > 0) {
                ArrayList<CoachBean> coachList = screenYResp.getCoaches();
                mPartCoachList.clear();
                mALLCoachList.clear();
                // More than six coaches shows the expand control and puts the first five into the
                // short list. For example, 8 coaches gives 5 shown and 8 when expanded. Six or
                // fewer makes both lists the same and hides the control.
                if (coachList.size() > 6) {
                    ll_expansion.setVisibility(View.VISIBLE);
                    for (int i = 0; i < coachList.size(); i++) {
                        CoachBean coachBean = coachList.get(i);
                        if (i < 5) {
                            mPartCoachList.add(coachBean);
                        }
                        mALLCoachList.add(coachBean);
                    }
                } else {
                    ll_expansion.setVisibility(View.GONE);
                    for (int i = 0; i < coachList.size(); i++) {
                        CoachBean coachBean = coachList.get(i);
                        mPartCoachList.add(coachBean);
                        mALLCoachList.add(coachBean);
                    }
                }
                // The selection is reset before any preselection is applied, so an earlier choice
                // does not carry over.
                screenAdapter.resetPos();
                screenAdapter.clearData();
                if (getCoachPos() != -1) {
                    screenAdapter.setCurSelPos(getCoachPos());
                }
                screenAdapter.addData(mPartCoachList);
            }
            ArrayList<CourseScreenYResp> typeList = new ArrayList<CourseScreenYResp>();
            // The same response is added four times, giving one row each for indexes 0 to 3 in the
            // type click handler.
            for (int i = 0; i < 4; i++) {
                typeList.add(screenYResp);
            }
            screenTypeAdapter.clearData();
            // The request is handed over before the rows are added.
            screenTypeAdapter.setCourseListReq(courseListReq);
            screenTypeAdapter.addData(typeList);
        }

    }
}
