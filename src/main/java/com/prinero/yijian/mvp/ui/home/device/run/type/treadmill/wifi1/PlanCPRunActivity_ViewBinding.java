/*
 * Connects PlanCPRunActivity's view fields to views found under a root view, and sends clicks on
 * six of those views to the activity's onViewClicked. Construction first runs the
 * BaseActivity_ViewBinding constructor. It then finds each view by id, checks that it has the
 * expected type and assigns it to the activity, adding a debouncing click listener where a click
 * method is bound. Along with the running-stat views, it binds a SetDegreeProgressbar and two
 * current-value text views. unbind must come after construction and may run only once: it nulls
 * the fields, removes the listeners, then calls the base unbind.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi1;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;
import com.prinero.yijian.view.CircleProgressbar;
import com.prinero.yijian.view.SetDegreeProgressbar;

public class PlanCPRunActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null here to refuse a second call.
   */
  private PlanCPRunActivity target;

  /**
   * Kept only so that unbind can clear the listener on the running_km view; the next five fields
   * do the same for the other clickable views.
   */
  private View view2131297865;

  private View view2131297841;

  private View view2131297855;

  private View view2131297848;

  private View view2131297858;

  private View view2131297833;

  @UiThread
  public PlanCPRunActivity_ViewBinding(PlanCPRunActivity target) {
    // The decor view is the top of the window's view tree, so this form works only after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanCPRunActivity_ViewBinding(final PlanCPRunActivity target, View source) {
    // Base bindings come first, so unbind's final super call tears down in the reverse order.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when no view has the id,
    // so a mismatch between layout and activity shows up as soon as binding runs.
    view = Utils.findRequiredView(source, R.id.running_km, "field 'runningKm' and method 'onViewClicked'");
    // castView throws IllegalStateException if running_km is not a TextView.
    target.runningKm = Utils.castView(view, R.id.running_km, "field 'runningKm'", TextView.class);
    view2131297865 = view;
    // The debouncing listener lets one click through, then ignores further clicks until the main
    // thread has run the re-enable step it posts, so rapid taps do not run onViewClicked twice.
    // All six listeners call the same method with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain fields use findRequiredViewAsType, which finds and casts in one call and attaches no
    // listener.
    target.runTime = Utils.findRequiredViewAsType(source, R.id.run_time, "field 'runTime'", TextView.class);
    target.runCal = Utils.findRequiredViewAsType(source, R.id.run_cal, "field 'runCal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.run_pause, "field 'runPause' and method 'onViewClicked'");
    target.runPause = Utils.castView(view, R.id.run_pause, "field 'runPause'", RelativeLayout.class);
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.run_suo, "field 'runSuo' and method 'onViewClicked'");
    target.runSuo = Utils.castView(view, R.id.run_suo, "field 'runSuo'", RelativeLayout.class);
    view2131297855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.runPauseRl = Utils.findRequiredViewAsType(source, R.id.run_pause_rl, "field 'runPauseRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.run_resume, "field 'runResume' and method 'onViewClicked'");
    target.runResume = Utils.castView(view, R.id.run_resume, "field 'runResume'", RelativeLayout.class);
    view2131297848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.runStop = Utils.findRequiredViewAsType(source, R.id.run_stop, "field 'runStop'", RelativeLayout.class);
    target.runResumeRl = Utils.findRequiredViewAsType(source, R.id.run_resume_rl, "field 'runResumeRl'", RelativeLayout.class);
    target.runningLl = Utils.findRequiredViewAsType(source, R.id.running_ll, "field 'runningLl'", LinearLayout.class);
    target.timerNum = Utils.findRequiredViewAsType(source, R.id.timer_num, "field 'timerNum'", TextView.class);
    target.downTimerAnim = Utils.findRequiredViewAsType(source, R.id.down_timer_anim, "field 'downTimerAnim'", FrameLayout.class);
    // The id ll is bound to mLl as a FrameLayout; changing that view's type in the layout makes
    // this cast throw.
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", FrameLayout.class);
    target.runningKmUnit = Utils.findRequiredViewAsType(source, R.id.running_km_unit, "field 'runningKmUnit'", TextView.class);
    target.runCirpb = Utils.findRequiredViewAsType(source, R.id.run_cirpb, "field 'runCirpb'", CircleProgressbar.class);
    // run_setdegreepb must be a SetDegreeProgressbar, or this lookup throws.
    target.runSetdegreepb = Utils.findRequiredViewAsType(source, R.id.run_setdegreepb, "field 'runSetdegreepb'", SetDegreeProgressbar.class);
    target.runNowkm = Utils.findRequiredViewAsType(source, R.id.run_nowkm, "field 'runNowkm'", TextView.class);
    target.runNowjp = Utils.findRequiredViewAsType(source, R.id.run_nowjp, "field 'runNowjp'", TextView.class);
    target.runTimeIv = Utils.findRequiredViewAsType(source, R.id.run_time_iv, "field 'runTimeIv'", ImageView.class);
    target.runTimeUnit = Utils.findRequiredViewAsType(source, R.id.run_time_unit, "field 'runTimeUnit'", TextView.class);
    // This row and the calorie row below are the only LinearLayouts that get a click listener.
    view = Utils.findRequiredView(source, R.id.run_time_ll, "field 'runTimeLl' and method 'onViewClicked'");
    target.runTimeLl = Utils.castView(view, R.id.run_time_ll, "field 'runTimeLl'", LinearLayout.class);
    view2131297858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.runCalIv = Utils.findRequiredViewAsType(source, R.id.run_cal_iv, "field 'runCalIv'", ImageView.class);
    target.runCalUnit = Utils.findRequiredViewAsType(source, R.id.run_cal_unit, "field 'runCalUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.run_cal_ll, "field 'runCalLl' and method 'onViewClicked'");
    target.runCalLl = Utils.castView(view, R.id.run_cal_ll, "field 'runCalLl'", LinearLayout.class);
    view2131297833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.runPoJian = Utils.findRequiredViewAsType(source, R.id.run_po_jian, "field 'runPoJian'", ImageView.class);
    target.runPoJia = Utils.findRequiredViewAsType(source, R.id.run_po_jia, "field 'runPoJia'", ImageView.class);
    target.runPo = Utils.findRequiredViewAsType(source, R.id.run_po, "field 'runPo'", TextView.class);
    target.runSpeedJian = Utils.findRequiredViewAsType(source, R.id.run_speed_jian, "field 'runSpeedJian'", ImageView.class);
    target.runSpeedJia = Utils.findRequiredViewAsType(source, R.id.run_speed_jia, "field 'runSpeedJia'", ImageView.class);
    target.runSpeed = Utils.findRequiredViewAsType(source, R.id.run_speed, "field 'runSpeed'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanCPRunActivity target = this.target;
    // Guards against a double unbind, which would otherwise try to clear listeners through fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeat call is refused even if one of the steps below has
    // failed.
    this.target = null;

    // Every field assigned in the constructor is set to null here, so the views can be freed while
    // the activity object still exists.
    target.runningKm = null;
    target.runTime = null;
    target.runCal = null;
    target.runPause = null;
    target.runSuo = null;
    target.runPauseRl = null;
    target.runResume = null;
    target.runStop = null;
    target.runResumeRl = null;
    target.runningLl = null;
    target.timerNum = null;
    target.downTimerAnim = null;
    target.mLl = null;
    target.runningKmUnit = null;
    target.runCirpb = null;
    target.runSetdegreepb = null;
    target.runNowkm = null;
    target.runNowjp = null;
    target.runTimeIv = null;
    target.runTimeUnit = null;
    target.runTimeLl = null;
    target.runCalIv = null;
    target.runCalUnit = null;
    target.runCalLl = null;
    target.runPoJian = null;
    target.runPoJia = null;
    target.runPo = null;
    target.runSpeedJian = null;
    target.runSpeedJia = null;
    target.runSpeed = null;

    // The listeners capture the activity, so they are removed before each reference is dropped to
    // keep the views from holding on to it.
    view2131297865.setOnClickListener(null);
    view2131297865 = null;
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297855.setOnClickListener(null);
    view2131297855 = null;
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
    view2131297858.setOnClickListener(null);
    view2131297858 = null;
    view2131297833.setOnClickListener(null);
    view2131297833 = null;

    // The base class unbinds only after this class's fields and listeners are cleared.
    super.unbind();
  }
}
