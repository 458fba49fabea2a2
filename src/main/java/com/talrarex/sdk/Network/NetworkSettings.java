/*
 * Read-only view of one interface's network configuration, which NetworkHelper copies field by
 * field to and from the service entity.
 */
package com.talrarex.sdk.Network;

public interface NetworkSettings {

    NetworkInterfaceItem getInterface();

    String getInterfaceMacAddress();

    boolean getUseDHCP();

    String getIPAddress();

    String getSubnetMask();

    String getDNS1();

    String getDNS2();

    String getGateWay();

    String getUseProxy();

    String getProxyURL();

    String getProxyPort();


}
