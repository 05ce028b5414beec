/*
 * Connects ConnectResultActivity's three @BindView fields to views in a layout. The constructors
 * look each id up in a source view and store the typed view in the activity's field. unbind
 * reverses this by clearing the fields and then the base class bindings. A binding must be created
 * before the fields are used, and it can be unbound only once.
 */
package com.prinero.yijian.mvp.ui.home.device.connect;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;

public class ConnectResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConnectResultActivity target;

  @UiThread
  public ConnectResultActivity_ViewBinding(ConnectResultActivity target) {
    // With no source view given, the binding searches the activity window's decor view, so it
    // finds any view in the inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectResultActivity_ViewBinding(ConnectResultActivity target, View source) {
    // The base class binds its own fields first, then this class fills in the subclass fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class. The
    // quoted field name is used in that error message.
    target.mCheckMark = Utils.findRequiredViewAsType(source, R.id.check_mark, "field 'mCheckMark'", ImageView.class);
    target.mConnectResultTxt = Utils.findRequiredViewAsType(source, R.id.connect_result_txt, "field 'mConnectResultTxt'", TextView.class);
    target.mConnectResultLl = Utils.findRequiredViewAsType(source, R.id.connect_result_ll, "field 'mConnectResultLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConnectResultActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckMark = null;
    target.mConnectResultTxt = null;
    target.mConnectResultLl = null;

    // The base class is unbound last, after this class's own fields are released.
    super.unbind();
  }
}
