/*
 * Shows the result screen after registration or phone binding and sends the user on from there.
 * `initData` reads the `register_type` extra into `pageType`, and both `initView` and the button
 * handler switch on it. Registration leads to nickname setup. Phone binding leads to the main
 * screen when the stored data-set type is 1, or to sex setup otherwise. After the button is tapped
 * the activity finishes. There is no presenter, and the toolbar is hidden.
 */
package com.prinero.yijian.mvp.ui.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.mvp.ui.main.MainActivity;
import com.prinero.yijian.util.SPUtils;

public class BindSuccessActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.bind_success_bt)
    Button mBt;
    @BindView(R.id.bind_success_txt)
    TextView text;
    /**
     * Holds the `register_type` extra. It is used as a switch key, and Java throws
     * `NullPointerException` when switching on a null String, so launchers must supply the extra.
     */
    String pageType;

    @Override
    protected boolean setLightStatusBar() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbarLL.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs before `initView` so that `pageType` is set when the message text is chosen.
        pageType = getIntent().getStringExtra("register_type");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // The custom font is loaded from assets every time the view is set up, and is applied only
        // to the button.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/DINCond-Bold_1.ttf");
        mBt.setTypeface(typeface);
        mBt.setOnClickListener(this);
        // For any other `pageType` value the text view keeps the text from the layout.
        switch (pageType) {
            case "register_type_register":       //注册
                text.setText(R.string.register_success);
                break;
            case "register_type_bind_phone":      //绑定手机
                text.setText(R.string.bind_success);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bind_success_bt) {
            switch (pageType) {
                case "register_type_register":       //注册
                    Intent intent = new Intent(BindSuccessActivity.this, SettingDataActivity.class);
                    intent.putExtra("setdata_type", "setdata_type_nickname");
                    // `pageType` is passed on so `SettingDataActivity` knows which flow it belongs
                    // to.
                    intent.putExtra("register_type", pageType);
                    startActivity(intent);
                    break;
                case "register_type_bind_phone":      //绑定手机
                    // The stored data-set type decides the route: 1 goes straight to
                    // `MainActivity`, and any other value goes to sex setup first.
                    int dataSetType=SPUtils.getDataSetType(this);
                    if (dataSetType==1){
                        Intent intentMain = new Intent(BindSuccessActivity.this, MainActivity.class);
                        startActivity(intentMain);
                    }else {
                        Intent intent3 = new Intent(BindSuccessActivity.this, SettingDataActivity.class);
                        intent3.putExtra("setdata_type", "setdata_type_setsex");
                        intent3.putExtra("register_type", pageType);
                        startActivity(intent3);
                    }
                    break;
            }
            // Finishes for every `pageType`, including unknown ones, so back navigation never
            // returns to this screen.
            finish();
        }
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_bind_success;
    }
}
