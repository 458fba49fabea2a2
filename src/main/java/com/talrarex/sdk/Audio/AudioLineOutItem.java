package com.talrarex.sdk.Audio;

/**
 * 音频输出设备
 */
public enum AudioLineOutItem {
    /**
     * 耳机
     */
    EARPHONE,
    /**
     * 线路输出
     */
    LINE_OUT,
}
