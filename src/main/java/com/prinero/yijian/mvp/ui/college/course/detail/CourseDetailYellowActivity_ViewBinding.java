/*
 * Binds the views of a course detail screen into fields of a CourseDetailYellowActivity and
 * attaches their click handlers, and later undoes both. The constructor looks up each required id
 * under a root view, casts it to the declared type and writes it into the activity. It also
 * collects three title labels, in order, into purposeLabels. Every clickable view gets a listener
 * that calls the activity's single onViewClicked(View), whether or not the activity also has a
 * field for it, so that method must tell the views apart by the view it receives. Build the
 * binding once the layout exists, and call unbind() at most once.
 */
package com.prinero.yijian.mvp.ui.college.course.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.github.mikephil.charting.charts.PieChart;
import com.king.view.circleprogressview.CircleProgressView;
import com.prinero.yijian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourseDetailYellowActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind() sets it to null and uses that null to detect a second
     * call.
     */
    private CourseDetailYellowActivity target;

    /**
     * Clickable views kept only so unbind() can remove their listeners; each holds the view that
     * got a listener in the constructor, including views the activity has no field for.
     */
    private View view2131297226;
    private View view2131297112;
    private View view2131297111;
    private View view2131296637;
    private View view2131296760;
    private View view2131296638;
    private View view2131296654;
    private View view2131296653;
    private View view2131296648;
    private View view2131296647;
    private View view2131297310;

    @UiThread
    public CourseDetailYellowActivity_ViewBinding(CourseDetailYellowActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window; the content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseDetailYellowActivity_ViewBinding(final CourseDetailYellowActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws IllegalStateException if the id is absent under
        // source or the view is not of the given class, and the description string names the field
        // in that error, so a layout without one of these ids fails binding at once instead of
        // leaving a null field.
        target.rl_top_bar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rl_top_bar'", RelativeLayout.class);
        target.rl_top_bar_child_white = Utils.findRequiredViewAsType(source, R.id.rl_top_bar_child_white, "field 'rl_top_bar_child_white'", RelativeLayout.class);
        target.rl_top_bar_child_black = Utils.findRequiredViewAsType(source, R.id.rl_top_bar_child_black, "field 'rl_top_bar_child_black'", RelativeLayout.class);
        target.rl_bottom_bar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'rl_bottom_bar'", RelativeLayout.class);

        // Shared temporary for views that need both a field and a listener: each is found once as
        // a plain View, cast for the field, kept in its private field, and then given the
        // listener.
        View view;
        view = Utils.findRequiredView(source, R.id.join_study_btn, "field 'mJoinStudyBtn' and method 'onViewClicked'");
        target.mJoinStudyBtn = Utils.castView(view, R.id.join_study_btn, "field 'mJoinStudyBtn'", Button.class);
        view2131297226 = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // re-enabled clicks after an earlier debounced click, so a rapid double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener holds a reference to target, which is why unbind() clears
                // listeners as well as fields.
                target.onViewClicked(v);
            }
        });
        // The white and black collect icons are both bound and both clickable; the handler
        // receives whichever one was tapped, so each id needs its own case there.
        view = Utils.findRequiredView(source, R.id.iv_collect_white, "field 'iv_collect_white' and method 'onViewClicked'");
        target.iv_collect_white = Utils.castView(view, R.id.iv_collect_white, "field 'iv_collect_white'", ImageView.class);
        view2131297112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collect_black, "field 'iv_collect_black' and method 'onViewClicked'");
        target.iv_collect_black = Utils.castView(view, R.id.iv_collect_black, "field 'iv_collect_black'", ImageView.class);
        view2131297111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCourseDetailBanner = Utils.findRequiredViewAsType(source, R.id.iv_cover_image, "field 'mCourseDetailBanner'", ImageView.class);
        target.video_play = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'video_play'", JzvdStd.class);
        target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
        target.tv_title_label4 = Utils.findRequiredViewAsType(source, R.id.tv_title_label4, "field 'tv_title_label4'", TextView.class);
        target.tv_title_times = Utils.findRequiredViewAsType(source, R.id.tv_title_times, "field 'tv_title_times'", TextView.class);
        target.tv_title_joined = Utils.findRequiredViewAsType(source, R.id.tv_title_joined, "field 'tv_title_joined'", TextView.class);
        // Bound as a ViewGroup rather than a concrete layout class, so any container type at this
        // id passes the type check.
        target.mCourseDetailCoachLl = Utils.findRequiredViewAsType(source, R.id.course_detail_coach_ll, "field 'mCourseDetailCoachLl'", ViewGroup.class);
        target.mCourseDetailCoachIv = Utils.findRequiredViewAsType(source, R.id.course_detail_coach_iv, "field 'mCourseDetailCoachIv'", CircleImageView.class);
        target.mCourseDetailCoachNameTv = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'mCourseDetailCoachNameTv'", TextView.class);
        target.tv_coach_name_desc = Utils.findRequiredViewAsType(source, R.id.tv_coach_name_desc, "field 'tv_coach_name_desc'", TextView.class);
        target.mCourseDescText = Utils.findRequiredViewAsType(source, R.id.course_desc_text, "field 'mCourseDescText'", TextView.class);
        target.webViewDesc = Utils.findRequiredViewAsType(source, R.id.webView_desc, "field 'webViewDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.course_detail_back_iv, "field 'mCourseDetailBackIv' and method 'onViewClicked'");
        target.mCourseDetailBackIv = Utils.castView(view, R.id.course_detail_back_iv, "field 'mCourseDetailBackIv'", ImageView.class);
        view2131296637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_course_type_label = Utils.findRequiredViewAsType(source, R.id.tv_course_type_label, "field 'tv_course_type_label'", ImageView.class);
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.mStatusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBarView'");
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mTitleBarIv = Utils.findRequiredViewAsType(source, R.id.title_bar_iv, "field 'mTitleBarIv'", ImageView.class);
        target.mCoursePlanContainer = Utils.findRequiredViewAsType(source, R.id.course_plan_container, "field 'mCoursePlanContainer'", LinearLayout.class);
        target.mPieChart = Utils.findRequiredViewAsType(source, R.id.piechart_heart, "field 'mPieChart'", PieChart.class);
        target.rv_heart = Utils.findRequiredViewAsType(source, R.id.rv_heart, "field 'rv_heart'", RecyclerView.class);
        target.rv_music = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rv_music'", RecyclerView.class);
        // The download status layout is both a field and a click target, while the progress bar
        // bound next is display only and gets no listener.
        view = Utils.findRequiredView(source, R.id.download_status_layout, "field 'mDownloadStatusLayout' and method 'onViewClicked'");
        target.mDownloadStatusLayout = Utils.castView(view, R.id.download_status_layout, "field 'mDownloadStatusLayout'", RelativeLayout.class);
        view2131296760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDownloadProgressBar = Utils.findRequiredViewAsType(source, R.id.download_progress_bar, "field 'mDownloadProgressBar'", CircleProgressView.class);

        // From here on, the clickable views have no field on the activity; their only reference is
        // the private field, which is how unbind() can still reach them.
        view = Utils.findRequiredView(source, R.id.course_detail_back_iv_black, "method 'onViewClicked'");
        view2131296638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.course_detail_share_iv_white, "method 'onViewClicked'");
        view2131296654 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.course_detail_share_iv_black, "method 'onViewClicked'");
        view2131296653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.course_detail_download_video_iv_white, "method 'onViewClicked'");
        view2131296648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.course_detail_download_video_iv_black, "method 'onViewClicked'");
        view2131296647 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // This is the last listener; after it, the three purpose labels are read in the order
        // label1, label2, label3 and stored as one list, so index 0 of purposeLabels is
        // tv_title_label1.
        view = Utils.findRequiredView(source, R.id.ll_expansion, "method 'onViewClicked'");
        view2131297310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //注入Label集合
        target.purposeLabels = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.tv_title_label1, "field 'purposeLabels'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_title_label2, "field 'purposeLabels'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_title_label3, "field 'purposeLabels'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and then clears target before doing anything else, so a second call sees null and
        // throws IllegalStateException before any field is touched.
        CourseDetailYellowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field, purposeLabels included, drops the activity's references to
        // this layout's views, so the activity must not use these fields after unbind().
        target.rl_top_bar = null;
        target.rl_top_bar_child_white = null;
        target.rl_top_bar_child_black = null;
        target.rl_bottom_bar = null;
        target.mJoinStudyBtn = null;
        target.iv_collect_white = null;
        target.iv_collect_black = null;
        target.mCourseDetailBanner = null;
        target.video_play = null;
        target.tv_course_name = null;
        target.tv_title_label4 = null;
        target.tv_title_times = null;
        target.tv_title_joined = null;
        target.mCourseDetailCoachLl = null;
        target.mCourseDetailCoachIv = null;
        target.mCourseDetailCoachNameTv = null;
        target.tv_coach_name_desc = null;
        target.mCourseDescText = null;
        target.webViewDesc = null;
        target.mCourseDetailBackIv = null;
        target.tv_course_type_label = null;
        target.mStatusBarView = null;
        target.mScrollView = null;
        target.mTitleBarIv = null;
        target.mCoursePlanContainer = null;
        target.mPieChart = null;
        target.rv_heart = null;
        target.rv_music = null;
        target.mDownloadStatusLayout = null;
        target.mDownloadProgressBar = null;
        target.purposeLabels = null;

        // Removing the listeners releases the anonymous objects that hold target; without this, a
        // view kept alive elsewhere would keep the activity reachable. All eleven private fields
        // are non-null here, because the constructor either sets each of them or throws before the
        // binding exists.
        view2131297226.setOnClickListener(null);
        view2131297226 = null;
        view2131297112.setOnClickListener(null);
        view2131297112 = null;
        view2131297111.setOnClickListener(null);
        view2131297111 = null;
        view2131296637.setOnClickListener(null);
        view2131296637 = null;
        view2131296760.setOnClickListener(null);
        view2131296760 = null;
        view2131296638.setOnClickListener(null);
        view2131296638 = null;
        view2131296654.setOnClickListener(null);
        view2131296654 = null;
        view2131296653.setOnClickListener(null);
        view2131296653 = null;
        view2131296648.setOnClickListener(null);
        view2131296648 = null;
        view2131296647.setOnClickListener(null);
        view2131296647 = null;
        view2131297310.setOnClickListener(null);
        view2131297310 = null;
    }
}
