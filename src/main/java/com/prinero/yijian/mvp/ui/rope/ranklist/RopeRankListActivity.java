/*
 * Hosts the rope ranking screen as a tabbed pager. setViewsValue reads the tab titles from a
 * string array, links the tab strip to the pager, and builds one RopeRankListFragment per title.
 * Each fragment receives the ranking period for its tab position from dates, plus a fixed device
 * value. onDeviceChange broadcasts a device switch over EventBus so the fragments reload.
 */
package com.prinero.yijian.mvp.ui.rope.ranklist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.common.constants.Keys;
import com.lib.entity.EventBean;
import com.lib.utils.res.ResHelper;
import com.prinero.yijian.R;
import com.prinero.yijian.adapter.PagerAdapter;
import com.prinero.yijian.data.req.member.sport.LoadMemberSportTopReq;
import com.prinero.yijian.util.magicindicator.MagicindicatorUtils;
import com.prinero.yijian.view.lazypager.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;

public class RopeRankListActivity extends BaseActivity {
    @BindView(R.id.college_tabs)
    MagicIndicator mCollegeTabs;
    @BindView(R.id.college_pager)
    LazyViewPager mCollegePager;
    @BindView(R.id.navigation_title_tv)
    TextView mNavigationActionTv;


    /**
     * Period codes in tab order. getFragmentList pairs tab i with dates[i], so the title array
     * must follow this day, week, moon, total order.
     */
    private String[] dates = new String[]{LoadMemberSportTopReq.RAN_TYPE.DAY.getCode(),
            LoadMemberSportTopReq.RAN_TYPE.WEEK.getCode(),
            LoadMemberSportTopReq.RAN_TYPE.MOON.getCode(),
            LoadMemberSportTopReq.RAN_TYPE.TOTAL.getCode()};

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_rope_rank_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {
        setIsUseTheme(false);
        // statusBarDarkFont(false) gives the status bar light icons and text rather than dark
        // ones.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initListener() {
        setOnClickListener(R.id.back_btn, this);
    }

    @Override
    public void setViewsValue() {
        String[] array = ResHelper.getInstance().getArray(R.array.member_sport_top_tab);
        MagicindicatorUtils.setupSportTopTabs(mContext, mCollegePager, mCollegeTabs, array);

        // The adapter gets exactly as many fragments as there are tab titles, so every tab has its
        // own page.
        mCollegePager.setAdapter(new PagerAdapter(getSupportFragmentManager(), getFragmentList(array.length)));
    }

    private List<Fragment> getFragmentList(int size) {
        List<Fragment> tabFragments = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Bundle bundle = new Bundle();
            // RopeRankListFragment.init reads these same key names back. key_int starts every page
            // with device value 7.
            bundle.putInt("key_int", 7);
            bundle.putString("key_string", dates[i]);
            RopeRankListFragment fragment = BaseFragment.getInstance(RopeRankListFragment.class, bundle);
            tabFragments.add(fragment);
        }

        return tabFragments;
    }


    @Override
    public void onClickDispatch(View v) {
        int i = v.getId();
        if (i == R.id.back_btn) {
            // Only the back button is registered in initListener, so this is the only click that
            // is handled.
            finish();
        }
    }

    /**
     * Each fragment's doEvent handles this code by replacing its device id with devType and
     * reloading with its own period.
     */
    public void onDeviceChange(int devType) {
        EventBus.getDefault().post(new EventBean<>(Keys.KEY_MEMBER_SPORT_DEVICE_CHANGE, devType));
    }
}
