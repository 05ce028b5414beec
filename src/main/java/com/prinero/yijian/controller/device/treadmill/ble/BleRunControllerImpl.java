/*
 * Drives a BLE treadmill session by passing start, pause, resume and stop on to static methods of
 * TreadmillValue, then polls that shared state once a second. startLoadData clears the shared stop
 * flag. On each tick it either copies the latest values into the data bean and asks the listener
 * to refresh, or, once the stop flag is set, ends the polling, reports finish or stop and stops
 * the run.
 */
package com.prinero.yijian.controller.device.treadmill.ble;

import com.clj.fastble.data.BleDevice;
import com.lib.common.log.LogUtils;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.controller.device.treadmill.bean.BleControllerDataBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 逻辑控制层
 */
public class BleRunControllerImpl implements IBleRunController {

    public final String TAG = BleRunControllerImpl.class.getSimpleName();

    protected OnBaseControllerListener mListener = null;
    /**
     * This one bean is refreshed in place on every tick, and getDataBean returns the same
     * instance, so anyone holding it sees each update.
     */
    protected BleControllerDataBean mDataBean = new BleControllerDataBean();
    /**
     * Handle of the one-second poll, set by startLoadData and disposed by stopLoadData.
     */
    protected Disposable mDisposable = null;

    protected BleDevice mDevice = null;

    @Override
    public void init(BleDevice device) {
        mDevice = device;
        LogUtils.e("=================> init: ");
    }


    @Override
    public void start() {
        TreadmillValue.startRun();
        LogUtils.e("=================> start: ");
    }

    @Override
    public void startRunNoVoice() {
        TreadmillValue.startRunNoVoice();
    }


    @Override
    public void resume() {
        TreadmillValue.resumeRun();
    }

    @Override
    public void pause() {
        LogUtils.e("=================> pause: ");
        TreadmillValue.pauseRun();
    }

    @Override
    public void stop() {
        TreadmillValue.stopRun();
    }

    @Override
    public void stopNoVoice() {
        TreadmillValue.stopRunNoVoice();
    }

    @Override
    public void setData(int s,int p) {

    }

    @Override
    public void notifyData(String valueBean) {

    }

    @Override
    public void startLoadData() {
        //重置停止标记
        setHaveStop(false);
        // Emits at once and then every 1000 ms on the Android main thread, so the listener
        // callbacks also run there.
        mDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //判断是否停止
                        if (TreadmillValue.isHaveStop) {
                            //停止读取值
                            stopLoadData();
                            // A session under 60 seconds is reported through onFinish and a longer
                            // one through onStop. For example, currentTime 45 gives onFinish and
                            // 120 gives onStop.
                            if (TreadmillValue.currentTime < 60){
                                if (mListener != null) { mListener.onFinish(); }
                            }else {
                                if (mListener != null) { mListener.onStop(); }
                            }
                            //停止运行
                            stop();
                            // Returning here skips syncData, so the bean keeps the values from the
                            // last tick before the stop.
                            return;
                        }
                        mDataBean.syncData();
                        if (mListener != null) {
                            mListener.refreshData();
                        }
                    }
                });
    }

    @Override
    public void stopLoadData() {
        // Does nothing if polling never started or was already disposed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            System.out.println("stopped");
            mDisposable.dispose();

        }
    }

    @Override
    public void setRuning(boolean flag) {
        TreadmillValue.ble_isRunning = flag;
    }

    @Override
    public void setHaveStop(boolean flag) {
        TreadmillValue.isHaveStop = flag;
    }

    @Override
    public <T extends OnBaseControllerListener> void setOnControllerListener(T listener) {
        mListener = listener;
    }

    @Override
    public BleControllerDataBean getDataBean() {
        return mDataBean;
    }

}
