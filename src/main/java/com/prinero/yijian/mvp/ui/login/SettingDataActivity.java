/*
 * Walks a new user through up to three panels on one screen: nickname, then gender with birthday,
 * then interests. The answers are collected into one map and submitted once at the end through the
 * presenter. mStep picks which panel is visible and what the shared button does; each valid click
 * stores that panel's values and advances, and the last click submits. The interest grid is filled
 * from the label list requested in initView. On success the local profile state is marked as set
 * and the task is replaced with the main screen.
 */
package com.prinero.yijian.mvp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinero.yijian.R;
import com.prinero.yijian.adapter.InterestListAdapter;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.bean.LabelListBean;
import com.prinero.yijian.mvp.ui.login.logic.SettingDataContract;
import com.prinero.yijian.mvp.ui.login.logic.SettingDataPresenter;
import com.prinero.yijian.mvp.ui.main.MainActivity;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.SPUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 注册后设置资料：昵称 -> 性别和生日 -> 兴趣，最后一步一起提交，成功后资料设置状态为 1，进主页面。
 * "setdata_type" 为 "setdata_type_setsex" 时(绑定手机后已有昵称)从性别开始。
 */
public class SettingDataActivity extends BaseActivity<SettingDataContract.View, SettingDataPresenter<SettingDataContract.View>>
        implements SettingDataContract.View, View.OnClickListener {

    /**
     * The step constants double as indexes into mSteps, so their values must match the order of
     * the views built in initView.
     */
    private static final int STEP_NICKNAME = 0;
    private static final int STEP_SEX = 1;
    private static final int STEP_INTEREST = 2;

    private View[] mSteps;
    private int mStep;
    private EditText mNicknameEt;
    private RadioGroup mSexRg;
    private TextView mBirthdayTv;
    private Button mNextBt;
    private InterestListAdapter mInterestListAdapter;
    /**
     * Holds answers across steps, and values stay in it as the user moves forward. When the screen
     * starts at the gender step, nick_name is never put.
     */
    private final HashMap<String, Serializable> mMap = new HashMap<>();

    @Override
    protected boolean setLightStatusBar() {
        return true;
    }

    @Override
    protected SettingDataPresenter<SettingDataContract.View> createPresenter() {
        return new SettingDataPresenter<>(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Any other value, or a missing extra, starts at the nickname step.
        mStep = "setdata_type_setsex".equals(getIntent().getStringExtra("setdata_type")) ? STEP_SEX : STEP_NICKNAME;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbar_title.setText(R.string.setdata_title);
        mSteps = new View[]{findViewById(R.id.setdata_nickname_ll), findViewById(R.id.layout_set_sex),
                findViewById(R.id.setdata_interest_ll)};
        mNicknameEt = findViewById(R.id.et_nickname);
        mSexRg = findViewById(R.id.setting_rg_sex);
        mBirthdayTv = findViewById(R.id.tv_set_birthday);
        mNextBt = findViewById(R.id.setting_bt);
        RecyclerView interestRv = findViewById(R.id.setdata_interest_rv);
        interestRv.setLayoutManager(new GridLayoutManager(this, 3));
        mInterestListAdapter = new InterestListAdapter();
        mInterestListAdapter.bindToRecyclerView(interestRv);
        mInterestListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mInterestListAdapter.toggle(position);
            }
        });
        mBirthdayTv.setOnClickListener(this);
        mNextBt.setOnClickListener(this);
        // Must run after mSteps and mNextBt are assigned, because it uses both.
        showStep();
        // Requested once; the grid stays empty until getLabelListDone delivers.
        presenter.getLabelList();
    }

    private void showStep() {
        for (int i = 0; i < mSteps.length; i++) {
            // Exactly one panel is visible at a time: for example, mStep 1 shows layout_set_sex
            // and hides the other two.
            mSteps[i].setVisibility(i == mStep ? View.VISIBLE : View.GONE);
        }
        mNextBt.setText(mStep == STEP_INTEREST ? R.string.setdata_done : R.string.setdata_next);
    }

    @Override
    public void onClick(View v) {
        // The birthday picker shares this listener with the button. Returning here keeps a
        // birthday tap from validating the panel or advancing the step.
        if (v.getId() == R.id.tv_set_birthday) {
            AppUtil.showBottomDialog(this, new AppUtil.OnClickOkListener() {
                @Override
                public void ok(String str) {
                    mBirthdayTv.setText(str);
                }
            });
            return;
        }
        // Each case checks its own panel and returns early on missing input, so mStep only
        // advances after that panel's values are stored.
        switch (mStep) {
            case STEP_NICKNAME:
                String nickname = mNicknameEt.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    NToast.shortToast(R.string.setdata_input_nickname);
                    return;
                }
                mMap.put("nick_name", nickname);
                break;
            case STEP_SEX:
                int checkedId = mSexRg.getCheckedRadioButtonId();
                // RadioGroup returns -1 when no button is checked.
                if (checkedId == -1) {
                    NToast.shortToast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(mBirthdayTv.getText())) {
                    NToast.shortToast("请选择生日");
                    return;
                }
                // Any checked button other than setting_rb_man is sent as "2".
                mMap.put("gender", checkedId == R.id.setting_rb_man ? "1" : "2");//1、男， 2、女
                mMap.put("birthday", mBirthdayTv.getText().toString());
                break;
            // The last step makes no check on how many interests are selected. mStep is not
            // advanced here; the screen changes only in updateUserDone, so a failed submit leaves
            // the user on this panel to retry.
            default:
                mMap.put("user_id", SPUtils.getUserId(this));
                mMap.put("label_ids", mInterestListAdapter.getSelectedIds());
                // The value 1 matches the one saved locally in updateUserDone.
                mMap.put("data_set_type", 1);
                presenter.updateUser(mMap);
                return;
        }
        mStep++;
        showStep();
    }

    /**
     * 只列兴趣(label_category 为 2)
     */
    @Override
    public void getLabelListDone(List<LabelListBean> list) {
        List<LabelListBean> interests = new ArrayList<>();
        for (LabelListBean bean : list) {
            if (bean.getLabel_category() == 2) {
                interests.add(bean);
            }
        }
        mInterestListAdapter.setNewData(interests);
    }

    @Override
    public void updateUserDone(int code, HttpResult response) {
        // Only reached when the presenter saw a successful result. The value is saved locally
        // before leaving, so later reads of the data set type see setup as done.
        SPUtils.setDataSetType(this, 1);
        // The key exists only when the nickname step ran. When the screen starts from the gender
        // step, the stored name is left as it was.
        if (mMap.containsKey("nick_name")) {
            SPUtils.setUserName(this, (String) mMap.get("nick_name"));
        }
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK drops this screen and every other activity in the
        // task, so pressing back on the main screen does not return to setup.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_setting_data;
    }
}
