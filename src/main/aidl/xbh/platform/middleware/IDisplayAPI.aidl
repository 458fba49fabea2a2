package xbh.platform.middleware;

import android.os.ParcelFileDescriptor;
import xbh.platform.middleware.callback.IBackLightListener;
import xbh.platform.middleware.enums.EnumDisplayColorTempItem;
import xbh.platform.middleware.enums.EnumDisplayPresetItem;

interface IDisplayAPI {
    int getBrightness();

    boolean setBrightness(int value);

    int getSharpness();

    boolean setSharpness(int value);

    int getBacklightLevel();

    boolean setBacklightLevel(int value);

    void registerBackLightListener(IBackLightListener listener);

    int getContrast();

    boolean setContrast(int value);

    int getHue();

    boolean setHue(int value);

    int getSaturation();

    boolean setSaturation(int value);

    boolean getNightMode();

    boolean setNightMode(boolean on);

    int getNightModeLevel();

    boolean setNightModeLevel(int value);

    boolean getEnergyStarMode();

    boolean setEnergyStarMode(boolean onoff);

    EnumDisplayColorTempItem getColorTemp();

    boolean setColorTemp(in EnumDisplayColorTempItem item);

    EnumDisplayPresetItem getPreset();

    boolean setPreset(in EnumDisplayPresetItem item);

    boolean setGraphicBrightness(int value);

    int getGraphicBrightness();

    boolean setGraphicContrast(int value);

    int getGraphicContrast();

    boolean setGraphicSaturation(int value);

    int getGraphicSaturation();

    int enableDCR(boolean onoff);

    boolean isDCREnable();

    boolean setDisplayOffset(int xOffset, int yOffset);

    boolean enableDisplayOffset(boolean onoff);

    boolean isDisplayOffsetEnable();

    boolean setDisplayOffsetInterval(int value);

    int getDisplayOffsetInterval();

    ParcelFileDescriptor getScreenCaptureParcelFileDescriptor();

    ParcelFileDescriptor getScreenShotParcelFileDescriptor();

    int enableBacklight(boolean onoff);

    boolean isBacklightEnable();

    boolean setAspectMode(int aspectRatio);

    int getAspectMode();
}
