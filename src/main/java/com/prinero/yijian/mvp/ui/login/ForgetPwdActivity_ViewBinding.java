/*
 * Assigns ForgetPwdActivity's seven view fields from its layout and clears them again in unbind;
 * no click listeners are attached here.
 */
package com.prinero.yijian.mvp.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;

/**
 * Binds the seven views of ForgetPwdActivity and releases them in unbind.
 */
public class ForgetPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetPwdActivity target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the id is missing or the view is not of the stated class, naming the field in the
    // message; the phone and email views are both required, so the layout must contain both.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mVerifCode = Utils.findRequiredViewAsType(source, R.id.verif_code, "field 'mVerifCode'", Button.class);
    target.mBt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'mBt'", Button.class);
    target.mInputEmailEt = Utils.findRequiredViewAsType(source, R.id.input_email_et, "field 'mInputEmailEt'", EditText.class);
    target.mInputEmailLl = Utils.findRequiredViewAsType(source, R.id.input_email_ll, "field 'mInputEmailLl'", LinearLayout.class);
    target.mInputPhoneNumberLl = Utils.findRequiredViewAsType(source, R.id.input_phone_number_ll, "field 'mInputPhoneNumberLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtPwd = null;
    target.mVerifCode = null;
    target.mBt = null;
    target.mInputEmailEt = null;
    target.mInputEmailLl = null;
    target.mInputPhoneNumberLl = null;

    // The base binding is released after this class's fields, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
