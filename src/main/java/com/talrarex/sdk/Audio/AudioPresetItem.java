/*
 * Sound preset modes, converted by ordinal to and from EnumAudioPresetItem, so their order
 * matters.
 */
package com.talrarex.sdk.Audio;

/**
 * 预设音效
 */
public enum AudioPresetItem {
    /**
     * 教室
     */
    CLASSROOM,
    MEETING,
    MOVIE,
    STANDARD,
    USER
}
