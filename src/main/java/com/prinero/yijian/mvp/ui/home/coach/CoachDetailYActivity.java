/*
 * Shows one coach's profile: a header with cover, avatar, name, motto, course count and intro, an
 * optional video, a horizontal photo strip and two tabbed course lists. The coach arrives as the
 * serializable "key_bean" extra in init. setViewsValue wires the pager, refresh layout and photo
 * strip, then asks the presenter for the full detail, the near courses and the first page of
 * previous courses. The presenter answers through loadDataCallback, loadAlbumCallback,
 * loadNearCourse and loadPreviousCourse, which fill the views and the two fragments. Pull-up
 * loading is on only while the second tab is selected and fetches the next page of previous
 * courses.
 */
package com.prinero.yijian.mvp.ui.home.coach;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.log.LogUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.glide.ImageLoader;
import com.lib.utils.res.ResHelper;
import com.lib.utils.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.CoachCourseBean;
import com.prinero.yijian.bean.college.course.CoachLiveBean;
import com.prinero.yijian.bean.college.course.coach.CoachAlbumBean;
import com.prinero.yijian.bean.college.course.coach.CoachBean;
import com.prinero.yijian.mvp.ui.home.coach.adapter.CoachePhotoAdapter;
import com.prinero.yijian.mvp.ui.home.coach.fragment.CoachCourseListFragment;
import com.prinero.yijian.mvp.ui.home.coach.logic.CoachDetailPresenter;
import com.prinero.yijian.mvp.ui.home.coach.logic.ICoachDetailContract;
import com.prinero.yijian.util.picture.PictureManager;
import com.prinero.yijian.view.ButtomDialogView;
import com.prinero.yijian.widget.player.Player;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@Presenter(CoachDetailPresenter.class)
public class CoachDetailYActivity extends BaseActivity<ICoachDetailContract.IPresenter> implements ICoachDetailContract.IView {


    @BindView(R.id.back_btn)
    ImageButton mBackBtn;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.coach_icon_iv)
    CircleImageView mCoachIconIv;
    @BindView(R.id.coach_name_tv)
    TextView mCoachNameTv;
    @BindView(R.id.coach_sign_tv)
    TextView mCoachSignTv;
    @BindView(R.id.coach_course_count_tv)
    TextView mCoachCourseCountTv;
    @BindView(R.id.coach_photo_more_tv)
    TextView mCoachPhotoMoreTv;
    @BindView(R.id.coach_photo_recycler_view)
    RecyclerView mCoachPhotoRecyclerView;
    @BindView(R.id.coach_vip_desc_tv)
    TextView mCoachVipDescTv;
    @BindView(R.id.coach_vip_desc_whole_tv)
    TextView mCoachVipDescWholeTv;
    @BindView(R.id.coach_photo_title_ll)
    LinearLayout mCoachPhotoTitleLl;
    @BindView(R.id.coach_avatar_ll)
    LinearLayout mCoachAvatarLl;

    @BindView(R.id.ll_expansion)
    LinearLayout ll_expansion;
    @BindView(R.id.iv_exspansion)
    ImageView iv_exspansion;
    @BindView(R.id.tv_expansion)
    TextView tv_expansion;
    @BindView(R.id.coach_logo_iv)
    ImageView mCoachLogoIv;

    @BindView(R.id.coach_video_ll)
    RelativeLayout mCoachVideoLl;

    @BindView(R.id.iv_video_play)
    ImageView iv_video_play;

    @BindView(R.id.coach_video_logo_iv)
    RoundedImageView mCoachVideoLogoIv;

    @BindView(R.id.video_play)
    JzvdStd video_play;

    /**
     * Tab titles from the coach_detail_course_tab array. getPageTitle indexes this array by pager
     * position, so it needs an entry for each of the two fragments.
     */
    private String[] courseTabTitls;
    /**
     * Pager pages in order: index 0 is the near-course list and index 1 is the previous-course
     * list. The checks of curVpPos against 0 depend on this order.
     */
    private List<CoachCourseListFragment> fragments;
    private CoachCourseListFragment mNearCourseListFragment;
    private CoachCourseListFragment mPreviousCourseListFragment;

    /**
     * Index of the selected tab, updated in onPageSelected. The value 0 means the near-course tab,
     * where load-more is off.
     */
    private int curVpPos;
    /**
     * Coach passed in by the caller. Only its id is used, both for every presenter request and for
     * the album screen.
     */
    private CoachBean mCoachBean;
    /**
     * Full detail from the presenter, set in refreshData. It stays null until that detail arrives,
     * and the intro dialog cannot open before then.
     */
    private CoachBean coachDetailBean;
    /**
     * Next page of previous courses to request. It starts at 1 and grows by one for each non-null
     * result, so a null result leaves the same page to be asked for again.
     */
    private int preCoursePage = 1;
    /**
     * Next page of near courses to request, following the same rule as preCoursePage.
     */
    private int nearCoursePage = 1;
    private CoachePhotoAdapter coachePhotoAdapter;
    @BindView(R.id.ic_coach_logo_cover_top_iv)
    ImageView mIcCoachLogoCoverTopIv;
    @BindView(R.id.ic_coach_logo_cover_center_iv)
    ImageView mIcCoachLogoCoverCenterIv;

    @Override
    public int getContentViewRsId() {

        return R.layout.activity_coach_detail_new;
    }

    @Override
    public void initView() {

    }


    /**
     * Reads fragments on demand, so fragments must be assigned before setAdapter is called in
     * setViewsValue.
     */
    private FragmentPagerAdapter mPageAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return courseTabTitls[position];
        }
    };

    private List<CoachCourseBean> preDataTotalList = new ArrayList<>();


    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.coach_photo_more_tv:
                //全部教练照片入口
                Intent intent = new Intent(mContext, CoachAlbumAcitivity.class);
                // Passes the coach id under "key_int", the key the album screen reads, where 0 is
                // the default.
                intent.putExtra("key_int",mCoachBean.getId());
                ActivityUtils.launchActivity(mContext,intent);
                break;
            case R.id.ll_expansion:
                // The full intro opens only after the detail has loaded and its intro is
                // non-empty. Taps before that do nothing.
                if (coachDetailBean != null && !TextUtils.isEmpty(coachDetailBean.getIntro())) {
                    showCoachDescWindow(coachDetailBean.getIntro());
                }
                break;

        }
    }

    /**
     * Inflates the intro dialog layout, puts the full text into it and shows it through
     * ButtomDialogView.
     */
    private void showCoachDescWindow(final String intro) {
        View view = View.inflate(mContext, R.layout.dialog_coach_desc, null);
        TextView textView = view.findViewById(R.id.tv_dialog_intro);
        textView.setText(intro);
        ButtomDialogView buttomDialogView = new ButtomDialogView(this, view, true);
        buttomDialogView.show();
    }

    @Override
    public void init() {
        // getExtras() must be non-null and must hold a CoachBean under "key_bean", otherwise this
        // line throws.
        mCoachBean = (CoachBean) getIntent().getExtras().getSerializable("key_bean");
        courseTabTitls = ResHelper.getInstance().getArray(R.array.coach_detail_course_tab);
        // Turns off the base theme and lets ImmersionBar style the status bar with light, non-dark
        // icons.
        setIsUseTheme(false);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }




    @Override
    public void initListener() {

        mCoachPhotoMoreTv.setOnClickListener(this);
        ll_expansion.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {

        mTabLayout.setupWithViewPager(mViewPager);

        // Pull-to-refresh is never enabled. Load-more starts off because tab 0 is selected first,
        // and onPageSelected toggles it later.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Only the previous-course tab loads more. For example, after the first result
                // preCoursePage is 2, so the first pull-up asks for page 2.
                if (curVpPos != 0) {
                    //加载以前课程
                    getPresenter().loadPreviousCourse(mCoachBean.getId(), preCoursePage);
                }
            }
        });
        // The fragments are built before the adapter is attached because getCount reads this list.
        fragments = getFragmentList();
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                curVpPos = i;
                // For example, selecting index 1 enables load-more, and going back to index 0
                // disables it again.
                if (curVpPos != 0) {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
                if (fragments.get(i) != null) {
                    fragments.get(i).setParentHeight();
                }

                if (fragments != null && fragments.size() > 0) {
                    // Every fragment is told the selected index, not only the visible one.
                    for (CoachCourseListFragment fragment :
                            fragments) {
                        fragment.setCurVpPos(i);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Horizontal photo strip. The same adapter is filled both from the detail's albums and
        // from loadAlbumCallback.
        coachePhotoAdapter = new CoachePhotoAdapter(getApplicationContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCoachPhotoRecyclerView.setLayoutManager(layoutManager);
        mCoachPhotoRecyclerView.setAdapter(coachePhotoAdapter);
        coachePhotoAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<CoachAlbumBean>() {
            @Override
            public void click(CoachAlbumBean coachAlbumBean, int i) {
                // Builds the URL list from every photo in the strip, so the viewer opens at the
                // tapped index i and can swipe through the rest.
                List<String> list = new ArrayList();
                for (CoachAlbumBean bean :
                        coachePhotoAdapter.getDataList()) {
                    list.add(bean.getUrl());
                }
                PictureManager.showPictureViewer((Activity) mContext, list, i);
            }

            @Override
            public void click(String s, int i) {

            }
        });
        // The requests go out last, after the adapter and fragments exist, so each callback has a
        // target. Both course lists start at page 1.
        getPresenter().loadData(mCoachBean.getId());
        getPresenter().loadNearCourse(mCoachBean.getId(), nearCoursePage);
        getPresenter().loadPreviousCourse(mCoachBean.getId(), preCoursePage);
    }

    private List<CoachCourseListFragment> getFragmentList() {
        List<CoachCourseListFragment> list = new ArrayList<>();
        // The near list is created first so that it sits at index 0, matching the first title and
        // the curVpPos checks.
        mNearCourseListFragment = BaseFragment.getInstance(CoachCourseListFragment.class, 1);
        list.add(mNearCourseListFragment);
        mPreviousCourseListFragment = BaseFragment.getInstance(CoachCourseListFragment.class, 2);
        list.add(mPreviousCourseListFragment);
        return list;
    }

    @Override
    public void loadDataCallback(CoachBean bean) {

        refreshData(bean);
    }

    @Override
    public void loadAlbumCallback(List<CoachAlbumBean> coachAlbums) {
        // Replaces the photos currently shown instead of appending to them.
        coachePhotoAdapter.clearData();
        coachePhotoAdapter.addData(coachAlbums);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all Jzvd players when the screen is destroyed.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {

        // Jzvd.backPress() returns true when the player handled the press, such as leaving full
        // screen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the player pause its video while the screen is paused.
        Jzvd.goOnPlayOnPause();
    }


    @Override
    public void loadNearCourse(List<CoachLiveBean> nearDataTotalList) {
        // The refresh and load-more indicators are stopped before the null check, so a null result
        // still ends the loading state.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
        if (nearDataTotalList == null) {
            return;
        }
        // The page advances only on a non-null list. For example, the first result moves
        // nearCoursePage from 1 to 2.
        nearCoursePage++;
        mNearCourseListFragment.setNearData(nearDataTotalList);
        mNearCourseListFragment.setParentHeight();


    }

    @Override
    public void loadPreviousCourse(List<CoachCourseBean> preDataList) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
        if (preDataList == null) {
            return;
        }
        // Each non-null page advances the counter, for example from 1 to 2 after the initial
        // request made in setViewsValue.
        preCoursePage++;
        mPreviousCourseListFragment.setData(preDataList);
    }


    private void refreshData(CoachBean coachDetailBean) {
        // A null detail counts as a load error: a toast is shown and the screen closes.
        if (coachDetailBean == null) {
            ToastUtils.show(R.string.data_error_and_retry_later);
            finish();
            return;
        }
        // Kept so the intro dialog opened from ll_expansion can read the full intro.
        this.coachDetailBean = coachDetailBean;


        Matrix matrix = new Matrix();
        float x = 0f;
        float y = 0f;
        matrix.postTranslate(x, y);
        mCoachLogoIv.setImageMatrix(matrix);
        ImageLoader.loadImage(mCoachLogoIv, coachDetailBean.getCover_img());
        ImageLoader.loadImage(mCoachIconIv, coachDetailBean.getAvatar());
        mCoachNameTv.setText(coachDetailBean.getName());
        mCoachSignTv.setText(coachDetailBean.getMotto());
        // The video section depends only on the video URL. The cover image serves as its
        // thumbnail, and border color 0 is transparent, so no border shows.
        if (TextUtils.isEmpty(coachDetailBean.getVideo())) {
            mCoachVideoLl.setVisibility(View.GONE);
        } else {
            mCoachVideoLl.setVisibility(View.VISIBLE);
            mCoachVideoLogoIv.setBorderColor(0);
            ImageLoader.loadImage(mCoachVideoLogoIv, coachDetailBean.getCover_img());
        }
        // 渲染视频
        videoPlay(coachDetailBean.getVideo(), coachDetailBean.getCover_img());

        // The counter may be absent, and in that case the course count text is left unchanged.
        if (coachDetailBean.getCounter() != null) {
            mCoachCourseCountTv.setText(ResHelper.getInstance().getString(R.string.coach_course_count, coachDetailBean.getCounter().getCourses_count()));
        }

        // The same intro goes into both the short and the whole text view.
        mCoachVipDescTv.setText(coachDetailBean.getIntro());
        mCoachVipDescWholeTv.setText(coachDetailBean.getIntro());

        // The photo title and strip are hidden entirely when the detail has no albums, so an empty
        // row never shows.
        if (coachDetailBean.getAlbums() != null && coachDetailBean.getAlbums().size() > 0) {
            mCoachPhotoTitleLl.setVisibility(View.VISIBLE);
            mCoachPhotoRecyclerView.setVisibility(View.VISIBLE);
            coachePhotoAdapter.clearData();
            coachePhotoAdapter.addData(coachDetailBean.getAlbums());
        } else {
            mCoachPhotoTitleLl.setVisibility(View.GONE);
            mCoachPhotoRecyclerView.setVisibility(View.GONE);
        }




    }

    public void videoPlay(String URL, String URL2){
        // The player needs both a video URL and a cover URL. With a video but no cover, the
        // section above stays visible while the player itself is hidden.
        if (TextUtils.isEmpty(URL)||TextUtils.isEmpty(URL2)){
            video_play.setVisibility(View.GONE);
        }else {
            video_play.setVisibility(View.VISIBLE);
            if (video_play != null) {
                // The top and bottom control bars are hidden, so only the video surface shows.
                video_play.topContainer.setVisibility(View.GONE);
                video_play.bottomContainer.setVisibility(View.GONE);
                // Playback starts unless the player's state is 5, in which case only the state is
                // logged. The video URL is passed for both of Player.play's URL arguments.
                if (video_play.state != 5) {
                    Player.play(video_play, URL, URL, "", false, false);
                }else {
                    LogUtils.e("===播放器状态3=播放中:"+video_play.state);
                }
            } else {
                LogUtils.e("===播放器为空");
            }
        }
    }
}
