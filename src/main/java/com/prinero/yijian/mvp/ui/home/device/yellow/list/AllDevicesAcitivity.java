/*
 * Shows every device type in a three-column grid under a header view, using AllDevicesAdapter, and
 * reacts to disconnect events from EventBus. Command 205 disconnects the matching Bluetooth device
 * and resets the saved MAC and adapter name for the treadmill, elliptical, bicycle or rowing
 * machine. Command 206 clears the treadmill preferences and closes the Wi-Fi socket. Command 207
 * and TreadmillConnectBean events only redraw the list. setViewsValue uses mAdapter directly, so
 * initListView or getAdapter must have run before it.
 */
package com.prinero.yijian.mvp.ui.home.device.yellow.list;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.host.HostHelper;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.bean.home.TreadmillConnectBean;
import com.prinero.yijian.data.resp.device.DeviceYellowBean;
import com.prinero.yijian.mvp.ui.home.device.yellow.list.adapter.AllDevicesAdapter;
import com.prinero.yijian.mvp.ui.home.device.yellow.list.logic.AllDevicesPresenter;
import com.prinero.yijian.mvp.ui.home.device.yellow.list.logic.IAllDevicesContract;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.wificonect.TcpSocketClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有设备的列表
 */
@Presenter(AllDevicesPresenter.class)
public class AllDevicesAcitivity extends BaseRecyclerViewActivity<IAllDevicesContract.IPresenter> implements IAllDevicesContract.IView {
     /**
      * Receives item child clicks from the adapter. The body is empty, so these clicks change
      * nothing.
      */
     BaseRecyclerViewAdapter.OnItemChildClickListener itemClickListener = new BaseRecyclerViewAdapter.OnItemChildClickListener() {
        @Override
        public void click(Object item, int position, int childPosition) {
        }
    };

    /**
     * Creates the adapter lazily and returns the same instance afterwards, so this method never
     * returns null and the click listener is attached only once.
     */
    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        if (null != mAdapter) {
            return mAdapter;
        }
        mAdapter = new AllDevicesAdapter(mContext);
        mAdapter.setOnItemChildClickListener(itemClickListener);

        return mAdapter;
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        switch (events.cmd) {
            // Bluetooth device disconnect
            case 205:
                if (getAdapter() != null) {

                    // events.data is cast to DeviceYellowBean, so a 205 event must carry one or a
                    // ClassCastException follows. DevicesConnectedActivity posts it this way.
                    DeviceYellowBean data = (DeviceYellowBean) events.data;
                    AllDevicesAdapter adapter = (AllDevicesAdapter) getAdapter();
                    List<BleDevice> allConnectedDevice = BleManager.getInstance().getAllConnectedDevice();
                    // Disconnects every connected BLE device whose MAC equals the bean's MAC, and
                    // marks the adapter as not connected and refreshes it for each match. If
                    // nothing matches, the loop changes nothing.
                    for (BleDevice bleDevice : allConnectedDevice) {
                        if(TextUtils.equals(bleDevice.getMac(),data.getMac())){
                            BleManager.getInstance().disconnect(bleDevice);
                            adapter.setConnected(false);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // The device name is compared with localized string resources. A name that
                    // matches none of the four resets no stored MAC or name.
                    if(data.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.treadmill))) {
                        // For the treadmill, sets the adapter name to "ESLinker", clears the saved
                        // MAC and puts TreadmillValue's limits back to fixed values.
                        adapter.setmBleName("ESLinker");
                        SPUtils.setTreadmillMac(mContext, "");
                        TreadmillValue.maxSpeed =140;
                        TreadmillValue.minSpeed = 8;
                        TreadmillValue.maxPo = 0;
                    }
                    // The elliptical, bicycle and rowing machine all use the "FS-" adapter name,
                    // and each clears only its own saved MAC.
                    if(data.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.elliptical))) {
                        adapter.setmBleName("FS-");
                        SPUtils.setEllipticalMac(mContext,"");
                    }
                    if(data.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.bicycle))) {
                        adapter.setmBleName("FS-");
                        SPUtils.setBicycleMac(mContext,"");
                    }

                    if(data.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.rowing_machine))) {
                        adapter.setmBleName("FS-");
                        SPUtils.setRowingMac(mContext,"");
                    }

                }
                break;
            // Wi-Fi treadmill disconnect
            case 206:
                if (getAdapter() != null) {

                    DeviceYellowBean data = (DeviceYellowBean) events.data;
                    AllDevicesAdapter adapter = (AllDevicesAdapter) getAdapter();
                    // Clears the treadmill preferences with mode 1, writes a machine_disconnect
                    // notice under "00000012", and only then closes the Wi-Fi connection.
                    AppUtil.TreadmilSpClean(mContext, 1);
                    Map map = new HashMap<>();
                    map.put("cmd_type", "machine_disconnect");
                    TcpSocketClient.writedNotify("00000012", map);
                    TcpSocketClient.disConnectWifi();
                    adapter.notifyDataSetChanged();

                }
                break;
            // Redraws the grid from the adapter's current state without changing any connection.
            case 207:
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }

    }


    /**
     * Any TreadmillConnectBean posted to EventBus redraws the grid on the main thread. The bean's
     * contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleEvent(TreadmillConnectBean bean) {
        if (getAdapter() != null) {
            AllDevicesAdapter adapter = (AllDevicesAdapter) getAdapter();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds the header before the adapter is set up. Turning off pull refresh and load more means
     * the grid never asks for further pages.
     */
    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, R.string.yellow_link_device);
        initHeadView();
        getRecyclerView().setPullRefreshEnabled(false);
        getRecyclerView().setLoadingMoreEnabled(false);
        // Gives the adapter its recycler view and the layout to show when the list has no items.
        mAdapter.setRecyclerView(mRecyclerView).setEmptyViewResId(R.layout.empty_layout_content);
        setupAdapter();
        // getData loads the list once through the base class's initData(false).
        getData();
    }

    private void initHeadView() {
        View headview = View.inflate(mContext, R.layout.head_view_all_devices, null);
        getRecyclerView().addHeaderView(headview);
    }


    /**
     * The XRecyclerView is looked up and styled only when getRecyclerId returns a positive id, but
     * mAdapter is assigned through getAdapter in either case.
     */
    @Override
    public void initListView() {
        if (getRecyclerId() > 0) {
            mRecyclerView = (XRecyclerView) findViewById(getRecyclerId());
            // Each grid row holds three items.
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(7);
            mRecyclerView.getDefaultFootView().setLoadingHint(getString(R.string.recycler_view_loading_tip));
            mRecyclerView.getDefaultFootView().setNoMoreHint(getString(R.string.recycler_view_loading_complete_tip));
        }
        mAdapter = getAdapter();
    }

    private void getData() {

        initData(false);
    }


    @Override
    public void onRefreshComplete() {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_list_all_devices;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void initListener() {

    }

}
