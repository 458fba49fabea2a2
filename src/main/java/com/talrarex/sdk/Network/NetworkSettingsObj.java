/*
 * Plain mutable holder behind the NetworkSettings view. NetworkHelper.getNetworkDetails fills its
 * public fields directly, and each getter returns its field unchanged.
 */
package com.talrarex.sdk.Network;

public class NetworkSettingsObj implements NetworkSettings {

    /**
     * Mapped from the service enum by ordinal.
     */
    public NetworkInterfaceItem mNetworkInterfaceItem;
    public String mMacAddress;
    /**
     * Defaults to false when a holder is built by hand and never set.
     */
    public boolean mUseDHCP;
    public String mIPAddress;
    public String mSubnetMask;
    public String DNS1;
    public String DNS2;
    public String mGateWay;
    /**
     * Kept as a String, not a boolean, exactly as the service entity supplies it; getUseProxy
     * passes it through without parsing.
     */
    public String mUseProxy;
    public String mProxyURL;
    public String mProxyPort;

    @Override
    public NetworkInterfaceItem getInterface() {
        return mNetworkInterfaceItem;
    }

    @Override
    public String getInterfaceMacAddress() {
        return mMacAddress;
    }

    @Override
    public boolean getUseDHCP() {
        return mUseDHCP;
    }

    @Override
    public String getIPAddress() {
        return mIPAddress;
    }

    @Override
    public String getSubnetMask() {
        return mSubnetMask;
    }

    @Override
    public String getDNS1() {
        return DNS1;
    }

    @Override
    public String getDNS2() {
        return DNS2;
    }

    @Override
    public String getGateWay() {
        return mGateWay;
    }

    @Override
    public String getUseProxy() {
        return mUseProxy;
    }

    @Override
    public String getProxyURL() {
        return mProxyURL;
    }

    @Override
    public String getProxyPort() {
        return mProxyPort;
    }
}
