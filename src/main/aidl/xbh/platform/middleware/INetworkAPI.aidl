package xbh.platform.middleware;

import xbh.platform.middleware.entity.EntityNetworkSettings;
import xbh.platform.middleware.enums.EnumNetworkInterfaceItem;

interface INetworkAPI {
    EntityNetworkSettings getNetworkDetails();

    boolean setNetworkSettings(in EntityNetworkSettings settings);

    boolean getWiFiInterfaceState();

    boolean setWiFiInterfaceState(boolean value);

    boolean hasWiFiModule();

    boolean getEthernetInterfaceState();

    boolean setEthernetInterfaceState(boolean value);

    String getMacAddress(in EnumNetworkInterfaceItem item);

    void setGlobalProxy(String host, int port, in List<String> exclList);

    void closeGlobalProxy();
}
