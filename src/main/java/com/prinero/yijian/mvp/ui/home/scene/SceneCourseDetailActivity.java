/*
 * Shows the scene-course screen: it sets a navigation bar titled with the scene-course string and
 * puts a SceneCourseTabFragment, which holds the category tabs and their course lists, into the
 * container layout.
 */
package com.prinero.yijian.mvp.ui.home.scene;

import android.view.View;

import com.lib.baseui.ui.activity.BaseActivity;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.scene.fragment.SceneCourseTabFragment;

public class SceneCourseDetailActivity extends BaseActivity{

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, R.string.home_yellow_scene_course);

        // The tab fragment gets no arguments here, so getArguments() is null in it, its curVPPos
        // stays 0, and it opens on the first category page.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container_fl, new SceneCourseTabFragment())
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
