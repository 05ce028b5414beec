// Stand-in for the UTE band SDK (com.yc.pedometer): the band service; hands the link's results to the ICallback.
package com.yc.pedometer.sdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class BluetoothLeService {

    private ICallback callback;

    public void setICallback(ICallback callback) {
        this.callback = callback;
    }

    /** The linked band's signal strength goes to the handler as message 10 with int "RSSI". */
    public void setRssiHandler(Handler handler) {
        SimBand band = BLEServiceOperate.linked();
        if (handler != null && band != null) {
            Message msg = handler.obtainMessage(10);
            Bundle data = new Bundle();
            data.putInt("RSSI", band.rssi);
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }

    ICallback callback() {
        return callback;
    }

    void result(boolean result, int code) {
        if (callback != null) {
            callback.OnResult(result, code);
        }
    }
}
