/*
 * Opens the same scene-course tab screen as the detail activity, but for a category id passed in
 * the launching intent under "key_int". That id is handed to the tab fragment, which matches it
 * against the loaded categories to choose its first page.
 */
package com.prinero.yijian.mvp.ui.home.scene;

import android.view.View;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.scene.fragment.SceneCourseTabFragment;

public class SceneCourseListActivity extends BaseActivity{

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void setViewsValue() {

        setupNavigationView(false).initBaseNavigation(this, R.string.home_yellow_scene_course);
        // A missing extra gives 0, and that 0 is passed on as the category id.
        int cateId =getIntent().getIntExtra("key_int", 0);


            // The tab fragment compares its "key_int" argument with each category id to pick the
            // opening page.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_fl, BaseFragment.getInstance(SceneCourseTabFragment.class, cateId))
                    .commit();


    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_course_scene;
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {

    }

    @Override
    public void initListener() {

    }
}
