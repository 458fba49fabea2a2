/*
 * Tests ApiApplication, which starts binding to the middleware service when the application starts
 * and then passes the middleware's messages on to registered listeners. getApi holds callers until
 * the main looper delivers the bind, and answers at once afterwards. Audio and source messages
 * reach the generic listener as "what:value" pairs, each followed by the matching typed-listener
 * call; system events go only to SystemNotifyListener. Listeners are registered through static
 * methods, so @After unregisters every one of them to keep tests from hearing each other.
 */
package com.talrarex.sdk.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.talrarex.sdk.Audio.AudioNotifyListener;
import com.talrarex.sdk.Source.SourceItem;
import com.talrarex.sdk.Source.SourceNotifyListener;
import com.talrarex.sdk.System.SystemErrorEvent;
import com.talrarex.sdk.System.SystemNotifyListener;
import com.talrarex.sdk.System.SystemRS232Event;
import com.talrarex.sdk.System.SystemRS232Item;
import com.talrarex.sdk.TestPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xbh.platform.middleware.IMiddleWareAidlInterface;
import xbh.platform.middleware.MiddleWareService;
import xbh.platform.middleware.entity.EntitySystemErrorEvent;
import xbh.platform.middleware.entity.EntitySystemRS232Event;
import xbh.platform.middleware.enums.EnumSourceItem;
import xbh.platform.middleware.enums.EnumSystemRS232Item;

@RunWith(RobolectricTestRunner.class)
public class ApiApplicationTest {
    /**
     * Every listener appends here in call order, so one list assertion checks both content and
     * ordering.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * Stays null until an OPS UART event arrives; the unregistered-listener test relies on that.
     */
    private byte[] uartData;
    /**
     * Records each message as "what:nValue"; strValue is ignored.
     */
    private NotifyListener notifyListener;

    private final AudioNotifyListener audioListener = new AudioNotifyListener() {
        @Override
        public boolean onMuteStateChanged() {
            return heard.add("mute");
        }

        @Override
        public int onVolumeChanged() {
            heard.add("volume");
            return 0;
        }

        @Override
        public boolean onLineOutDetected() {
            return heard.add("line-out");
        }
    };

    private final SourceNotifyListener sourceListener = new SourceNotifyListener() {
        @Override
        public SourceItem onBeforeSourceSwitch() {
            heard.add("before");
            return null;
        }

        @Override
        public SourceItem onAfterSourceSwitch() {
            heard.add("after");
            return null;
        }

        @Override
        public SourceItem onSourceSignalChanged() {
            heard.add("signal");
            return null;
        }

        @Override
        public void onAvailableInputsChanged() {
            heard.add("inputs");
        }
    };

    private final SystemNotifyListener systemListener = new SystemNotifyListener() {
        @Override
        public void onErrorEvent(SystemErrorEvent event) {
            heard.add("error " + event.errorCode + " " + event.errorDescription + " " + event.errorTimeStamp
                    + " " + event.errorStackTrace);
        }

        @Override
        public void onRS232Event(SystemRS232Event event) {
            heard.add("rs232 " + event.systemRS232Item + " " + event.StringPayload + " " + event.IntPayload
                    + " " + event.FloatPayload + " " + event.BooleanPayload);
        }

        @Override
        public void onPenCharging(boolean isConnected) {
            heard.add("pen " + isConnected);
        }

        @Override
        public void onOPSUartEvent(byte[] data, int size) {
            // Only the first size bytes are kept, so any spare room in the buffer does not enter
            // the comparison.
            uartData = Arrays.copyOf(data, size);
        }
    };

    @Before
    public void listen() {
        notifyListener = new NotifyListener() {
            @Override
            public void onNotify(int what, int nValue, String strValue) {
                heard.add(what + ":" + nValue);
            }
        };
        ApiApplication.registerAudioListener(audioListener);
        ApiApplication.registerSourceListener(sourceListener);
        ApiApplication.registerSystemListener(systemListener);
    }

    @After
    public void stopListening() {
        ApiApplication.unregisterNotifyListener(notifyListener);
        ApiApplication.unregisterAudioListener(audioListener);
        ApiApplication.unregisterSourceListener(sourceListener);
        ApiApplication.unregisterSystemListener(systemListener);
    }

    @Test
    public void bindsAtStartAndHandsTheMiddlewareOnQueuedOrAtOnce() {
        // The application starts the service when it is created; the intent names the middleware
        // by action and package.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("xbh.platform.middleware.MiddleWareService", started.getAction());
        assertEquals("xbh.platform.middleware", started.getPackage());
        List<IMiddleWareAidlInterface> handed = new ArrayList<>();
        ApiApplication.getApi(handed::add);
        // Before the main looper runs, the bind has not completed, so the callback is held and not
        // yet called.
        assertTrue(handed.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        // Idling delivers the connection, and the held callback runs once with the panel.
        assertEquals(1, handed.size());
        assertTrue(handed.get(0) instanceof MiddleWareService.Panel);
        ApiApplication.getApi(handed::add);
        assertEquals(2, handed.size());
        // Once connected, getApi answers at once, with the same instance.
        assertSame(handed.get(0), handed.get(1));
    }

    @Test
    public void audioMessagesReachNotifyAndAudioListeners() throws Exception {
        MiddleWareService.Panel panel = TestPanel.connect();
        panel.plugLineOut(true);
        panel.plugLineOut(false);
        panel.getAudioAPI().setMuteState(true);
        panel.getAudioAPI().setVolume(42);
        // Plugging and unplugging line out give different message codes, each with value 0. Mute
        // on sends 1 as its value, and setVolume sends the volume, 42.
        assertEquals(Arrays.asList("1:0", "line-out", "2:0", "line-out", "3:1", "mute", "4:42", "volume"), heard);
    }

    @Test
    public void sourceMessagesReachNotifyAndSourceListeners() throws Exception {
        MiddleWareService.Panel panel = TestPanel.connect();
        panel.getSourceAPI().changeSource(EnumSourceItem.HDMI2);
        panel.plugSource(EnumSourceItem.HDMI2, true);
        panel.getSourceAPI().disableInput(EnumSourceItem.VGA);
        // A source change produces the before and after messages in that order. Then the plug
        // gives a signal change, and disabling VGA gives an inputs change.
        assertEquals(Arrays.asList("11:1", "before", "12:1", "after", "13:1", "signal", "14:6", "inputs"), heard);
    }

    @Test
    public void systemEventsReachSystemListeners() {
        MiddleWareService.Panel panel = TestPanel.connect();
        EntitySystemErrorEvent error = new EntitySystemErrorEvent();
        error.errorCode = "E1";
        error.errorDescription = "fan";
        error.errorTimeStamp = "12:00";
        error.errorStackTrace = "trace";
        panel.raiseError(error);
        // A null error still reaches the listener, as an event whose four fields are all null.
        panel.raiseError(null);
        EntitySystemRS232Event rs232 = new EntitySystemRS232Event();
        rs232.systemRS232Item = EnumSystemRS232Item.POLL_POWER;
        rs232.stringPayload = "on";
        rs232.intPayload = 7;
        rs232.floatPayload = 1.5f;
        rs232.booleanPayload = true;
        panel.receiveRS232(rs232);
        panel.chargePen(true);
        panel.receiveOPSUart(new byte[]{1, 2, 3});

        assertEquals(Arrays.asList("error E1 fan 12:00 trace", "error null null null null",
                "rs232 " + SystemRS232Item.POLL_POWER + " on 7 1.5 true", "pen true"), heard);
        assertArrayEquals(new byte[]{1, 2, 3}, uartData);
    }

    @Test
    public void unregisteredListenersHearNothing() throws Exception {
        // Called directly so that the listeners are gone before any message is sent; @After then
        // runs it again.
        stopListening();
        MiddleWareService.Panel panel = TestPanel.connect();
        panel.plugLineOut(true);
        panel.getSourceAPI().changeSource(EnumSourceItem.HDMI1);
        panel.chargePen(true);
        panel.receiveOPSUart(new byte[]{1});
        assertTrue(heard.isEmpty());
        assertEquals(null, uartData);
    }

    @Test
    public void aFailingListenerLeavesTheOthersAndARepeatedOneHearsOnce() throws Exception {
        AudioNotifyListener failing = new AudioNotifyListener() {
            @Override
            public boolean onMuteStateChanged() {
                throw new IllegalStateException();
            }

            @Override
            public int onVolumeChanged() {
                throw new IllegalStateException();
            }

            @Override
            public boolean onLineOutDetected() {
                throw new IllegalStateException();
            }
        };
        ApiApplication.registerAudioListener(failing);
        // audioListener is already registered in @Before, so registering it again must not make it
        // hear twice. The failing listener registered before it must not stop delivery to it.
        ApiApplication.registerAudioListener(audioListener);
        try {
            TestPanel.connect().getAudioAPI().setVolume(42);
        } finally {
            // The finally block removes the throwing listener even if setVolume fails, because
            // registration is held by ApiApplication rather than by this test.
            ApiApplication.unregisterAudioListener(failing);
        }
        assertEquals(Arrays.asList("4:42", "volume"), heard);
    }

    /**
     * An application that the system hands the middleware at start, with nothing to bind.
     */
    public static class SystemServiceApplication extends ApiApplication {
        /**
         * Handed back for SERVICE_XBH_API, so startup finds a middleware without binding.
         */
        private final MiddleWareService.Panel panel = new MiddleWareService.Panel();

        @Override
        public Object getSystemService(String name) {
            // Any other service name goes to the normal lookup.
            return SERVICE_XBH_API.equals(name) ? panel : super.getSystemService(name);
        }
    }

    @Test
    @Config(application = SystemServiceApplication.class)
    public void aMiddlewareFromTheSystemAtStartSendsItsMessages() throws Exception {
        ((SystemServiceApplication) RuntimeEnvironment.getApplication()).panel.getAudioAPI().setVolume(42);
        // No connect or looper idle is needed here: the middleware from getSystemService is
        // already wired to the listeners by the time the test runs.
        assertEquals(Arrays.asList("4:42", "volume"), heard);
    }

    @Test
    public void onTerminateUnbinds() {
        TestPanel.connect();
        Application application = RuntimeEnvironment.getApplication();
        application.onTerminate();
        // Termination unbinds the one connection made at start.
        assertEquals(1, shadowOf(application).getUnboundServiceConnections().size());
    }
}
