/*
 * Hosts the weekly training ranking screen: five FriendRankingFragment pages in a tab pager, with
 * tab titles taken from the week_train_rank string array. A toolbar image button opens the
 * add-friend screen. initToolbarStyle sets the title and the button, and initView builds the
 * pages. No presenter is created and initData does nothing, so all loading happens inside the
 * fragments.
 */
package com.prinero.yijian.mvp.ui.my.ranking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinero.yijian.R;
import com.prinero.yijian.adapter.PagerAdapter;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.mvp.ui.home.friend.AddFriendActivity;
import com.prinero.yijian.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class FriendRankingActivity extends BaseActivity implements View.OnClickListener {



    @BindView(R.id.friend_ranking_tabs)
    SlidingTabLayout mFriendRankingTabs;
    @BindView(R.id.friend_ranking_tab_pager)
    NoScrollViewPager mFriendRankingTabPager;


    @Override
    protected int returnContentView() {
        return R.layout.activity_friend_ranking;
    }

    @Override
    protected boolean setLightStatusBar() {
        return true;
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText(R.string.weekly_training_ranking);
        toolbar_menu_img.setVisibility(View.VISIBLE);
        toolbar_menu_img.setImageResource(R.mipmap.add_friend);
        // The activity itself is the click listener, and onClick dispatches on the clicked view's
        // id.
        toolbar_menu_img.setOnClickListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTabPager();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Pages are created in tab order with type codes 0, 1, 2, 3 and 10, and each fragment requests
     * the ranking for its own code. Titles are matched to pages by position, so the string array
     * must hold one title per page in the same order.
     */
    private void setTabPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(FriendRankingFragment.newInstance(0));
        fragmentList.add(FriendRankingFragment.newInstance(1));
        fragmentList.add(FriendRankingFragment.newInstance(2));
        fragmentList.add(FriendRankingFragment.newInstance(3));
        fragmentList.add(FriendRankingFragment.newInstance(10));
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragmentList);
        mFriendRankingTabPager.setScroll(true);
        // An offscreen limit equal to the page count keeps all five fragments alive, so switching
        // tabs neither destroys them nor repeats their initial load.
        mFriendRankingTabPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mFriendRankingTabPager.setAdapter(pagerAdapter);
        String[] stringArray = getResources().getStringArray(R.array.week_train_rank);
        mFriendRankingTabs.setViewPager(mFriendRankingTabPager, stringArray);

    }

    @Override
    public void onClick(View v) {
        // Only the toolbar menu image is routed here; any other id is ignored.
        switch (v.getId()) {
            case R.id.toolbar_menu_img:
                startActivity(new Intent(this, AddFriendActivity.class));
                break;
            default:
                break;
        }
    }
}
