/*
 * Declares the widget fields of a course detail screen and one click handler. The fields are
 * package-private, so code in the same package can assign them.
 */
package com.prinero.yijian.mvp.ui.college.course.detail;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.view.circleprogressview.CircleProgressView;
import com.tencent.smtt.sdk.WebView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 旧版课程详情页，已由 CourseDetailYellowActivity 取代，没有入口；只保留 CourseDetailActivity_ViewBinding 绑定的控件
 */
public class CourseDetailActivity extends AppCompatActivity {
    /**
     * No field has an initial value, so each stays null until it is assigned from outside the
     * class, and any code that reads them must run after that assignment.
     */
    ImageView mCourseDetailBanner;
    TextView mCourseDetailNameTv;
    ImageView mCourseDetailLevelIv;
    TextView mCourseDetailTimeTv;
    LinearLayout mCourseDifficultyContainer;
    TextView mCourseName;
    ImageView mCourseDetailBackIv;
    ImageView mCourseDetailShareIv;
    ImageView mCourseDetailDownloadVideoIv;
    TextView mCourseDetailTime;
    TextView mCourseDetailDistance;
    TextView mCourseDetailCal;
    CircleImageView mCourseDetailCoachIv;
    TextView mCourseDetailCoachNameTv;
    TextView mCourseDescText;
    TextView mShowCourseDescDetail;
    LinearLayout mCourseDescContainer;
    LinearLayout mCoursePlanContainer;
    TextView mCourseDetailStartTimeTv;
    TextView mCourseDetailStartDateTv;
    Button mCourseDetailJoinBtn;
    Button mJoinStudyBtn;
    View mStatusBarView;
    LinearLayout mCourseDetailCoachLl;
    NestedScrollView mScrollView;
    RelativeLayout mViewTopBar;
    ImageView mTitleBarIv;
    WebView mCoursePlanWv;
    TextView tvCoursePlanTitle;
    RecyclerView rvPlan;
    LinearLayout mViewAllComment;
    TextView mCommentAndNumber;
    CircleImageView mCommenterAvatar;
    TextView mStartCommentView;
    RecyclerView mCourseCommentRv;
    View mBottomBar;
    View mBottomLiveStatusRl;
    View mCourseStatusTv;
    RelativeLayout mDownloadStatusLayout;
    CircleProgressView mDownloadProgressBar;
    LinearLayout mPaymentNoCouponLl;

    /**
     * 绑定的点击：只处理返回
     */
    public void onViewClicked(View view) {
        // The match is by reference against the back icon. While mCourseDetailBackIv is null, no
        // real view matches and nothing happens. Every other view, including the share and
        // download icons, is ignored.
        if (view == mCourseDetailBackIv) {
            finish();
        }
    }
}
