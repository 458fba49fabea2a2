/*
 * Power-on source modes, converted by ordinal to and from the middleware.
 */
package com.talrarex.sdk.Source;

public enum SourcePowerOnItem {
    LASTCHANNEL,
    SELECTCHANNEL
}
