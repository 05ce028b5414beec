/*
 * Shows one of three indicators for a device connection (a reconnect button, a battery gauge or a
 * waiting animation), chosen by a four-value state. Callers push state through setState, which
 * redraws only when the state changes. handleViewShow then shows the child that matches the state
 * and hides the rest. The battery accessors act only while the state is CONNECT_SUCCESS, and taps
 * on the reconnect text go to an optional callback.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prinero.yijian.R;

public class RopeLayout extends FrameLayout implements View.OnClickListener {

    private View rootView;
    private TextView tvReConnect;
    private ImageView ivWait;
    private BatteryView batteryView;
    /**
     * Package-private and may be null; while unset, reconnect taps are ignored.
     */
    OnReConnectButtonClickCallback clickCallback;
    /**
     * Starts at CONNECT_FAIL without any redraw, so child visibilities stay as inflated until a
     * different state is set.
     */
    private RopeLayout.STATE currentState = RopeLayout.STATE.CONNECT_FAIL;

    public RopeLayout(@NonNull Context context) {
        this(context, null);
    }

    public RopeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RopeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this view passed as parent the inflated children are attached here and the returned
        // root is this layout, so the lookups in initView search those children.
        rootView = inflate(context, R.layout.layout_rope_button, this);
        initView();
    }

    private void initView() {
        tvReConnect = rootView.findViewById(R.id.tv_re_connect);
        batteryView = rootView.findViewById(R.id.iv_battery);
        ivWait = rootView.findViewById(R.id.iv_wait);
        tvReConnect.setOnClickListener(this);
    }

    public void setState(RopeLayout.STATE state) {
        // Repeating the current state returns early, so nothing is re-shown and the animation is
        // not reloaded.
        if (this.currentState == state) return;
        this.currentState = state;
        changeView();
    }

    public RopeLayout.STATE getCurrentState() {
        return currentState;
    }

    private void changeView() {
        handleViewShow();
        // The connecting drawable is loaded into ivWait on each entry into CONNECT_ING.
        if (currentState == RopeLayout.STATE.CONNECT_ING)
            Glide.with(this).load(R.drawable.device_connecting).into(ivWait);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_re_connect:
                if (clickCallback != null) clickCallback.onReConnectButtonClick();
                break;
        }
    }

    private void handleViewShow() {
        // NEVER_CONNECT hides all three children; every other state shows exactly one, e.g.
        // CONNECT_ING shows only ivWait.
        if (currentState == RopeLayout.STATE.NEVER_CONNECT) {
            tvReConnect.setVisibility(GONE);
            batteryView.setVisibility(GONE);
            ivWait.setVisibility(GONE);
            return;
        }
        tvReConnect.setVisibility(currentState == RopeLayout.STATE.CONNECT_FAIL ? VISIBLE : GONE);
        batteryView.setVisibility(currentState == RopeLayout.STATE.CONNECT_SUCCESS ? VISIBLE : GONE);
        ivWait.setVisibility(currentState == RopeLayout.STATE.CONNECT_ING ? VISIBLE : GONE);
    }

    public void setBatteryPower(int power) {
        if (batteryView == null) return;
        // Power updates outside CONNECT_SUCCESS are dropped, not kept for later.
        if (currentState != RopeLayout.STATE.CONNECT_SUCCESS) return;
        batteryView.setPower(power);
    }

    public int getBatteryPower() {
        if (batteryView == null) return 0;
        // Reports 0 whenever the gauge is not the shown indicator, whatever power was set before.
        if (currentState != RopeLayout.STATE.CONNECT_SUCCESS) return 0;
        return batteryView.getPower();
    }

    public void setClickCallback(OnReConnectButtonClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }


    public enum STATE {
        CONNECT_FAIL, CONNECT_ING, CONNECT_SUCCESS, NEVER_CONNECT
    }


    public interface OnReConnectButtonClickCallback {

        void onReConnectButtonClick();

    }
}
