/*
 * Sets up the shadowed ConnectivityManager and TelephonyManager and checks what NetworkUtils
 * reports with no network, with no Wi-Fi entry, on Wi-Fi, and on mobile with several radio types.
 * Every test starts from noNetwork(), which leaves no active network and both types present but
 * disconnected; connect() then makes one type active and connected.
 */
package com.calrolin.utils.varnamala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    private Context context;
    private ShadowConnectivityManager connectivity;

    @Before
    public void noNetwork() {
        context = RuntimeEnvironment.getApplication();
        connectivity = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // A null active network is the no-connection case for both connection checks.
        connectivity.setActiveNetworkInfo(null);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, false));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, false));
    }

    private static NetworkInfo info(int type, boolean connected) {
        // The subtype is always 0 and the network always available; only the state and the
        // connected flag change.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
    }

    private void connect(int type) {
        NetworkInfo info = info(type, true);
        // Sets the info both as active and under its type, so checks that read either source
        // agree.
        connectivity.setActiveNetworkInfo(info);
        connectivity.setNetworkInfo(type, info);
    }

    @Test
    public void withoutNetworkNothingIsConnected() {
        assertFalse(NetworkUtils.checkInternetConnection(context));
        assertFalse(NetworkUtils.checkInternetConnection1(context));
        assertFalse(NetworkUtils.isWifiConnected(context));
        assertEquals(NetworkUtils.NETWORK_TYPE.TYPE_NOT_CONNECTED, NetworkUtils.getNetworkType(context));
    }

    @Test
    public void aDeviceWithoutWifiIsNotOnWifi() {
        // With the Wi-Fi entry removed, the check must return false rather than fail.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        assertFalse(NetworkUtils.isWifiConnected(context));
    }

    @Test
    public void wifiIsConnectedAndWinsTheType() {
        connect(ConnectivityManager.TYPE_WIFI);
        // Mobile is connected too, but Wi-Fi is the active network and the type reported is Wi-Fi.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, true));
        assertTrue(NetworkUtils.checkInternetConnection(context));
        assertTrue(NetworkUtils.isWifiConnected(context));
        assertEquals(NetworkUtils.NETWORK_TYPE.TYPE_WIFI, NetworkUtils.getNetworkType(context));
    }

    @Test
    public void mobileIsConnectedAndClassedByItsRadio() {
        connect(ConnectivityManager.TYPE_MOBILE);
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The mobile NetworkInfo keeps subtype 0, so the 2G, 3G and 4G results asserted here
        // depend only on the telephony network type set: EDGE, HSPA or LTE.
        shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        // checkInternetConnection1 is the connection check exercised on mobile; without a network,
        // both checks are false.
        assertTrue(NetworkUtils.checkInternetConnection1(context));
        assertFalse(NetworkUtils.isWifiConnected(context));
        assertEquals(NetworkUtils.NETWORK_TYPE.TYPE_4G, NetworkUtils.getNetworkType(context));
        shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_EDGE);
        assertEquals(NetworkUtils.NETWORK_TYPE.TYPE_2G, NetworkUtils.getNetworkType(context));
        shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_HSPA);
        assertEquals(NetworkUtils.NETWORK_TYPE.TYPE_3G, NetworkUtils.getNetworkType(context));
    }
}
