/*
 * Binds the indicator and pager fields of MyActivitiesActivity on top of the base activity
 * binding, and clears them before delegating to the base unbind.
 */
package com.prinero.yijian.mvp.ui.my.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivityNoPresenter_ViewBinding;
import com.prinero.yijian.view.lazypager.LazyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyActivitiesActivity_ViewBinding extends BaseActivityNoPresenter_ViewBinding {
  private MyActivitiesActivity target;

  @UiThread
  public MyActivitiesActivity_ViewBinding(MyActivitiesActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivitiesActivity_ViewBinding(MyActivitiesActivity target, View source) {
    // The base binding runs first, so its fields are set before this class's two lookups.
    super(target, source);

    this.target = target;

    target.mMiIndicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'mMiIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.my_course_pager, "field 'mViewPager'", LazyViewPager.class);
  }

  @Override
  public void unbind() {
    MyActivitiesActivity target = this.target;
    // A second unbind throws here before the base unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMiIndicator = null;
    target.mViewPager = null;

    // The base fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
