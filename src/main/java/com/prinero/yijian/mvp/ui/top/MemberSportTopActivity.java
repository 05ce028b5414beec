/*
 * Shows sport rankings as swipeable tabs, one list page per tab, with a header action that picks a
 * device type for every page. setViewsValue reads the tab titles, links the tab strip to the pager
 * and builds the pages, giving each a period code from dates and device 1. Choosing a dialog item
 * maps its position to a device type, updates the action label and passes the type to
 * onDeviceChange. That method writes the type into every page's arguments and posts an event that
 * open pages answer by reloading.
 */
package com.prinero.yijian.mvp.ui.top;

import android.content.DialogInterface;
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
import com.prinero.yijian.mvp.ui.top.fragment.MemberSportTopListFragment;
import com.prinero.yijian.util.CustomDialogTool;
import com.prinero.yijian.util.magicindicator.MagicindicatorUtils;
import com.prinero.yijian.view.lazypager.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;

public class MemberSportTopActivity extends BaseActivity {


    @BindView(R.id.college_tabs)
    MagicIndicator mCollegeTabs;
    @BindView(R.id.college_pager)
    LazyViewPager mCollegePager;
    @BindView(R.id.navigation_action_tv)
    TextView mNavigationActionTv;

    /**
     * Period codes by tab position. Page i gets dates[i], so the tab title array may hold at most
     * these four entries.
     */
    private String[] dates=new String[]{LoadMemberSportTopReq.RAN_TYPE.DAY.getCode(),
            LoadMemberSportTopReq.RAN_TYPE.WEEK.getCode(),LoadMemberSportTopReq.RAN_TYPE.MOON.getCode(),
            LoadMemberSportTopReq.RAN_TYPE.TOTAL.getCode()};
    /**
     * Labels for the device dialog. Index 0 labels device 1, the type every page starts with.
     */
    private String[] sporttypes;
    /**
     * The pages held by the pager, kept so onDeviceChange can reach each page's arguments.
     */
    private List<Fragment> mFragments;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_member_sport_top;
    }

    @Override
    public void onClickDispatch(View v) {
        // Routes clicks by view id. The action label opens the device dialog and the back button
        // closes the screen; other ids are ignored.
        switch (v.getId()){
            case R.id.navigation_action_tv:
                showSelectDialog();
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void init() {
        setIsUseTheme(false);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        // Must be loaded before setViewsValue labels the action text with the first entry and
        // before the dialog indexes it by the chosen position.
        sporttypes=getResources().getStringArray(R.array.member_sport_top_items);
    }

    @Override
    public void initListener() {
        setOnClickListener(R.id.back_btn,this);
        setOnClickListener(R.id.navigation_action_tv,this);
        mNavigationActionTv.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        String[] titles=ResHelper.getInstance().getArray(R.array.member_sport_top_tab);
        MagicindicatorUtils.setupSportTopTabs(mContext,mCollegePager,mCollegeTabs,titles);
        // One page per title. With fewer than four titles, the later period codes go unused.
        mFragments = getFragmentList(titles.length);
        mCollegePager.setAdapter(new PagerAdapter(getSupportFragmentManager(),mFragments));
        mNavigationActionTv.setText(sporttypes[0]);
    }

    /**
     * Builds one list page per tab. Every page starts with device 1 under "key_int". A later
     * choice reaches the created pages through the event from onDeviceChange, and the pages not
     * created yet through these arguments.
     */
    private  List<Fragment> getFragmentList(int size) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < size; i++) {
             Bundle  mBundle = new Bundle();
            mBundle.putInt("key_int", 1);
            mBundle.putString("key_string", dates[i]);
            fragments.add(BaseFragment.getInstance(MemberSportTopListFragment.class, mBundle));
        }
        return fragments;
    }

    public void onDeviceChange(int type) {
        // A page created later misses the event and reads the device from its arguments.
        for (Fragment fragment : mFragments) {
            fragment.getArguments().putInt("key_int", type);
        }
        //通知fragment更改选择的设备
        EventBean bean=new EventBean(Keys.KEY_MEMBER_SPORT_DEVICE_CHANGE,type);
        // Each receiving page reloads its own period with the new type, so all open tabs switch
        // together.
        EventBus.getDefault().post(bean);
    }

    private void showSelectDialog() {
        CustomDialogTool.showDialog(MemberSportTopActivity.this, "", sporttypes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mNavigationActionTv.setText(sporttypes[which]);

                        // Maps the list position to a device type: positions 0 to 2 give 1 to 3,
                        // position 3 gives 10, and any other position leaves 0. For example,
                        // picking the fourth item sends 10 to every page.
                        int deviceType=0;
                        switch (which) {
                            case 0:
                            case 1:
                            case 2:
                                deviceType=which+1;
                                break;
                            case 3:
                                deviceType=10;
                                break;
                            default :
                                break;
                        }
                        onDeviceChange(deviceType);
                    }
                });
    }

}
