/*
 * Wires the run screen's views into a FreeQKRunActivity and later clears them. The constructor
 * looks up each view by resource id under a root view, casts it to the type of the matching
 * activity field and stores it there. Six of those views also get a debouncing click listener that
 * forwards to the activity's single onViewClicked(View) handler. The binding keeps the target and
 * those six views so that unbind() can null every field, detach the listeners and then let the
 * base binding clean up; unbind() may run only once.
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

public class FreeQKRunActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, which is how a second
   * unbind() call is detected.
   */
  private FreeQKRunActivity target;

  /**
   * Each clickable view is also stored in the matching activity field; it is kept here only so
   * unbind() can still reach it after those fields are nulled.
   */
  private View runningKmClick;
  private View runPauseClick;
  private View runSuoClick;
  private View runResumeClick;
  private View runTimeLlClick;
  private View runCalLlClick;

  @UiThread
  public FreeQKRunActivity_ViewBinding(FreeQKRunActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeQKRunActivity_ViewBinding(final FreeQKRunActivity target, View source) {
    // The base binding binds its own views against the same root before this class binds the run
    // screen's views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field and method when the
    // id is absent from the tree, so a layout without running_km fails here instead of with a
    // later NullPointerException.
    view = Utils.findRequiredView(source, R.id.running_km, "field 'runningKm' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so the layout's declared type must
    // match the field.
    target.runningKm = Utils.castView(view, R.id.running_km, "field 'runningKm'", TextView.class);
    runningKmClick = view;
    // Every clickable view in this class passes itself to the same onViewClicked, so the activity
    // tells them apart by v.getId(); the debouncing base drops a click that arrives before clicks
    // are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.runTime = Utils.findRequiredViewAsType(source, R.id.run_time, "field 'runTime'", TextView.class);
    target.runCal = Utils.findRequiredViewAsType(source, R.id.run_cal, "field 'runCal'", TextView.class);
    // run_pause, run_suo and run_resume are bound as RelativeLayout, while their containers
    // run_pause_rl and run_resume_rl are LinearLayout in this layout.
    view = Utils.findRequiredView(source, R.id.run_pause, "field 'runPause' and method 'onViewClicked'");
    target.runPause = Utils.castView(view, R.id.run_pause, "field 'runPause'", RelativeLayout.class);
    runPauseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.run_suo, "field 'runSuo' and method 'onViewClicked'");
    target.runSuo = Utils.castView(view, R.id.run_suo, "field 'runSuo'", RelativeLayout.class);
    runSuoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.runPauseRl = Utils.findRequiredViewAsType(source, R.id.run_pause_rl, "field 'runPauseRl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.run_resume, "field 'runResume' and method 'onViewClicked'");
    target.runResume = Utils.castView(view, R.id.run_resume, "field 'runResume'", RelativeLayout.class);
    runResumeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // run_stop becomes a field only; this binding attaches no click listener to it.
    target.runStop = Utils.findRequiredViewAsType(source, R.id.run_stop, "field 'runStop'", RelativeLayout.class);
    target.runResumeRl = Utils.findRequiredViewAsType(source, R.id.run_resume_rl, "field 'runResumeRl'", LinearLayout.class);
    target.runningLl = Utils.findRequiredViewAsType(source, R.id.running_ll, "field 'runningLl'", LinearLayout.class);
    target.timerNum = Utils.findRequiredViewAsType(source, R.id.timer_num, "field 'timerNum'", TextView.class);
    target.downTimerAnim = Utils.findRequiredViewAsType(source, R.id.down_timer_anim, "field 'downTimerAnim'", FrameLayout.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", FrameLayout.class);
    target.runningKmUnit = Utils.findRequiredViewAsType(source, R.id.running_km_unit, "field 'runningKmUnit'", TextView.class);
    target.runCirpb = Utils.findRequiredViewAsType(source, R.id.run_cirpb, "field 'runCirpb'", CircleProgressbar.class);
    target.runTimeIv = Utils.findRequiredViewAsType(source, R.id.run_time_iv, "field 'runTimeIv'", ImageView.class);
    target.runTimeUnit = Utils.findRequiredViewAsType(source, R.id.run_time_unit, "field 'runTimeUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.run_time_ll, "field 'runTimeLl' and method 'onViewClicked'");
    target.runTimeLl = Utils.castView(view, R.id.run_time_ll, "field 'runTimeLl'", LinearLayout.class);
    runTimeLlClick = view;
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
    runCalLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The grade and speed step images and their value texts are bound as fields only, with no
    // listener attached by this binding.
    target.runPoJian = Utils.findRequiredViewAsType(source, R.id.run_po_jian, "field 'runPoJian'", ImageView.class);
    target.runPoJia = Utils.findRequiredViewAsType(source, R.id.run_po_jia, "field 'runPoJia'", ImageView.class);
    target.runPo = Utils.findRequiredViewAsType(source, R.id.run_po, "field 'runPo'", TextView.class);
    target.runSpeedJian = Utils.findRequiredViewAsType(source, R.id.run_speed_jian, "field 'runSpeedJian'", ImageView.class);
    target.runSpeedJia = Utils.findRequiredViewAsType(source, R.id.run_speed_jia, "field 'runSpeedJia'", ImageView.class);
    target.runSpeed = Utils.findRequiredViewAsType(source, R.id.run_speed, "field 'runSpeed'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeQKRunActivity target = this.target;
    // A second call fails fast here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields releases the activity's references to the view tree once unbinding
    // is done.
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

    // Removing each listener breaks the path from the view back to the activity, which the
    // anonymous listeners hold through the captured target.
    runningKmClick.setOnClickListener(null);
    runningKmClick = null;
    runPauseClick.setOnClickListener(null);
    runPauseClick = null;
    runSuoClick.setOnClickListener(null);
    runSuoClick = null;
    runResumeClick.setOnClickListener(null);
    runResumeClick = null;
    runTimeLlClick.setOnClickListener(null);
    runTimeLlClick = null;
    runCalLlClick.setOnClickListener(null);
    runCalLlClick = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
