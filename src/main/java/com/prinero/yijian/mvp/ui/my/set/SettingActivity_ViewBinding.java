/*
 * Binds SettingActivity's annotated fields and its click handler to the views under a root. The
 * constructor looks up each id, casts the view to its field's type and stores it in the target.
 * For each clickable row it also keeps the view and attaches a debouncing listener that forwards
 * to onViewClicked. unbind undoes this once: it nulls the target's fields, removes and drops each
 * listener, then calls the base unbind.
 */
package com.prinero.yijian.mvp.ui.my.set;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to reject a second call.
   */
  private SettingActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View settingBindView;
  private View languageSettingView;
  private View settingServiceView;
  private View settingFixcardView;
  private View settingNetfixView;
  private View settingPhoneView;
  private View settingLogoutView;
  private View settingCheckUpdateView;
  private View settingUserAgreementView;
  private View settingHuaweishouhuanView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The base binding runs first, so its views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view has the
    // wrong type; the description text names the field and method in the error message.
    view = Utils.findRequiredView(source, R.id.setting_bind, "field 'settingBind' and method 'onViewClicked'");
    target.settingBind = Utils.castView(view, R.id.setting_bind, "field 'settingBind'", LinearLayout.class);
    settingBindView = view;
    // Drops a repeat click that arrives before the previous click has been re-enabled on the main
    // thread, so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.language_setting, "field 'languageSetting' and method 'onViewClicked'");
    target.languageSetting = Utils.castView(view, R.id.language_setting, "field 'languageSetting'", LinearLayout.class);
    languageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_service, "field 'settingService' and method 'onViewClicked'");
    target.settingService = Utils.castView(view, R.id.setting_service, "field 'settingService'", LinearLayout.class);
    settingServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_fixcard, "field 'settingFixcard' and method 'onViewClicked'");
    target.settingFixcard = Utils.castView(view, R.id.setting_fixcard, "field 'settingFixcard'", LinearLayout.class);
    settingFixcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_netfix, "field 'settingNetfix' and method 'onViewClicked'");
    target.settingNetfix = Utils.castView(view, R.id.setting_netfix, "field 'settingNetfix'", LinearLayout.class);
    settingNetfixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_phone, "field 'settingPhone' and method 'onViewClicked'");
    target.settingPhone = Utils.castView(view, R.id.setting_phone, "field 'settingPhone'", LinearLayout.class);
    settingPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "field 'settingLogout' and method 'onViewClicked'");
    target.settingLogout = Utils.castView(view, R.id.setting_logout, "field 'settingLogout'", Button.class);
    settingLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are fetched and cast in one call and are not kept, because they have no
    // listener to remove.
    target.version_name = Utils.findRequiredViewAsType(source, R.id.version_num, "field 'version_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_check_update, "field 'settingCheckUpdate' and method 'onViewClicked'");
    target.settingCheckUpdate = Utils.castView(view, R.id.setting_check_update, "field 'settingCheckUpdate'", LinearLayout.class);
    settingCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_user_agreement, "field 'mSettingUserAgreement' and method 'onViewClicked'");
    target.mSettingUserAgreement = Utils.castView(view, R.id.setting_user_agreement, "field 'mSettingUserAgreement'", LinearLayout.class);
    settingUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvShouquan = Utils.findRequiredViewAsType(source, R.id.tv_shouquan, "field 'mTvShouquan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_huaweishouhuan, "field 'mSettingHuaweishouhuan' and method 'onViewClicked'");
    target.mSettingHuaweishouhuan = Utils.castView(view, R.id.setting_huaweishouhuan, "field 'mSettingHuaweishouhuan'", LinearLayout.class);
    settingHuaweishouhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingBind = null;
    target.languageSetting = null;
    target.settingService = null;
    target.settingFixcard = null;
    target.settingNetfix = null;
    target.settingPhone = null;
    target.settingLogout = null;
    target.version_name = null;
    target.settingCheckUpdate = null;
    target.tvVersionName = null;
    target.mSettingUserAgreement = null;
    target.mTvShouquan = null;
    target.mSettingHuaweishouhuan = null;

    // Listeners are removed so the views no longer hold the target through the anonymous
    // listeners.
    settingBindView.setOnClickListener(null);
    settingBindView = null;
    languageSettingView.setOnClickListener(null);
    languageSettingView = null;
    settingServiceView.setOnClickListener(null);
    settingServiceView = null;
    settingFixcardView.setOnClickListener(null);
    settingFixcardView = null;
    settingNetfixView.setOnClickListener(null);
    settingNetfixView = null;
    settingPhoneView.setOnClickListener(null);
    settingPhoneView = null;
    settingLogoutView.setOnClickListener(null);
    settingLogoutView = null;
    settingCheckUpdateView.setOnClickListener(null);
    settingCheckUpdateView = null;
    settingUserAgreementView.setOnClickListener(null);
    settingUserAgreementView = null;
    settingHuaweishouhuanView.setOnClickListener(null);
    settingHuaweishouhuanView = null;

    // The base unbind runs last, after this class has released its own references.
    super.unbind();
  }
}
