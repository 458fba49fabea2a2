/*
 * Wraps the display part of a middleware service. The constructor registers with
 * ApiApplication.getApi, onConnected stores the handle, and each method forwards one call to
 * mSDKManager.getDisplayAPI(). Most methods check the handle first and turn a missing connection
 * or a RemoteException into a default (false, -1, 0 or a fixed enum constant).
 * registerBackLightListener and the two screen file descriptor getters dereference the handle
 * without that check, so they require the connection to exist. Color temperature and picture
 * preset enums are converted to middleware enums by ordinal position, so each local enum must keep
 * the middleware enum's order.
 */
package com.talrarex.sdk.Display;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.talrarex.sdk.client.ApiApplication;
import com.talrarex.sdk.client.ServiceConnectListener;

import xbh.platform.middleware.IMiddleWareAidlInterface;
import xbh.platform.middleware.callback.IBackLightListener;
import xbh.platform.middleware.enums.EnumDisplayColorTempItem;
import xbh.platform.middleware.enums.EnumDisplayPresetItem;

/**
 * DisplayHelper类，提供显示设置相关功能，如亮度，对比度,色饱和度，色度等
 */
public class DisplayHelper {

    /**
     * Sentinel for int results when no connection exists or the call throws; getNightModeLevel
     * uses 0 instead.
     */
    private static final int INVALID = -1;

    /**
     * Remote service handle, null until onConnected delivers it.
     */
    private IMiddleWareAidlInterface mSDKManager;

    public DisplayHelper(Context context) {
        // Only requests the connection. Calls made before onConnected fires fall back to their
        // defaults, or throw NullPointerException in the three methods that skip the null check.
        ApiApplication.getApi(new ServiceConnectListener() {
            @Override
            public void onConnected(IMiddleWareAidlInterface sdkManager) {
                // A later onConnected call overwrites the handle with the newest one.
                mSDKManager = sdkManager;
            }
        });
    }

    /**
     * 获取亮度
     *
     * @return 亮度(与setBrightness(int value)对应)
     */
    public int getBrightness() {
        int rel = INVALID;
        try {
            // Without a connection the result stays -1, so -1 means the brightness could not be
            // read.
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().getBrightness();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 设置亮度
     *
     * @param value 亮度
     * @return boolean true-成功 false-失败
     */
    public boolean setBrightness(int value) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().setBrightness(value);
            }
        } catch (RemoteException e) {
            rel = false;
            e.printStackTrace();
        }
        return rel;
    }

    public int getSharpness() {
        int rel = INVALID;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().getSharpness();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    public boolean setSharpness(int value) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().setSharpness(value);
            }
        } catch (RemoteException e) {
            rel = false;
            e.printStackTrace();
        }
        return rel;
    }

    public int getBacklightLevel() {
        int rel = INVALID;
        try {
            if (mSDKManager != null) {
                // A separate remote call from getBrightness; it returns -1 when unreadable.
                rel = mSDKManager.getDisplayAPI().getBacklightLevel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    public boolean setBacklightLevel(int value) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().setBacklightLevel(value);
            }
        } catch (RemoteException e) {
            rel = false;
            e.printStackTrace();
        }
        return rel;
    }

    public void registerBackLightListener(IBackLightListener iBackLightListener) {
        try {
            // No null check here: calling this before onConnected has stored the handle throws
            // NullPointerException, which the RemoteException handler does not catch. The listener
            // object is passed straight to the remote display API.
            mSDKManager.getDisplayAPI().registerBackLightListener(iBackLightListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取图像对比度（Contrast）
     *
     * @return 对比度(与setContrast(int value)对应)
     */
    public int getContrast() {
        int rel = INVALID;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().getContrast();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 设置图像对比度（Contrast）
     *
     * @param value 对比度
     * @return boolean true-成功 false-失败
     */
    public boolean setContrast(int value) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().setContrast(value);
            }
        } catch (RemoteException e) {
            rel = false;
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 获取色度（色相/色调）
     */
    public int getHue() {
        int rel = INVALID;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().getHue();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 设置色度（色相/色调）
     *
     * @param value 色度
     * @return boolean true-成功 false-失败
     */
    public boolean setHue(int value) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().setHue(value);
            }
        } catch (RemoteException e) {
            rel = false;
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 获取饱和度
     */
    public int getSaturation() {
        int rel = INVALID;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().getSaturation();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 设置饱和度（色坐标）
     *
     * @param value 饱和度
     * @return boolean
     */
    public boolean setSaturation(int value) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().setSaturation(value);
            }
        } catch (RemoteException e) {
            rel = false;
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 获取夜间模式状态
     *
     * @return true:on false:off，未连接时为false
     */
    public boolean getNightMode() {
        // false is also what an unconnected helper reports, so it does not prove night mode is
        // off.
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().getNightMode();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 设置夜间模式开关
     *
     * @param on true:on false:off
     * @return boolean
     */
    public boolean setNightMode(boolean on) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().setNightMode(on);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }


    /**
     * 获取当前夜间模式级别
     *
     * @return 级别，未连接时为0
     */
    public int getNightModeLevel() {
        // Defaults to 0 rather than INVALID, so an unconnected helper reports level 0, which looks
        // the same as a real level 0.
        int rel = 0;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().getNightModeLevel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 设置夜间模式级别
     *
     * @param value 级别
     * @return boolean
     */
    public boolean setNightModeLevel(int value) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().setNightModeLevel(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 获取节能模式
     *
     * @return boolean
     */
    public boolean getEnergyStarMode() {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().getEnergyStarMode();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 设置节能模式
     *
     * @param onoff true:on false:off
     * @return boolean
     */
    public boolean setEnergyStarMode(boolean onoff) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().setEnergyStarMode(onoff);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 获取色温模式
     *
     * @return DisplayColorTempItem 色温模式
     */
    public DisplayColorTempItem getColorTemp() {
        // USER is the fallback when not connected or when the remote call throws.
        DisplayColorTempItem rel = DisplayColorTempItem.USER;
        try {
            if (mSDKManager != null) {
                EnumDisplayColorTempItem item = mSDKManager.getDisplayAPI().getColorTemp();
                // The middleware constant's ordinal indexes DisplayColorTempItem.values(); for
                // example, position 1 yields NATURE, so this enum's order must match
                // EnumDisplayColorTempItem.
                rel = DisplayColorTempItem.values()[item.ordinal()];
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 设置色温
     *
     * @return boolean true-成功 false-失败
     */
    public boolean setColorTemp(DisplayColorTempItem displayColorTempItem) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                // The conversion sits inside the null check, so a null argument throws
                // NullPointerException only once connected; WARM (ordinal 2) selects
                // EnumDisplayColorTempItem.values()[2].
                EnumDisplayColorTempItem temp = EnumDisplayColorTempItem.values()[displayColorTempItem.ordinal()];
                rel = mSDKManager.getDisplayAPI().setColorTemp(temp);
            }
        } catch (RemoteException e) {
            rel = false;
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 获取显示模式
     *
     * @return DisplayPresetItem 预设图像模式
     */
    public DisplayPresetItem getPreset() {
        // USER is the fallback preset when nothing could be read.
        DisplayPresetItem rel = DisplayPresetItem.USER;
        try {
            if (mSDKManager != null) {
                EnumDisplayPresetItem item = mSDKManager.getDisplayAPI().getPreset();
                // Ordinal mapping: middleware position 0 becomes NORMAL and position 4 becomes
                // USER, so the two enums must list their constants in the same order.
                rel = DisplayPresetItem.values()[item.ordinal()];
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    public boolean setPreset(DisplayPresetItem displayPresetItem) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                // Reverse mapping: VIVID (ordinal 2) selects EnumDisplayPresetItem.values()[2]; a
                // null argument throws NullPointerException once connected.
                EnumDisplayPresetItem item = EnumDisplayPresetItem.values()[displayPresetItem.ordinal()];
                rel = mSDKManager.getDisplayAPI().setPreset(item);
            }
        } catch (RemoteException e) {
            rel = false;
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 设置图像亮度
     *
     * @return boolean true-成功 false-失败
     */

    public boolean setGraphicBrightness(int value) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                // A separate remote setter from setBrightness, with its own getter,
                // getGraphicBrightness.
                rel = mSDKManager.getDisplayAPI().setGraphicBrightness(value);
            }
        } catch (RemoteException e) {
            rel = false;
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 获取图像亮度
     *
     * @return 图像亮度(与setGraphicBrightness(int value)对应)
     */
    public int getGraphicBrightness() {
        int rel = INVALID;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().getGraphicBrightness();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }
    /**
     * 设置图像对比度
     *
     * @return boolean true-成功 false-失败
     */
    public boolean setGraphicContrast(int value) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                // A separate remote call from setContrast, read back through getGraphicContrast.
                rel = mSDKManager.getDisplayAPI().setGraphicContrast(value);
            }
        } catch (RemoteException e) {
            rel = false;
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 获取图像对比度
     *
     * @return 图像对比度(与setGraphicContrast(int value)对应)
     */
    public int getGraphicContrast() {
        int rel = INVALID;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().getGraphicContrast();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 设置色彩饱和度
     *
     * @return boolean true-成功 false-失败
     */
    public boolean setGraphicSaturation(int value) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                // A separate remote call from setSaturation, read back through
                // getGraphicSaturation.
                rel = mSDKManager.getDisplayAPI().setGraphicSaturation(value);
            }
        } catch (RemoteException e) {
            rel = false;
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 获取色彩饱和度
     *
     * @return 色彩饱和度(与setGraphicSaturation(int value)对应)
     */
    public int getGraphicSaturation() {
        int rel = INVALID;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().getGraphicSaturation();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 设置DCR模式
     *
     * @return -1 对象为空
     */
    public int enableDCR(boolean onoff) {
        int rel = INVALID;
        try {
            if (mSDKManager != null) {
                // Unlike the boolean setters, this returns the service's int result. -1 means not
                // connected or RemoteException; other values come straight from the service.
                rel = mSDKManager.getDisplayAPI().enableDCR(onoff);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 获取DCR模式
     *
     * @return onoff
     */
    public boolean isDCREnable() {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().isDCREnable();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 设置偏移
     *
     * @return boolean
     */
    public boolean setDisplayOffset(int xOffset, int yOffset) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                // Both offsets go in a single remote call, so x and y are never sent separately.
                rel = mSDKManager.getDisplayAPI().setDisplayOffset(xOffset, yOffset);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 偏移开关
     *
     * @return boolean
     */
    public boolean enableDisplayOffset(boolean onoff) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                // A separate call from setDisplayOffset, which sends the x and y values.
                rel = mSDKManager.getDisplayAPI().enableDisplayOffset(onoff);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 获取偏移开关状态
     *
     * @return onoff
     */
    public boolean isDisplayOffsetEnable() {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getDisplayAPI().isDisplayOffsetEnable();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 设置偏移区间
     *
     * @return boolean
     */
    public boolean setDisplayOffsetInterval(int value) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                // The interval goes to the service unchanged, with no range check on this side.
                rel = mSDKManager.getDisplayAPI().setDisplayOffsetInterval(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 获取偏移区间
     *
     * @return -1 异常情况
     */
    public int getDisplayOffsetInterval() {
        int rel = INVALID;
        try {
            if (mSDKManager != null) {
                // Stays -1 when not connected or when the call throws.
                rel = mSDKManager.getDisplayAPI().getDisplayOffsetInterval();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * get ScreenCaptureFileDescriptor
     *
     * @return FileDescriptor
     */
    public ParcelFileDescriptor getScreenCaptureParcelFileDescriptor() {
        try {
            // No null check: before the connection exists this throws NullPointerException instead
            // of returning null, and null is returned only on RemoteException. The returned
            // descriptor is the caller's to close.
            return mSDKManager.getDisplayAPI().getScreenCaptureParcelFileDescriptor();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public ParcelFileDescriptor getScreenShotParcelFileDescriptor() {
        try {
            // Same contract as getScreenCaptureParcelFileDescriptor: NullPointerException before
            // the connection exists, null on RemoteException.
            return mSDKManager.getDisplayAPI().getScreenShotParcelFileDescriptor();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 背光开关
     *
     * @return int
     */
    public int enableBacklight(boolean onoff) {
        int result = INVALID;
        try {
            if (mSDKManager != null) {
                // Returns the service's int status; -1 stands for not connected or
                // RemoteException.
                result = mSDKManager.getDisplayAPI().enableBacklight(onoff);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 查询背光是否开启
     *
     * @return boolean
     */
    public boolean isBacklightEnable() {
        boolean result = false;
        try {
            if (mSDKManager != null) {
                result = mSDKManager.getDisplayAPI().isBacklightEnable();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置当前画面显示比例
     *
     * @return boolean
     */
    public boolean setAspectMode(int aspectRatio) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                // The ratio code is passed as a raw int with no range check on this side.
                rel = mSDKManager.getDisplayAPI().setAspectMode(aspectRatio);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 查询当前画面显示比例
     *
     * @return int
     */
    public int getAspectMode() {
        int result = INVALID;
        try {
            if (mSDKManager != null) {
                // Stays -1 when unreadable; otherwise it is the service's int value, unchanged.
                result = mSDKManager.getDisplayAPI().getAspectMode();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

}
