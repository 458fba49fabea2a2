/*
 * Wraps the audio part of a middleware service reached through an AIDL interface. The constructor
 * asks ApiApplication for the connection, and each getter or setter then forwards one call to
 * mSDKManager.getAudioAPI(). Every forwarding method has the same shape: if no connection has been
 * delivered yet, or the remote call throws RemoteException, it returns a fixed default (false, -1
 * or a chosen enum constant) instead of failing. Local enums are translated to and from the
 * middleware enums purely by ordinal position, so each pair must declare its constants in the same
 * order. Listener registration goes through ApiApplication rather than through the connection.
 */
package com.talrarex.sdk.Audio;

import android.content.Context;
import android.os.RemoteException;

import com.talrarex.sdk.client.ApiApplication;
import com.talrarex.sdk.client.ServiceConnectListener;

import xbh.platform.middleware.IMiddleWareAidlInterface;
import xbh.platform.middleware.enums.EnumAudioLineOutItem;
import xbh.platform.middleware.enums.EnumAudioOutputItem;
import xbh.platform.middleware.enums.EnumAudioPresetItem;

/**
 * AudioHelper类，提供音频相关功能，如调整平衡、音量，设置音效，静音等
 */
public class AudioHelper {

    /**
     * Sentinel returned by the int getters when there is no connection or the remote call throws
     * RemoteException.
     */
    private static final int INVALID = -1;

    /**
     * Remote service handle; it stays null until the listener passed to ApiApplication.getApi
     * receives onConnected, and every forwarding method checks it before use.
     */
    private IMiddleWareAidlInterface mSDKManager;

    /**
     * AudioHelper类的构造函数
     *
     * @param context 上下文
     */
    public AudioHelper(Context context) {
        // Registers for the service connection rather than binding here; calls made before
        // onConnected runs return their defaults instead of reaching the service.
        ApiApplication.getApi(new ServiceConnectListener() {
            @Override
            public void onConnected(IMiddleWareAidlInterface sdkManager) {
                // Stores the handle the rest of the class reads; if onConnected is invoked again,
                // the newer handle replaces the old one.
                mSDKManager = sdkManager;
            }
        });
    }

    /**
     * 调整平衡
     *
     * @param value 平衡值
     * @return boolean
     */
    public boolean setBalance(int value) {
        boolean rel = false;
        try {
            // When not yet connected the call is skipped and false is kept, so false means
            // rejected by the service, not connected, or RemoteException.
            if (mSDKManager != null) {
                rel = mSDKManager.getAudioAPI().setBalance(value);
            }
        } catch (RemoteException e) {
            rel = false;
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 获取平衡值
     *
     * @return 获取到的平衡值(与setBalance(int value)对应)
     */
    public int getBalance() {
        // Stays -1 when the service is not connected or throws; otherwise the service's balance
        // value passes through unchanged.
        int rel = INVALID;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getAudioAPI().getBalance();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 低音音量
     *
     * @param value
     * @return
     */
    public boolean setBass(int value) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getAudioAPI().setBass(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    public int getBass() {
        int rel = INVALID;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getAudioAPI().getBass();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 高音音量
     *
     * @param value
     * @return boolean
     */
    public boolean setTreble(int value) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getAudioAPI().setTreble(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    public int getTreble() {
        int rel = INVALID;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getAudioAPI().getTreble();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 设置静音
     *
     * @param on true-静音 false-取消静音
     * @return boolean
     */
    public boolean setMuteState(boolean on) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getAudioAPI().setMuteState(on);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 获取是否静音
     *
     * @return boolean true-静音 false-取消静音
     */
    public boolean getMuteState() {
        // false doubles as the not-connected answer, so a false result does not prove that sound
        // is unmuted.
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getAudioAPI().getMuteState();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 预设音效
     *
     * @param audioPresetItem 音频预设项
     * @return boolean true-成功 false-失败
     */
    public boolean setPreset(AudioPresetItem audioPresetItem) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                // Maps by position: AudioPresetItem.MOVIE has ordinal 2, so
                // EnumAudioPresetItem.values()[2] is sent. A null argument throws
                // NullPointerException, which the RemoteException handler does not catch, but only
                // once connected, because the null check runs first.
                rel = mSDKManager.getAudioAPI().setPreset(EnumAudioPresetItem.values()[audioPresetItem.ordinal()]);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    public AudioPresetItem getPreset() {
        // STANDARD is reported when not connected or on RemoteException, so it cannot be told
        // apart from a real STANDARD preset.
        AudioPresetItem rel = AudioPresetItem.STANDARD;
        try {
            if (mSDKManager != null) {
                EnumAudioPresetItem presetItem = mSDKManager.getAudioAPI().getPreset();
                // Reverse of the mapping in setPreset: the middleware constant's ordinal indexes
                // AudioPresetItem.values(), so both enums must list their constants in the same
                // order.
                rel = AudioPresetItem.values()[presetItem.ordinal()];

            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 设置音量
     *
     * @param value 设置音量的值
     * @return boolean true-成功 false-失败
     */
    public boolean setVolume(int value) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getAudioAPI().setVolume(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 获取音量
     *
     * @return 获取的音量值(与setVolume(int value)对应)
     */
    public int getVolume() {
        int rel = INVALID;
        try {
            if (mSDKManager != null) {
                rel = mSDKManager.getAudioAPI().getVolume();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 设置输出设备
     *
     * @param audioLineOutItem 输出设备
     * @return boolean true-成功 false-失败
     */
    public boolean setLineOutState(AudioLineOutItem audioLineOutItem) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                // Same ordinal mapping: EARPHONE (0) and LINE_OUT (1) select positions 0 and 1 of
                // EnumAudioLineOutItem.
                rel = mSDKManager.getAudioAPI().setLineOutState(EnumAudioLineOutItem.values()[audioLineOutItem.ordinal()]);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 获取当前输出设备
     *
     * @return 输出设备（与setLineOutState(AudioLineOutItem lineout)对应）
     */
    public AudioLineOutItem getLineOutState() {
        // EARPHONE is the fallback when nothing could be read from the service.
        AudioLineOutItem rel = AudioLineOutItem.EARPHONE;
        try {
            if (mSDKManager != null) {
                EnumAudioLineOutItem lineOutItem = mSDKManager.getAudioAPI().getLineOutState();
                rel = AudioLineOutItem.values()[lineOutItem.ordinal()];
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 添加音量/静音/外放检测监听
     *
     * @param audioNotifyListener 监听类（内含音量/静音/外放检测监听）
     * @return boolean 始终为true
     */
    public boolean registerNotifyListener(AudioNotifyListener audioNotifyListener) {
        // Does not go through mSDKManager, so no connection check applies, and true is returned
        // whatever ApiApplication does with the listener.
        ApiApplication.registerAudioListener(audioNotifyListener);
        return true;
    }

    /**
     * 移除音量/静音/外放检测监听
     *
     * @param audioNotifyListener 监听类（内含音量/静音/外放检测监听）
     * @return boolean 始终为true
     */
    public boolean unregisterNotifyListener(AudioNotifyListener audioNotifyListener) {
        ApiApplication.unregisterAudioListener(audioNotifyListener);
        return true;
    }

    /**
     * 设置音频输出设备类型
     *
     * @param audioOutputItem 输出设备类型
     * @return boolean true-成功 false-失败
     */
    public boolean setAudioOutputState(AudioOutputItem audioOutputItem) {
        boolean rel = false;
        try {
            if (mSDKManager != null) {
                // EXTERNAL (ordinal 1) maps to position 1 of EnumAudioOutputItem, so both enums
                // must keep the same order.
                rel = mSDKManager.getAudioAPI().setAudioOutputState(EnumAudioOutputItem.values()[audioOutputItem.ordinal()]);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }

    /**
     * 获取输出设备类型
     *
     * @return AudioOutputItem 音频输出设备类型
     */
    public AudioOutputItem getAudioOutputState() {
        // BOTH is the fallback when not connected or on RemoteException.
        AudioOutputItem rel = AudioOutputItem.BOTH;
        try {
            if (mSDKManager != null) {
                EnumAudioOutputItem audioOutputItem = mSDKManager.getAudioAPI().getAudioOutputState();
                rel = AudioOutputItem.values()[audioOutputItem.ordinal()];
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rel;
    }
}
