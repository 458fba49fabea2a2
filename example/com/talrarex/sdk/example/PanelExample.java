/*
 * Drives the SDK helpers once against the middleware that the application binds, and prints each
 * answer so the console shows a whole panel session. The helpers are built first and the main
 * looper is idled so the bind can complete. The audio, source and system listeners are registered
 * before any call is made, so notices those calls cause are printed among the answers. Device-side
 * events go through the MiddleWareService.Panel handle from ApiApplication.getApi. The debug
 * helper is made last, after the ActivityManager and StatFs shadows hold the memory, task and
 * storage figures it reads.
 */
package com.talrarex.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemProperties;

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
import com.talrarex.sdk.System.SystemDebugHelper;
import com.talrarex.sdk.System.SystemErrorEvent;
import com.talrarex.sdk.System.SystemNotifyListener;
import com.talrarex.sdk.System.SystemRS232Event;
import com.talrarex.sdk.Timer.TimerDayItem;
import com.talrarex.sdk.Timer.TimerHelper;
import com.talrarex.sdk.Timer.TimerTask;
import com.talrarex.sdk.Timer.TimerTaskObj;
import com.talrarex.sdk.Write.WriteHelper;
import com.talrarex.sdk.client.ApiApplication;
import com.talrarex.sdk.client.NotifyListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import xbh.platform.middleware.MiddleWareService;
import xbh.platform.middleware.entity.EntitySystemErrorEvent;
import xbh.platform.middleware.entity.EntitySystemRS232Event;
import xbh.platform.middleware.enums.EnumSourceItem;
import xbh.platform.middleware.enums.EnumSystemRS232Item;

/**
 * A small panel app, run by Robolectric with ExampleApplication: it makes the helpers, listens,
 * calls a few calls of each helper, plays a few device events on the stand-in, sets a device state
 * for the debug helper, and prints what it gets and hears.
 */
@RunWith(RobolectricTestRunner.class)
public class PanelExample {
    /**
     * Prints one labelled line: a label "x" with the value 42 prints "x: 42". The value goes
     * through string concatenation, so a null value prints as null instead of throwing.
     */
    private static void print(String what, Object value) {
        System.out.println(what + ": " + value);
    }

    /**
     * Formats one task on a single line. %02d pads the minutes, so the hour 8 with minute 0 shows
     * as 8:00 and task()'s shutdown shows as 18:30. The message text is read through setMessage(),
     * which is the message getter on TimerTask; TimerTaskObj returns mMessage from it.
     */
    private static String describe(TimerTask task) {
        return String.format("#%d group %d on %s at %d:%02d, off %s at %d:%02d, enabled %b, message '%s', command '%s', channel %s",
                task.getID(), task.getGroup(), task.getStartupDays(), task.startupHour(), task.startupMinute(),
                task.getShutdownDays(), task.shutdownHour(), task.shutdownMinute(), task.getEnabled(),
                task.setMessage(), task.getCommand(), task.getForceChannel());
    }

    /**
     * Formats each task with describe(TimerTask) and lets List.toString join them, giving "[...]"
     * for the tasks and "[]" for an empty list.
     */
    private static String describe(List<TimerTask> tasks) {
        List<String> list = new ArrayList<>();
        for (TimerTask task : tasks) {
            list.add(describe(task));
        }
        return list.toString();
    }

    /**
     * Builds an enabled task that starts at startupHour:00 and stops at 18:30 on the same days,
     * with a shutdown message, HDMI1 as forced channel and a null command. For example, task(1, 1,
     * 8, MONDAY, FRIDAY) runs on Monday and Friday from 8:00 to 18:30. Both day lists are
     * Arrays.asList views over the one varargs array, so neither can grow or shrink.
     */
    private static TimerTaskObj task(int id, int group, int startupHour, TimerDayItem... days) {
        TimerTaskObj task = new TimerTaskObj();
        task.mID = id;
        task.mGroup = group;
        task.mStartupDays = Arrays.asList(days);
        task.mShutdownDays = Arrays.asList(days);
        task.mStartupHour = startupHour;
        task.mShutdownHour = 18;
        task.mShutdownMinute = 30;
        task.mEnabled = true;
        task.mMessage = "The panel switches off at 18:30";
        task.mForceChannel = SourceItem.HDMI1;
        return task;
    }

    /**
     * Only topActivity is filled, for example
     * com.example.launcher/com.example.launcher.MainActivity; the other RunningTaskInfo fields
     * keep their defaults.
     */
    private static ActivityManager.RunningTaskInfo runningTask(String packageName) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(packageName, packageName + ".MainActivity");
        return task;
    }

    @Test
    public void run() throws RemoteException {
        Context context = RuntimeEnvironment.getApplication();
        // audio and source are final because the anonymous listeners below read the current state
        // back through them.
        final AudioHelper audio = new AudioHelper(context);
        DisplayHelper display = new DisplayHelper(context);
        final SourceHelper source = new SourceHelper(context);
        NetworkHelper network = new NetworkHelper(context);
        TimerHelper timer = new TimerHelper(context);
        WriteHelper write = new WriteHelper(context);
        // The bind completes on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        new NotifyListener() {
            @Override
            public void onNotify(int what, int nValue, String strValue) {
                print("  heard message", what + " (" + nValue + ")");
            }
        };
        // Each callback reads the state from the helper at the moment of the notice, so the
        // printed value is the one current then; onVolumeChanged also returns that same volume.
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
        // All three SourceItem callbacks return null. The active source they print comes from
        // getAtiveSource() when the notice arrives.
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
        // Registered on ApiApplication itself rather than on a helper; the device events played
        // further down are what reach it.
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
                // Only the first size bytes are decoded, with the platform default charset, so any
                // bytes past size never print.
                print("  heard OPS UART", new String(data, 0, size));
            }
        });

        // Each setter's own answer is printed before the getter's, so a refused set shows as false
        // next to the unchanged read.
        print("audio.setVolume(42)", audio.setVolume(42));
        print("audio.getVolume()", audio.getVolume());
        print("audio.setMuteState(true)", audio.setMuteState(true));
        print("audio.setPreset(MOVIE)", audio.setPreset(AudioPresetItem.MOVIE));
        print("audio.getPreset()", audio.getPreset());

        print("display.setBrightness(70)", display.setBrightness(70));
        // 120 is set right after 70, so the getter below shows which of the two values the helper
        // kept.
        print("display.setBrightness(120)", display.setBrightness(120));
        print("display.getBrightness()", display.getBrightness());
        print("display.setColorTemp(WARM)", display.setColorTemp(DisplayColorTempItem.WARM));
        print("display.getColorTemp()", display.getColorTemp());
        print("display.setNightMode(true)", display.setNightMode(true));
        print("display.setNightModeLevel(40)", display.setNightModeLevel(40));
        print("display.getNightMode()", display.getNightMode());
        print("display.getNightModeLevel()", display.getNightModeLevel());

        print("source.changeSource(HDMI1)", source.changeSource(SourceItem.HDMI1));
        print("source.getPreviousSource()", source.getPreviousSource());
        print("source.disableInput(HDMI2)", source.disableInput(SourceItem.HDMI2));
        print("source.getAvailableSourceList()", source.getAvailableSourceList());
        print("source.getSourceInformation(HDMI1)", source.getSourceInformation(SourceItem.HDMI1).getResolution());

        // The host uses the reserved .invalid top-level domain, so it never resolves, and
        // localhost is the one host excluded from the proxy. The next lines read the setting back
        // through getNetworkDetails.
        network.setGlobalProxy("proxy.invalid", 3128, Collections.singletonList("localhost"));
        NetworkSettings details = network.getNetworkDetails();
        print("network proxy", details.getUseProxy() + " " + details.getProxyURL() + ":" + details.getProxyPort());
        print("network.getMacAddress(WIFI)", network.getMacAddress(NetworkInterfaceItem.WIFI));

        print("timer.addTask(#1, group 1)", timer.addTask(task(1, 1, 8, TimerDayItem.MONDAY, TimerDayItem.FRIDAY)));
        print("timer.addTask(#2, group 2)", timer.addTask(task(2, 2, 9, TimerDayItem.SATERDAY)));
        // Keeps id 2 and group 2 from the task added just above, but starts it at 10:00 on
        // Saturday and Sunday and adds a shell command. This gives updateTask an existing task to
        // replace; the listings below show what the middleware stored.
        TimerTaskObj late = task(2, 2, 10, TimerDayItem.SATERDAY, TimerDayItem.SUNDAY);
        late.mCommand = "am start -n com.example.signage/.Main";
        print("timer.updateTask(#2, starts at 10 on weekends)", timer.updateTask(late));
        // Hour 25 lies outside 0..23. Its printed answer, and whether #3 appears in the group-1
        // list, show how addTask treats it.
        print("timer.addTask(#3 at hour 25)", timer.addTask(task(3, 1, 25, TimerDayItem.TUESDAY)));
        print("timer.getTaskById(2)", describe(timer.getTaskById(2)));
        print("timer.getTasksByGroupId(1)", describe(timer.getTasksByGroupId(1)));
        print("timer.getAllTinmerTasks()", describe(timer.getAllTinmerTasks()));
        // The full listing is printed once before and once after the delete, so the two show the
        // removal of #1.
        print("timer.deleteTaskById(1)", timer.deleteTaskById(1));
        print("timer.getAllTinmerTasks()", describe(timer.getAllTinmerTasks()));

        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the API out. The lines below read panel[0] right after this call.
        final MiddleWareService.Panel[] panel = new MiddleWareService.Panel[1];
        ApiApplication.getApi(api -> panel[0] = (MiddleWareService.Panel) api);
        System.out.println("device: line-out plugged in");
        // Each panel[0] call plays one device-side event on the middleware, and the listeners
        // registered above print what reaches them between the "device:" lines.
        panel[0].plugLineOut(true);
        System.out.println("device: HDMI1 cable out");
        // HDMI1 is unplugged after changeSource selected it, and hasSourceSignal then reports that
        // input's signal.
        panel[0].plugSource(EnumSourceItem.HDMI1, false);
        print("source.hasSourceSignal(HDMI1)", source.hasSourceSignal(SourceItem.HDMI1));
        System.out.println("device: RS232 volume command");
        EntitySystemRS232Event command = new EntitySystemRS232Event();
        // The middleware entity names its payload intPayload, while the SDK event read in
        // onRS232Event calls it IntPayload; 25 is the value that listener prints.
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

        System.out.println("write: an 8x6 board, a red picture, render (2,1)-(5,4)");
        write.onCreate(8, 6);
        // The bitmap matches the 8 by 6 board passed to onCreate. Color.RED is 0xFFFF0000, so a
        // copied pixel prints as ffff0000 through Integer.toHexString.
        Bitmap strokes = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        strokes.eraseColor(Color.RED);
        write.setBitmap(strokes);
        // The rectangle runs from (2,1) to (5,4), so (3,2) lies inside it and (6,5) outside; the
        // two overlay reads below compare them.
        write.render(2, 1, 5, 4);
        print("overlay pixel (3,2), inside", Integer.toHexString(panel[0].overlay().getPixel(3, 2)));
        print("overlay pixel (6,5), outside", Integer.toHexString(panel[0].overlay().getPixel(6, 5)));
        System.out.println("write: locked, render (5,4)-(8,6)");
        // While the screen is locked, render is asked for (5,4)-(8,6), which does contain (6,5).
        // Reading that pixel again shows whether the lock kept it from changing.
        write.lockScreen();
        write.render(5, 4, 8, 6);
        print("overlay pixel (6,5), unchanged", Integer.toHexString(panel[0].overlay().getPixel(6, 5)));
        write.unlockScreen();
        // After onDestroy the overlay is printed as an object rather than read by pixel, so the
        // line prints even if onDestroy cleared it.
        write.onDestroy();
        print("overlay after onDestroy", panel[0].overlay());

        System.out.println("device: 4 GB of memory with 1 GB available, two tasks, 8 GB of storage with 3 free");
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 and 1L << 30 are 4 GiB and 1 GiB in bytes. The long literal matters: the int 4
        // << 30 would wrap to 0.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf(manager).setMemoryInfo(memory);
        shadowOf(manager).setTasks(Arrays.asList(runningTask("com.example.whiteboard"), runningTask("com.example.launcher")));
        // 2 << 20 is 2,097,152 total blocks, and 3 << 18 is 786,432 free and available blocks.
        // With Robolectric's 4096-byte StatFs block, that makes 8 GiB in total and 3 GiB free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2 << 20, 3 << 18, 3 << 18);
        // Created after the ActivityManager and StatFs shadows are filled, so each figure its
        // getters read is already in place.
        SystemDebugHelper debug = new SystemDebugHelper(context);
        print("debug.getCPUUsage()", debug.getCPUUsage());
        print("debug.getMemoryUsage()", debug.getMemoryUsage());
        print("debug.getTopTasks()", debug.getTopTasks());
        print("debug.getFreeStorageCapacity()", debug.getFreeStorageCapacity());
        // trim() drops the leading and trailing whitespace of the dump so it prints on the same
        // line as its label.
        print("debug.getSurfaceFlinger()", debug.getSurfaceFlinger().trim());
        print("debug.enableADB(true)", debug.enableADB(true));
        // The property is read straight after enableADB(true) to show the port, if any, that the
        // call set.
        print("service.adb.tcp.port", SystemProperties.get("service.adb.tcp.port"));
    }
}
