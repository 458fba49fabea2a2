/*
 * Audio output device types, converted by ordinal to and from EnumAudioOutputItem in AudioHelper.
 */
package com.talrarex.sdk.Audio;

/**
 * 音频输出设备类型
 */
public enum AudioOutputItem {
    BOTH,
    EXTERNAL,
    INTERNAL
}
