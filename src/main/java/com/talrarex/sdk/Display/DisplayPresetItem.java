package com.talrarex.sdk.Display;

/**
 * Order must match EnumDisplayPresetItem, because DisplayHelper converts by ordinal.
 */
public enum DisplayPresetItem {
    NORMAL, // 标准
    DYNAMIC, // 鲜明
    VIVID, // 鲜亮
    SOFTSOFT, // 轻柔
    USER, // 用户
}
