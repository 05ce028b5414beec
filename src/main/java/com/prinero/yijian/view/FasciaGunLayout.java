/*
 * Shows one of three connection indicators chosen by a state value, and passes taps on the
 * reconnect view to a callback. setState stores the state and then updates the visibility of the
 * three child views; the connecting state also loads a drawable into the wait image with Glide.
 * The field starts as CONNECT_FAIL, but the children keep their inflated visibility until setState
 * is first called.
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

public class FasciaGunLayout extends FrameLayout implements View.OnClickListener {
    OnReConnectButtonClickCallback clickCallback;
    private STATE currentState = STATE.CONNECT_FAIL;
    private View rootView;
    private ImageView ivCloseFasciaGun, ivWait;
    private TextView tvReConnect;

    public FasciaGunLayout(@NonNull Context context) {
        this(context, null);
    }

    public FasciaGunLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FasciaGunLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this group passed as root, the inflated children are attached here and the call
        // returns this group, so rootView is the layout itself.
        rootView = inflate(context, R.layout.layout_fascia_gun_button, this);
        initView();
    }

    private void initView() {
        ivCloseFasciaGun = (ImageView) rootView.findViewById(R.id.iv_close_fascia_gun);
        tvReConnect = (TextView) rootView.findViewById(R.id.tv_re_connect);
        ivWait = (ImageView) rootView.findViewById(R.id.iv_wait);
        // The listener is registered on this layout itself and on the reconnect view.
        setOnClickListener(this);
        tvReConnect.setOnClickListener(this);
    }

    public void setState(STATE state) {
        currentState = state;
        changeView();
    }

    /**
     * 获取当前状态
     */
    public STATE getCurrentState() {
        return currentState;
    }

    private void changeView() {
        handleViewShow();
        // The drawable is loaded again on every call that sets the connecting state, not only the
        // first one.
        if (currentState == STATE.CONNECT_ING) {
            Glide.with(this).load(R.drawable.device_connecting).into(ivWait);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the reconnect view's id reaches the callback. Clicks on the layout itself fall into
        // default and are ignored, and nothing happens when no callback is set.
        switch (view.getId()) {
            case R.id.tv_re_connect:
                if (null != clickCallback) {
                    clickCallback.onReConnectButtonClick();
                }
                break;
            default:
                break;
        }
    }

    private void handleViewShow() {
        // NEVER_CONNECT hides all three views; every other state shows exactly one of them, for
        // example CONNECT_SUCCESS shows only the close image.
        if (currentState == STATE.NEVER_CONNECT) {
            ivCloseFasciaGun.setVisibility(View.GONE);
            tvReConnect.setVisibility(View.GONE);
            ivWait.setVisibility(View.GONE);
            return;
        }
        ivCloseFasciaGun.setVisibility(currentState == STATE.CONNECT_SUCCESS ? VISIBLE : GONE);
        tvReConnect.setVisibility(currentState == STATE.CONNECT_FAIL ? VISIBLE : GONE);
        ivWait.setVisibility(currentState == STATE.CONNECT_ING ? VISIBLE : GONE);
    }

    public void setClickCallback(OnReConnectButtonClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public enum STATE {CONNECT_FAIL, CONNECT_ING, CONNECT_SUCCESS, NEVER_CONNECT}

    public interface OnReConnectButtonClickCallback {
        void onReConnectButtonClick();
    }
}
