/*
 * Collects gender and birthday for the bracelet heart-rate setup. The gender radio group turns the
 * checked button's label into a code. The birthday field opens a bottom dialog whose result string
 * becomes its text. The submit button checks both values, fills the request map and passes it to
 * the presenter together with the nickname, avatar, height and weight from the OwnMessageBean in
 * the launch Intent. When the presenter calls updateUserDone, the server message is shown,
 * BraceletHeartRunTimeSetActivity opens and this screen closes.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lib.common.host.HostHelper;
import com.lib.utils.activity.ActivityUtils;
import com.prinero.yijian.MyApplication;
import com.prinero.yijian.R;
import com.prinero.yijian.adapter.InterestListAdapter;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.bean.LabelListBean;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.mvp.ui.login.logic.SettingDataContract;
import com.prinero.yijian.mvp.ui.login.logic.SettingDataPresenter;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.StringTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BraceletSettingDataActivity extends BaseActivity<SettingDataContract.View, SettingDataPresenter<SettingDataContract.View>>
        implements SettingDataContract.View, View.OnClickListener {


    @BindView(R.id.tv_set_birthday)
    TextView mTvBirthday;
    @BindView(R.id.layout_set_sex)
    LinearLayout mLayoutSetSex;
    @BindView(R.id.setting_bt)
    Button mSettingBt;
    @BindView(R.id.setting_rb_man)
    RadioButton mSettingRbMan;
    @BindView(R.id.setting_rb_woman)
    RadioButton mSettingRbWoman;
    @BindView(R.id.setting_rg_sex)
    RadioGroup mSettingRgSex;
    private OwnMessageBean ownMessageBean;
    /**
     * Created once in initData and reused on every submit; each submit writes the same three keys,
     * so an earlier attempt's values are overwritten.
     */
    private HashMap<String, Serializable> map;
    /**
     * The value "0" also blocks submission in onClick, so the user must pick a gender first.
     */
    private String mGender = "0";//0、保密， 1、男， 2、女

    @Override
    protected SettingDataPresenter<SettingDataContract.View> createPresenter() {
        return new SettingDataPresenter<>(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The launching Intent is expected to carry the OwnMessageBean under "intent_ok";
        // updateUser reads its nickname, avatar, height and weight from it.
        ownMessageBean = getIntent().getParcelableExtra("intent_ok");
        map = new HashMap<>();
        intview();
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
    }

    private void intview() {
        MyApplication.getInstance().addActivity(this);
        mLayoutSetSex.setVisibility(View.VISIBLE);

        mSettingRgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The code is chosen by comparing the button's text with the gender strings, not
                // by its id. For example, a button whose text equals R.string.gender_male gives
                // "1", and text matching neither string gives "0".
                RadioButton rb = (RadioButton) findViewById(mSettingRgSex.getCheckedRadioButtonId());
                if (TextUtils.equals(getString(R.string.gender_male), rb.getText())) {
                    mGender = "1";
                } else if (TextUtils.equals(getString(R.string.gender_female), rb.getText())) {
                    mGender = "2";
                } else {
                    mGender = "0";
                }
            }
        });

        toolbarLL.setVisibility(View.VISIBLE);
        mTvBirthday.setOnClickListener(this);
        mSettingBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_set_birthday:
                AppUtil.showBottomDialog(this, new AppUtil.OnClickOkListener() {
                    @Override
                    public void ok(String str) {
                        mTvBirthday.setText(str);
                    }
                });
                break;
            case R.id.setting_bt:
                // Gender is checked before birthday, so when both are missing only the gender
                // toast appears.
                if (StringTools.equals("0", mGender)) {
                    NToast.shortToast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(mTvBirthday.getText().toString())) {
                    NToast.shortToast("请选择生日");
                    return;
                }
                // The user id comes from SPUtils using the application context, not from the
                // passed-in bean.
                map.put("user_id", SPUtils.getUserId(HostHelper.getInstance().getAppContext()));
                map.put("gender", mGender);
                map.put("birthday", StringTools.getTextviewString(mTvBirthday));

                updateUser(map);
                break;
            case R.id.et_nickname:
                break;
            default:
                break;
        }
    }


    private InterestListAdapter mInterestListadapter;
    private String headpath;//路径
    private String mHeight;
    private String mWeight;
    private String mLabel;
    private int mGym_purpose;

    @Override
    public void getLabelListDone(List<LabelListBean> list) {
        List<LabelListBean> temp = new ArrayList<>();
        for (LabelListBean bean : list) {
            if (bean.getLabel_category() == 2) {
                temp.add(bean);
            }
        }
    }

    @Override
    public void updateUserDone(int code, HttpResult response) {
        // code is not checked here; any response shows its message and moves on to the next setup
        // step.
        NToast.shortToast(response.getMessage());
        ActivityUtils.launchActivity(mContext, BraceletHeartRunTimeSetActivity.class);
        // The screen is finished after the launch, so going back from the next screen does not
        // return here.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void updateUser(HashMap<String, Serializable> map) {
        // The map of edited fields travels alongside the unchanged profile fields taken from
        // ownMessageBean.
        presenter.updateUserHeartRun(1, map, ownMessageBean.getNick_name(), ownMessageBean.getHead_img(),
                ownMessageBean.getHeight(), ownMessageBean.getWeight());//提交到服务端
    }

    @Override
    protected boolean setLightStatusBar() {
        return true;
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_bracelet_setting_data;
    }
}
