/*
 * Settings screen for outdoor running or cycling that saves every switch change and the
 * speed-reminder progress immediately through BraceletSPUtils, with no confirm step. init reads
 * the mode from the "key_int" extra. setViewsValue picks the title and restores the saved values
 * into the controls, and initListener attaches the listeners that write those values back. If the
 * listeners are attached before the values are restored, setChecked can fire them and store the
 * same values again.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.widget.NumProgressView;
import com.prinero.yijian.widget.NumProgressViewListener;

public class BraceletOutdoorRunSetActivity extends BaseActivity implements NumProgressViewListener {
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;

    @BindView(R.id.ll_step_rate)
    LinearLayout ll_step_rate;
    @BindView(R.id.sb_auto_pause)
    SwitchButton sb_auto_pause;
    @BindView(R.id.sb_voice_broadcast)
    SwitchButton sb_voice_broadcast;
    @BindView(R.id.sb_screen_light)
    SwitchButton sb_screen_light;
    @BindView(R.id.sb_speed_remind)
    SwitchButton sb_speed_remind;

    @BindView(R.id.npv_view_speed)
    NumProgressView npv_view_speed;
    @BindView(R.id.npv_view_step)
    NumProgressView npv_view_step;
    @BindView(R.id.npv_view_heart)
    NumProgressView npv_view_heart;
    private int typePos;//1:跑步 2：骑行
    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_outdoor_run_set;
    }

    @Override
    public void init() {
        // Defaults to 0 when the extra is missing, which setViewsValue treats like cycling.
        typePos = getIntent().getIntExtra("key_int", 0);
    }

    @Override
    public void initListener() {
        npv_view_speed.setNumProgressViewListener(this);
        sb_auto_pause.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        //语音播报
        sb_voice_broadcast.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved on every toggle; nothing else on this screen commits the settings.
                BraceletSPUtils.saveSportVoiceState(isChecked);
            }
        });
        //跑步过程中屏幕常亮
        sb_screen_light.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BraceletSPUtils.saveSportScreenKeepOnState(isChecked);
            }
        });
        //开始提示平均速度
        sb_speed_remind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BraceletSPUtils.saveSportSpeedmindState(isChecked);
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, true, false);
        // Only 1 selects the running title; every other value, including 0, gets the cycling
        // title.
        if (typePos == 1) {
            setupNavigationView(true).initBaseNavigation(this, R.string.bracelet_outdoor_run_set);
        } else {
            setupNavigationView(true).initBaseNavigation(this, R.string.bracelet_outdoor_ride_set);
        }

        // Restores the reminder value that setCurProgress saves.
        npv_view_speed.setCurrentPosition(BraceletSPUtils.getSportSpeedmindTime());

        // The step-rate row is hidden in both modes.
        ll_step_rate.setVisibility(View.GONE);

        sb_voice_broadcast.setChecked(BraceletSPUtils.getSportVoiceState());
        sb_screen_light.setChecked(BraceletSPUtils.getSportScreenKeepOnState());
        sb_speed_remind.setChecked(BraceletSPUtils.getSportSpeedmindState());
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    /**
     * Returning false leaves the touched view free to handle the event itself.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    scroll_view.requestDisallowInterceptTouchEvent(false);
                case MotionEvent.ACTION_UP:
                    scroll_view.requestDisallowInterceptTouchEvent(true);
                    break;
            }
            return false;
        }
    };


    @Override
    public void setCurProgress(int progress) {
        // Called through NumProgressViewListener, which is registered only on npv_view_speed, so
        // each progress value is stored as the speed-reminder time.
        BraceletSPUtils.saveSportSpeedmindTime(progress);
    }
}
