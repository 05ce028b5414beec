/*
 * Binds a HomeOrangeChildFragment to its inflated layout. The constructor looks up each view by id
 * under source, checks its class and writes it into the fragment's field. Taps on five "more" text
 * views and three sport-type rows all go to the single target.onViewClicked(View). Every lookup is
 * required, so a layout missing an id, or holding a view of another class, throws an
 * IllegalStateException naming the field. unbind() may run only once and sets the fragment's view
 * fields back to null.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class HomeOrangeChildFragment_ViewBinding implements Unbinder {
	/**
	 * The fragment being bound; unbind() sets it to null, which is how a second unbind() call is
	 * detected.
	 */
	private HomeOrangeChildFragment target;

	/**
	 * Views that carry a click listener, kept only so unbind() can remove it; each listener
	 * captures target, so a view left with its listener keeps the fragment reachable.
	 */
	private View view2131298559;
	private View view2131298572;
	private View view2131298327;
	private View view2131298536;
	private View view2131298636;
	private View view2131297369;
	private View view2131297373;
	private View view2131297371;

	/**
	 * Must run on the main thread, with source containing every id below; the first absent id
	 * throws, and fields assigned before it stay assigned.
	 */
	@UiThread
	public HomeOrangeChildFragment_ViewBinding(HomeOrangeChildFragment target, View source) {
		this.target = target;

		View view;
		// The description string only appears in the exception message; findRequiredView then
		// castView keeps the raw View for the listener while the field gets the typed TextView.
		view = Utils.findRequiredView(source, R.id.tv_past_course_more, "field 'tv_past_course_more' and method 'onViewClicked'");
		target.tv_past_course_more = Utils.castView(view, R.id.tv_past_course_more, "field 'tv_past_course_more'", TextView.class);
		view2131298559 = view;
		// The debouncing listener ignores further taps until the main thread has processed the
		// current one. Every clickable view here shares onViewClicked, so that method must branch
		// on p0's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rv_f_past_course = Utils.findRequiredViewAsType(source, R.id.rv_f_past_course, "field 'rv_f_past_course'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_popular_course_more, "field 'tv_popular_course_more' and method 'onViewClicked'");
		target.tv_popular_course_more = Utils.castView(view, R.id.tv_popular_course_more, "field 'tv_popular_course_more'", TextView.class);
		view2131298572 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rv_f_popular_course = Utils.findRequiredViewAsType(source, R.id.rv_f_popular_course, "field 'rv_f_popular_course'", RecyclerView.class);

		target.ll_out_collect = Utils.findRequiredViewAsType(source, R.id.ll_out_collect, "field 'll_out_collect'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_my_collect_more, "field 'tv_my_collect_more' and method 'onViewClicked'");
		target.tv_my_collect_more = Utils.castView(view, R.id.tv_my_collect_more, "field 'tv_my_collect_more'", TextView.class);
		view2131298536 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rv_f_my_collect = Utils.findRequiredViewAsType(source, R.id.rv_f_my_collect, "field 'rv_f_my_collect'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_scene_course_more, "field 'tv_scene_course_more' and method 'onViewClicked'");
		target.tv_scene_course_more = Utils.castView(view, R.id.tv_scene_course_more, "field 'tv_scene_course_more'", TextView.class);
		view2131298636 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rv_f_scene_course = Utils.findRequiredViewAsType(source, R.id.rv_f_scene_course, "field 'rv_f_scene_course'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_coach_more, "field 'tv_coach_more' and method 'onViewClicked'");
		target.tv_coach_more = Utils.castView(view, R.id.tv_coach_more, "field 'tv_coach_more'", TextView.class);
		view2131298327 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rv_f_coacah = Utils.findRequiredViewAsType(source, R.id.rv_f_coacah, "field 'rv_f_coacah'", RecyclerView.class);
		target.ll_three_sport_out = Utils.findRequiredViewAsType(source, R.id.ll_three_sport_out, "field 'll_three_sport_out'", LinearLayout.class);
		target.v_sport_target_line = Utils.findRequiredView(source, R.id.v_sport_target_line, "field 'v_sport_target_line'");
		target.v_sport_plan_line = Utils.findRequiredView(source, R.id.v_sport_plan_line, "field 'v_sport_plan_line'");
		// The three sport-type rows get listeners here but reach the fragment only through
		// llSportTypes below, which looks the same ids up a second time.
		view = Utils.findRequiredView(source, R.id.ll_sport_free, "method 'onViewClicked'");
		view2131297369 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_sport_target, "method 'onViewClicked'");
		view2131297373 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_sport_plan, "method 'onViewClicked'");
		view2131297371 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The index order is fixed at 0 free, 1 target, 2 plan, and llSportTypeNames and
		// llSportTypeDescs use the same order, so index i in all three lists is one sport type;
		// reordering one list breaks that pairing.
		target.llSportTypes = Utils.listOf(
				Utils.findRequiredViewAsType(source, R.id.ll_sport_free, "field 'llSportTypes'", LinearLayout.class),
				Utils.findRequiredViewAsType(source, R.id.ll_sport_target, "field 'llSportTypes'", LinearLayout.class),
				Utils.findRequiredViewAsType(source, R.id.ll_sport_plan, "field 'llSportTypes'", LinearLayout.class));
		target.llSportTypeNames = Utils.listOf(
				Utils.findRequiredViewAsType(source, R.id.tv_sport_free_name, "field 'llSportTypeNames'", TextView.class),
				Utils.findRequiredViewAsType(source, R.id.tv_sport_target_name, "field 'llSportTypeNames'", TextView.class),
				Utils.findRequiredViewAsType(source, R.id.tv_sport_plan_name, "field 'llSportTypeNames'", TextView.class));
		target.llSportTypeDescs = Utils.listOf(
				Utils.findRequiredViewAsType(source, R.id.tv_sport_free_desc, "field 'llSportTypeDescs'", TextView.class),
				Utils.findRequiredViewAsType(source, R.id.tv_sport_target_desc, "field 'llSportTypeDescs'", TextView.class),
				Utils.findRequiredViewAsType(source, R.id.tv_sport_plan_desc, "field 'llSportTypeDescs'", TextView.class));
	}

	@Override
	@CallSuper
	public void unbind() {
		// Copying target and nulling the field before anything else makes a repeated call throw
		// instead of silently doing nothing.
		HomeOrangeChildFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping each view reference lets the fragment outlive its view hierarchy without
		// holding it in memory.
		target.tv_past_course_more = null;
		target.rv_f_past_course = null;
		target.tv_popular_course_more = null;
		target.rv_f_popular_course = null;
		target.ll_out_collect = null;
		target.tv_my_collect_more = null;
		target.rv_f_my_collect = null;
		target.tv_scene_course_more = null;
		target.rv_f_scene_course = null;
		target.tv_coach_more = null;
		target.rv_f_coacah = null;
		target.ll_three_sport_out = null;
		target.v_sport_target_line = null;
		target.v_sport_plan_line = null;
		target.llSportTypes = null;
		target.llSportTypeNames = null;
		target.llSportTypeDescs = null;

		// Each listener is removed before its view reference is dropped, breaking the path from
		// the view back to the fragment.
		view2131298559.setOnClickListener(null);
		view2131298559 = null;
		view2131298572.setOnClickListener(null);
		view2131298572 = null;
		view2131298536.setOnClickListener(null);
		view2131298536 = null;
		view2131298636.setOnClickListener(null);
		view2131298636 = null;
		view2131298327.setOnClickListener(null);
		view2131298327 = null;
		view2131297369.setOnClickListener(null);
		view2131297369 = null;
		view2131297373.setOnClickListener(null);
		view2131297373 = null;
		view2131297371.setOnClickListener(null);
		view2131297371 = null;
	}
}
