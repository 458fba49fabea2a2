/*
 * Stand-in for the panel's middleware service. On a panel the middleware is another app that drives
 * the hardware and takes this one's place; here the panel's state is kept in memory, every get
 * answers from what was set, and the callbacks go out as a panel would send them. The device-side
 * methods of Panel play the hardware: line-out and source cables, RS232, errors, the pen and the
 * OPS UART, and show the writing board's overlay. It cannot render a screen: the two screen calls
 * return a blank image. It keeps the timer's tasks but switches nothing on or off.
 */
package xbh.platform.middleware;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.talrarex.sdk.client.CallbackID;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import xbh.platform.middleware.callback.IBackLightListener;
import xbh.platform.middleware.callback.ISourcePlugInOrOutListener;
import xbh.platform.middleware.entity.EntityNetworkSettings;
import xbh.platform.middleware.entity.EntitySourceInformation;
import xbh.platform.middleware.entity.EntitySystemErrorEvent;
import xbh.platform.middleware.entity.EntitySystemRS232Event;
import xbh.platform.middleware.entity.EntityTimerTask;
import xbh.platform.middleware.enums.EnumAudioLineOutItem;
import xbh.platform.middleware.enums.EnumAudioOutputItem;
import xbh.platform.middleware.enums.EnumAudioPresetItem;
import xbh.platform.middleware.enums.EnumDisplayColorTempItem;
import xbh.platform.middleware.enums.EnumDisplayPresetItem;
import xbh.platform.middleware.enums.EnumNetworkInterfaceItem;
import xbh.platform.middleware.enums.EnumSourceItem;
import xbh.platform.middleware.enums.EnumSourcePCItem;
import xbh.platform.middleware.enums.EnumSourcePowerOnItem;
import xbh.platform.middleware.enums.EnumSourceUSBItem;

public class MiddleWareService extends Service {
    private final Panel panel = new Panel();

    @Override
    public IBinder onBind(Intent intent) {
        return panel;
    }

    /**
     * Levels (volume, brightness, positions and the like) run from 0 to 100.
     */
    private static boolean inRange(int value) {
        return value >= 0 && value <= 100;
    }

    private interface Call<E> {
        void on(E listener) throws RemoteException;
    }

    private static <E extends IInterface> void broadcast(RemoteCallbackList<E> listeners, Call<E> call) {
        int count = listeners.beginBroadcast();
        try {
            for (int i = 0; i < count; i++) {
                try {
                    call.on(listeners.getBroadcastItem(i));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            listeners.finishBroadcast();
        }
    }

    /**
     * The middleware's binder, and the hardware's side of the panel.
     */
    public static class Panel extends IMiddleWareAidlInterface.Stub {
        private final RemoteCallbackList<IMiddlewareListener> listeners = new RemoteCallbackList<>();
        private final Audio audio = new Audio();
        private final Display display = new Display();
        private final Source source = new Source();
        private final Network network = new Network();
        private final Timer timer = new Timer();
        private final Write write = new Write();

        @Override
        public IAudioAPI getAudioAPI() {
            return audio;
        }

        @Override
        public IDisplayAPI getDisplayAPI() {
            return display;
        }

        @Override
        public ISourceAPI getSourceAPI() {
            return source;
        }

        @Override
        public INetworkAPI getNetworkAPI() {
            return network;
        }

        @Override
        public ITimerAPI getTimerAPI() {
            return timer;
        }

        @Override
        public IWriteAPI getWriteAPI() {
            return write;
        }

        @Override
        public void registerMiddlewareListener(IMiddlewareListener listener) {
            listeners.register(listener);
        }

        @Override
        public void unregisterMiddlewareListener(IMiddlewareListener listener) {
            listeners.unregister(listener);
        }

        private void notifyMessage(int id, int param1) {
            broadcast(listeners, l -> l.notifyMessage(id, param1, null));
        }

        /** A line-out cable plugged in (message 1) or out (message 2). */
        public void plugLineOut(boolean in) {
            notifyMessage(in ? CallbackID.MSG_AUDIO_LINEOUT_DET_PLUGIN : CallbackID.MSG_AUDIO_LINEOUT_DET_PLUGOUT, 0);
        }

        /** A source's cable plugged in or out: its signal follows, and the active source's is told. */
        public void plugSource(EnumSourceItem item, boolean in) {
            source.inputs.get(item).signal = in;
            broadcast(source.plugListeners, l -> {
                if (in) {
                    l.sourcePlugin(item);
                } else {
                    l.sourcePlugout(item);
                }
            });
            if (item == source.active) {
                notifyMessage(CallbackID.MSG_SOURCE_SIGNAL_CHANGED, in ? 1 : 0);
            }
        }

        /** A command that came in on the RS232 port. */
        public void receiveRS232(EntitySystemRS232Event event) {
            broadcast(listeners, l -> l.notifySystemRS232Message(event));
        }

        public void raiseError(EntitySystemErrorEvent error) {
            broadcast(listeners, l -> l.notifySystemErrorMessage(error));
        }

        public void chargePen(boolean charging) {
            broadcast(listeners, l -> l.nofitySystemPenChargingMessage(charging));
        }

        public void receiveOPSUart(byte[] data) {
            broadcast(listeners, l -> l.notifySystemOPSUartMessage(data, data.length));
        }

        /** The writing board's overlay as the panel shows it, or null when there is none. */
        public Bitmap overlay() {
            return write.overlay;
        }

        private final class Audio extends IAudioAPI.Stub {
            private int balance = 50;
            private int bass = 50;
            private int treble = 50;
            private int volume = 30;
            private boolean mute;
            private EnumAudioPresetItem preset = EnumAudioPresetItem.STANDARD;
            private EnumAudioLineOutItem lineOut = EnumAudioLineOutItem.EARPHONE;
            private EnumAudioOutputItem output = EnumAudioOutputItem.BOTH;

            @Override
            public boolean setBalance(int value) {
                if (!inRange(value)) return false;
                balance = value;
                return true;
            }

            @Override
            public int getBalance() {
                return balance;
            }

            @Override
            public boolean setBass(int value) {
                if (!inRange(value)) return false;
                bass = value;
                return true;
            }

            @Override
            public int getBass() {
                return bass;
            }

            @Override
            public boolean setTreble(int value) {
                if (!inRange(value)) return false;
                treble = value;
                return true;
            }

            @Override
            public int getTreble() {
                return treble;
            }

            @Override
            public boolean setMuteState(boolean on) {
                if (mute != on) {
                    mute = on;
                    notifyMessage(CallbackID.MSG_AUDIO_MUTESTATE_CHANGED, on ? 1 : 0);
                }
                return true;
            }

            @Override
            public boolean getMuteState() {
                return mute;
            }

            @Override
            public boolean setPreset(EnumAudioPresetItem item) {
                preset = item;
                return true;
            }

            @Override
            public EnumAudioPresetItem getPreset() {
                return preset;
            }

            @Override
            public boolean setVolume(int value) {
                if (!inRange(value)) return false;
                if (volume != value) {
                    volume = value;
                    notifyMessage(CallbackID.MSG_AUDIO_VOLUME_CHANGED, value);
                }
                return true;
            }

            @Override
            public int getVolume() {
                return volume;
            }

            @Override
            public boolean setLineOutState(EnumAudioLineOutItem item) {
                lineOut = item;
                return true;
            }

            @Override
            public EnumAudioLineOutItem getLineOutState() {
                return lineOut;
            }

            @Override
            public boolean setAudioOutputState(EnumAudioOutputItem item) {
                output = item;
                return true;
            }

            @Override
            public EnumAudioOutputItem getAudioOutputState() {
                return output;
            }
        }

        private final class Display extends IDisplayAPI.Stub {
            private final RemoteCallbackList<IBackLightListener> backLightListeners = new RemoteCallbackList<>();
            private int brightness = 50;
            private int sharpness = 50;
            private int backlightLevel = 80;
            private int contrast = 50;
            private int hue = 50;
            private int saturation = 50;
            private boolean nightMode;
            private int nightModeLevel = 50;
            private int graphicBrightness = 50;
            private int graphicContrast = 50;
            private int graphicSaturation = 50;
            private boolean energyStar;
            private EnumDisplayColorTempItem colorTemp = EnumDisplayColorTempItem.NATURE;
            private EnumDisplayPresetItem preset = EnumDisplayPresetItem.NORMAL;
            private boolean dcr;
            private int xOffset;
            private int yOffset;
            private boolean offsetEnabled;
            private int offsetInterval = 30;
            private boolean backlight = true;
            private int aspectMode;

            @Override
            public int getBrightness() {
                return brightness;
            }

            @Override
            public boolean setBrightness(int value) {
                if (!inRange(value)) return false;
                brightness = value;
                return true;
            }

            @Override
            public int getSharpness() {
                return sharpness;
            }

            @Override
            public boolean setSharpness(int value) {
                if (!inRange(value)) return false;
                sharpness = value;
                return true;
            }

            @Override
            public int getBacklightLevel() {
                return backlightLevel;
            }

            @Override
            public boolean setBacklightLevel(int value) {
                if (!inRange(value)) return false;
                backlightLevel = value;
                return true;
            }

            @Override
            public void registerBackLightListener(IBackLightListener listener) {
                backLightListeners.register(listener);
            }

            @Override
            public int getContrast() {
                return contrast;
            }

            @Override
            public boolean setContrast(int value) {
                if (!inRange(value)) return false;
                contrast = value;
                return true;
            }

            @Override
            public int getHue() {
                return hue;
            }

            @Override
            public boolean setHue(int value) {
                if (!inRange(value)) return false;
                hue = value;
                return true;
            }

            @Override
            public int getSaturation() {
                return saturation;
            }

            @Override
            public boolean setSaturation(int value) {
                if (!inRange(value)) return false;
                saturation = value;
                return true;
            }

            @Override
            public boolean getNightMode() {
                return nightMode;
            }

            @Override
            public boolean setNightMode(boolean on) {
                nightMode = on;
                return true;
            }

            @Override
            public int getNightModeLevel() {
                return nightModeLevel;
            }

            @Override
            public boolean setNightModeLevel(int value) {
                if (!inRange(value)) return false;
                nightModeLevel = value;
                return true;
            }

            @Override
            public boolean getEnergyStarMode() {
                return energyStar;
            }

            @Override
            public boolean setEnergyStarMode(boolean onoff) {
                energyStar = onoff;
                return true;
            }

            @Override
            public EnumDisplayColorTempItem getColorTemp() {
                return colorTemp;
            }

            @Override
            public boolean setColorTemp(EnumDisplayColorTempItem item) {
                colorTemp = item;
                return true;
            }

            @Override
            public EnumDisplayPresetItem getPreset() {
                return preset;
            }

            @Override
            public boolean setPreset(EnumDisplayPresetItem item) {
                preset = item;
                return true;
            }

            @Override
            public boolean setGraphicBrightness(int value) {
                if (!inRange(value)) return false;
                graphicBrightness = value;
                return true;
            }

            @Override
            public int getGraphicBrightness() {
                return graphicBrightness;
            }

            @Override
            public boolean setGraphicContrast(int value) {
                if (!inRange(value)) return false;
                graphicContrast = value;
                return true;
            }

            @Override
            public int getGraphicContrast() {
                return graphicContrast;
            }

            @Override
            public boolean setGraphicSaturation(int value) {
                if (!inRange(value)) return false;
                graphicSaturation = value;
                return true;
            }

            @Override
            public int getGraphicSaturation() {
                return graphicSaturation;
            }

            @Override
            public int enableDCR(boolean onoff) {
                dcr = onoff;
                return 0;
            }

            @Override
            public boolean isDCREnable() {
                return dcr;
            }

            @Override
            public boolean setDisplayOffset(int x, int y) {
                if (!inRange(Math.abs(x)) || !inRange(Math.abs(y))) return false;
                xOffset = x;
                yOffset = y;
                return true;
            }

            @Override
            public boolean enableDisplayOffset(boolean onoff) {
                offsetEnabled = onoff;
                return true;
            }

            @Override
            public boolean isDisplayOffsetEnable() {
                return offsetEnabled;
            }

            @Override
            public boolean setDisplayOffsetInterval(int value) {
                if (value <= 0) return false;
                offsetInterval = value;
                return true;
            }

            @Override
            public int getDisplayOffsetInterval() {
                return offsetInterval;
            }

            @Override
            public ParcelFileDescriptor getScreenCaptureParcelFileDescriptor() throws RemoteException {
                return blankImage("capture");
            }

            @Override
            public ParcelFileDescriptor getScreenShotParcelFileDescriptor() throws RemoteException {
                return blankImage("screenshot");
            }

            /**
             * A black 16x9 greyscale image (PGM) in a file of its own, opened for reading.
             */
            private ParcelFileDescriptor blankImage(String name) throws RemoteException {
                try {
                    File file = File.createTempFile(name, ".pgm");
                    file.deleteOnExit();
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write("P5\n16 9\n255\n".getBytes(StandardCharsets.US_ASCII));
                        out.write(new byte[16 * 9]);
                    }
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                } catch (IOException e) {
                    throw new RemoteException(e.getMessage());
                }
            }

            @Override
            public int enableBacklight(boolean onoff) {
                if (backlight != onoff) {
                    backlight = onoff;
                    broadcast(backLightListeners, l -> l.onBackLightChanged(onoff));
                }
                return 0;
            }

            @Override
            public boolean isBacklightEnable() {
                return backlight;
            }

            @Override
            public boolean setAspectMode(int aspectRatio) {
                if (aspectRatio < 0) return false;
                aspectMode = aspectRatio;
                return true;
            }

            @Override
            public int getAspectMode() {
                return aspectMode;
            }
        }

        /**
         * One input of the panel. The inputs that this panel lacks have none.
         */
        private static final class Input {
            private String name;
            private final String resolution;
            private final boolean hasAudio;
            private boolean signal;
            private boolean enabled = true;

            private Input(String name, String resolution, boolean hasAudio, boolean signal) {
                this.name = name;
                this.resolution = resolution;
                this.hasAudio = hasAudio;
                this.signal = signal;
            }
        }

        private final class Source extends ISourceAPI.Stub {
            private final RemoteCallbackList<ISourcePlugInOrOutListener> plugListeners = new RemoteCallbackList<>();
            private final Map<EnumSourceItem, Input> inputs = new EnumMap<>(EnumSourceItem.class);
            private EnumSourceItem active = EnumSourceItem.ANDROID;
            private EnumSourceItem previous = EnumSourceItem.ANDROID;
            private EnumSourcePowerOnItem powerOnState = EnumSourcePowerOnItem.LASTCHANNEL;
            private EnumSourceItem powerOnChannel = EnumSourceItem.ANDROID;
            private EnumSourceUSBItem usbSource = EnumSourceUSBItem.ANDROID;
            private int noSignalStandby = 5;
            private boolean autoSourceSwitch;
            private boolean hdmiOut;
            private int hdmiOutTimingFormat;
            private int hPosition = 50;
            private int vPosition = 50;
            private int clock = 50;
            private int phase = 50;
            private boolean lastSourceState = true;

            private Source() {
                inputs.put(EnumSourceItem.HDMI1, new Input("HDMI1", "3840x2160", true, true));
                inputs.put(EnumSourceItem.HDMI2, new Input("HDMI2", "1920x1080", true, false));
                inputs.put(EnumSourceItem.OPS, new Input("OPS", "3840x2160", true, true));
                inputs.put(EnumSourceItem.VGA, new Input("VGA", "1920x1080", false, false));
                inputs.put(EnumSourceItem.ANDROID, new Input("ANDROID", "3840x2160", true, true));
            }

            private EntitySourceInformation information(Input input) {
                EntitySourceInformation entity = new EntitySourceInformation();
                entity.sourceName = input.name;
                entity.resolution = input.resolution;
                entity.refreshRate = "60";
                entity.hasAudio = input.hasAudio;
                entity.signalState = input.signal;
                entity.colorDepth = 8f;
                return entity;
            }

            private List<EnumSourceItem> enabled(boolean withSignal) {
                List<EnumSourceItem> list = new ArrayList<>();
                for (Map.Entry<EnumSourceItem, Input> entry : inputs.entrySet()) {
                    if (entry.getValue().enabled && (entry.getValue().signal || !withSignal)) {
                        list.add(entry.getKey());
                    }
                }
                return list;
            }

            private boolean setEnabled(EnumSourceItem item, boolean enabled) {
                Input input = inputs.get(item);
                if (input == null) return false;
                input.enabled = enabled;
                notifyMessage(CallbackID.MSG_SOURCE_AVAILABLE_SOURCE_CHANGED, item.ordinal());
                return true;
            }

            @Override
            public EnumSourceItem getAtiveSource() {
                return active;
            }

            @Override
            public EnumSourceItem getPreviousSource() {
                return previous;
            }

            @Override
            public boolean hasSourceSignal(EnumSourceItem item) {
                Input input = inputs.get(item);
                return input != null && input.signal;
            }

            @Override
            public boolean changeSource(EnumSourceItem item) {
                Input input = inputs.get(item);
                if (input == null || !input.enabled) return false;
                notifyMessage(CallbackID.MSG_SOURCE_BEFORE_SWITCH, item.ordinal());
                previous = active;
                active = item;
                notifyMessage(CallbackID.MSG_SOURCE_AFTER_SWITCH, item.ordinal());
                return true;
            }

            @Override
            public EntitySourceInformation getSourceInformation(EnumSourceItem item) {
                Input input = inputs.get(item);
                return input == null ? null : information(input);
            }

            @Override
            public boolean setSourceName(EnumSourceItem item, String name) {
                Input input = inputs.get(item);
                if (input == null || name == null || name.isEmpty()) return false;
                input.name = name;
                return true;
            }

            @Override
            public List<EnumSourceItem> getAvailableSourceList() {
                return enabled(false);
            }

            @Override
            public List<EnumSourceItem> getAvailableSignalSourceList() {
                return enabled(true);
            }

            @Override
            public List<EntitySourceInformation> getAllSourceSignalList() {
                List<EntitySourceInformation> list = new ArrayList<>();
                for (Input input : inputs.values()) {
                    list.add(information(input));
                }
                return list;
            }

            @Override
            public EnumSourcePowerOnItem getPowerOnnSourceState() {
                return powerOnState;
            }

            @Override
            public boolean setPowerOnSourceState(EnumSourcePowerOnItem item) {
                powerOnState = item;
                return true;
            }

            @Override
            public EnumSourceItem getPowerOnChannel() {
                return powerOnChannel;
            }

            @Override
            public boolean setPowerOnChannel(EnumSourceItem item) {
                if (!inputs.containsKey(item)) return false;
                powerOnChannel = item;
                return true;
            }

            @Override
            public EnumSourceUSBItem getUSBSource() {
                return usbSource;
            }

            @Override
            public boolean setUSBSource(EnumSourceUSBItem item) {
                usbSource = item;
                return true;
            }

            /**
             * The OPS computer is on while its slot gives a signal.
             */
            @Override
            public EnumSourcePCItem getPCState() {
                return inputs.get(EnumSourceItem.OPS).signal ? EnumSourcePCItem.ON : EnumSourcePCItem.OFF;
            }

            @Override
            public int getNoSignalStandby() {
                return noSignalStandby;
            }

            @Override
            public boolean setNoSignalStandby(int time) {
                if (!inRange(time)) return false;
                noSignalStandby = time;
                return true;
            }

            @Override
            public boolean disableInput(EnumSourceItem item) {
                return setEnabled(item, false);
            }

            @Override
            public boolean enableInput(EnumSourceItem item) {
                return setEnabled(item, true);
            }

            @Override
            public void setAutoSourceSwitch(boolean enable) {
                autoSourceSwitch = enable;
            }

            @Override
            public boolean getAutoSourceSwitch() {
                return autoSourceSwitch;
            }

            @Override
            public int enableHdmiOut(boolean onoff) {
                hdmiOut = onoff;
                return 0;
            }

            @Override
            public boolean isHdmiOutEnable() {
                return hdmiOut;
            }

            @Override
            public int setHdmiOutTimmingFormat(int format) {
                if (format < 0) return -1;
                hdmiOutTimingFormat = format;
                return 0;
            }

            @Override
            public int getHdmiOutTimmingFormat() {
                return hdmiOutTimingFormat;
            }

            /**
             * Centres the picture of an analogue input.
             */
            @Override
            public int autoAdjust() {
                hPosition = vPosition = clock = phase = 50;
                return 0;
            }

            @Override
            public int setHPosition(int value) {
                if (!inRange(value)) return -1;
                hPosition = value;
                return 0;
            }

            @Override
            public int getHPosition() {
                return hPosition;
            }

            @Override
            public int setVPosition(int value) {
                if (!inRange(value)) return -1;
                vPosition = value;
                return 0;
            }

            @Override
            public int getVPosition() {
                return vPosition;
            }

            @Override
            public int setClock(int value) {
                if (!inRange(value)) return -1;
                clock = value;
                return 0;
            }

            @Override
            public int getClock() {
                return clock;
            }

            @Override
            public int setPhase(int value) {
                if (!inRange(value)) return -1;
                phase = value;
                return 0;
            }

            @Override
            public int getPhase() {
                return phase;
            }

            @Override
            public boolean getLastSourceState() {
                return lastSourceState;
            }

            @Override
            public boolean setLastSourceState(boolean enable) {
                lastSourceState = enable;
                return true;
            }

            @Override
            public void registerSourcePlugInOrOutListener(ISourcePlugInOrOutListener listener) {
                plugListeners.register(listener);
            }

            @Override
            public void unregisterSourcePlugInOrOutListener(ISourcePlugInOrOutListener listener) {
                plugListeners.unregister(listener);
            }
        }

        private final class Network extends INetworkAPI.Stub {
            private final Map<EnumNetworkInterfaceItem, String> macAddresses = new EnumMap<>(EnumNetworkInterfaceItem.class);
            private EntityNetworkSettings details = new EntityNetworkSettings();
            private boolean wifi;
            private boolean ethernet = true;

            private Network() {
                macAddresses.put(EnumNetworkInterfaceItem.ETHERNET, "02:00:00:00:00:01");
                macAddresses.put(EnumNetworkInterfaceItem.WIFI, "02:00:00:00:00:02");
                details.mMacAddress = macAddresses.get(EnumNetworkInterfaceItem.ETHERNET);
                details.mUseDHCP = true;
                details.mUseProxy = "false";
            }

            @Override
            public EntityNetworkSettings getNetworkDetails() {
                return details;
            }

            @Override
            public boolean setNetworkSettings(EntityNetworkSettings settings) {
                if (settings == null) return false;
                details = settings;
                return true;
            }

            @Override
            public boolean getWiFiInterfaceState() {
                return wifi;
            }

            @Override
            public boolean setWiFiInterfaceState(boolean value) {
                wifi = value;
                return true;
            }

            @Override
            public boolean hasWiFiModule() {
                return true;
            }

            @Override
            public boolean getEthernetInterfaceState() {
                return ethernet;
            }

            @Override
            public boolean setEthernetInterfaceState(boolean value) {
                ethernet = value;
                return true;
            }

            @Override
            public String getMacAddress(EnumNetworkInterfaceItem item) {
                return macAddresses.get(item);
            }

            @Override
            public void setGlobalProxy(String host, int port, List<String> exclList) {
                details.mUseProxy = "true";
                details.mProxyURL = host;
                details.mProxyPort = String.valueOf(port);
            }

            @Override
            public void closeGlobalProxy() {
                details.mUseProxy = "false";
                details.mProxyURL = null;
                details.mProxyPort = null;
            }
        }

        /**
         * The timer's tasks by id. The panel runs them; this keeps them only.
         */
        private final class Timer extends ITimerAPI.Stub {
            private final Map<Integer, EntityTimerTask> tasks = new TreeMap<>();

            private boolean inDay(int hour, int minute) {
                return hour >= 0 && hour <= 23 && minute >= 0 && minute <= 59;
            }

            private boolean valid(EntityTimerTask task) {
                return task != null && inDay(task.startupHour, task.startupMinute)
                        && inDay(task.shutdownHour, task.shutdownMinute);
            }

            @Override
            public boolean addTask(EntityTimerTask task) {
                if (!valid(task) || tasks.containsKey(task.id)) return false;
                tasks.put(task.id, task);
                return true;
            }

            @Override
            public boolean updateTask(EntityTimerTask task) {
                if (!valid(task) || !tasks.containsKey(task.id)) return false;
                tasks.put(task.id, task);
                return true;
            }

            @Override
            public boolean deleteAllTasks() {
                tasks.clear();
                return true;
            }

            @Override
            public boolean deleteTaskById(int id) {
                return tasks.remove(id) != null;
            }

            @Override
            public EntityTimerTask getTaskById(int id) {
                return tasks.get(id);
            }

            @Override
            public List<EntityTimerTask> getTasksByGroupId(int group) {
                List<EntityTimerTask> list = new ArrayList<>();
                for (EntityTimerTask task : tasks.values()) {
                    if (task.group == group) {
                        list.add(task);
                    }
                }
                return list;
            }

            @Override
            public List<EntityTimerTask> getAllTinmerTasks() {
                return new ArrayList<>(tasks.values());
            }
        }

        /**
         * The overlay layer above the picture. The app hands over its picture, and render copies a
         * rectangle of it onto the overlay, unless the overlay is locked.
         */
        private static final class Write extends IWriteAPI.Stub {
            private Bitmap overlay;
            private Bitmap picture;
            private boolean locked;

            @Override
            public void onCreate(int width, int height) {
                overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            @Override
            public void onDestroy() {
                overlay = null;
            }

            @Override
            public void lockScreen() {
                locked = true;
            }

            @Override
            public void unlockScreen() {
                locked = false;
            }

            @Override
            public void setBitmap(Bitmap bitmap) {
                picture = bitmap;
            }

            @Override
            public void render(int left, int top, int right, int bottom) {
                if (overlay == null || picture == null || locked) return;
                Rect region = new Rect(left, top, right, bottom);
                if (!region.intersect(0, 0, overlay.getWidth(), overlay.getHeight())
                        || !region.intersect(0, 0, picture.getWidth(), picture.getHeight())) return;
                int[] pixels = new int[region.width() * region.height()];
                picture.getPixels(pixels, 0, region.width(), region.left, region.top, region.width(), region.height());
                overlay.setPixels(pixels, 0, region.width(), region.left, region.top, region.width(), region.height());
            }
        }
    }
}
