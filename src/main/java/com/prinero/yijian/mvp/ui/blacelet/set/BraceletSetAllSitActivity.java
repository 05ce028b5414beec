/*
 * Edits the bracelet's sedentary reminder: an on/off switch, a start time and an end time picked
 * from an hour-minute dialog, and a lunch-break switch. On setup the presenter loads the saved
 * settings, and getDataCallback fills the views and the time fields. After that, each picked time
 * and each switch change calls setAllsitRemind, which sends the whole setting to the bracelet
 * through BraceletSDKHelper and saves it through the presenter. The isFirst flag stops the switch
 * updates made while loading from sending anything.
 */
package com.prinero.yijian.mvp.ui.blacelet.set;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BAllSitBean;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSDKHelper;
import com.prinero.yijian.mvp.ui.blacelet.main.view.BraceletSetItemLayout;
import com.prinero.yijian.mvp.ui.blacelet.set.logic.BAllSitPresenter;
import com.prinero.yijian.mvp.ui.blacelet.set.logic.IBAllSitContract;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Presenter(BAllSitPresenter.class)
public class BraceletSetAllSitActivity extends BaseActivity<IBAllSitContract.IPresenter> implements IBAllSitContract.IView {

    @BindView(R.id.bsl_item1)
    BraceletSetItemLayout bsl_item1;
    @BindView(R.id.tv_bracelet_title)
    TextView tv_bracelet_title;
    @BindView(R.id.bsl_item2)
    BraceletSetItemLayout bsl_item2;
    @BindView(R.id.bsl_item3)
    BraceletSetItemLayout bsl_item3;
    @BindView(R.id.bsl_item4)
    BraceletSetItemLayout bsl_item4;

    private boolean lunchBreak;
    private boolean isOpen;
    /**
     * Defaults of 9:00 start and 18:00 end are what gets sent if a change happens before the
     * settings load, or if parsing fails before reaching these fields.
     */
    private int startHour = 9;
    private int startMinute = 0;
    private int endHour = 18;
    private int endMinute = 0;
    /**
     * Passed unchanged as the second argument of the sedentary command; nothing in this class
     * changes it.
     */
    private int remindPermid = 50;

    @OnClick({R.id.bsl_item2, R.id.bsl_item3})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.bsl_item2:
                selTime(true);
                break;
            case R.id.bsl_item3:
                selTime(false);
                break;
        }
    }

    /**
     * isStart picks which row and which pair of fields the chosen time updates; either way the
     * whole setting is sent again.
     */
    private void selTime(final boolean isStart) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The dialog opens at the current clock time rather than at the saved value, and its type
        // flags show only the hour and minute columns.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar dateSel = Calendar.getInstance();
                dateSel.setTime(date);
                // The row shows the zero-padded 24-hour time, for example 09:05, while the fields
                // keep 9 and 5 as numbers.
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                if (isStart) {
                    bsl_item2.setTvRight(timeFormat.format(date));
                    startHour = dateSel.get(Calendar.HOUR_OF_DAY);
                    startMinute = dateSel.get(Calendar.MINUTE);
                } else {
                    bsl_item3.setTvRight(timeFormat.format(date));
                    endHour = dateSel.get(Calendar.HOUR_OF_DAY);
                    endMinute = dateSel.get(Calendar.MINUTE);
                }
                setAllsitRemind();
            }
        })//年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTitleText("设置时间")
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.color_e7372f))
                .setCancelColor(Color.GRAY)
                .build();
        pvTime.show();
    }


    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_set_all_sit;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // While isFirst is true the switches only record their state, so the setChecked calls in
        // getDataCallback fill isOpen and lunchBreak without sending a command.
        bsl_item1.sb_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isOpen = isChecked;
                if (!isFirst) {
                    setAllsitRemind();
                }
            }
        });
        bsl_item4.sb_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                lunchBreak = isChecked;
                if (!isFirst) {
                    setAllsitRemind();
                }
            }
        });
    }

    /**
     * Sends the bracelet the on flag as 1 or 0, remindPermid, the four time numbers and the
     * lunch-break boolean. It then saves the stored copy with the times as strings from
     * getRightText and both flags as 1 or 0.
     */
    private void setAllsitRemind() {
        BraceletSDKHelper.getInstance().sendSedentaryRemindCommand(isOpen ? 1 : 0, remindPermid, startHour, startMinute, endHour, endMinute, lunchBreak);
        if (getPresenter() != null) {
            getPresenter().setAllSit(isOpen ? 1 : 0, getRightText(startHour, startMinute), getRightText(endHour, endMinute), lunchBreak ? 1 : 0);
        }
    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, true, true);
        tv_bracelet_title.setText(getString(R.string.bracelet_set_fra_title4));
        // getDataCallback receives the loaded settings.
        if (getPresenter() != null) {
            getPresenter().getData();
        }
    }

    /**
     * Pads only the minute, so 9 and 5 give "9:05" and 18 and 30 give "18:30".
     */
    private String getRightText(int hour, int minute) {
        return hour + ":" + (minute < 10 ? ("0" + minute) : minute);
    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
    }

    /**
     * Stays true until the first data callback, so no switch change is sent before then.
     */
    private boolean isFirst = true;

    /**
     * A null bean keeps the defaults but still ends loading mode. The switches are set before
     * isFirst is cleared, so their listeners do not send anything.
     */
    @Override
    public void getDataCallback(BAllSitBean dataBean) {
        if (dataBean != null) {
            try {
                bsl_item1.sb_button.setChecked(dataBean.getStatus() == 1);
                bsl_item4.sb_button.setChecked(dataBean.getIs_disturb() == 1);
                bsl_item2.setTvRight(dataBean.getStime());
                bsl_item3.setTvRight(dataBean.getEtime());
                isFirst = false;
                //时间
                String startStr = dataBean.getStime();
                String endStr = dataBean.getEtime();
                // Times are expected as hour:minute, and only a number-parse failure is caught.
                // Fields parsed before the failure keep their new values, so "9:xx" sets startHour
                // to 9 but leaves startMinute unchanged.
                String[] startStrs = startStr.split(":");
                String[] endStrs = endStr.split(":");
                startHour = Integer.parseInt(startStrs[0]);
                startMinute = Integer.parseInt(startStrs[1]);
                endHour = Integer.parseInt(endStrs[0]);
                endMinute = Integer.parseInt(endStrs[1]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Cleared on every path, including a null bean or a caught parse failure, so each later
        // switch change sends the setting.
        isFirst = false;
    }
}
