package com.talrarex.sdk.Network;

/**
 * Ordinals map one-to-one onto EnumNetworkInterfaceItem, so keep this order.
 */
public enum NetworkInterfaceItem {
    ETHERNET, //以太网
    WIFI //WiFi
}
