/*
 * Looks up the toolbar views by id in a source view, stores them in the target's public fields and
 * clears them again on unbind. Every lookup uses the required variant, so a missing id or a wrong
 * view type makes binding fail and names the field in the message. Subclass bindings call the
 * two-argument constructor first, then bind their own fields.
 */
package com.prinero.yijian.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.CustomToolBar;

/**
 * 绑定BaseActivity的标题栏，子类的绑定继承它并先调用super(target, source)
 */
public class BaseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, so a second unbind throws
     * IllegalStateException.
     */
    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target) {
        // Defaults the source to the decor view, so the target's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        target.toolbarLL = Utils.findRequiredViewAsType(source, R.id.toolbar_ll, "field 'toolbarLL'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbarMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
        target.toolbar_menu_img = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_img, "field 'toolbar_menu_img'", ImageView.class);
        // toolbarLine is bound as a plain View, so no type is checked for it.
        target.toolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any repeated call trips the check above.
        this.target = null;

        target.toolbarLL = null;
        target.toolbar = null;
        target.toolbar_title = null;
        target.toolbarMenu = null;
        target.toolbar_menu_img = null;
        target.toolbarLine = null;
    }
}
