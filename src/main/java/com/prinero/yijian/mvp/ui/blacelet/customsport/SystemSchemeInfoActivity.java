/*
 * Read-only screen showing the four stages of a preset running scheme. The scheme passed as
 * "key_bean" provides the title and the id. setViewsValue asks the presenter to load that id, and
 * getDataCallback fills sixteen label rows. The row ids encode stage and field: the hundreds digit
 * is the stage (1 start, 2 step, 3 run, 4 fast), and the last digit is the field (1 heart-rate
 * range, 2 speed, 3 slope, 4 duration).
 */
package com.prinero.yijian.mvp.ui.blacelet.customsport;

import android.view.View;

import butterknife.BindView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.heartdrun.HeartDriveRunTypeResp;
import com.prinero.yijian.mvp.ui.blacelet.customsport.logic.ISystemSchemeInfoContract;
import com.prinero.yijian.mvp.ui.blacelet.customsport.logic.SystemChemeInfoPresenter;
import com.prinero.yijian.mvp.ui.blacelet.customsport.view.SSILayout;

/**
 * 系统运动方案信息
 */

@Presenter(value = SystemChemeInfoPresenter.class)
public class SystemSchemeInfoActivity extends BaseActivity<ISystemSchemeInfoContract.IPresenter> implements ISystemSchemeInfoContract.IView{

    /**
     * Row ids follow the stage-and-field numbering described above, so ssi_item302 is the run
     * stage's speed.
     */
    @BindView(R.id.ssi_item101)
    SSILayout ssi_item101;

    @BindView(R.id.ssi_item102)
    SSILayout ssi_item102;

    @BindView(R.id.ssi_item103)
    SSILayout ssi_item103;

    @BindView(R.id.ssi_item104)
    SSILayout ssi_item104;

    @BindView(R.id.ssi_item201)
    SSILayout ssi_item201;

    @BindView(R.id.ssi_item202)
    SSILayout ssi_item202;

    @BindView(R.id.ssi_item203)
    SSILayout ssi_item203;

    @BindView(R.id.ssi_item204)
    SSILayout ssi_item204;

    @BindView(R.id.ssi_item301)
    SSILayout ssi_item301;

    @BindView(R.id.ssi_item302)
    SSILayout ssi_item302;

    @BindView(R.id.ssi_item303)
    SSILayout ssi_item303;

    @BindView(R.id.ssi_item304)
    SSILayout ssi_item304;

    @BindView(R.id.ssi_item401)
    SSILayout ssi_item401;

    @BindView(R.id.ssi_item402)
    SSILayout ssi_item402;

    @BindView(R.id.ssi_item403)
    SSILayout ssi_item403;

    @BindView(R.id.ssi_item404)
    SSILayout ssi_item404;

    private HeartDriveRunTypeResp typeResp;

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void init() {
        // setViewsValue reads typeResp without a null check, so this screen needs the extra to be
        // present.
        typeResp = (HeartDriveRunTypeResp) getIntent().getSerializableExtra("key_bean");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(true).initBaseNavigation(this, typeResp.getName());
        // The id is sent as a string. The full stage values come back through getDataCallback
        // rather than from the passed bean.
        getPresenter().getData(""+typeResp.getId());
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_system_scheme_info;
    }

    @Override
    public void doEvents(EventBusUtils.Events e) {

    }

    @Override
    public void getDataCallback(HeartDriveRunTypeResp data) {
        // A null result leaves all rows in whatever state the layout gave them.
        if(data==null) return;

        // The heart-rate row shows the range as begin and end joined by a dash, for example
        // "100-120". The other rows show a single value converted to text.
        ssi_item101.setTvRight(data.getStart_heart_rate_begin()+"-"+data.getStart_heart_rate_end());
        ssi_item102.setTvRight(""+data.getStart_speed());
        ssi_item103.setTvRight(""+data.getStart_slope());
        ssi_item104.setTvRight(""+data.getStart_time_minute());


        // Same four rows for the step stage, in the same field order as the start stage.
        ssi_item201.setTvRight(data.getStep_heart_rate_begin()+"-"+data.getStep_heart_rate_end());
        ssi_item202.setTvRight(""+data.getStep_speed());
        ssi_item203.setTvRight(""+data.getStep_slope());
        ssi_item204.setTvRight(""+data.getStep_time_minute());


        // Same four rows for the run stage.
        ssi_item301.setTvRight(data.getRun_heart_rate_begin()+"-"+data.getRun_heart_rate_end());
        ssi_item302.setTvRight(""+data.getRun_speed());
        ssi_item303.setTvRight(""+data.getRun_slope());
        ssi_item304.setTvRight(""+data.getRun_time_minute());


        // Same four rows for the fast stage, which ends the list.
        ssi_item401.setTvRight(data.getFast_heart_rate_begin()+"-"+data.getFast_heart_rate_end());
        ssi_item402.setTvRight(""+data.getFast_speed());
        ssi_item403.setTvRight(""+data.getFast_slope());
        ssi_item404.setTvRight(""+data.getFast_time_minute());
    }

}
