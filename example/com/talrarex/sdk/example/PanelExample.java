package com.talrarex.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.talrarex.sdk.Audio.AudioHelper;
import com.talrarex.sdk.Audio.AudioNotifyListener;
import com.talrarex.sdk.Audio.AudioPresetItem;
import com.talrarex.sdk.Display.DisplayColorTempItem;
import com.talrarex.sdk.Display.DisplayHelper;
import com.talrarex.sdk.Network.NetworkHelper;
import com.talrarex.sdk.Network.NetworkInterfaceItem;
import com.talrarex.sdk.Network.NetworkSettings;
import com.talrarex.sdk.Source.SourceHelper;
import com.talrarex.sdk.Source.SourceItem;
import com.talrarex.sdk.Source.SourceNotifyListener;
import com.talrarex.sdk.System.SystemErrorEvent;
import com.talrarex.sdk.System.SystemNotifyListener;
import com.talrarex.sdk.System.SystemRS232Event;
import com.talrarex.sdk.client.ApiApplication;
import com.talrarex.sdk.client.NotifyListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import xbh.platform.middleware.MiddleWareService;
import xbh.platform.middleware.entity.EntitySystemErrorEvent;
import xbh.platform.middleware.entity.EntitySystemRS232Event;
import xbh.platform.middleware.enums.EnumSourceItem;
import xbh.platform.middleware.enums.EnumSystemRS232Item;

/**
 * A small panel app, run by Robolectric with ExampleApplication: it makes the helpers, listens,
 * calls a few calls of each helper, plays a few device events on the stand-in, and prints what it
 * gets and hears.
 */
@RunWith(RobolectricTestRunner.class)
public class PanelExample {
    private static void print(String what, Object value) {
        System.out.println(what + ": " + value);
    }

    @Test
    public void run() throws RemoteException {
        Context context = RuntimeEnvironment.getApplication();
        final AudioHelper audio = new AudioHelper(context);
        DisplayHelper display = new DisplayHelper(context);
        final SourceHelper source = new SourceHelper(context);
        NetworkHelper network = new NetworkHelper(context);
        // The bind completes on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        new NotifyListener() {
            @Override
            public void onNotify(int what, int nValue, String strValue) {
                print("  heard message", what + " (" + nValue + ")");
            }
        };
        audio.registerNotifyListener(new AudioNotifyListener() {
            @Override
            public boolean onMuteStateChanged() {
                print("  heard mute changed, now", audio.getMuteState());
                return true;
            }

            @Override
            public int onVolumeChanged() {
                print("  heard volume changed, now", audio.getVolume());
                return audio.getVolume();
            }

            @Override
            public boolean onLineOutDetected() {
                System.out.println("  heard line-out detected");
                return true;
            }
        });
        source.registerNotifyListener(new SourceNotifyListener() {
            @Override
            public SourceItem onBeforeSourceSwitch() {
                print("  heard before switch, active", source.getAtiveSource());
                return null;
            }

            @Override
            public SourceItem onAfterSourceSwitch() {
                print("  heard after switch, active", source.getAtiveSource());
                return null;
            }

            @Override
            public SourceItem onSourceSignalChanged() {
                System.out.println("  heard signal changed");
                return null;
            }

            @Override
            public void onAvailableInputsChanged() {
                System.out.println("  heard available inputs changed");
            }
        });
        ApiApplication.registerSystemListener(new SystemNotifyListener() {
            @Override
            public void onErrorEvent(SystemErrorEvent event) {
                print("  heard error", event.errorCode + " " + event.errorDescription);
            }

            @Override
            public void onRS232Event(SystemRS232Event event) {
                print("  heard RS232", event.systemRS232Item + " " + event.IntPayload);
            }

            @Override
            public void onPenCharging(boolean isConnected) {
                print("  heard pen charging", isConnected);
            }

            @Override
            public void onOPSUartEvent(byte[] data, int size) {
                print("  heard OPS UART", new String(data, 0, size));
            }
        });

        print("audio.setVolume(42)", audio.setVolume(42));
        print("audio.getVolume()", audio.getVolume());
        print("audio.setMuteState(true)", audio.setMuteState(true));
        print("audio.setPreset(MOVIE)", audio.setPreset(AudioPresetItem.MOVIE));
        print("audio.getPreset()", audio.getPreset());

        print("display.setBrightness(70)", display.setBrightness(70));
        print("display.setBrightness(120)", display.setBrightness(120));
        print("display.getBrightness()", display.getBrightness());
        print("display.setColorTemp(WARM)", display.setColorTemp(DisplayColorTempItem.WARM));
        print("display.getColorTemp()", display.getColorTemp());

        print("source.changeSource(HDMI1)", source.changeSource(SourceItem.HDMI1));
        print("source.getPreviousSource()", source.getPreviousSource());
        print("source.disableInput(HDMI2)", source.disableInput(SourceItem.HDMI2));
        print("source.getAvailableSourceList()", source.getAvailableSourceList());
        print("source.getSourceInformation(HDMI1)", source.getSourceInformation(SourceItem.HDMI1).getResolution());

        network.setGlobalProxy("proxy.invalid", 3128, Collections.singletonList("localhost"));
        NetworkSettings details = network.getNetworkDetails();
        print("network proxy", details.getUseProxy() + " " + details.getProxyURL() + ":" + details.getProxyPort());
        print("network.getMacAddress(WIFI)", network.getMacAddress(NetworkInterfaceItem.WIFI));

        final MiddleWareService.Panel[] panel = new MiddleWareService.Panel[1];
        ApiApplication.getApi(api -> panel[0] = (MiddleWareService.Panel) api);
        System.out.println("device: line-out plugged in");
        panel[0].plugLineOut(true);
        System.out.println("device: HDMI1 cable out");
        panel[0].plugSource(EnumSourceItem.HDMI1, false);
        print("source.hasSourceSignal(HDMI1)", source.hasSourceSignal(SourceItem.HDMI1));
        System.out.println("device: RS232 volume command");
        EntitySystemRS232Event command = new EntitySystemRS232Event();
        command.systemRS232Item = EnumSystemRS232Item.AUDIO_VOLUME;
        command.intPayload = 25;
        panel[0].receiveRS232(command);
        System.out.println("device: an error");
        EntitySystemErrorEvent error = new EntitySystemErrorEvent();
        error.errorCode = "E42";
        error.errorDescription = "fan stopped";
        panel[0].raiseError(error);
        System.out.println("device: pen on its charger");
        panel[0].chargePen(true);
        System.out.println("device: OPS sends PING on the UART");
        panel[0].receiveOPSUart("PING".getBytes());
    }
}
