/*
 * Checks what each helper returns when it has no middleware to call: setters report false, numeric
 * getters mostly -1, enum getters a fixed default and list getters null. Some tests instead hand
 * the application a middleware as a system service under ApiApplication.SERVICE_XBH_API. The
 * helpers take that service without waiting for a bind, which lets these tests check how failing
 * calls and empty lists are reported. TestPanel.connect() completes the bind only where a test
 * calls it.
 */
package com.talrarex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.RemoteException;

import com.talrarex.sdk.Audio.AudioHelper;
import com.talrarex.sdk.Audio.AudioLineOutItem;
import com.talrarex.sdk.Audio.AudioOutputItem;
import com.talrarex.sdk.Audio.AudioPresetItem;
import com.talrarex.sdk.Display.DisplayColorTempItem;
import com.talrarex.sdk.Display.DisplayHelper;
import com.talrarex.sdk.Display.DisplayPresetItem;
import com.talrarex.sdk.Network.NetworkHelper;
import com.talrarex.sdk.Network.NetworkInterfaceItem;
import com.talrarex.sdk.Source.SourceHelper;
import com.talrarex.sdk.Source.SourceItem;
import com.talrarex.sdk.Timer.TimerHelper;
import com.talrarex.sdk.Timer.TimerTaskObj;
import com.talrarex.sdk.client.ApiApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xbh.platform.middleware.IAudioAPI;
import xbh.platform.middleware.IDisplayAPI;
import xbh.platform.middleware.IMiddleWareAidlInterface;
import xbh.platform.middleware.ISourceAPI;
import xbh.platform.middleware.callback.ISourcePlugInOrOutListener;
import xbh.platform.middleware.entity.EntitySourceInformation;
import xbh.platform.middleware.enums.EnumSourceItem;

/**
 * The helpers' answers while the bind that the application started has not completed: the main
 * looper is never run here.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersBeforeConnectionTest {
    /**
     * Every helper in this class is built on this one application, so a system service set on it
     * reaches the helpers made afterwards in the same test.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Every audio setter must answer false and every getter its fallback. The mute getter answers
     * false, which reads the same as an unmuted panel.
     */
    @Test
    public void audioFallbacks() {
        AudioHelper audio = new AudioHelper(application);
        assertFalse(audio.setBalance(10));
        assertEquals(-1, audio.getBalance());
        assertFalse(audio.setBass(10));
        assertEquals(-1, audio.getBass());
        assertFalse(audio.setTreble(10));
        assertEquals(-1, audio.getTreble());
        assertFalse(audio.setVolume(10));
        assertEquals(-1, audio.getVolume());
        assertFalse(audio.setMuteState(true));
        assertFalse(audio.getMuteState());
        assertFalse(audio.setPreset(AudioPresetItem.MOVIE));
        assertEquals(AudioPresetItem.STANDARD, audio.getPreset());
        assertFalse(audio.setLineOutState(AudioLineOutItem.LINE_OUT));
        assertEquals(AudioLineOutItem.EARPHONE, audio.getLineOutState());
        assertFalse(audio.setAudioOutputState(AudioOutputItem.INTERNAL));
        assertEquals(AudioOutputItem.BOTH, audio.getAudioOutputState());
    }

    @Test
    public void displayFallbacks() {
        DisplayHelper display = new DisplayHelper(application);
        assertFalse(display.setBrightness(10));
        assertEquals(-1, display.getBrightness());
        assertFalse(display.setContrast(10));
        assertEquals(-1, display.getContrast());
        assertFalse(display.setHue(10));
        assertEquals(-1, display.getHue());
        assertFalse(display.setSaturation(10));
        assertEquals(-1, display.getSaturation());
        assertFalse(display.setSharpness(10));
        assertEquals(-1, display.getSharpness());
        assertFalse(display.setGraphicBrightness(10));
        assertEquals(-1, display.getGraphicBrightness());
        assertFalse(display.setGraphicContrast(10));
        assertEquals(-1, display.getGraphicContrast());
        assertFalse(display.setGraphicSaturation(10));
        assertEquals(-1, display.getGraphicSaturation());
        assertFalse(display.setBacklightLevel(10));
        assertEquals(-1, display.getBacklightLevel());
        // Here enableBacklight and enableDCR answer -1 where a connected panel answers 0. The
        // night mode level falls back to 0 rather than -1.
        assertEquals(-1, display.enableBacklight(false));
        assertFalse(display.isBacklightEnable());
        assertFalse(display.setColorTemp(DisplayColorTempItem.WARM));
        assertEquals(DisplayColorTempItem.USER, display.getColorTemp());
        assertFalse(display.setPreset(DisplayPresetItem.VIVID));
        assertEquals(DisplayPresetItem.USER, display.getPreset());
        assertFalse(display.setEnergyStarMode(true));
        assertFalse(display.getEnergyStarMode());
        assertFalse(display.setNightMode(true));
        assertFalse(display.getNightMode());
        assertFalse(display.setNightModeLevel(10));
        assertEquals(0, display.getNightModeLevel());
        assertEquals(-1, display.enableDCR(true));
        assertFalse(display.isDCREnable());
        assertFalse(display.setDisplayOffset(1, 1));
        assertFalse(display.enableDisplayOffset(true));
        assertFalse(display.isDisplayOffsetEnable());
        assertFalse(display.setDisplayOffsetInterval(5));
        assertEquals(-1, display.getDisplayOffsetInterval());
        assertFalse(display.setAspectMode(1));
        assertEquals(-1, display.getAspectMode());
    }

    @Test
    public void sourceFallbacks() {
        SourceHelper source = new SourceHelper(application);
        assertEquals(SourceItem.ANDROID, source.getAtiveSource());
        assertEquals(SourceItem.ANDROID, source.getPreviousSource());
        assertFalse(source.changeSource(SourceItem.HDMI1));
        assertNull(source.getSourceInformation(SourceItem.HDMI1));
        assertNull(source.getAvailableSourceList());
        assertNull(source.getAllSourceSignalList());
        assertNull(source.getPowerOnnSourceState());
        assertNull(source.getPCState());
        // Like the night mode level, getNoSignalStandby and getHPosition fall back to 0, not -1,
        // while getAutoSourceSwitch falls back to true.
        assertEquals(0, source.getNoSignalStandby());
        assertTrue(source.getAutoSourceSwitch());
        assertEquals(0, source.getHPosition());
    }

    /**
     * A plug-in/out listener registered before the connection is registered when it comes; one
     * unregistered before it is not.
     */
    @Test
    public void plugListenersWaitForTheConnection() {
        SourceHelper source = new SourceHelper(application);
        List<String> heard = new ArrayList<>();
        // The first listener stays registered. The second is removed again before any connection
        // exists, so only "kept" may record a plug-in.
        source.registerSourcePlugInOrOutListener(plugListener(heard, "kept"));
        ISourcePlugInOrOutListener dropped = plugListener(heard, "dropped");
        source.registerSourcePlugInOrOutListener(dropped);
        source.unregisterSourcePlugInOrOutListener(dropped);
        // connect() completes the bind, and the plug-in of HDMI2 that follows must reach the kept
        // listener exactly once.
        TestPanel.connect().plugSource(EnumSourceItem.HDMI2, true);
        assertEquals(Arrays.asList("kept HDMI2"), heard);
    }

    /**
     * Records each plug-in as the name and the source, for example "kept HDMI2"; plug-outs are
     * ignored.
     */
    private static ISourcePlugInOrOutListener plugListener(final List<String> heard, final String name) {
        return new ISourcePlugInOrOutListener.Stub() {
            @Override
            public void sourcePlugin(EnumSourceItem enumSource) {
                heard.add(name + " " + enumSource);
            }

            @Override
            public void sourcePlugout(EnumSourceItem enumSource) {
            }
        };
    }

    /**
     * A middleware whose audio and picture calls fail: their setters report the failure.
     */
    @Test
    public void failedRemoteSettersReportFailure() {
        // The middleware is set before any helper is made, so the helpers created below use these
        // failing audio and display APIs at once instead of waiting for a bind.
        shadowOf(application).setSystemService(ApiApplication.SERVICE_XBH_API, new IMiddleWareAidlInterface.Default() {
            @Override
            public IAudioAPI getAudioAPI() {
                return failing(IAudioAPI.class);
            }

            @Override
            public IDisplayAPI getDisplayAPI() {
                return failing(IDisplayAPI.class);
            }
        });
        // Of the audio setters only setBalance is checked, while every display setter is; each
        // call lands on a proxy that throws.
        assertFalse(new AudioHelper(application).setBalance(10));
        DisplayHelper display = new DisplayHelper(application);
        assertFalse(display.setBrightness(10));
        assertFalse(display.setContrast(10));
        assertFalse(display.setHue(10));
        assertFalse(display.setSaturation(10));
        assertFalse(display.setSharpness(10));
        assertFalse(display.setGraphicBrightness(10));
        assertFalse(display.setGraphicContrast(10));
        assertFalse(display.setGraphicSaturation(10));
        assertFalse(display.setBacklightLevel(10));
        assertFalse(display.setColorTemp(DisplayColorTempItem.WARM));
        assertFalse(display.setPreset(DisplayPresetItem.VIVID));
    }

    /**
     * A sub-API whose every call throws RemoteException.
     */
    private static <T> T failing(Class<T> api) {
        // Every method of the proxy, including Object's toString and hashCode, runs the handler
        // and throws. AIDL methods declare RemoteException, so the helper gets it as is; a method
        // that does not declare it gets it wrapped in UndeclaredThrowableException.
        return api.cast(Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> {
            throw new RemoteException();
        }));
    }

    @Test
    public void networkFallbacks() throws Exception {
        NetworkHelper network = new NetworkHelper(application);
        assertNull(network.getNetworkDetails());
        assertFalse(network.setNetworkSettings(null));
        assertFalse(network.getWiFiInterfaceState());
        assertFalse(network.hasWiFiModule());
        assertNull(network.getMacAddress(NetworkInterfaceItem.WIFI));
        // No assertion follows: the test passes as long as setGlobalProxy returns without throwing
        // when there is no connection and the exclusion list is null.
        network.setGlobalProxy("proxy.invalid", 3128, null);
    }

    @Test
    public void timerFallbacks() {
        TimerHelper timer = new TimerHelper(application);
        // A TimerTaskObj with all fields at their defaults is passed; with no middleware, addTask
        // answers false.
        assertFalse(timer.addTask(new TimerTaskObj()));
        assertFalse(timer.deleteAllTasks());
        assertNull(timer.getTaskById(1));
        assertNull(timer.getAllTinmerTasks());
    }

    /**
     * A middleware that the system hands out is taken at once; its empty lists come back as null
     * for the source lists and as empty maps.
     */
    @Test
    public void systemServiceMiddlewareWithEmptyLists() {
        // One list instance is handed back on every call, while getAvailableSourceList builds a
        // fresh empty list each time.
        final List<EntitySourceInformation> none = new ArrayList<>();
        shadowOf(application).setSystemService(ApiApplication.SERVICE_XBH_API, new IMiddleWareAidlInterface.Default() {
            @Override
            public ISourceAPI getSourceAPI() {
                return new ISourceAPI.Default() {
                    @Override
                    public List<EnumSourceItem> getAvailableSourceList() {
                        return new ArrayList<>();
                    }

                    @Override
                    public List<EntitySourceInformation> getAllSourceSignalList() {
                        return none;
                    }
                };
            }
        });
        SourceHelper source = new SourceHelper(application);
        // An empty available list comes back as null, and so does getAvailableSignalSourceList,
        // while the all-signal list and the name list come back empty rather than null.
        assertNull(source.getAvailableSourceList());
        assertNull(source.getAvailableSignalSourceList());
        assertTrue(source.getAllSourceSignalList().isEmpty());
        assertTrue(source.getAllSourceNameList().isEmpty());
    }
}
