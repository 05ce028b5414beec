/*
 * Tests that a ringing call reaches the linked band through the manifest-registered phone-state
 * receiver. setUp seeds and loads the server settings and grants phone permissions. It also puts
 * one contact into ContactManager's list, clearing the list first so contacts left by other tests
 * can't match. The test sets the ringing state on the telephony shadow and waits for band.messages
 * to grow.
 */
package com.prinero.yijian.mvp.ui.blacelet.set.servicereceiver;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.prinero.yijian.mvp.ui.blacelet.BTestSupport;
import com.prinero.yijian.mvp.ui.blacelet.common.ContactManager;
import com.prinero.yijian.util.contact.PhoneNumberBean;
import com.prinero.yijian.util.contact.UserBean;
import com.yc.pedometer.sdk.SimBand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneStateReceiverTest {

    private SimBand band;
    private ShadowTelephonyManager telephony;

    @Before
    public void setUp() throws Exception {
        BTestSupport.start();
        band = BTestSupport.linkedBand();
        // 来电提醒开着、闹钟关着：来电照样提醒
        BTestSupport.server.put("bracelet/getSetting", "{\"is_clock\": 0}");
        BTestSupport.loadConfig();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG);
        telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        ContactManager.getUserBeans().clear();
        UserBean zhang = new UserBean();
        zhang.setContact("张三");
        PhoneNumberBean number = new PhoneNumberBean();
        // The number is stored without separators; the ringing number below has dashes and must
        // still match 张三.
        number.setPhone("13911112222");
        zhang.setPnbs(Collections.singletonList(number));
        ContactManager.getUserBeans().add(zhang);
    }

    /**
     * 来电响铃：通讯录里的人发姓名，陌生号码发号码
     */
    @Test
    public void ringingCallerReachesBand() {
        // 响铃时系统广播来电状态；清单里注册的接收器开始监听，立即收到当前状态。
        // （只走响铃：Robolectric在其他状态下给监听器的号码是null，真机给空串）
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING, "139-1111-2222");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        BTestSupport.waitFor(() -> band.messages.size() == 1);
        assertEquals("0:张三", band.messages.get(0));

        // No second broadcast is sent: the listener registered on the first one receives this
        // state change directly.
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING, "13700000000");
        BTestSupport.waitFor(() -> band.messages.size() == 2);
        // A caller not in the contacts is sent to the band by number.
        assertEquals("0:13700000000", band.messages.get(1));
    }
}
