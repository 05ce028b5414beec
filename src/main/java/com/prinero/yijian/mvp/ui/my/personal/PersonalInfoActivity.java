/*
 * Shows the user's profile fields and lets the birthday be changed, using the fat scale presenter
 * for both loading and updating. setViewsValue fills the rows from the OwnMessageBean passed in
 * the intent, or asks the presenter to load it when that bean is absent. Tapping the birthday row
 * opens a picker. The chosen value is held in mNewBirthday, sent to the server, and written to the
 * row only when onUpdateBirthdayCallback reports success. The target weight and measurement upload
 * callbacks belong to the shared view interface and do nothing here.
 */
package com.prinero.yijian.mvp.ui.my.personal;

import android.view.View;


import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.widget.PersonInfoItemLayout;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.data.bean.fat.FatScaleMeasureBean;
import com.prinero.yijian.mvp.ui.fat.logic.FatScaleScanAndMeasurePresenter;
import com.prinero.yijian.mvp.ui.fat.logic.IFatScaleScanAndMeasureContract;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.NToast;

/**
 * 个人信息：昵称、性别、生日、身高、体重、目标体重；点生日改生日(体脂秤按年龄算数据)。
 * 由"我的"和体脂秤首页打开，用户信息放在 "intent_ok"，没有时从服务器取。
 */
@Presenter(FatScaleScanAndMeasurePresenter.class)
public class PersonalInfoActivity extends BaseActivity<IFatScaleScanAndMeasureContract.IPresetner>
        implements IFatScaleScanAndMeasureContract.IView {

    private PersonInfoItemLayout mNickName;
    private PersonInfoItemLayout mGender;
    private PersonInfoItemLayout mBirthday;
    private PersonInfoItemLayout mHeight;
    private PersonInfoItemLayout mWeight;
    private PersonInfoItemLayout mWeightGoal;

    /**
     * Picked birthday waiting for server confirmation; if several are sent, the last pick is the
     * one shown.
     */
    private String mNewBirthday;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        mNickName = findViewById(R.id.piil_nick_name);
        mGender = findViewById(R.id.piil_gender);
        mBirthday = findViewById(R.id.piil_birthday);
        mHeight = findViewById(R.id.piil_height);
        mWeight = findViewById(R.id.piil_weight);
        mWeightGoal = findViewById(R.id.piil_weight_goal);
    }

    @Override
    public void initListener() {
        // Only the birthday row gets a listener, so it is the only field that can be edited here.
        mBirthday.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, R.string.personal_info_title);
        OwnMessageBean bean = getIntent().getParcelableExtra("intent_ok");
        if (bean != null) {
            showInfo(bean);
        } else {
            getPresenter().loadOwnMessage();
        }
    }

    private void showInfo(OwnMessageBean bean) {
        mNickName.setTvRightContent(bean.getNick_name());
        // Gender "2" shows female; any other value, including null, shows male.
        mGender.setTvRightContent(getString("2".equals(bean.getGender()) ? R.string.personal_info_female : R.string.personal_info_male));
        mBirthday.setTvRightContent(bean.getBirthday());
        // Units are added here: height in cm, and both weights with the localized kg string.
        mHeight.setTvRightContent(bean.getHeight() + "cm");
        mWeight.setTvRightContent(bean.getWeight() + getString(R.string.kg));
        mWeightGoal.setTvRightContent(bean.getWeight_goal() + getString(R.string.kg));
    }

    @Override
    public void onClickDispatch(View v) {
        if (v.getId() == R.id.piil_birthday) {
            AppUtil.showBottomDialog(this, birthday -> {
                mNewBirthday = birthday;
                // The pick is stored before the request so the success callback can display it.
                getPresenter().updateBirthday(birthday);
            });
        }
    }

    @Override
    public void onLoadUserInfoCallback(boolean success, OwnMessageBean ownMessageBean) {
        // The success flag is not checked; rows change only when a bean arrives, so a failed load
        // leaves them as they were.
        if (ownMessageBean != null) {
            showInfo(ownMessageBean);
        }
    }

    @Override
    public void onUpdateBirthdayCallback(boolean success, String msg) {
        if (success) {
            mBirthday.setTvRightContent(mNewBirthday);
        } else {
            // On failure the row keeps the old birthday and the server message is shown as a
            // toast.
            NToast.shortToast(msg);
        }
    }

    @Override
    public void onUpdateTargetWeightCallback(boolean success, String msg) {
    }

    @Override
    public void onUploadMeasureCallback(boolean success, FatScaleMeasureBean fatScaleMeasureBean) {
    }
}
