package com.lorbevik.lorbevik;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Asks for a new Wi-Fi scan and lists the networks found.
 */
public class ListarWifi {

    private final WifiManager wifiManager;

    public ListarWifi(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public List<ScanResult> listar() {
        wifiManager.startScan();
        return wifiManager.getScanResults();
    }
}
