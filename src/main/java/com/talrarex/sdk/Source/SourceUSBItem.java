/*
 * USB routing choices, converted by ordinal to and from the middleware.
 */
package com.talrarex.sdk.Source;

public enum SourceUSBItem {
    ANDROID,
    PC,
    WITH_SOURCE
}
