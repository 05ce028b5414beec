/*
 * ButterKnife binder for CourseTabFragment. The constructor looks up each required view in source
 * by id, casts it and assigns it to the fragment's field. It also attaches debouncing click
 * listeners to three views, each forwarding to onViewClicked. unbind nulls those fields, detaches
 * the listeners and can run only once per binder.
 */
package com.prinero.yijian.mvp.ui.course.fragment;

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
import com.prinero.yijian.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseTabFragment_ViewBinding implements Unbinder {
  private CourseTabFragment target;

  /**
   * Kept so unbind can remove the listeners; the screen button has no field in the fragment and is
   * held only here.
   */
  private View llTopRightSelView;
  private View ivTrCloseView;
  private View ivScreenView;

  @UiThread
  public CourseTabFragment_ViewBinding(final CourseTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The description string names the field in that error.
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", NoScrollViewPager.class);
    target.mMiIndicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'mMiIndicator'", MagicIndicator.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_top_right_sel, "field 'll_top_right_sel' and method 'onViewClicked'");
    target.ll_top_right_sel = Utils.castView(view, R.id.ll_top_right_sel, "field 'll_top_right_sel'", LinearLayout.class);
    llTopRightSelView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_top_right_sel = Utils.findRequiredViewAsType(source, R.id.tv_top_right_sel, "field 'tv_top_right_sel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tr_close, "field 'iv_tr_close' and method 'onViewClicked'");
    target.iv_tr_close = Utils.castView(view, R.id.iv_tr_close, "field 'iv_tr_close'", ImageView.class);
    ivTrCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_screen, "method 'onViewClicked'");
    ivScreenView = view;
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
    CourseTabFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpPager = null;
    target.mMiIndicator = null;
    target.rv_recommend = null;
    target.ll_recommend = null;
    target.ll_top_right_sel = null;
    target.tv_top_right_sel = null;
    target.iv_tr_close = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after it is
    // unbound.
    llTopRightSelView.setOnClickListener(null);
    llTopRightSelView = null;
    ivTrCloseView.setOnClickListener(null);
    ivTrCloseView = null;
    ivScreenView.setOnClickListener(null);
    ivScreenView = null;
  }
}
