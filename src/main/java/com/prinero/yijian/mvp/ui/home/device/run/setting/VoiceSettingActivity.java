/*
 * Loads the stored VoiceSettingBean JSON in init and mirrors it into a switch, two radio groups
 * and three check boxes. After every change it writes the whole bean back. The interval group's
 * buttons are built at runtime from an int array chosen by the interval type, with each value kept
 * in the button's tag, so switching type rebuilds them. The activity itself implements both
 * listener interfaces and dispatches on the view id.
 */
package com.prinero.yijian.mvp.ui.home.device.run.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.lib.baseui.ui.activity.BaseActivity;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.home.VoiceSettingBean;
import com.prinero.yijian.util.GsonJsonTools;
import com.prinero.yijian.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 运动中的语音播报设置：是否播报、按距离(公里)或按时间(分钟)的播报间隔、播报哪些内容。
 * 每次改动都存到SPUtils并发出VoiceSettingBean，正在运动的页面随即按新设置播报，没有单独的保存步骤。
 */
public class VoiceSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener {

    private SwitchButton sb_voice_open;
    private RadioGroup rg_voice_hz_type;
    private RadioGroup rg_voice_hz;
    private CheckBox cb_voice_km, cb_voice_time, cb_voice_cal;

    private VoiceSettingBean mBean;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_voice_setting;
    }

    @Override
    public void init() {
        String json = SPUtils.getVoiceSetting(this);
        // An empty stored string means nothing was saved yet, so the defaults come from a new
        // bean.
        mBean = TextUtils.isEmpty(json) ? new VoiceSettingBean() : GsonJsonTools.json2Obj(json, VoiceSettingBean.class);
    }

    @Override
    public void initView() {
        sb_voice_open = findViewById(R.id.sb_voice_open);
        rg_voice_hz_type = findViewById(R.id.rg_voice_hz_type);
        rg_voice_hz = findViewById(R.id.rg_voice_hz);
        cb_voice_km = findViewById(R.id.cb_voice_km);
        cb_voice_time = findViewById(R.id.cb_voice_time);
        cb_voice_cal = findViewById(R.id.cb_voice_cal);
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(true).initBaseNavigation(this, R.string.voice_setting_title);
        sb_voice_open.setChecked(mBean.isOpenVoice());
        rg_voice_hz_type.check(mBean.getVoiceHzType() == 0 ? R.id.rb_voice_by_km : R.id.rb_voice_by_time);
        // Builds the interval buttons and also writes the chosen value into mBean. Nothing is
        // saved here because the listeners are attached only afterwards.
        showHzValues();
        cb_voice_km.setChecked(mBean.isOpenKm());
        cb_voice_time.setChecked(mBean.isOpenTime());
        cb_voice_cal.setChecked(mBean.isOpenCal());
        // 设置好初值后才加监听，初值不会被当成改动保存
        sb_voice_open.setOnCheckedChangeListener(this);
        cb_voice_km.setOnCheckedChangeListener(this);
        cb_voice_time.setOnCheckedChangeListener(this);
        cb_voice_cal.setOnCheckedChangeListener(this);
        rg_voice_hz_type.setOnCheckedChangeListener(this);
        rg_voice_hz.setOnCheckedChangeListener(this);
    }

    @Override
    public void initListener() {

    }

    /**
     * 按当前的播报方式列出可选的间隔，选中已存的间隔；已存的不在可选项里(如还没设置过)时选第一项
     */
    private void showHzValues() {
        // Type 0 selects the distance array and the distance field; any other type uses the time
        // ones.
        boolean byKm = mBean.getVoiceHzType() == 0;
        int[] values = getResources().getIntArray(byKm ? R.array.voice_hz_km : R.array.voice_hz_time);
        int current = byKm ? mBean.getVoiceHzKm() : mBean.getVoiceHzTime();
        // The old selection and buttons are dropped before rebuilding. Callers have this group's
        // listener detached here, so neither the clear nor the check below counts as a user pick.
        rg_voice_hz.clearCheck();
        rg_voice_hz.removeAllViews();
        // Index 0 is the fallback. For example, a stored 3 with options [1, 2, 5] matches nothing,
        // leaves checked at 0, and makes 1 the selected and stored interval.
        int checked = 0;
        for (int i = 0; i < values.length; i++) {
            RadioButton button = new RadioButton(this);
            // The runtime buttons have no layout ids, and RadioGroup.check needs a distinct id for
            // each one.
            button.setId(View.generateViewId());
            button.setTag(values[i]);
            button.setText(getString(byKm ? R.string.voice_setting_km : R.string.voice_setting_time, values[i]));
            rg_voice_hz.addView(button, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
            if (values[i] == current) {
                checked = i;
            }
        }
        rg_voice_hz.check(rg_voice_hz.getChildAt(checked).getId());
        // Writes the selected value back, so a fallback pick becomes the stored interval for this
        // type.
        setHzValue(values[checked]);
    }

    /**
     * Stores the value in the field for the current type, keeping the distance and time intervals
     * apart, so switching types loses neither.
     */
    private void setHzValue(int value) {
        if (mBean.getVoiceHzType() == 0) {
            mBean.setVoiceHzKm(value);
        } else {
            mBean.setVoiceHzTime(value);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.sb_voice_open) {
            mBean.setOpenVoice(isChecked);
        } else if (id == R.id.cb_voice_km) {
            mBean.setOpenKm(isChecked);
        } else if (id == R.id.cb_voice_time) {
            mBean.setOpenTime(isChecked);
        } else if (id == R.id.cb_voice_cal) {
            mBean.setOpenCal(isChecked);
        }
        save();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // clearCheck reports NO_ID; it is skipped so that nothing is saved without a selection.
        if (checkedId == View.NO_ID) {
            return;
        }
        if (group.getId() == R.id.rg_voice_hz_type) {
            mBean.setVoiceHzType(checkedId == R.id.rb_voice_by_km ? 0 : 1);
            // The interval listener is detached while its buttons are rebuilt, so the programmatic
            // check in showHzValues does not cause a second save; the single save below covers
            // both changes.
            rg_voice_hz.setOnCheckedChangeListener(null);
            showHzValues();
            rg_voice_hz.setOnCheckedChangeListener(this);
        } else {
            // The tag holds the Integer interval set when the button was built.
            setHzValue((Integer) group.findViewById(checkedId).getTag());
        }
        save();
    }

    private void save() {
        // Saves first, then posts the same bean instance, so EventBus subscribers see exactly the
        // settings just stored.
        SPUtils.setVoiceSetting(this, new Gson().toJson(mBean));
        EventBus.getDefault().post(mBean);
    }

    @Override
    public void onClickDispatch(View v) {

    }
}
