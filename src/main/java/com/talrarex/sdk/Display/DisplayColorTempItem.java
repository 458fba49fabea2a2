/*
 * Color temperature modes, mapped by ordinal to EnumDisplayColorTempItem, so their order matters.
 */
package com.talrarex.sdk.Display;

/**
 * 显示-色温模式
 */
public enum DisplayColorTempItem {
    COOL,
    NATURE,
    WARM,
    USER,
}
