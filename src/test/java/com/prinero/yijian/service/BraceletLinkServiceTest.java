package com.prinero.yijian.service;

import android.content.Intent;

import com.prinero.yijian.mvp.ui.blacelet.BTestSupport;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.yc.pedometer.sdk.SimBand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class BraceletLinkServiceTest {

    @Before
    public void setUp() throws Exception {
        BTestSupport.start();
    }

    /**
     * 上次连过的手环进入范围：服务扫描到它并重新连接
     */
    @Test
    public void relinksTheLastBand() {
        BraceletSPUtils.saveLastLinkedAddress(BTestSupport.MAC);
        SimBand band = BTestSupport.band();
        ServiceController<BraceletLinkService> service = Robolectric.buildService(BraceletLinkService.class).create().startCommand(0, 1);
        try {
            BTestSupport.waitFor(BraceletSPUtils::getBlueState);
            assertSame(band, SimBand.lastConnected());
        } finally {
            service.get().onUnbind(new Intent());
        }
    }
}
