package com.talrarex.sdk.Audio;

/**
 * Audio监听回调
 */
public interface AudioNotifyListener {
    /**
     * 静音状态改变回调
     *
     * @return
     */
    boolean onMuteStateChanged();

    /**
     * 音量改变回调
     *
     * @return
     */
    int onVolumeChanged();

    /**
     * 音频外放检测状态改变回调
     *
     * @return
     */
    boolean onLineOutDetected();
}
