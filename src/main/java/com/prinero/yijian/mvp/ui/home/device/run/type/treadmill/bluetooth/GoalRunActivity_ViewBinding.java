/*
 * Attaches GoalRunActivity to the views of its screen and sends clicks on ten of those views to
 * the activity's onViewClicked method, then undoes that work in unbind. The constructor searches
 * the source tree with Utils for every required id, checks each view's type, and writes it into a
 * field of the activity. Each clickable view is also kept in a field of this class, so unbind can
 * take its listener off again. unbind may run only once, after the constructor: it clears the
 * activity's fields, then the listeners, then calls BaseActivity_ViewBinding.unbind.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;
import com.prinero.yijian.view.CircleProgressbar;

public class GoalRunActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity that receives the bound views. unbind sets this to null, and a null value here is how
   * a second unbind call is detected.
   */
  private GoalRunActivity target;

  /**
   * The ten View fields exist only so unbind can call setOnClickListener(null) on each clickable
   * view. unbind nulls the activity's fields before it removes listeners, so it reads the views
   * from here.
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
  public GoalRunActivity_ViewBinding(GoalRunActivity target) {
    // Searches the window's decor view, so every id bound below may sit anywhere in the activity's
    // whole view tree. The layout must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoalRunActivity_ViewBinding(final GoalRunActivity target, View source) {
    // Hands the same root to BaseActivity_ViewBinding before any field of this activity is set.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if running_km is missing from the tree, and the quoted text is used
    // only in that error. castView then checks that the view is a TextView, so a wrong widget type
    // in the layout fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.running_km, "field 'runningKm' and method 'onViewClicked'");
    target.runningKm = Utils.castView(view, R.id.running_km, "field 'runningKm'", TextView.class);
    view2131297865 = view;
    // A DebouncingOnClickListener ignores a click that arrives before an earlier debounced click
    // has been handled, so a quick double tap reaches onViewClicked once. Every clickable view
    // calls the same method, which must tell them apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one call. These views get no listener, so unbind
    // only nulls their fields.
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
    // The field mLl is bound to the id ll, not to an id that matches its own name.
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", FrameLayout.class);
    target.runningKmUnit = Utils.findRequiredViewAsType(source, R.id.running_km_unit, "field 'runningKmUnit'", TextView.class);
    // CircleProgressbar is this app's own view class, so the layout must declare that class or a
    // subclass at run_cirpb or the cast check throws.
    target.runCirpb = Utils.findRequiredViewAsType(source, R.id.run_cirpb, "field 'runCirpb'", CircleProgressbar.class);
    target.runGoal = Utils.findRequiredViewAsType(source, R.id.run_goal, "field 'runGoal'", TextView.class);
    target.runPb = Utils.findRequiredViewAsType(source, R.id.run_pb, "field 'runPb'", ProgressBar.class);
    target.runGoalIv = Utils.findRequiredViewAsType(source, R.id.run_goal_iv, "field 'runGoalIv'", ImageView.class);
    target.runTimeIv = Utils.findRequiredViewAsType(source, R.id.run_time_iv, "field 'runTimeIv'", ImageView.class);
    target.runTimeUnit = Utils.findRequiredViewAsType(source, R.id.run_time_unit, "field 'runTimeUnit'", TextView.class);
    // The click listener goes on the run_time_ll container, not on the run_time text view bound
    // above.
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
    // The minus and plus controls for po, and the two for speed, each get their own listener. All
    // four call the same handler, so the only way to tell them apart is the clicked view.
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
    // Copies the activity to a local so its fields can still be cleared after this.target is
    // nulled. If a second call finds null here, it throws.
    GoalRunActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every view field set in the constructor is nulled, so the activity no longer holds views
    // from a layout it has finished with.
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
    target.runGoal = null;
    target.runPb = null;
    target.runGoalIv = null;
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

    // Clearing listeners matters because each anonymous listener captures the activity. Without
    // this, a view that is still referenced elsewhere would keep the activity reachable.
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

    // The base class is unbound last, once this class has released everything it bound.
    super.unbind();
  }
}
