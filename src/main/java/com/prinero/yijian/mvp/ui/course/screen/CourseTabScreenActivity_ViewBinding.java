/*
 * Connects CourseTabScreenActivity's annotated fields and click handler to its layout. The
 * constructor finds each view by id under the source view, casts it to the field's type and
 * assigns it. It also sets debounced listeners on the expand, reset and confirm views that all
 * call onViewClicked. unbind clears those fields and listeners. Calling unbind a second time
 * throws IllegalStateException.
 */
package com.prinero.yijian.mvp.ui.course.screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class CourseTabScreenActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat unbind is detected.
   */
  private CourseTabScreenActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners later.
   */
  private View llExpansionView;

  private View tvResetView;

  private View tvConfirmView;

  @UiThread
  public CourseTabScreenActivity_ViewBinding(CourseTabScreenActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTabScreenActivity_ViewBinding(final CourseTabScreenActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.rv_all_coach = Utils.findRequiredViewAsType(source, R.id.rv_all_coach, "field 'rv_all_coach'", RecyclerView.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    // ll_expansion is both a field and a click target, so it is looked up once, then cast and
    // stored.
    view = Utils.findRequiredView(source, R.id.ll_expansion, "field 'll_expansion' and method 'onViewClicked'");
    target.ll_expansion = Utils.castView(view, R.id.ll_expansion, "field 'll_expansion'", LinearLayout.class);
    llExpansionView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // step, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_expansion = Utils.findRequiredViewAsType(source, R.id.tv_expansion, "field 'tv_expansion'", TextView.class);
    target.iv_exspansion = Utils.findRequiredViewAsType(source, R.id.iv_exspansion, "field 'iv_exspansion'", ImageView.class);
    // Reset and confirm have no fields. Their views are kept only so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTabScreenActivity target = this.target;
    // target is cleared before anything else, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_all_coach = null;
    target.rv_type = null;
    target.ll_expansion = null;
    target.tv_expansion = null;
    target.iv_exspansion = null;

    // Removing the listeners drops the views' references back to the activity.
    llExpansionView.setOnClickListener(null);
    llExpansionView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
