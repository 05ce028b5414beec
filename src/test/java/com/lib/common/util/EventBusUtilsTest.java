/*
 * Posts an Events value through EventBusUtils and checks that a subscriber registered on the
 * default EventBus gets the same cmd and data.
 */
package com.lib.common.util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class EventBusUtilsTest {

    public static class Subscriber {
        EventBusUtils.Events<?> received;

        @Subscribe
        public void onEvent(EventBusUtils.Events<?> event) {
            received = event;
        }
    }

    @Test
    public void postedEventReachesRegisteredSubscriber() {
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        try {
            EventBusUtils.post(new EventBusUtils.Events<>("d1", 205));
        } finally {
            // Unregistering in finally keeps the process-wide default bus from holding this
            // subscriber for later tests.
            EventBus.getDefault().unregister(subscriber);
        }
        assertEquals(205, subscriber.received.cmd);
        assertEquals("d1", subscriber.received.data);
    }
}
