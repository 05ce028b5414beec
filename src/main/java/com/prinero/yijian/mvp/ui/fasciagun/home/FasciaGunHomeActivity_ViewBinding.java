/*
 * Connects the fascia-gun home activity to its layout. The constructor looks up each required view
 * by id, casts it into a field of the activity, and attaches a debounced click listener that
 * forwards to the activity's single onViewClicked handler. Twelve views get listeners, and their
 * references are also kept here because two of them have no field on the activity. unbind reverses
 * this work by nulling the activity's view fields and removing every listener, and it may run only
 * once per binding. The constructor must run on the UI thread after the layout is inflated,
 * because every lookup is required and fails otherwise.
 */
package com.prinero.yijian.mvp.ui.fasciagun.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.FasciaGunLayout;

/**
 * Holds the bound activity and the clickable views between the constructor and unbind, and
 * implements Unbinder so the owner can release the bindings through that interface alone.
 */
public class FasciaGunHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value is how unbind detects a second
   * call.
   */
  private FasciaGunHomeActivity target;

  /**
   * This field and the View fields below keep each view that was given a listener, so unbind can
   * reach it even when the activity has no field for it, as for the reconnect and close views.
   */
  private View tvStartConnectView;

  private View cardMassageView;

  private View cardRelaxView;

  private View cardRecoveryView;

  private View cardActivationView;

  private View ivAddGearView;

  private View ivReduceGearView;

  private View cardGearView;

  private View tvUseMsgView;

  private View tvEquipmentMsgView;

  private View tvReConnectView;

  private View ivCloseFasciaGunView;

  @UiThread
  public FasciaGunHomeActivity_ViewBinding(FasciaGunHomeActivity target) {
    // Searches the window's whole decor view, so an id found anywhere in the activity's window
    // satisfies the lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FasciaGunHomeActivity_ViewBinding(final FasciaGunHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView throws if
    // the view is not a TextView; either way binding stops partway, with the earlier fields
    // already set on the activity.
    view = Utils.findRequiredView(source, R.id.tv_start_connect, "field 'tvStartConnect' and method 'onViewClicked'");
    target.tvStartConnect = Utils.castView(view, R.id.tv_start_connect, "field 'tvStartConnect'", TextView.class);
    tvStartConnectView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view, so onViewClicked must tell its twelve sources
        // apart by the view it receives.
        target.onViewClicked(clicked);
      }
    });
    // Display-only views use the combined lookup-and-cast helper and get no listener.
    target.tvStateConnect = Utils.findRequiredViewAsType(source, R.id.tv_state_connect, "field 'tvStateConnect'", TextView.class);
    target.cardStateConnect = Utils.findRequiredViewAsType(source, R.id.card_state_connect, "field 'cardStateConnect'", CardView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvRevolutions = Utils.findRequiredViewAsType(source, R.id.tv_revolutions, "field 'tvRevolutions'", TextView.class);
    target.tvStrikeDuration = Utils.findRequiredViewAsType(source, R.id.tv_strike_duration, "field 'tvStrikeDuration'", TextView.class);
    target.cardEquipmentMsg = Utils.findRequiredViewAsType(source, R.id.card_equipment_msg, "field 'cardEquipmentMsg'", CardView.class);
    target.guide1 = Utils.findRequiredViewAsType(source, R.id.guide_1, "field 'guide1'", Guideline.class);
    target.ivMassage = Utils.findRequiredViewAsType(source, R.id.iv_massage, "field 'ivMassage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.card_massage, "field 'cardMassage' and method 'onViewClicked'");
    target.cardMassage = Utils.castView(view, R.id.card_massage, "field 'cardMassage'", CardView.class);
    cardMassageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivRelax = Utils.findRequiredViewAsType(source, R.id.iv_relax, "field 'ivRelax'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.card_relax, "field 'cardRelax' and method 'onViewClicked'");
    target.cardRelax = Utils.castView(view, R.id.card_relax, "field 'cardRelax'", CardView.class);
    cardRelaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivRecovery = Utils.findRequiredViewAsType(source, R.id.iv_recovery, "field 'ivRecovery'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.card_recovery, "field 'cardRecovery' and method 'onViewClicked'");
    target.cardRecovery = Utils.castView(view, R.id.card_recovery, "field 'cardRecovery'", CardView.class);
    cardRecoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivActivation = Utils.findRequiredViewAsType(source, R.id.iv_activation, "field 'ivActivation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.card_activation, "field 'cardActivation' and method 'onViewClicked'");
    target.cardActivation = Utils.castView(view, R.id.card_activation, "field 'cardActivation'", CardView.class);
    cardActivationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_gear, "field 'ivAddGear' and method 'onViewClicked'");
    target.ivAddGear = Utils.castView(view, R.id.iv_add_gear, "field 'ivAddGear'", ImageView.class);
    ivAddGearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCurrentGear = Utils.findRequiredViewAsType(source, R.id.tv_current_gear, "field 'tvCurrentGear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_reduce_gear, "field 'ivReduceGear' and method 'onViewClicked'");
    target.ivReduceGear = Utils.castView(view, R.id.iv_reduce_gear, "field 'ivReduceGear'", ImageView.class);
    ivReduceGearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_gear, "field 'cardGear' and method 'onViewClicked'");
    target.cardGear = Utils.castView(view, R.id.card_gear, "field 'cardGear'", CardView.class);
    cardGearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_msg, "field 'tvUseMsg' and method 'onViewClicked'");
    target.tvUseMsg = Utils.castView(view, R.id.tv_use_msg, "field 'tvUseMsg'", TextView.class);
    tvUseMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equipment_msg, "field 'tvEquipmentMsg' and method 'onViewClicked'");
    target.tvEquipmentMsg = Utils.castView(view, R.id.tv_equipment_msg, "field 'tvEquipmentMsg'", TextView.class);
    tvEquipmentMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The view with this id must be a FasciaGunLayout, or the cast fails.
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", FasciaGunLayout.class);
    // Only the click handler is bound here, so the description names no field and the activity
    // holds no reference to this view.
    view = Utils.findRequiredView(source, R.id.tv_re_connect, "method 'onViewClicked'");
    tvReConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_fascia_gun, "method 'onViewClicked'");
    ivCloseFasciaGunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this method so the bindings
   * are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FasciaGunHomeActivity target = this.target;
    // A second unbind on the same instance fails here, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, so the binding is already marked as used if a
    // later line throws.
    this.target = null;

    // Nulling the activity's fields lets the views and their hierarchy be collected even if the
    // activity object outlives its window.
    target.tvStartConnect = null;
    target.tvStateConnect = null;
    target.cardStateConnect = null;
    target.tvPower = null;
    target.tvRevolutions = null;
    target.tvStrikeDuration = null;
    target.cardEquipmentMsg = null;
    target.guide1 = null;
    target.ivMassage = null;
    target.cardMassage = null;
    target.ivRelax = null;
    target.cardRelax = null;
    target.ivRecovery = null;
    target.cardRecovery = null;
    target.ivActivation = null;
    target.cardActivation = null;
    target.ivAddGear = null;
    target.tvCurrentGear = null;
    target.ivReduceGear = null;
    target.cardGear = null;
    target.tvUseMsg = null;
    target.tvEquipmentMsg = null;
    target.stateView = null;

    // Removing the listeners drops each anonymous listener's captured reference to the activity,
    // so views held elsewhere no longer keep it reachable.
    tvStartConnectView.setOnClickListener(null);
    tvStartConnectView = null;
    cardMassageView.setOnClickListener(null);
    cardMassageView = null;
    cardRelaxView.setOnClickListener(null);
    cardRelaxView = null;
    cardRecoveryView.setOnClickListener(null);
    cardRecoveryView = null;
    cardActivationView.setOnClickListener(null);
    cardActivationView = null;
    ivAddGearView.setOnClickListener(null);
    ivAddGearView = null;
    ivReduceGearView.setOnClickListener(null);
    ivReduceGearView = null;
    cardGearView.setOnClickListener(null);
    cardGearView = null;
    tvUseMsgView.setOnClickListener(null);
    tvUseMsgView = null;
    tvEquipmentMsgView.setOnClickListener(null);
    tvEquipmentMsgView = null;
    tvReConnectView.setOnClickListener(null);
    tvReConnectView = null;
    ivCloseFasciaGunView.setOnClickListener(null);
    ivCloseFasciaGunView = null;
  }
}
