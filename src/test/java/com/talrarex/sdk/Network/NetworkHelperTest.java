/*
 * Checks NetworkHelper against the middleware panel that TestPanel.connect reaches. Each test
 * either writes values through the helper and reads them back through it, or compares the helper's
 * answer with a direct INetworkAPI call. The @Before method builds the helper first and then idles
 * the main looper, so the application's bind completes before any test body runs. Most values come
 * back as strings, so the proxy flag and port are compared as text.
 */
package com.talrarex.sdk.Network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talrarex.sdk.TestPanel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import xbh.platform.middleware.INetworkAPI;
import xbh.platform.middleware.enums.EnumNetworkInterfaceItem;

@RunWith(RobolectricTestRunner.class)
public class NetworkHelperTest {
    private NetworkHelper network;
    /**
     * Held so that expected values come from the middleware itself rather than from the helper
     * under test.
     */
    private INetworkAPI middleware;

    @Before
    public void connect() throws Exception {
        network = new NetworkHelper(RuntimeEnvironment.getApplication());
        middleware = TestPanel.connect().getNetworkAPI();
    }

    /** Every field crosses to the middleware and back. */
    @Test
    public void detailsSetAndReadBack() {
        NetworkSettingsObj settings = new NetworkSettingsObj();
        settings.mNetworkInterfaceItem = NetworkInterfaceItem.WIFI;
        settings.mMacAddress = "mac";
        settings.mUseDHCP = true;
        settings.mIPAddress = "ip";
        settings.mSubnetMask = "mask";
        settings.DNS1 = "dns1";
        settings.DNS2 = "dns2";
        settings.mGateWay = "gateway";
        settings.mUseProxy = "useProxy";
        settings.mProxyURL = "proxyURL";
        settings.mProxyPort = "proxyPort";
        assertTrue(network.setNetworkSettings(settings));

        NetworkSettings details = network.getNetworkDetails();
        assertEquals(NetworkInterfaceItem.WIFI, details.getInterface());
        assertEquals("mac", details.getInterfaceMacAddress());
        assertTrue(details.getUseDHCP());
        // The eight string fields are joined with single spaces so that one assertion covers them
        // all. A dropped or swapped field moves a word; for example, a null gateway would read
        // "null" in its place.
        assertEquals("ip mask dns1 dns2 gateway useProxy proxyURL proxyPort", String.join(" ", details.getIPAddress(),
                details.getSubnetMask(), details.getDNS1(), details.getDNS2(), details.getGateWay(),
                details.getUseProxy(), details.getProxyURL(), details.getProxyPort()));
    }

    @Test
    public void wifiAndEthernetStatesAndTheWifiModule() {
        assertTrue(network.setWiFiInterfaceState(true));
        assertTrue(network.getWiFiInterfaceState());
        assertTrue(network.setEthernetInterfaceState(false));
        assertFalse(network.getEthernetInterfaceState());
        assertTrue(network.hasWiFiModule());
    }

    /** Each interface type is asked for by its middleware twin of the same ordinal. */
    @Test
    public void macAddressPerInterface() throws Exception {
        for (NetworkInterfaceItem item : NetworkInterfaceItem.values()) {
            // The helper's enum is mapped onto EnumNetworkInterfaceItem by ordinal, so both enums
            // must list their interfaces in the same order. The middleware's own answer is the
            // expected value.
            assertEquals(middleware.getMacAddress(EnumNetworkInterfaceItem.values()[item.ordinal()]),
                    network.getMacAddress(item));
        }
        // The two addresses differ, so the loop above would fail if an interface were sent to the
        // middleware as the other one.
        assertNotEquals(network.getMacAddress(NetworkInterfaceItem.ETHERNET), network.getMacAddress(NetworkInterfaceItem.WIFI));
    }

    @Test
    public void globalProxySetAndClosed() throws Exception {
        network.setGlobalProxy("proxy.invalid", 3128, Collections.singletonList("localhost"));
        NetworkSettings details = network.getNetworkDetails();
        // A global proxy shows up in the ordinary details: the flag reads "true" and the port
        // comes back as the text "3128".
        assertEquals("true proxy.invalid 3128",
                String.join(" ", details.getUseProxy(), details.getProxyURL(), details.getProxyPort()));
        network.closeGlobalProxy();
        details = network.getNetworkDetails();
        // After closing, the flag is the text "false", and the URL and port are null rather than
        // empty.
        assertEquals("false", details.getUseProxy());
        assertNull(details.getProxyURL());
        assertNull(details.getProxyPort());
    }
}
