/*
 * Shows the connection options for one kind of fitness machine, chosen by the "intent_ok" string
 * extra. initView turns that extra into a toolbar title and two parallel arrays of labels and
 * icons. It wraps each label and icon pair in a TreadmillConnectBean whose equipment id is its
 * array index. It then hands the list and the raw type string to TreadmillListAdapter, which
 * decides each row's connection state and tap behaviour. The screen also listens on the default
 * EventBus and closes itself when a TreadmillConnectBean event arrives, so it stays registered
 * from initData until onDestroy.
 */
package com.prinero.yijian.mvp.ui.home.device.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.clj.fastble.data.BleDevice;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.bean.home.TreadmillConnectBean;
import com.prinero.yijian.mvp.ui.home.device.list.adapter.TreadmillListAdapter;
import com.prinero.yijian.mvp.ui.home.device.list.logic.TreadmillListContract;
import com.prinero.yijian.mvp.ui.home.device.list.logic.TreadmillListPresenter;
import com.prinero.yijian.util.StringTools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TreadmillListActivity extends BaseActivity<TreadmillListContract.View, TreadmillListPresenter<TreadmillListContract.View>> implements TreadmillListContract.View {
    private String TAG = "myBle";
    @BindView(R.id.treadmill_list_recycler)
    RecyclerView mTreadmillListRecycler;
    private BleDevice mMybleDevice;
    private String[] name;
    private int[] images;

    @Override
    protected TreadmillListPresenter<TreadmillListContract.View> createPresenter() {
        return new TreadmillListPresenter<>(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String type = getIntent().getStringExtra("intent_ok");
        // Any value other than run, bicycle or elliptical falls through to the last branch, which
        // shows the boat labels and icon.
        if (StringTools.equals(type, "run")) {
            toolbar_title.setText(getString(R.string.device_treadmill_list));
            // The two run entries get equipment ids 0 and 1, which the adapter treats as the
            // Bluetooth row and the Wi-Fi type 1 row; every other type builds a single Bluetooth
            // row with id 0.
            name = new String[]{getString(R.string.device_treadmill_bule_tooth), getString(R.string.device_treadmill_wifi)};
            images = new int[]{R.mipmap.treadmill_wifi_no_screen, R.mipmap.treadmill_wifi};
        } else if (StringTools.equals(type, "bicycle")) {
            toolbar_title.setText(getString(R.string.device_bicycle_list));
            name = new String[]{getString(R.string.device_bicycle_blue_tooth)};
            images = new int[]{R.mipmap.bicycle_list};
        } else if (StringTools.equals(type, "elliptical")) {
            toolbar_title.setText(getString(R.string.device_rounding_list));
            name = new String[]{getString(R.string.device_rounding_blue_tooth)};
            images = new int[]{R.mipmap.danche};
        } else {
            toolbar_title.setText(getString(R.string.device_boat_list));
            name = new String[]{getString(R.string.device_boat_blue_tooth)};
            images = new int[]{R.mipmap.rowing_ble};
        }
        List<TreadmillConnectBean> mList = new ArrayList<>();
        // name drives the loop and images is read at the same index, so both arrays must have the
        // same length.
        for (int i = 0; i < name.length; i++) {
            TreadmillConnectBean treadmillConnectBean = new TreadmillConnectBean();
            treadmillConnectBean.setEquipmentId(i);
            treadmillConnectBean.setEquipmentName(name[i]);
            treadmillConnectBean.setImage(images[i]);
            mList.add(treadmillConnectBean);
        }
        mTreadmillListRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the unmodified type string and uses it again to pick the saved MAC, the
        // scan extras and what to clear on disconnect.
        TreadmillListAdapter treadmillListAdapter = new TreadmillListAdapter(this, mList, type);
        mTreadmillListRecycler.setAdapter(treadmillListAdapter);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; without this registration finishAc would not be
        // called.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAc(TreadmillConnectBean event) {
        finish();
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_treadmill_list;
    }

    @Override
    protected boolean setLightStatusBar() {
        return true;
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbarLine.setVisibility(View.VISIBLE);


    }

}
