/*
 * Wraps a middleware service's network API, reached over AIDL, behind this package's own types.
 * The constructor hands a listener to ApiApplication.getApi, and onConnected stores the service
 * handle in mSDKManager. Every method checks that handle first: before onConnected has run,
 * getters return null or false and the proxy methods do nothing. Interface kinds are converted
 * between NetworkInterfaceItem and EnumNetworkInterfaceItem by ordinal position, so both enums
 * must list their constants in the same order. Most methods catch RemoteException, print it and
 * return false or null, but setGlobalProxy and closeGlobalProxy pass it to the caller.
 */
package com.talrarex.sdk.Network;

import android.content.Context;
import android.os.RemoteException;

import com.talrarex.sdk.client.ApiApplication;
import com.talrarex.sdk.client.ServiceConnectListener;

import java.util.List;

import xbh.platform.middleware.IMiddleWareAidlInterface;
import xbh.platform.middleware.entity.EntityNetworkSettings;
import xbh.platform.middleware.enums.EnumNetworkInterfaceItem;

public class NetworkHelper {
    /**
     * Null until the listener's onConnected runs; every method reads it to decide whether the
     * remote call can be made.
     */
    private IMiddleWareAidlInterface mSDKManager;

    public NetworkHelper(Context context) {

        // The handle is only stored when onConnected fires, so a helper used right after
        // construction may still see a null mSDKManager.
        ApiApplication.getApi(new ServiceConnectListener() {
            @Override
            public void onConnected(IMiddleWareAidlInterface sdkManager) {
                mSDKManager = sdkManager;
            }
        });
    }

    /**
     * Returns null in three cases: not connected, the service returns no entity, or a
     * RemoteException. Otherwise it copies each entity field into a new NetworkSettingsObj.
     */
    public NetworkSettings getNetworkDetails() {
        NetworkSettingsObj networkSettingsObj = null;
        try {
            if (mSDKManager != null) {
                EntityNetworkSettings entityNetworkSettings = mSDKManager.getNetworkAPI().getNetworkDetails();
                if (entityNetworkSettings != null) {
                    networkSettingsObj = new NetworkSettingsObj();
                    // Maps by position, not by name. An entity value with ordinal 1 becomes
                    // NetworkInterfaceItem.values()[1], which is WIFI. An ordinal of 2 or more
                    // would throw ArrayIndexOutOfBoundsException, because NetworkInterfaceItem has
                    // only two constants.
                    networkSettingsObj.mNetworkInterfaceItem = NetworkInterfaceItem.values()[entityNetworkSettings.mNetworkInterfaceItem.ordinal()];
                    networkSettingsObj.mMacAddress = entityNetworkSettings.mMacAddress;
                    networkSettingsObj.mUseDHCP = entityNetworkSettings.mUseDHCP;
                    networkSettingsObj.mIPAddress = entityNetworkSettings.mIPAddress;
                    networkSettingsObj.mSubnetMask = entityNetworkSettings.mSubnetMask;
                    networkSettingsObj.DNS1 = entityNetworkSettings.DNS1;
                    networkSettingsObj.DNS2 = entityNetworkSettings.DNS2;
                    networkSettingsObj.mGateWay = entityNetworkSettings.mGateWay;
                    networkSettingsObj.mUseProxy = entityNetworkSettings.mUseProxy;
                    networkSettingsObj.mProxyURL = entityNetworkSettings.mProxyURL;
                    networkSettingsObj.mProxyPort = entityNetworkSettings.mProxyPort;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return networkSettingsObj;
    }

    /**
     * Builds a fresh entity from the caller's settings and returns the service's answer. A false
     * result can mean the service refused, it is not connected, or the remote call failed. When
     * connected, value and value.getInterface() must be non-null.
     */
    public boolean setNetworkSettings(NetworkSettings value) {

        try {
            if (this.mSDKManager != null) {
                EntityNetworkSettings entityNetworkSettings = new EntityNetworkSettings();
                // Reverse of the getNetworkDetails mapping: ETHERNET, ordinal 0, becomes
                // EnumNetworkInterfaceItem.values()[0].
                entityNetworkSettings.mNetworkInterfaceItem = EnumNetworkInterfaceItem.values()[value.getInterface().ordinal()];
                entityNetworkSettings.mMacAddress = value.getInterfaceMacAddress();
                entityNetworkSettings.mUseDHCP = value.getUseDHCP();
                entityNetworkSettings.mIPAddress = value.getIPAddress();
                entityNetworkSettings.mSubnetMask = value.getSubnetMask();
                entityNetworkSettings.DNS1 = value.getDNS1();
                entityNetworkSettings.DNS2 = value.getDNS2();
                entityNetworkSettings.mGateWay = value.getGateWay();
                entityNetworkSettings.mUseProxy = value.getUseProxy();
                entityNetworkSettings.mProxyURL = value.getProxyURL();
                entityNetworkSettings.mProxyPort = value.getProxyPort();
                return mSDKManager.getNetworkAPI().setNetworkSettings(entityNetworkSettings);
            } else {
                return false;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * False here covers both a disabled WiFi interface and a missing or failed service connection.
     */
    public boolean getWiFiInterfaceState() {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getNetworkAPI().getWiFiInterfaceState();
            } else {
                return false;
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Returns the service's success flag, or false when not connected or on RemoteException.
     */
    public boolean setWiFiInterfaceState(boolean value) {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getNetworkAPI().setWiFiInterfaceState(value);
            } else {
                return false;
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Returns false when not connected, so a device that has WiFi can still report false before
     * onConnected.
     */
    public boolean hasWiFiModule() {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getNetworkAPI().hasWiFiModule();
            } else {
                return false;
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * As with WiFi, false also stands for "not connected" or "remote call failed".
     */
    public boolean getEthernetInterfaceState() {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getNetworkAPI().getEthernetInterfaceState();
            } else {
                return false;
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setEthernetInterfaceState(boolean value) {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getNetworkAPI().setEthernetInterfaceState(value);
            } else {
                return false;
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when not connected or on RemoteException. The interface kind is mapped to the
     * service enum by ordinal, as in setNetworkSettings.
     */
    public String getMacAddress(NetworkInterfaceItem networkInterfaceItem) {
        try {
            if (mSDKManager == null) return null;
            return mSDKManager.getNetworkAPI().getMacAddress(EnumNetworkInterfaceItem.values()[networkInterfaceItem.ordinal()]);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Does nothing when not connected. RemoteException is thrown to the caller, so callers must
     * handle it.
     */
    public void setGlobalProxy(String host, int port, List<String> exclList) throws RemoteException {
        if (mSDKManager != null) mSDKManager.getNetworkAPI().setGlobalProxy(host, port, exclList);
    }

    /**
     * Does nothing when not connected. RemoteException reaches the caller, unlike in the boolean
     * methods.
     */
    public void closeGlobalProxy() throws RemoteException {
        if (mSDKManager != null) mSDKManager.getNetworkAPI().closeGlobalProxy();
    }



}
