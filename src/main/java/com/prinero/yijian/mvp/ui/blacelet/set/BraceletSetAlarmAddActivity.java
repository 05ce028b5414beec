/*
 * Lets the user create or edit one bracelet alarm by choosing a repeat period and a time, then
 * sends the alarm both to the bracelet through BraceletSDKHelper and to the presenter. The repeat
 * period is kept in setWeekPer as a list of day flags, which submitAlarm adds into one byte.
 * setHour and setMinute hold the time, with -1 meaning not yet chosen. With a "key_bean" extra the
 * screen edits that alarm and prefills both from it; without one it creates an alarm whose order
 * number follows the "key_int" count. The presenter's setAlarmCallback closes the screen.
 */
package com.prinero.yijian.mvp.ui.blacelet.set;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.log.LogUtils;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BAlarmBean;
import com.prinero.yijian.data.bracelet.resp.BSelWeekBean;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSDKHelper;
import com.prinero.yijian.mvp.ui.blacelet.main.view.BraceletSetItemLayout;
import com.prinero.yijian.mvp.ui.blacelet.set.logic.BAlarmListPresenter;
import com.prinero.yijian.mvp.ui.blacelet.set.logic.IBAlarmListContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Presenter(BAlarmListPresenter.class)
public class BraceletSetAlarmAddActivity extends BaseActivity<IBAlarmListContract.IPresenter> implements IBAlarmListContract.IView {

    @BindView(R.id.bsl_item1)
    BraceletSetItemLayout bsl_item1;
    @BindView(R.id.bsl_item2)
    BraceletSetItemLayout bsl_item2;
    @BindView(R.id.bsl_item3)
    BraceletSetItemLayout bsl_item3;

    private Dialog dialog;
    private WheelView optionsCom;
    /**
     * Repeat options shown in the period wheel, loaded from R.array.bracelet_set_alarm_pers; the
     * confirm handler treats index 0 as every day, 1 as Monday to Friday and 2 as a custom pick.
     */
    private List<String> listData = new ArrayList<>();
    private String selCon;
    /**
     * Index last chosen in the wheel; it is reset to 0 each time the dialog opens.
     */
    private int perSelpos;

    private final int REQUEST_SELWEEKDAY = 123;

    /**
     * Number of alarms passed in as "key_int"; a new alarm gets order alarmCount + 1, so 2
     * existing alarms give order 3.
     */
    private int alarmCount;


    private int setHour = -1;
    private int setMinute = -1;
    /**
     * Day flags of the chosen period, for example 0x7f for every day, or the five flags 0x02
     * through 0x20 for Monday to Friday; an empty list means no period has been chosen yet.
     */
    private ArrayList<Byte> setWeekPer = new ArrayList<>();

    BraceletSDKHelper sdkHelper;
    /**
     * Name-to-flag table used to read back a custom period label; it is filled only when an
     * existing alarm is being edited.
     */
    ArrayList<BSelWeekBean> adapterDatas = new ArrayList<>();
    private BAlarmBean alarmBean;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_set_alarm_add;
    }

    @OnClick({R.id.bsl_item2, R.id.bsl_item3})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.bsl_item2:
                showPers();
                break;
            case R.id.bsl_item3:
                selTime();
                break;
        }
    }

    /**
     * Opens a full-width dialog at the bottom of the screen with a wheel of the repeat options;
     * nothing opens if the option list is empty.
     */
    private void showPers() {
        if (listData == null || listData.size() <= 0) {
            return;
        }
        selCon = null;
        View view = View.inflate(mContext, R.layout.bracelet_dialog_alarm_per, null);
        dialog = new Dialog(mContext, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.DialogTheme_NoTitle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView dialog_tv_cancel = dialog.findViewById(R.id.dialog_tv_cancel);
        TextView dialog_tv_confirm = dialog.findViewById(R.id.dialog_tv_confirm);
        optionsCom = dialog.findViewById(R.id.options1);
        dialog_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog_tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The previous period is discarded before the new one is applied. For the custom
                // choice the list therefore stays empty until the weekday screen returns a result,
                // and backing out of that screen leaves it empty, so submitAlarm then asks for a
                // period.
                setWeekPer.clear();
                switch (perSelpos) {
                    case 0:
                        bsl_item2.setTvRight("每天");
                        setWeekPer.add(Byte.valueOf((byte) 0x7f));
                        break;
                    case 1:
                        bsl_item2.setTvRight("周一至周五");
                        setWeekPer.add(Byte.valueOf((byte) 0x02));
                        setWeekPer.add(Byte.valueOf((byte) 0x04));
                        setWeekPer.add(Byte.valueOf((byte) 0x08));
                        setWeekPer.add(Byte.valueOf((byte) 0x10));
                        setWeekPer.add(Byte.valueOf((byte) 0x20));
                        break;
                    case 2:
                        ActivityUtils.launchActivityForResult(BraceletSetAlarmAddActivity.this, BraceletSetSelWeekdayActivity.class, REQUEST_SELWEEKDAY, new Bundle());
                        break;
                }
                dialog.cancel();
            }
        });

        // Index 0 and its label are set before any scroll, so confirming right away picks the
        // first option.
        perSelpos = 0;
        selCon = listData.get(0);
        optionsCom.setAdapter(new ArrayWheelAdapter<>(listData));
        optionsCom.setCurrentItem(0);
        optionsCom.setIsOptions(true);
        optionsCom.setCyclic(false);
        optionsCom.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                perSelpos = index;
                selCon = listData.get(index);
            }
        });
    }

    /**
     * Shows a picker that starts at the current time; only the two true entries in setType, hour
     * and minute, are shown.
     */
    private void selTime() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                // The label is zero-padded, so 7:05 shows as 07:05, and the fields take the
                // 24-hour values.
                bsl_item3.setTvRight(simpleDateFormat.format(date));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                setHour = calendar.get(Calendar.HOUR_OF_DAY);
                setMinute = calendar.get(Calendar.MINUTE);
            }
        }).setDate(selectedDate)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTitleText("设置时间")
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.color_e7372f))
                .setCancelColor(Color.GRAY)
                .build();
        pvTime.show();
    }

    @Override
    public void init() {
        // Defaults to 0 when the extra is absent, so the new alarm then gets order 1.
        alarmCount = getIntent().getIntExtra("key_int", 0);
        initBraceletBlueService();
    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, true, false);
        setupNavigationView(false).initBaseNavigation(this, getString(R.string.bracelet_set_alarm_clock_set))
                .setText(R.id.txt_right_btn, "保存").setViewVisible(R.id.txt_right_btn, View.VISIBLE)
                .setOnClickListener(R.id.txt_right_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitAlarm();
                    }
                });
        initPerData();
        alarmBean = (BAlarmBean) getIntent().getSerializableExtra("key_bean");
        if (alarmBean != null) {
            // The day table must be filled before setCustiomPerData runs below; otherwise every
            // custom day lookup returns 0.
            initAdapterData();
            setHour = alarmBean.getHour();
            setMinute = alarmBean.getMinute();
            bsl_item2.setTvRight(alarmBean.getWeek_peroid_text());
            // Only the minutes are padded here, so hour 7 and minute 5 display as 7:05.
            bsl_item3.setTvRight(setHour + ":" + (setMinute < 10 ? "0" + setMinute : setMinute));
            String week_peroid_text = alarmBean.getWeek_peroid_text();
            // The stored label decides the flags: the two fixed labels map directly, and anything
            // else is parsed as a custom day list.
            switch (week_peroid_text) {
                case "每天":
                    setWeekPer.add(Byte.valueOf((byte) 0x7f));
                    break;
                case "周一至周五":
                    setWeekPer.add(Byte.valueOf((byte) 0x02));
                    setWeekPer.add(Byte.valueOf((byte) 0x04));
                    setWeekPer.add(Byte.valueOf((byte) 0x08));
                    setWeekPer.add(Byte.valueOf((byte) 0x10));
                    setWeekPer.add(Byte.valueOf((byte) 0x20));
                    break;
                default:
                    setCustiomPerData(week_peroid_text);
                    break;
            }
        }
    }

    /**
     * Custom labels are comma-joined day names, for example "周一,周三" gives 0x02 and 0x08. A single
     * day name gives its own flag; any other label without a comma is taken as every day, 0x7f.
     */
    private void setCustiomPerData(String week_peroid_text) {
        if (week_peroid_text.contains(",")) {
            String[] dataSplit = week_peroid_text.split(",");
            for (String s : dataSplit) {
                byte aByte = judgeHaveWeekday(s);
                setWeekPer.add(Byte.valueOf(aByte));
            }
        } else {
            byte aByte = judgeHaveWeekday(week_peroid_text);
            setWeekPer.add(Byte.valueOf(aByte != 0 ? aByte : (byte) 0x7f));
        }
    }

    /**
     * Returns the flag of the day whose name equals the text, or 0 when none matches, which adds
     * no day to the sum.
     */
    private byte judgeHaveWeekday(String week_peroid_text) {
        for (BSelWeekBean bean : adapterDatas) {
            if (week_peroid_text.equals(bean.getName())) {
                return bean.getEngTag();
            }
        }
        return 0;
    }

    /**
     * Each day has one bit, from Sunday 0x01 up to Saturday 0x40, so all seven together make 0x7f.
     */
    private void initAdapterData() {
        adapterDatas.add(new BSelWeekBean("周一", (byte) 0x02, false, 1));
        adapterDatas.add(new BSelWeekBean("周二", (byte) 0x04, false, 2));
        adapterDatas.add(new BSelWeekBean("周三", (byte) 0x08, false, 3));
        adapterDatas.add(new BSelWeekBean("周四", (byte) 0x10, false, 4));
        adapterDatas.add(new BSelWeekBean("周五", (byte) 0x20, false, 5));
        adapterDatas.add(new BSelWeekBean("周六", (byte) 0x40, false, 6));
        adapterDatas.add(new BSelWeekBean("周日", (byte) 0x01, false, 7));
    }

    /**
     * Checks both the time and the period before sending; when sdkHelper is null, nothing is sent
     * and no message is shown.
     */
    private void submitAlarm() {
        if (setHour == -1 || setMinute == -1) {
            ToastUtils.show("请选择时间");
            return;
        }
        if (setWeekPer.size() <= 0) {
            ToastUtils.show("请选择闹钟周期");
            return;
        }
        if (sdkHelper != null) {
            byte per = 0;
            // Adding the flags works like OR-ing them as long as each flag appears once: Monday to
            // Friday gives 0x02+0x04+0x08+0x10+0x20 = 0x3e.
            for (Byte setWeekPer : setWeekPer) {
                per += setWeekPer.byteValue();
            }

            // Editing reuses the alarm's id and order number; a new alarm passes a null id and the
            // next order number after alarmCount.
            if (alarmBean != null) {
                sdkHelper.sendToSetAlarmCommand(alarmBean.getAlarm_order(), per, setHour, setMinute, true, 5); //设置闹钟
                if (getPresenter() != null) {
                    getPresenter().setAlarm(alarmBean.getId(), alarmBean.getAlarm_order(), per, setHour, setMinute, 1, 5);
                }
            } else {
                sdkHelper.sendToSetAlarmCommand(alarmCount + 1, per, setHour, setMinute, true, 5); //设置闹钟
                if (getPresenter() != null) {
                    getPresenter().setAlarm(null, alarmCount + 1, per, setHour, setMinute, 1, 5);
                }
            }
        }
    }

    @Override
    public void onClickDispatch(View view) {

    }


    /**
     * fillter 的数据 已写死
     */
    private void initPerData() {
        String[] perType = getResources().getStringArray(R.array.bracelet_set_alarm_pers);
        for (String per : perType) {
            listData.add(per);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed weekday selection is applied; a cancelled one changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELWEEKDAY:
                    ArrayList<BSelWeekBean> selWeekBeanList = data.getParcelableArrayListExtra("key_beans");
                    StringBuilder stringBuilder = new StringBuilder();
                    // Each chosen day adds its flag, and the names are joined with commas, so
                    // Monday and Wednesday give "周一,周三", the same form setCustiomPerData parses
                    // when the alarm is edited later.
                    for (int i=0;i<selWeekBeanList.size();i++){
                        BSelWeekBean bSelWeekBean = selWeekBeanList.get(i);
                        setWeekPer.add(Byte.valueOf(bSelWeekBean.getEngTag()));
                        if(i>0) {
                            stringBuilder.append("," + bSelWeekBean.getName());
                        }else{
                            stringBuilder.append(bSelWeekBean.getName());
                        }
                    }
                    bsl_item2.setTvRight(stringBuilder.toString());
                    break;
            }
        }
    }

    @Override
    public void getDataListCallback(List<BAlarmBean> res) {
    }

    /**
     * Runs after the presenter reports the alarm saved, and closes this screen.
     */
    @Override
    public void setAlarmCallback() {
        LogUtils.e("===========闹钟设置成功已开启");
        finish();
    }

    public void initBraceletBlueService() {
        sdkHelper = BraceletSDKHelper.getInstance();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void doEvents(EventBusUtils.Events events) {

    }
}
