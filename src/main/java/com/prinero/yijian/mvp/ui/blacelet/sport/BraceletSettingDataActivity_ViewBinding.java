/*
 * Extends the base binding to attach BraceletSettingDataActivity's six birthday, gender and submit
 * views by id. Binding fails if any of these views is missing or has the wrong type. unbind nulls
 * those fields and then lets the base class release its own bindings, and it throws if it is
 * called a second time.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;

public class BraceletSettingDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BraceletSettingDataActivity target;

  @UiThread
  public BraceletSettingDataActivity_ViewBinding(BraceletSettingDataActivity target) {
    // Without an explicit root, views are looked up in the Activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletSettingDataActivity_ViewBinding(BraceletSettingDataActivity target, View source) {
    // The base binding runs first, so its shared views are attached before this screen's own
    // fields.
    super(target, source);

    this.target = target;

    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_set_birthday, "field 'mTvBirthday'", TextView.class);
    target.mLayoutSetSex = Utils.findRequiredViewAsType(source, R.id.layout_set_sex, "field 'mLayoutSetSex'", LinearLayout.class);
    target.mSettingBt = Utils.findRequiredViewAsType(source, R.id.setting_bt, "field 'mSettingBt'", Button.class);
    target.mSettingRbMan = Utils.findRequiredViewAsType(source, R.id.setting_rb_man, "field 'mSettingRbMan'", RadioButton.class);
    target.mSettingRbWoman = Utils.findRequiredViewAsType(source, R.id.setting_rb_woman, "field 'mSettingRbWoman'", RadioButton.class);
    target.mSettingRgSex = Utils.findRequiredViewAsType(source, R.id.setting_rg_sex, "field 'mSettingRgSex'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    BraceletSettingDataActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBirthday = null;
    target.mLayoutSetSex = null;
    target.mSettingBt = null;
    target.mSettingRbMan = null;
    target.mSettingRbWoman = null;
    target.mSettingRgSex = null;

    // This runs after the local fields are cleared, so the base class releases its bindings last.
    super.unbind();
  }
}
