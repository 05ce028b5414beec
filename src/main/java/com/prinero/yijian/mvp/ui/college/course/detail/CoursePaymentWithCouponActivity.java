/*
 * Shows a course summary received through the "key_bean" intent extra and lets the user enroll by
 * paying with a coupon. init() reads the bean, and setViewsValue() fills the views or closes the
 * screen with a toast if the bean is missing. A click on join_study_btn asks the presenter to pay
 * with the course id, and paySuccess() ends the screen with RESULT_OK.
 */
package com.prinero.yijian.mvp.ui.college.course.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.glide.ImageLoader;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.CourseDetailBean;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.mvp.ui.college.course.detail.logic.CoursePaymentPresenter;
import com.prinero.yijian.mvp.ui.college.course.detail.logic.ICoursePaymentContract;

@Presenter(CoursePaymentPresenter.class)
public class CoursePaymentWithCouponActivity extends BaseActivity<ICoursePaymentContract.IPresenter> implements ICoursePaymentContract.IView {
    @BindView(R.id.course_icon_iv)
    ImageView mCourseIconIv;
    @BindView(R.id.course_title_tv)
    TextView mCourseTitleTv;
    @BindView(R.id.course_level_iv)
    ImageView mCourseLevelIv;
    @BindView(R.id.course_duration_tv)
    TextView mCourseDurationTv;
    @BindView(R.id.course_play_count_tv)
    TextView mCoursePlayCountTv;
    @BindView(R.id.course_price_tv)
    TextView mCoursePriceTv;
    @BindView(R.id.join_study_btn)
    Button mJoinStudyBtn;

    /**
     * Null until init() reads the extra; it stays null when the extra is absent, which
     * setViewsValue() treats as a failure.
     */
    private CourseDetailBean mDetailBean = null;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_course_payment_coupon;
    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.join_study_btn:
                // The id becomes a String by appending "", e.g. id 42 is passed as "42".
                getPresenter().payWithCoupon(mDetailBean.getId() + "");
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {
        // getSerializableExtra returns null when the extra is absent; a value of another type
        // makes this cast throw ClassCastException.
        mDetailBean = (CourseDetailBean) getIntent().getSerializableExtra("key_bean");
    }

    @Override
    public void initListener() {
        // Only the join button is registered here, so the switch in onClickDispatch handles just
        // that id.
        mJoinStudyBtn.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        // Without a bean no view can be filled, so the screen shows a toast and closes before any
        // getter is called.
        if (mDetailBean == null) {
            ToastUtils.show(R.string.toast_params_failed);
            finish();
            return;
        }
        setupNavigationView().initBaseNavigation(this, R.string.my_course_payment_title);
        ImageLoader.loadImage(mCourseIconIv, mDetailBean.getCover());
        mCourseTitleTv.setText(mDetailBean.getName());
        mCourseDurationTv.setText(getString(R.string.use_time_minutes, mDetailBean.getDuration()));
        mCoursePlayCountTv.setText(getString(R.string.course_learner_number, mDetailBean.getPart_cnt()));
        mCoursePriceTv.setText(getString(R.string.unit_money, mDetailBean.getPrice()));
        // Levels 1 to 3 each pick their own icon; any other value, such as 0 or 4, falls back to
        // the level 3 icon.
        switch (mDetailBean.getLevel()) {
            case 1:
                mCourseLevelIv.setImageResource(R.drawable.ic_course_level_1);
                break;
            case 2:
                mCourseLevelIv.setImageResource(R.drawable.ic_course_level_2);
                break;
            case 3:
                mCourseLevelIv.setImageResource(R.drawable.ic_course_level_3);
                break;
            default:
                mCourseLevelIv.setImageResource(R.drawable.ic_course_level_3);
                break;
        }
        // The coupon count is appended to "" so the format string receives text; e.g. a count of 2
        // is passed as "2".
        mJoinStudyBtn.setText(getString(R.string.course_payment_coupon_surplus, mDetailBean.getCoupon_number() + ""));
    }

    @Override
    public void loadUserInfoCallback(OwnMessageBean data) {

    }

    /**
     * RESULT_OK tells a caller that started this screen for a result that the payment went
     * through.
     */
    @Override
    public void paySuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
