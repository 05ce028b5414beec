/*
 * Connects ShareActivity's view fields and click handler to its layout, and undoes the link in
 * unbind. The constructor looks up sixteen views by id and assigns them to the activity's fields.
 * It then attaches a debouncing click listener to four views, each forwarding to the same
 * onViewClicked method. Those four views are kept in this object's fields so unbind can detach
 * their listeners later.
 */
package com.prinero.yijian.mvp.ui.home.steps;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.library.YLCircleImageView;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife binding of ShareActivity (the views it binds and its clicks).
 */
public class ShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value here marks the binding as already released.
   */
  private ShareActivity target;

  /**
   * Held only so unbind can remove the click listener; toolbar_menu has no matching field on the
   * activity.
   */
  private View view_toolbar_menu;
  private View view_iv_share_refresh;
  private View view_ll_share_pic;
  private View view_ll_share_upload;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    // The base class binding runs before any view here is looked up.
    super(target, source);
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.iv_share_headimg = Utils.findRequiredViewAsType(source, R.id.iv_share_headimg, "field 'iv_share_headimg'", CircleImageView.class);
    target.tv_share_name = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'tv_share_name'", TextView.class);
    target.tv_share_title = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tv_share_title'", TextView.class);
    target.iv_share_refresh = Utils.findRequiredViewAsType(source, R.id.iv_share_refresh, "field 'iv_share_refresh'", ImageView.class);
    target.tv_share_time = Utils.findRequiredViewAsType(source, R.id.tv_share_time, "field 'tv_share_time'", TextView.class);
    target.tv_share_type = Utils.findRequiredViewAsType(source, R.id.tv_share_type, "field 'tv_share_type'", TextView.class);
    target.tv_share_total_time = Utils.findRequiredViewAsType(source, R.id.tv_share_total_time, "field 'tv_share_total_time'", TextView.class);
    target.tv_share_total_kcal = Utils.findRequiredViewAsType(source, R.id.tv_share_total_kcal, "field 'tv_share_total_kcal'", TextView.class);
    target.tv_share_total_mile = Utils.findRequiredViewAsType(source, R.id.tv_share_total_mile, "field 'tv_share_total_mile'", TextView.class);
    target.tv_share_total_time_text = Utils.findRequiredViewAsType(source, R.id.tv_share_total_time_text, "field 'tv_share_total_time_text'", TextView.class);
    target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_time_tip, "field 'tvTimeTip'", TextView.class);
    target.tvRightTip = Utils.findRequiredViewAsType(source, R.id.tv_right_tip, "field 'tvRightTip'", TextView.class);
    target.iv_share_bg = Utils.findRequiredViewAsType(source, R.id.iv_share_bg, "field 'iv_share_bg'", YLCircleImageView.class);
    target.llShareBg = Utils.findRequiredViewAsType(source, R.id.ll_share_bg, "field 'llShareBg'", FrameLayout.class);
    target.ll_share_upload = Utils.findRequiredViewAsType(source, R.id.ll_share_upload, "field 'll_share_upload'", LinearLayout.class);
    target.ll_share_pic = Utils.findRequiredViewAsType(source, R.id.ll_share_pic, "field 'll_share_pic'", LinearLayout.class);
    // All four clicks reach the same onViewClicked, which receives the clicked view as its
    // argument.
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "method 'onViewClicked'");
    view_toolbar_menu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_share_refresh, ll_share_pic and ll_share_upload were already bound to fields above; this
    // second lookup only fetches the same view again for its listener.
    view = Utils.findRequiredView(source, R.id.iv_share_refresh, "method 'onViewClicked'");
    view_iv_share_refresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_pic, "method 'onViewClicked'");
    view_ll_share_pic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_upload, "method 'onViewClicked'");
    view_ll_share_upload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_share_headimg = null;
    target.tv_share_name = null;
    target.tv_share_title = null;
    target.iv_share_refresh = null;
    target.tv_share_time = null;
    target.tv_share_type = null;
    target.tv_share_total_time = null;
    target.tv_share_total_kcal = null;
    target.tv_share_total_mile = null;
    target.tv_share_total_time_text = null;
    target.tvTimeTip = null;
    target.tvRightTip = null;
    target.iv_share_bg = null;
    target.llShareBg = null;
    target.ll_share_upload = null;
    target.ll_share_pic = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // listener objects.
    view_toolbar_menu.setOnClickListener(null);
    view_toolbar_menu = null;
    view_iv_share_refresh.setOnClickListener(null);
    view_iv_share_refresh = null;
    view_ll_share_pic.setOnClickListener(null);
    view_ll_share_pic = null;
    view_ll_share_upload.setOnClickListener(null);
    view_ll_share_upload = null;

    // Released last, the reverse of the constructor, where the base binding was set up first.
    super.unbind();
  }
}
