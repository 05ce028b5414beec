/*
 * Looks up every view a course detail screen needs from a root view and stores each in a field of
 * CourseDetailActivity. Ten of those views are also wired to pass their clicks to the activity's
 * onViewClicked method. Construction does every lookup at once and fails fast if any required id
 * is missing or holds the wrong widget type. unbind is the reverse step: it nulls the activity's
 * view fields and detaches the click listeners, and it may run only once per binding. Between the
 * two calls the binding holds the activity and the clickable views, so it should be unbound when
 * the activity's views go away, or they stay reachable through it.
 */
package com.prinero.yijian.mvp.ui.college.course.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.view.circleprogressview.CircleProgressView;
import com.tencent.smtt.sdk.WebView;
import com.prinero.yijian.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder so the activity can keep the object returned by binding and
 * call unbind later; each instance can be unbound a single time.
 */
public class CourseDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the bound views; it is set to null on unbind, and that null is
     * how a repeated unbind is detected.
     */
    private CourseDetailActivity target;
    /**
     * Each of these fields holds one of the ten clickable views so unbind can remove the listener
     * attached in the constructor; views without a click handler need no reference here because
     * only their activity fields are cleared.
     */
    private View view7f09017f;
    private View view7f09017d;
    private View view7f09018c;
    private View view7f090186;
    private View view7f0906c7;
    private View view7f090189;
    private View view7f0903ca;
    private View view7f090744;
    private View view7f0901f8;
    private View view7f09055d;

    @UiThread
    public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
        // Binds against the window's decor view, so every id below is searched for in the whole
        // window content; the activity's content view must already be set, or the required lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Must run on the main thread because it reads views and sets listeners; target is final so
     * the anonymous listeners below can capture it.
     */
    @UiThread
    public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
        this.target = target;

        // Reused holder for views that are both stored and made clickable, so one lookup serves
        // the activity field, the listener and the reference kept for unbind.
        View view;
        // findRequiredView throws an IllegalStateException that quotes this description when the
        // id is absent, so a layout missing any of these views fails at bind time rather than
        // later through a null field.
        view = Utils.findRequiredView(source, R.id.course_detail_banner, "field 'mCourseDetailBanner' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the field description
        // on a mismatch, instead of a bare ClassCastException.
        target.mCourseDetailBanner = Utils.castView(view, R.id.course_detail_banner, "field 'mCourseDetailBanner'", ImageView.class);
        // Kept so unbind can clear this view's listener.
        view7f09017f = view;
        // DebouncingOnClickListener ignores further clicks until the first has been handled and
        // clicks are re-enabled on the main thread, so a fast double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All ten clickable views share this one handler, which has to tell them apart by
                // v's id; changing an id here needs the matching change in onViewClicked.
                target.onViewClicked(v);
            }
        });
        // Views without a click handler use the combined lookup and type check, and no reference
        // is kept here because nothing has to be detached from them later.
        target.mCourseDetailNameTv = Utils.findRequiredViewAsType(source, R.id.course_detail_name_tv, "field 'mCourseDetailNameTv'", TextView.class);
        target.mCourseDetailLevelIv = Utils.findRequiredViewAsType(source, R.id.course_detail_level_iv, "field 'mCourseDetailLevelIv'", ImageView.class);
        target.mCourseDetailTimeTv = Utils.findRequiredViewAsType(source, R.id.course_detail_time_tv, "field 'mCourseDetailTimeTv'", TextView.class);
        target.mCourseDifficultyContainer = Utils.findRequiredViewAsType(source, R.id.course_difficulty_container, "field 'mCourseDifficultyContainer'", LinearLayout.class);
        target.mCourseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mCourseName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.course_detail_back_iv, "field 'mCourseDetailBackIv' and method 'onViewClicked'");
        target.mCourseDetailBackIv = Utils.castView(view, R.id.course_detail_back_iv, "field 'mCourseDetailBackIv'", ImageView.class);
        view7f09017d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_detail_share_iv, "field 'mCourseDetailShareIv' and method 'onViewClicked'");
        target.mCourseDetailShareIv = Utils.castView(view, R.id.course_detail_share_iv, "field 'mCourseDetailShareIv'", ImageView.class);
        view7f09018c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_detail_download_video_iv, "field 'mCourseDetailDownloadVideoIv' and method 'onViewClicked'");
        target.mCourseDetailDownloadVideoIv = Utils.castView(view, R.id.course_detail_download_video_iv, "field 'mCourseDetailDownloadVideoIv'", ImageView.class);
        view7f090186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCourseDetailTime = Utils.findRequiredViewAsType(source, R.id.course_detail_time, "field 'mCourseDetailTime'", TextView.class);
        target.mCourseDetailDistance = Utils.findRequiredViewAsType(source, R.id.course_detail_distance, "field 'mCourseDetailDistance'", TextView.class);
        target.mCourseDetailCal = Utils.findRequiredViewAsType(source, R.id.course_detail_cal, "field 'mCourseDetailCal'", TextView.class);
        target.mCourseDetailCoachIv = Utils.findRequiredViewAsType(source, R.id.course_detail_coach_iv, "field 'mCourseDetailCoachIv'", CircleImageView.class);
        target.mCourseDetailCoachNameTv = Utils.findRequiredViewAsType(source, R.id.course_detail_coach_name_tv, "field 'mCourseDetailCoachNameTv'", TextView.class);
        target.mCourseDescText = Utils.findRequiredViewAsType(source, R.id.course_desc_text, "field 'mCourseDescText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.show_course_desc_detail, "field 'mShowCourseDescDetail' and method 'onViewClicked'");
        target.mShowCourseDescDetail = Utils.castView(view, R.id.show_course_desc_detail, "field 'mShowCourseDescDetail'", TextView.class);
        view7f0906c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCourseDescContainer = Utils.findRequiredViewAsType(source, R.id.course_desc_container, "field 'mCourseDescContainer'", LinearLayout.class);
        target.mCoursePlanContainer = Utils.findRequiredViewAsType(source, R.id.course_plan_container, "field 'mCoursePlanContainer'", LinearLayout.class);
        target.mCourseDetailStartTimeTv = Utils.findRequiredViewAsType(source, R.id.course_detail_start_time_tv, "field 'mCourseDetailStartTimeTv'", TextView.class);
        target.mCourseDetailStartDateTv = Utils.findRequiredViewAsType(source, R.id.course_detail_start_date_tv, "field 'mCourseDetailStartDateTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.course_detail_join_btn, "field 'mCourseDetailJoinBtn' and method 'onViewClicked'");
        target.mCourseDetailJoinBtn = Utils.castView(view, R.id.course_detail_join_btn, "field 'mCourseDetailJoinBtn'", Button.class);
        view7f090189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.join_study_btn, "field 'mJoinStudyBtn' and method 'onViewClicked'");
        target.mJoinStudyBtn = Utils.castView(view, R.id.join_study_btn, "field 'mJoinStudyBtn'", Button.class);
        view7f0903ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Looked up without a type argument, so the field receives a plain View and any widget
        // class in the layout is accepted.
        target.mStatusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBarView'");
        target.mCourseDetailCoachLl = Utils.findRequiredViewAsType(source, R.id.course_detail_coach_ll, "field 'mCourseDetailCoachLl'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mViewTopBar = Utils.findRequiredViewAsType(source, R.id.view_top_bar, "field 'mViewTopBar'", RelativeLayout.class);
        target.mTitleBarIv = Utils.findRequiredViewAsType(source, R.id.title_bar_iv, "field 'mTitleBarIv'", ImageView.class);
        // This is the com.tencent.smtt.sdk WebView, not the platform android.webkit one; the type
        // check throws if the layout declares the other class.
        target.mCoursePlanWv = Utils.findRequiredViewAsType(source, R.id.course_plan_wv, "field 'mCoursePlanWv'", WebView.class);
        target.tvCoursePlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_plan_title, "field 'tvCoursePlanTitle'", TextView.class);
        target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'rvPlan'", RecyclerView.class);
        target.mViewAllComment = Utils.findRequiredViewAsType(source, R.id.view_all_comment, "field 'mViewAllComment'", LinearLayout.class);
        target.mCommentAndNumber = Utils.findRequiredViewAsType(source, R.id.comment_and_number, "field 'mCommentAndNumber'", TextView.class);
        target.mCommenterAvatar = Utils.findRequiredViewAsType(source, R.id.commenter_avatar, "field 'mCommenterAvatar'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.start_comment_view, "field 'mStartCommentView' and method 'onViewClicked'");
        target.mStartCommentView = Utils.castView(view, R.id.start_comment_view, "field 'mStartCommentView'", TextView.class);
        view7f090744 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCourseCommentRv = Utils.findRequiredViewAsType(source, R.id.course_comment_rv, "field 'mCourseCommentRv'", RecyclerView.class);
        // These three are also stored as plain View with no type check, so their layout classes
        // can change without touching this binding.
        target.mBottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'mBottomBar'");
        target.mBottomLiveStatusRl = Utils.findRequiredView(source, R.id.bottom_live_status_rl, "field 'mBottomLiveStatusRl'");
        target.mCourseStatusTv = Utils.findRequiredView(source, R.id.item_status_tv, "field 'mCourseStatusTv'");
        // The click goes to this container rather than to the progress bar inside it, so a tap
        // anywhere in the download status area reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.download_status_layout, "field 'mDownloadStatusLayout' and method 'onViewClicked'");
        target.mDownloadStatusLayout = Utils.castView(view, R.id.download_status_layout, "field 'mDownloadStatusLayout'", RelativeLayout.class);
        view7f0901f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound with the type check only; clicks on the progress view are handled through the
        // enclosing download status layout.
        target.mDownloadProgressBar = Utils.findRequiredViewAsType(source, R.id.download_progress_bar, "field 'mDownloadProgressBar'", CircleProgressView.class);
        view = Utils.findRequiredView(source, R.id.payment_no_coupon_ll, "field 'mPaymentNoCouponLl' and method 'onViewClicked'");
        target.mPaymentNoCouponLl = Utils.castView(view, R.id.payment_no_coupon_ll, "field 'mPaymentNoCouponLl'", LinearLayout.class);
        view7f09055d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * CallSuper requires any override of unbind to call this version, so the fields and listeners
     * here are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the views are released.
        CourseDetailActivity target = this.target;
        // A second call throws instead of passing silently, so callers must unbind exactly once,
        // for example in one teardown callback.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding counts as spent even if a later step throws.
        this.target = null;

        // After these assignments any activity code touching these fields sees null, so nothing
        // may use the bound views once unbind has run, including delayed callbacks or network
        // responses that arrive late.
        target.mCourseDetailBanner = null;
        target.mCourseDetailNameTv = null;
        target.mCourseDetailLevelIv = null;
        target.mCourseDetailTimeTv = null;
        target.mCourseDifficultyContainer = null;
        target.mCourseName = null;
        target.mCourseDetailBackIv = null;
        target.mCourseDetailShareIv = null;
        target.mCourseDetailDownloadVideoIv = null;
        target.mCourseDetailTime = null;
        target.mCourseDetailDistance = null;
        target.mCourseDetailCal = null;
        target.mCourseDetailCoachIv = null;
        target.mCourseDetailCoachNameTv = null;
        target.mCourseDescText = null;
        target.mShowCourseDescDetail = null;
        target.mCourseDescContainer = null;
        target.mCoursePlanContainer = null;
        target.mCourseDetailStartTimeTv = null;
        target.mCourseDetailStartDateTv = null;
        target.mCourseDetailJoinBtn = null;
        target.mJoinStudyBtn = null;
        target.mStatusBarView = null;
        target.mCourseDetailCoachLl = null;
        target.mScrollView = null;
        target.mViewTopBar = null;
        target.mTitleBarIv = null;
        target.mCoursePlanWv = null;
        target.tvCoursePlanTitle = null;
        target.rvPlan = null;
        target.mViewAllComment = null;
        target.mCommentAndNumber = null;
        target.mCommenterAvatar = null;
        target.mStartCommentView = null;
        target.mCourseCommentRv = null;
        target.mBottomBar = null;
        target.mBottomLiveStatusRl = null;
        target.mCourseStatusTv = null;
        target.mDownloadStatusLayout = null;
        target.mDownloadProgressBar = null;
        target.mPaymentNoCouponLl = null;

        // Removing each listener breaks the link from the view to its anonymous listener, which
        // captures the activity; the binding's own reference is dropped right after, so neither
        // side keeps the other alive.
        view7f09017f.setOnClickListener(null);
        view7f09017f = null;
        view7f09017d.setOnClickListener(null);
        view7f09017d = null;
        view7f09018c.setOnClickListener(null);
        view7f09018c = null;
        view7f090186.setOnClickListener(null);
        view7f090186 = null;
        view7f0906c7.setOnClickListener(null);
        view7f0906c7 = null;
        view7f090189.setOnClickListener(null);
        view7f090189 = null;
        view7f0903ca.setOnClickListener(null);
        view7f0903ca = null;
        view7f090744.setOnClickListener(null);
        view7f090744 = null;
        view7f0901f8.setOnClickListener(null);
        view7f0901f8 = null;
        view7f09055d.setOnClickListener(null);
        view7f09055d = null;
    }
}
