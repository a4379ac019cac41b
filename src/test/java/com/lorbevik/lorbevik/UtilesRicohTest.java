/*
 * Exercises UtilesRicoh against Robolectric's shadow Wi-Fi and connectivity services of the test
 * application. red fakes scan results, and ultimaRed reads back the configuration that the shadow
 * recorded as last enabled, so each test drives connectToAP and then inspects the SSID, key and
 * key-management bits it produced. Retry timing is checked by moving the main looper's clock
 * forward with idleFor, and the WIFI log tag shows the retry and give-up messages. Two more tests
 * cover the security label taken from a scan's capability string and the search for a connected
 * mobile network.
 */
package com.lorbevik.lorbevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiManager;

/** The 360 camera's Wi-Fi, with Robolectric's Wi-Fi and connectivity services as the device's. */
@RunWith(RobolectricTestRunner.class)
public class UtilesRicohTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final ConnectivityManager conectividad = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
    private final ShadowWifiManager wifi = shadowOf((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE));
    /**
     * Built after the fields above and from the same application, so it uses the same shadowed
     * services that the tests set up.
     */
    private final UtilesRicoh ricoh = new UtilesRicoh(ctx);

    private static ScanResult red(String ssid, String capacidades) {
        ScanResult red = new ScanResult();
        red.SSID = ssid;
        red.capabilities = capacidades;
        return red;
    }

    /** The configuration that the last connectToAP added and enabled. */
    private WifiConfiguration ultimaRed() {
        // getLastEnabledNetwork gives the network id and the enableNetwork disableOthers flag as a
        // pair. It is null until some network has been enabled, so this throws
        // NullPointerException before then.
        return wifi.getWifiConfiguration(wifi.getLastEnabledNetwork().first);
    }

    @Test
    public void seUneALaCamaraConSuClaveYLigaElProcesoASuRed() {
        // With an empty SSID, connectToAP chooses the camera network from the scan. The expected
        // key 12345678 is the run of digits in its SSID.
        wifi.setScanResults(Arrays.asList(red("Invitados", "[ESS]"), red("THETAYP12345678.OSC", "[WPA2-PSK-CCMP][ESS]")));
        ricoh.connectToAP("", "", 1);
        assertEquals(1, shadowOf(conectividad).getNetworkCallbacks().size());
        // At this point only a network callback is registered and no configuration is enabled. The
        // test then fires onAvailable by hand.
        assertNull(wifi.getLastEnabledNetwork());

        Network camara = ShadowNetwork.newInstance(360);
        // After onAvailable the process is bound to that network and the WPA configuration is
        // enabled.
        shadowOf(conectividad).getNetworkCallbacks().iterator().next().onAvailable(camara);
        assertSame(camara, conectividad.getBoundNetworkForProcess());
        // SSIDs and keys are stored wrapped in double quotes, as WifiConfiguration takes ASCII
        // values.
        assertEquals("\"THETAYP12345678.OSC\"", ultimaRed().SSID);
        assertEquals("\"12345678\"", ultimaRed().preSharedKey);
        assertTrue(ultimaRed().allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));
        // The disableOthers flag was true, so the other networks were asked to be disabled.
        assertTrue(wifi.getLastEnabledNetwork().second);
    }

    @Test
    public void redesAbiertasYWepSeAnadenYActivan() {
        wifi.setScanResults(Arrays.asList(red("Invitados", "[ESS]"), red("Antigua", "[WEP][ESS]")));
        // A named open network is added and enabled straight away, with no callback, and its key
        // management is NONE.
        ricoh.connectToAP("Invitados", "", 1);
        assertEquals("\"Invitados\"", ultimaRed().SSID);
        assertTrue(ultimaRed().allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));

        ricoh.connectToAP("Antigua", "clave", 1);
        assertEquals("\"Antigua\"", ultimaRed().SSID);
        // WEP keeps the quoted password in the first WEP key slot.
        assertEquals("\"clave\"", ultimaRed().wepKeys[0]);
        assertTrue(wifi.isNetworkEnabled(wifi.getLastEnabledNetwork().first));
    }

    @Test
    public void sinLaRedVuelveAIntentarloCada4sHastaElUltimoIntento() {
        wifi.setScanResults(new ArrayList<>());
        ricoh.connectToAP("Invitados", "", 3);
        // Trace with 3 attempts: attempt two at 4 s still sees the empty scan, because the network
        // is added only after this idle. Attempt three at 8 s finds it, so nothing is enabled at 7
        // s and it is enabled at 8 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        wifi.setScanResults(Arrays.asList(red("Invitados", "[ESS]")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(wifi.getLastEnabledNetwork());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("\"Invitados\"", ultimaRed().SSID);

        // Clears the log so that messages from the first part don't count.
        ShadowLog.clear();
        wifi.setScanResults(new ArrayList<>());
        ricoh.connectToAP("Otra", "", 2);
        // With 2 attempts and no network, 20 s is well past the last retry. The WIFI log then
        // holds exactly one retry message and one give-up message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        List<String> mensajes = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WIFI"))
            mensajes.add(item.msg);
        assertEquals(Arrays.asList("No se ha conectado. Intento 2", "No se pudo conectar2"), mensajes);
    }

    @Test
    public void laSeguridadSeTomaDeEapAPskAWep() {
        // Precedence is EAP, then PSK, then WEP, whatever their order in the string. With none of
        // them the network is OPEN.
        assertEquals("EAP", ricoh.getScanResultSecurity(red("a", "[WEP][WPA2-PSK][WPA2-EAP-CCMP]")));
        assertEquals("PSK", ricoh.getScanResultSecurity(red("a", "[WEP][WPA-PSK-TKIP]")));
        assertEquals("WEP", ricoh.getScanResultSecurity(red("a", "[WEP][ESS]")));
        assertEquals("OPEN", ricoh.getScanResultSecurity(red("a", "[ESS]")));
    }

    @Test
    public void encuentraLaRedMovilConectada() {
        // Drops Robolectric's default networks so that only the ones added here are seen.
        shadowOf(conectividad).clearAllNetworks();
        shadowOf(conectividad).addNetwork(ShadowNetwork.newInstance(1),
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(conectividad).addNetwork(ShadowNetwork.newInstance(2),
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        // A connected Wi-Fi network and a disconnected mobile one both give null.
        assertNull(ricoh.getNetworkMovil());

        Network movil = ShadowNetwork.newInstance(3);
        shadowOf(conectividad).addNetwork(movil,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertSame(movil, ricoh.getNetworkMovil());
    }
}
