/*
 * Lets the user pick the app language and applies it by restarting the main screen. initView reads
 * the saved choice and checks the matching row. A tap stores the new code in shared preferences
 * and relaunches MainActivity in a fresh task. The preference file name and key come from
 * Language.
 */
package com.prinero.yijian.mvp.ui.my.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivityNoPresenter;
import com.prinero.yijian.mvp.ui.main.MainActivity;
import com.prinero.yijian.util.Language;

/**
 * 语言设置：跟随系统、简体中文、English。选了之后重新打开首页，各页面按新语言加载
 */
public class LanguageSettingActivity extends BaseActivityNoPresenter implements View.OnClickListener {

    private CheckedTextView mSystemTv;
    private CheckedTextView mZhTv;
    private CheckedTextView mEnTv;

    @Override
    protected int returnContentView() {
        return R.layout.activity_language_setting;
    }

    @Override
    protected boolean setLightStatusBar() {
        return true;
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText(R.string.language_setting);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mSystemTv = findViewById(R.id.tv_language_system);
        mZhTv = findViewById(R.id.tv_language_zh);
        mEnTv = findViewById(R.id.tv_language_en);
        mSystemTv.setOnClickListener(this);
        mZhTv.setOnClickListener(this);
        mEnTv.setOnClickListener(this);
        // An empty string means follow the system. It is also the default when nothing is saved,
        // so the system row starts checked.
        String language = getSharedPreferences(Language.SP_NAME, MODE_PRIVATE).getString(Language.KEY_LANGUAGE, "");
        mSystemTv.setChecked("".equals(language));
        mZhTv.setChecked("zh".equals(language));
        mEnTv.setChecked("en".equals(language));
    }

    @Override
    public void onClick(View v) {
        // Any view other than the Chinese or English rows maps to "", the follow-system choice.
        String language = v == mZhTv ? "zh" : v == mEnTv ? "en" : "";
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the restarted screens read the new value.
        getSharedPreferences(Language.SP_NAME, MODE_PRIVATE).edit().putString(Language.KEY_LANGUAGE, language).apply();
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task closes every open screen, this one included, so each is rebuilt in the
        // new language.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
