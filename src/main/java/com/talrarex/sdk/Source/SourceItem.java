/*
 * SDK input sources; order must match EnumSourceItem for ordinal conversion.
 */
package com.talrarex.sdk.Source;

public enum SourceItem {
    HDMI1,
    HDMI2,
    HDMI3,
    HDMI4,
    OPS,
    DP,
    VGA,
    YPbPr,
    AV,
    ANDROID
}
