/*
 * PC power states, mapped by ordinal from the middleware's PC enum.
 */
package com.talrarex.sdk.Source;

public enum SourcePCItem {
    OFF,
    SLEEP,
    HIBERNATE,
    ON
}
