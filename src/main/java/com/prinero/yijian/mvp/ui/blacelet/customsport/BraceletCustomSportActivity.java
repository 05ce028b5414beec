/*
 * Screen where the user edits a four-stage indoor running scheme, one stage at a time, through the
 * same five input fields. curPos selects the stage (0 start, 1 step, 2 run, 3 fast), and typeReq
 * holds the values of all four stages while the user moves back and forth. Pressing next validates
 * the fields and stores them into the current stage before advancing. On the last stage the first
 * press asks for a scheme name, and a later press hands typeReq to the presenter for upload. When
 * the presenter reports success, the screen posts an event and closes. An incoming scheme passed
 * as "key_bean" pre-fills every stage.
 */
package com.prinero.yijian.mvp.ui.blacelet.customsport;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.req.heartdrun.HeartCustomSchemeTypeReq;
import com.prinero.yijian.data.resp.heartdrun.HeartDriveRunTypeResp;
import com.prinero.yijian.mvp.ui.blacelet.customsport.logic.BCustomSportPresenter;
import com.prinero.yijian.mvp.ui.blacelet.customsport.logic.IBCustomSportContract;
import com.prinero.yijian.widget.dialog.PDialogListener;
import com.prinero.yijian.widget.dialog.PublicDialogs;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 室内运动自定义
 */

@Presenter(value = BCustomSportPresenter.class)
public class BraceletCustomSportActivity extends BaseActivity<IBCustomSportContract.IPresenter> implements IBCustomSportContract.IView {

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.et_low_heart)
    EditText et_low_heart;

    @BindView(R.id.et_high_heart)
    EditText et_high_heart;

    @BindView(R.id.et_kilometer)
    EditText et_kilometer;

    @BindView(R.id.et_slope)
    EditText et_slope;

    @BindView(R.id.et_continue_time)
    EditText et_continue_time;

    /**
     * The order of these four views defines the stage index: position i in the list is the
     * indicator for curPos == i.
     */
    @BindViews({R.id.tv_number1, R.id.tv_number2, R.id.tv_number3, R.id.tv_number4})
    List<TextView> tvSchemes;

    /**
     * Always between 0 and tvSchemes.size()-1. It changes only in preScheme and nextScheme.
     */
    private int curPos;    //当前方案

    private HeartDriveRunTypeResp typeResp;
    /**
     * Built here and filled stage by stage. This same object is what uploadData receives.
     */
    private HeartCustomSchemeTypeReq typeReq = new HeartCustomSchemeTypeReq();
    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void init() {
        // May be null when no extra was passed; setViewsValue checks for that before copying.
        typeResp = (HeartDriveRunTypeResp) getIntent().getSerializableExtra("key_bean");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

        et_kilometer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Setting text from inside afterTextChanged runs this watcher again, and the second
            // pass finds the text already corrected, so it stops there.
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    String s = editable.toString().trim();
                    // A leading dot is replaced by "0.", so ".5" typed from empty becomes "0."
                    // before more digits are entered.
                    if (s.startsWith(".")){
                        s = "0.";
                        et_kilometer.setText(s);
                        et_kilometer.setSelection(et_kilometer.getText().length());
                    }
                    if (s.endsWith(".")){
                        s = s.substring(0, s.length() - 1);
                    } else {
                        // Keeps at most one decimal digit. For example, "12.345" is rewritten as
                        // "12.3" and the cursor is moved to the end.
                        if(s.contains(".")) {
                            //最多保留1位小数
                            //截取.后面的小数字符串
                            String s1 = s.split("\\.")[1];
                            if (s1.length() > 1) {
                                //只取第1位小数
                                s1 = s1.substring(0, 1);
                                String f = s.split("\\.")[0] + "." + s1;
                                et_kilometer.setText(f);
                                et_kilometer.setSelection(et_kilometer.getText().length());
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, getString(R.string.bracelet_run_custom_scheme));

        // The scheme is copied only when it has a start speed; otherwise typeReq stays new and the
        // fields start empty. Numbers are turned into strings by concatenating them with "".
        if(typeResp!=null && !TextUtils.isEmpty(typeResp.getStart_speed())){
            typeReq.setId(""+typeResp.getId());
            typeReq.setName(typeResp.getName());

            typeReq.setStart_speed(typeResp.getStart_speed());
            typeReq.setStart_slope(""+typeResp.getStart_slope());
            typeReq.setStart_heart_rate_begin(""+typeResp.getStart_heart_rate_begin());
            typeReq.setStart_heart_rate_end(""+typeResp.getStart_heart_rate_end());
            typeReq.setStart_time_minute(""+typeResp.getStart_time_minute());

            typeReq.setStep_speed(typeResp.getStep_speed());
            typeReq.setStep_slope(""+typeResp.getStep_slope());
            typeReq.setStep_heart_rate_begin(""+typeResp.getStep_heart_rate_begin());
            typeReq.setStep_heart_rate_end(""+typeResp.getStep_heart_rate_end());
            typeReq.setStep_time_minute(""+typeResp.getStep_time_minute());

            typeReq.setRun_speed(""+typeResp.getRun_speed());
            typeReq.setRun_slope(""+typeResp.getRun_slope());
            typeReq.setRun_heart_rate_begin(""+typeResp.getRun_heart_rate_begin());
            typeReq.setRun_heart_rate_end(""+typeResp.getRun_heart_rate_end());
            typeReq.setRun_time_minute(""+typeResp.getRun_time_minute());

            typeReq.setFast_speed(""+typeResp.getFast_speed());
            typeReq.setFast_slope(""+typeResp.getFast_slope());
            typeReq.setFast_heart_rate_begin(""+typeResp.getFast_heart_rate_begin());
            typeReq.setFast_heart_rate_end(""+typeResp.getFast_heart_rate_end());
            typeReq.setFast_time_minute(""+typeResp.getFast_time_minute());

            // curPos is still 0 here, so this fills the fields with the start stage.
            refillContent();
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_custom_sport;
    }

    /**
     * Set only by the name dialog and never cleared. Once it is true, next on the last stage
     * uploads instead of asking for the name again.
     */
    private boolean idClickCustomSchemeName;

    @OnClick({R.id.tv_pre, R.id.tv_next})
    public void onViewClicked(View view) {
        String lowHeart = et_low_heart.getText().toString();
        String highHeart = et_high_heart.getText().toString();
        String kilometer = et_kilometer.getText().toString();
        String slope = et_slope.getText().toString();
        String continueTime = et_continue_time.getText().toString();
        switch (view.getId()) {
            case R.id.tv_next:
                // Validation happens only on next. Going back saves whatever is typed without
                // checking it.
                if (!judgeFillContent(lowHeart, highHeart, kilometer, slope, continueTime)) return;
                setClickPreNextValue(lowHeart, highHeart, kilometer, slope, continueTime);
                // For stages 0 to 2, and on the last stage once a name has been given, the fields
                // are cleared and nextScheme either moves on or uploads. refillContent then
                // restores any values already stored for the new stage.
                if(curPos<tvSchemes.size()-1 || idClickCustomSchemeName){
                    setEditTextsContent("", "", "", "", "");
                    nextScheme();
                }else{
                    // The dialog only records the name. Nothing is uploaded until next is pressed
                    // again.
                    PublicDialogs.showCustomSchemeNameDialog(mContext, typeReq.getName(), new PDialogListener() {
                        @Override
                        public void click(int position, Dialog dialog, Object result) {
                            idClickCustomSchemeName = true;
                            typeReq.setName((String) result);
                        }
                    });
                }
                break;
            case R.id.tv_pre:
                setClickPreNextValue(lowHeart, highHeart, kilometer, slope, continueTime);
                preScheme();
                break;
        }
    }

    /**
     * Writes the five field values into the group of setters that matches curPos. Kilometer maps
     * to speed, and the two heart values map to the begin and end of the heart-rate range.
     */
    private void setClickPreNextValue(String lowHeart, String highHeart, String kilometer, String slope, String continueTime) {

        switch(curPos){
            case 0:
                typeReq.setStart_speed(kilometer);
                typeReq.setStart_slope(slope);
                typeReq.setStart_heart_rate_begin(lowHeart);
                typeReq.setStart_heart_rate_end(highHeart);
                typeReq.setStart_time_minute(continueTime);
                break;
            case 1:
                typeReq.setStep_speed(kilometer);
                typeReq.setStep_slope(slope);
                typeReq.setStep_heart_rate_begin(lowHeart);
                typeReq.setStep_heart_rate_end(highHeart);
                typeReq.setStep_time_minute(continueTime);
                break;
            case 2:
                typeReq.setRun_speed(kilometer);
                typeReq.setRun_slope(slope);
                typeReq.setRun_heart_rate_begin(lowHeart);
                typeReq.setRun_heart_rate_end(highHeart);
                typeReq.setRun_time_minute(continueTime);
                break;
            case 3:
                typeReq.setFast_speed(kilometer);
                typeReq.setFast_slope(slope);
                typeReq.setFast_heart_rate_begin(lowHeart);
                typeReq.setFast_heart_rate_end(highHeart);
                typeReq.setFast_time_minute(continueTime);
                break;
        }

    }

    /**
     * Checks the fields in a fixed order and shows a toast for the first failure. The heart values
     * must parse as integers, and the speed must parse as a double.
     */
    private boolean judgeFillContent(String lowHeart, String highHeart, String kilometer, String slope, String continueTime) {
        //效验内容
        if (TextUtils.isEmpty(lowHeart)) {
            ToastUtils.show("请填写最低心率");
            return false;
        }
        if (TextUtils.isEmpty(highHeart)) {
            ToastUtils.show("请填写最高心率");
            return false;
        }

        // Low heart rate must be strictly below high, so 120 and 120 is rejected.
        if(Integer.parseInt(lowHeart)>=Integer.parseInt(highHeart)){
            ToastUtils.show("最高心率值不能低于最低心率值");
            return false;
        }

        if (TextUtils.isEmpty(kilometer)) {
            ToastUtils.show("请填写跑步速度");
            return false;
        }

        double kilometerValue = Double.parseDouble(kilometer);
        // The accepted speed range is 0.8 to 14 inclusive, so 0.8 and 14 pass and 14.1 fails.
        if(kilometerValue<0.8){
            ToastUtils.show("跑步速度值不能低于0.8");
            return false;
        }

        if(kilometerValue>14){
            ToastUtils.show("跑步速度值不能高于14");
            return false;
        }

        // Slope and duration are only checked for presence, not for range.
        if (TextUtils.isEmpty(slope)) {
            ToastUtils.show("请填写跑步坡度");
            return false;
        }

        if (TextUtils.isEmpty(continueTime)) {
            ToastUtils.show("请填写跑步持续时间");
            return false;
        }

        return true;
    }

    /**
     * Restores the fields for the current stage from typeReq. Whether a stage has been saved is
     * judged only by its heart-rate begin value; a stage without one gets empty fields.
     */
    private void refillContent(){
        if(curPos>=tvSchemes.size()) return;
        switch (curPos){
            case 0:
                if(!TextUtils.isEmpty(typeReq.getStart_heart_rate_begin())){
                    setEditTextsContent(typeReq.getStart_heart_rate_begin(), typeReq.getStart_heart_rate_end(), typeReq.getStart_speed(),
                            typeReq.getStart_slope(), typeReq.getStart_time_minute());
                }else{
                    setEditTextsContent("", "", "", "", "");
                }

                break;
            case 1:
                if(!TextUtils.isEmpty(typeReq.getStep_heart_rate_begin())){
                    setEditTextsContent(typeReq.getStep_heart_rate_begin(), typeReq.getStep_heart_rate_end(), typeReq.getStep_speed(),
                            typeReq.getStep_slope(), typeReq.getStep_time_minute());
                }else{
                    setEditTextsContent("", "", "", "", "");
                }
                break;
            case 2:
                if(!TextUtils.isEmpty(typeReq.getRun_heart_rate_begin())){
                    setEditTextsContent(typeReq.getRun_heart_rate_begin(), typeReq.getRun_heart_rate_end(), typeReq.getRun_speed(),
                            typeReq.getRun_slope(), typeReq.getRun_time_minute());
                }else{
                    setEditTextsContent("", "", "", "", "");
                }
                break;
            case 3:
                if(!TextUtils.isEmpty(typeReq.getFast_heart_rate_begin())){
                    setEditTextsContent(typeReq.getFast_heart_rate_begin(), typeReq.getFast_heart_rate_end(), typeReq.getFast_speed(),
                            typeReq.getFast_slope(), typeReq.getFast_time_minute());
                }else{
                    setEditTextsContent("", "", "", "", "");
                }
                break;
        }
    }

    /**
     * The label goes back to the next-stage text even when already on stage 0, where nothing else
     * changes.
     */
    private void preScheme() {
        //重置为下一步
        tv_next.setText("下一阶段");

        if (curPos == 0) return;   //已是第一阶段
        curPos--;
        refillContent();

        setSchemePos();
    }

    private void setEditTextsContent(String lowHeart, String highHeart, String kilometer, String slope, String continueTime){
        et_low_heart.setText(lowHeart);
        et_high_heart.setText(highHeart);
        et_kilometer.setText(kilometer);
        et_slope.setText(slope);
        et_continue_time.setText(continueTime);
    }

    private void nextScheme() {
        // Reached only when the last stage is confirmed. typeReq already holds all four stages at
        // this point.
        if (curPos >= tvSchemes.size() - 1) {      //终止,要做保存操作
            getPresenter().uploadData(typeReq);
            return;
        }
        curPos++;
        refillContent();
        // Once the last stage is reached, the button shows the save text.
        if (curPos >= tvSchemes.size() - 1) {
            tv_next.setText(curPos >= tvSchemes.size() - 1 ? "保存方案" : "下一阶段");
        }
        setSchemePos();
    }

    private void setSchemePos() {
        // Enables only the indicator at curPos and disables the other three.
        if (curPos < 0 || curPos > tvSchemes.size() - 1) return;

        for (int i = 0; i < tvSchemes.size(); i++) {
            tvSchemes.get(i).setEnabled(i == curPos);
        }
    }

    @Override
    public void uploadDataCallback() {
        ToastUtils.show("保存成功");
        // Posts an event carrying 2113 on the default bus before closing the screen.
        EventBus.getDefault().post(new EventBusUtils.Events<>(2113));
        finish();
    }

    @Override
    public void doEvents(EventBusUtils.Events e) {
    }
    private void getData(long  id){

    }
}
