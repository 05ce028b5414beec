/*
 * Binds the seven views of the coupon payment screen into CoursePaymentWithCouponActivity's fields
 * and clears them again in unbind(). It registers no listeners, and unbind() works once, throwing
 * on a second call.
 */
package com.prinero.yijian.mvp.ui.college.course.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class CoursePaymentWithCouponActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which marks the bindings as cleared.
     */
    private CoursePaymentWithCouponActivity target;

    @UiThread
    public CoursePaymentWithCouponActivity_ViewBinding(CoursePaymentWithCouponActivity target) {
        // Searches from the window's decor view, so every id in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoursePaymentWithCouponActivity_ViewBinding(final CoursePaymentWithCouponActivity target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException naming the field when the id is missing or the
        // view has a different class.
        target.mCourseIconIv = Utils.findRequiredViewAsType(source, R.id.course_icon_iv, "field 'mCourseIconIv'", ImageView.class);
        target.mCourseTitleTv = Utils.findRequiredViewAsType(source, R.id.course_title_tv, "field 'mCourseTitleTv'", TextView.class);
        target.mCourseLevelIv = Utils.findRequiredViewAsType(source, R.id.course_level_iv, "field 'mCourseLevelIv'", ImageView.class);
        target.mCourseDurationTv = Utils.findRequiredViewAsType(source, R.id.course_duration_tv, "field 'mCourseDurationTv'", TextView.class);
        target.mCoursePlayCountTv = Utils.findRequiredViewAsType(source, R.id.course_play_count_tv, "field 'mCoursePlayCountTv'", TextView.class);
        target.mCoursePriceTv = Utils.findRequiredViewAsType(source, R.id.course_price_tv, "field 'mCoursePriceTv'", TextView.class);
        target.mJoinStudyBtn = Utils.findRequiredViewAsType(source, R.id.join_study_btn, "field 'mJoinStudyBtn'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CoursePaymentWithCouponActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind() fail at the check above.
        this.target = null;

        // After these lines the activity's view fields are null and must not be used.
        target.mCourseIconIv = null;
        target.mCourseTitleTv = null;
        target.mCourseLevelIv = null;
        target.mCourseDurationTv = null;
        target.mCoursePlayCountTv = null;
        target.mCoursePriceTv = null;
        target.mJoinStudyBtn = null;
    }
}
