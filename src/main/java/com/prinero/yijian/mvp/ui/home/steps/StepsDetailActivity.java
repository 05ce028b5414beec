/*
 * Lists every day stored in the local step database as one text row of date and step count. The
 * rows are built once in setViewsValue and shown with a plain ArrayAdapter. When the database has
 * no rows, the list shows the empty-state text view instead.
 */
package com.prinero.yijian.mvp.ui.home.steps;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.R;
import com.today.step.lib.TodayStepData;
import com.today.step.lib.TodayStepDBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 步数详情：本地步数表里每天的步数，最近的在前
 */
public class StepsDetailActivity extends BaseActivity<IBaseMvpContract.IBaseMvpPresenter> {

    @Override
    public void init() {
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_steps_detail;
    }

    @Override
    public void initView() {
        setupNavigationView(false).initBaseNavigation(this, R.string.steps_today);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setViewsValue() {
        List<String> rows = new ArrayList<>();
        List<TodayStepData> list = TodayStepDBHelper.factory(getApplicationContext()).getQueryAll();
        // Walks the query result from its end, so rows come out in the reverse of the order the
        // query returned them.
        for (int i = list.size() - 1; i >= 0; i--) {
            rows.add(list.get(i).getToday() + "    " + getString(R.string.step_count, String.valueOf(list.get(i).getStep())));
        }
        ListView listView = findViewById(R.id.steps_detail_lv);
        // Must be set so that an empty table shows the message instead of a blank list.
        listView.setEmptyView(findViewById(R.id.steps_detail_empty_tv));
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onClickDispatch(View v) {
    }
}
