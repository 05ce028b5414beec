/*
 * Wires a treadmill running screen's views into PlanQKRunActivity. The constructor looks up each
 * required view under a root view, stores it in an activity field, and hooks six of those views to
 * the activity's single onViewClicked handler. Those six views are also kept in this object's own
 * fields so that unbind can detach their listeners later. unbind reverses the constructor by
 * clearing every activity field and listener before releasing the base binding, and it may run
 * only once per instance.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi2;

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

public class PlanQKRunActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which treats null here as a sign that it was already
   * called.
   */
  private PlanQKRunActivity target;

  /**
   * Held only so unbind can remove the click listener from the running-distance view; the five
   * fields below do the same for the other clickable views.
   */
  private View view2131297865;

  private View view2131297841;

  private View view2131297855;

  private View view2131297848;

  private View view2131297858;

  private View view2131297833;

  @UiThread
  public PlanQKRunActivity_ViewBinding(PlanQKRunActivity target) {
    // Binds against the whole window, so every id is searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanQKRunActivity_ViewBinding(final PlanQKRunActivity target, View source) {
    // The base binding runs first, so whatever it binds is already in place before this class adds
    // the screen's own views.
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a layout missing any of
    // these ids fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.running_km, "field 'runningKm' and method 'onViewClicked'");
    // castView also checks that the found view is a TextView and throws otherwise; every
    // findRequiredViewAsType call below makes the same type check.
    target.runningKm = Utils.castView(view, R.id.running_km, "field 'runningKm'", TextView.class);
    view2131297865 = view;
    // The debounced listener drops a repeat click that arrives before the previous one is handled,
    // so a quick double tap reaches onViewClicked once. target is final so that this inner class
    // can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to this one method and pass the clicked view, so the handler
        // tells the sources apart by that view.
        target.onViewClicked(p0);
      }
    });
    target.runTime = Utils.findRequiredViewAsType(source, R.id.run_time, "field 'runTime'", TextView.class);
    target.runCal = Utils.findRequiredViewAsType(source, R.id.run_cal, "field 'runCal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.run_pause, "field 'runPause' and method 'onViewClicked'");
    target.runPause = Utils.castView(view, R.id.run_pause, "field 'runPause'", RelativeLayout.class);
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.run_suo, "field 'runSuo' and method 'onViewClicked'");
    target.runSuo = Utils.castView(view, R.id.run_suo, "field 'runSuo'", RelativeLayout.class);
    view2131297855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.runPauseRl = Utils.findRequiredViewAsType(source, R.id.run_pause_rl, "field 'runPauseRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.run_resume, "field 'runResume' and method 'onViewClicked'");
    target.runResume = Utils.castView(view, R.id.run_resume, "field 'runResume'", RelativeLayout.class);
    view2131297848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // runStop is only stored and gets no listener here.
    target.runStop = Utils.findRequiredViewAsType(source, R.id.run_stop, "field 'runStop'", RelativeLayout.class);
    target.runResumeRl = Utils.findRequiredViewAsType(source, R.id.run_resume_rl, "field 'runResumeRl'", RelativeLayout.class);
    target.runningLl = Utils.findRequiredViewAsType(source, R.id.running_ll, "field 'runningLl'", LinearLayout.class);
    target.timerNum = Utils.findRequiredViewAsType(source, R.id.timer_num, "field 'timerNum'", TextView.class);
    target.downTimerAnim = Utils.findRequiredViewAsType(source, R.id.down_timer_anim, "field 'downTimerAnim'", FrameLayout.class);
    // mLl is looked up by the plain id ll and typed as a FrameLayout.
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", FrameLayout.class);
    target.runningKmUnit = Utils.findRequiredViewAsType(source, R.id.running_km_unit, "field 'runningKmUnit'", TextView.class);
    target.runCirpb = Utils.findRequiredViewAsType(source, R.id.run_cirpb, "field 'runCirpb'", CircleProgressbar.class);
    target.runSetdegreepb = Utils.findRequiredViewAsType(source, R.id.run_setdegreepb, "field 'runSetdegreepb'", SetDegreeProgressbar.class);
    target.runNowkm = Utils.findRequiredViewAsType(source, R.id.run_nowkm, "field 'runNowkm'", TextView.class);
    target.runNowjp = Utils.findRequiredViewAsType(source, R.id.run_nowjp, "field 'runNowjp'", TextView.class);
    target.runTimeIv = Utils.findRequiredViewAsType(source, R.id.run_time_iv, "field 'runTimeIv'", ImageView.class);
    target.runTimeUnit = Utils.findRequiredViewAsType(source, R.id.run_time_unit, "field 'runTimeUnit'", TextView.class);
    // The whole time row is clickable, not just its text, and it also goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.run_time_ll, "field 'runTimeLl' and method 'onViewClicked'");
    target.runTimeLl = Utils.castView(view, R.id.run_time_ll, "field 'runTimeLl'", LinearLayout.class);
    view2131297858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.runCalIv = Utils.findRequiredViewAsType(source, R.id.run_cal_iv, "field 'runCalIv'", ImageView.class);
    target.runCalUnit = Utils.findRequiredViewAsType(source, R.id.run_cal_unit, "field 'runCalUnit'", TextView.class);
    // The calorie row likewise forwards its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.run_cal_ll, "field 'runCalLl' and method 'onViewClicked'");
    target.runCalLl = Utils.castView(view, R.id.run_cal_ll, "field 'runCalLl'", LinearLayout.class);
    view2131297833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plus and minus images for the two adjustable values are only stored; no listeners are
    // attached to them here.
    target.runPoJian = Utils.findRequiredViewAsType(source, R.id.run_po_jian, "field 'runPoJian'", ImageView.class);
    target.runPoJia = Utils.findRequiredViewAsType(source, R.id.run_po_jia, "field 'runPoJia'", ImageView.class);
    target.runPo = Utils.findRequiredViewAsType(source, R.id.run_po, "field 'runPo'", TextView.class);
    target.runSpeedJian = Utils.findRequiredViewAsType(source, R.id.run_speed_jian, "field 'runSpeedJian'", ImageView.class);
    target.runSpeedJia = Utils.findRequiredViewAsType(source, R.id.run_speed_jia, "field 'runSpeedJia'", ImageView.class);
    target.runSpeed = Utils.findRequiredViewAsType(source, R.id.run_speed, "field 'runSpeed'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanQKRunActivity target = this.target;
    // A second unbind call fails fast instead of touching an instance that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance counts as unbound from this point.
    this.target = null;

    // From here on, any access to these fields in the activity sees null.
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

    // Listeners are removed through the views held here, because the activity's own fields were
    // already nulled above.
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

    // The base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
