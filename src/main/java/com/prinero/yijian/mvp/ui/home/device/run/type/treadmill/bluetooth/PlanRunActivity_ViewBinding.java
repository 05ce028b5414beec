/*
 * Connects PlanRunActivity to its layout: it finds each required view by id, checks its type,
 * stores it in a field of the activity, and sends clicks on ten of these views to onViewClicked.
 * The constructor does all lookups against one root view, and a missing id or wrong widget type
 * stops it with an exception. The clickable views are also kept in fields of this class for
 * unbind. unbind is the single teardown step: it clears the activity's fields, removes the ten
 * listeners, and then unbinds the base class, and it refuses a second call.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth;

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

public class PlanRunActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. It is null only after unbind, which is what lets unbind reject a repeat
   * call.
   */
  private PlanRunActivity target;

  /**
   * Each of the ten View fields holds one clickable view, kept only so unbind can remove its
   * listener after the activity's fields have already been cleared.
   */
  private View view2131297865;

  private View view2131297841;

  private View view2131297855;

  private View view2131297848;

  private View view2131297858;

  private View view2131297833;

  private View view2131297846;

  private View view2131297845;

  private View view2131297853;

  private View view2131297852;

  @UiThread
  public PlanRunActivity_ViewBinding(PlanRunActivity target) {
    // Searches from the window's decor view, so the content layout must already be in the window
    // when this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanRunActivity_ViewBinding(final PlanRunActivity target, View source) {
    // The base binding receives the same source root and runs before any field in this class is
    // assigned.
    super(target, source);

    this.target = target;

    View view;
    // If running_km is missing, findRequiredView throws, and the quoted field and method names
    // appear in the message. castView then requires a TextView, so a widget type change in the
    // layout is caught at bind time.
    view = Utils.findRequiredView(source, R.id.running_km, "field 'runningKm' and method 'onViewClicked'");
    target.runningKm = Utils.castView(view, R.id.running_km, "field 'runningKm'", TextView.class);
    view2131297865 = view;
    // The debouncing listener drops a click that comes before the previous debounced click has
    // finished, so rapid taps give one onViewClicked call. All ten listeners call that same method
    // with the clicked View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType have no listener, so unbind only sets their fields
    // back to null.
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
    target.runStop = Utils.findRequiredViewAsType(source, R.id.run_stop, "field 'runStop'", RelativeLayout.class);
    target.runResumeRl = Utils.findRequiredViewAsType(source, R.id.run_resume_rl, "field 'runResumeRl'", RelativeLayout.class);
    target.runningLl = Utils.findRequiredViewAsType(source, R.id.running_ll, "field 'runningLl'", LinearLayout.class);
    target.timerNum = Utils.findRequiredViewAsType(source, R.id.timer_num, "field 'timerNum'", TextView.class);
    target.downTimerAnim = Utils.findRequiredViewAsType(source, R.id.down_timer_anim, "field 'downTimerAnim'", FrameLayout.class);
    // mLl is bound to the id ll, and its field name does not follow the id.
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", FrameLayout.class);
    target.runningKmUnit = Utils.findRequiredViewAsType(source, R.id.running_km_unit, "field 'runningKmUnit'", TextView.class);
    // The custom progress views CircleProgressbar and SetDegreeProgressbar must appear in the
    // layout as those classes or subclasses, or the type check throws.
    target.runCirpb = Utils.findRequiredViewAsType(source, R.id.run_cirpb, "field 'runCirpb'", CircleProgressbar.class);
    target.runSetdegreepb = Utils.findRequiredViewAsType(source, R.id.run_setdegreepb, "field 'runSetdegreepb'", SetDegreeProgressbar.class);
    target.runNowkm = Utils.findRequiredViewAsType(source, R.id.run_nowkm, "field 'runNowkm'", TextView.class);
    target.runNowjp = Utils.findRequiredViewAsType(source, R.id.run_nowjp, "field 'runNowjp'", TextView.class);
    target.runTimeIv = Utils.findRequiredViewAsType(source, R.id.run_time_iv, "field 'runTimeIv'", ImageView.class);
    target.runTimeUnit = Utils.findRequiredViewAsType(source, R.id.run_time_unit, "field 'runTimeUnit'", TextView.class);
    // The time row's listener goes on the run_time_ll container, not on the run_time text view.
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
    view = Utils.findRequiredView(source, R.id.run_cal_ll, "field 'runCalLl' and method 'onViewClicked'");
    target.runCalLl = Utils.castView(view, R.id.run_cal_ll, "field 'runCalLl'", LinearLayout.class);
    view2131297833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The po minus and plus controls, and the speed pair below, each have their own listener but
    // share one handler, which tells them apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.run_po_jian, "field 'runPoJian' and method 'onViewClicked'");
    target.runPoJian = Utils.castView(view, R.id.run_po_jian, "field 'runPoJian'", ImageView.class);
    view2131297846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.run_po_jia, "field 'runPoJia' and method 'onViewClicked'");
    target.runPoJia = Utils.castView(view, R.id.run_po_jia, "field 'runPoJia'", ImageView.class);
    view2131297845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.runPo = Utils.findRequiredViewAsType(source, R.id.run_po, "field 'runPo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.run_speed_jian, "field 'runSpeedJian' and method 'onViewClicked'");
    target.runSpeedJian = Utils.castView(view, R.id.run_speed_jian, "field 'runSpeedJian'", ImageView.class);
    view2131297853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.run_speed_jia, "field 'runSpeedJia' and method 'onViewClicked'");
    target.runSpeedJia = Utils.castView(view, R.id.run_speed_jia, "field 'runSpeedJia'", ImageView.class);
    view2131297852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.runSpeed = Utils.findRequiredViewAsType(source, R.id.run_speed, "field 'runSpeed'", TextView.class);
  }

  @Override
  public void unbind() {
    // Keeps the activity in a local before clearing this.target, so its fields can still be
    // nulled. A call made after a previous unbind finds null and throws IllegalStateException.
    PlanRunActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this.target first marks the binding as released before any field is touched.
    this.target = null;

    // Releases every view reference the constructor placed on the activity, including
    // runSetdegreepb, runNowkm and runNowjp.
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

    // Each listener is an anonymous class holding the activity, so it is removed from its view.
    // Otherwise a view kept alive elsewhere would also keep the activity alive.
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
    view2131297846.setOnClickListener(null);
    view2131297846 = null;
    view2131297845.setOnClickListener(null);
    view2131297845 = null;
    view2131297853.setOnClickListener(null);
    view2131297853 = null;
    view2131297852.setOnClickListener(null);
    view2131297852 = null;

    // Base bindings are released only after this class has finished with its own.
    super.unbind();
  }
}
