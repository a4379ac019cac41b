/*
 * Connects to a Wi-Fi access point found in a scan, and offers static helpers that rotate, scale
 * and invert bitmaps and remap them between polar and rectangular layouts. connectToAP reads the
 * scan results and may swap in an SSID matching the THETAYP pattern, with a password cut from it.
 * It then configures that network by its reported security, retrying through a Handler after four
 * seconds while attempts remain. In the PSK path, the callback fired once the requested network is
 * available binds the process to it and stores getNetworkMovil's result in a field. The image
 * helpers share no state: convertPolarToSquareLogo samples through getPixel and interpolateColors,
 * then calls rotateBitmap and scaleBitmap.
 */
package com.lorbevik.lorbevik;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Handler;
import android.util.Log;

import java.util.List;

public class UtilesRicoh {

    /**
     * Latest scan results; connectToAP replaces them at the start of every call and again before
     * it schedules a retry.
     */
    private List<ScanResult> results;
    /**
     * Passphrase of the last PSK request, set just before the WifiNetworkSpecifier is built.
     */
    private String wifiPass;
    private Network networkInicial = null;
    /**
     * Set later, in the PSK onAvailable callback, so it stays null until a requested network comes
     * up; it is null again if no connected mobile network exists at that moment.
     */
    private Network networkMovil;

    Context context;

    public UtilesRicoh (Context context){
        this.context = context;
    }
    /**
     * nIntentos counts the calls still allowed, this one included; a value of 3 gives this attempt
     * plus at most two retries, four seconds apart. Both strings are overwritten when a scan
     * result matches the THETAYP pattern.
     */
    public void connectToAP(String networkSSID, String networkPass, int nIntentos) {

        WifiConfiguration conf = new WifiConfiguration();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        results = wifiManager.getScanResults();
        //Aqui modificamos el valor de networkSSID y pass si encontramos alguna que coincida con el patrón de ricoh Theta
        for(ScanResult result : results) {
            Log.d("SSID",result.SSID);
            // The first match wins, and its password is the eight digits after the seven-character
            // prefix, so THETAYP12345678.OSC yields 12345678.
            if(result.SSID.matches("THETAYP\\d{8}.OSC")){
                networkSSID = result.SSID;
                networkPass = networkSSID.substring(7,15);
                Log.d("SSID","Eligida: "+networkSSID);
                Log.d("PASS","Elegida: "+networkPass);
                break;
            }
        }

        boolean encontrada = false;
        // Every scan result with the requested SSID runs this branch, so several access points
        // sharing that SSID each set up a configuration. Any match counts as found whatever its
        // security, EAP included, even though EAP configures nothing.
        for (ScanResult result : results) {
            if (result.SSID.equals(networkSSID)) {
                String Security = getScanResultSecurity(result);

                if (Security.equals("PSK")) {
                    // WifiConfiguration needs the SSID and key wrapped in double quotes; conf is
                    // only added to WifiManager inside the callback, after the specifier request
                    // succeeds.
                    conf.SSID = "\"" + networkSSID + "\"";
                    conf.preSharedKey = "\"" + networkPass + "\"";
                    conf.hiddenSSID = true;
                    conf.status = WifiConfiguration.Status.ENABLED;
                    conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                    conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                    conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                    conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                    conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                    conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                    conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);

                    wifiPass = networkPass;
                    // The specifier takes the raw SSID and passphrase without quotes and limits
                    // the request to that exact network.
                    WifiNetworkSpecifier specifier = new WifiNetworkSpecifier.Builder()
                            .setSsid(networkSSID)
                            .setWpa2Passphrase(wifiPass)
                            .build();

                    NetworkRequest request = new NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                            .setNetworkSpecifier(specifier)
                            .build();

                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);



                    // The callback runs later, after connectToAP has returned, so nothing it sets
                    // is visible to this call.
                    connectivityManager.requestNetwork(request, new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            // do success processing here..
                            super.onAvailable(network);
                            // Binding routes this process's default traffic through the requested
                            // Wi-Fi network, so later sockets use it instead of another default
                            // network.
                            connectivityManager.bindProcessToNetwork(network);
                            wifiManager.enableNetwork(wifiManager.addNetwork(conf), true);
                            networkMovil = getNetworkMovil();
                        }

                    });
                }

                // Tested apart from the PSK branch above; only one of the three can match, because
                // getScanResultSecurity returns a single label.
                if (Security.equalsIgnoreCase("OPEN")) {
                    //Request Access to open WIFI
                    conf.SSID = "\"" + networkSSID + "\"";
                    conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    wifiManager.enableNetwork(wifiManager.addNetwork(conf), true);
                    wifiManager.setWifiEnabled(true);
                } else {
                    if (Security.equalsIgnoreCase("WEP")) {
                        //Request and Access to WEP WIFI
                        conf.SSID = "\"".concat(networkSSID).concat("\"");
                        // A quoted WEP key is read by WifiConfiguration as ASCII; slot 0 holds it
                        // and is also chosen as the transmit key.
                        conf.wepKeys[0] = "\"".concat(networkPass).concat("\"");
                        conf.wepTxKeyIndex = 0;
                        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                        conf.allowedGroupCiphers.set(0);
                        wifiManager.enableNetwork(wifiManager.addNetwork(conf), true);
                        wifiManager.setWifiEnabled(true);
                    }
                }
                encontrada = true;
            }
        }
            // A retry happens only when no scan result carried the SSID. results is refreshed from
            // ListarWifi first, though the next call reads WifiManager's results again at its
            // start.
            if (!encontrada && nIntentos > 1) {
                Log.d("WIFI","No se ha conectado. Intento "+nIntentos);
                results = new ListarWifi(context).listar();

                // Final copies are needed because the anonymous Runnable can only capture
                // effectively final variables, and both parameters were reassigned above.
                final String networkSSIDFinal = networkSSID;
                final String networkPassFinal = networkPass;

                // new Handler() binds to the calling thread's Looper, so connectToAP must run on a
                // thread that has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //Aqui pedimos que se escanee la RICOH
                        connectToAP(networkSSIDFinal, networkPassFinal, nIntentos - 1);
                    }
                }, 4000);
            }else if(!encontrada && nIntentos <=1){
                // All attempts are used up with no match, and nothing is reported back to the
                // caller.
                Log.d("WIFI","No se pudo conectar2");
            }
    }


    /**
     * Determines the security type of a WIFI network from the capabilities string of the ScanResult.
     *
     * @param scanResult
     * @return "EAP", "PSK", "WEP" or "OPEN"
     */
    public String getScanResultSecurity(ScanResult scanResult) {

        final String cap = scanResult.capabilities;
        final String[] securityModes = {"WEP", "PSK", "EAP"};
        // Labels are tried in the order EAP, PSK, WEP, so the first substring found wins.
        // [WPA2-PSK-CCMP][ESS] gives PSK, and a string holding both PSK and EAP gives EAP.
        for (int i = securityModes.length - 1; i >= 0; i--) {
            if (cap.contains(securityModes[i])) {
                return securityModes[i];
            }
        }

        return "OPEN";
    }

    /**
     * Returns the first network that reports the mobile type and is connected or connecting, or
     * null if none does; the active network is only printed and plays no part in the choice.
     */
    public Network getNetworkMovil(){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null) {
            System.out.println("Conexión activa: " + activeNetwork.toString());
        }

        Network[] allNets = cm.getAllNetworks();
        for (Network net : allNets) {
            NetworkInfo info = cm.getNetworkInfo(net);
            Log.d("NetworkInfo", info.toString());

            if ((info.getType() == ConnectivityManager.TYPE_MOBILE)&& info.isConnectedOrConnecting()) {
                return net;
            }
        }
        return null;
    }


    /**
     * A half turn keeps the width and height, and filtering is enabled.
     */
    public static Bitmap rotateBitmap180(Bitmap original) {
        Matrix matrix = new Matrix();
        matrix.postRotate(180);

        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    /**
     * Stretches to exactly the given size, so the aspect ratio is not kept.
     */
    public static Bitmap resizeBitmap(Bitmap original, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(original, newWidth, newHeight, true);
    }

    /**
     * Moves the origin to the centre and makes y point up; ancho / 2 and alto / 2 are integer
     * divisions. With 400x300, pixel (0, 0) becomes (-200, 150) and (200, 150) becomes (0, 0).
     */
    public static double[] convertirCoordenadas(double x, double y, int ancho, int alto) {
        double xConvert = x - ancho / 2;
        double yConvert = alto / 2- y;

        return new double[]{xConvert, yConvert};
    }


    /**
     * Scatters each source pixel to a computed destination: its column sets an angle and its row
     * sets a distance from the centre. A destination hit by several source pixels keeps the last
     * one written, with x in the outer loop. Pixels never hit stay transparent, as a new ARGB_8888
     * bitmap starts that way.
     */
    static Bitmap polarToRectangular(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] polarPixels = new int[width * height];

        source.getPixels(polarPixels, 0, width, 0, 0, width, height);
        int[] rectangularPixels = new int[width * height];
        Bitmap rectangularBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                double[] coords = convertirCoordenadas(x, y, width, height);
                double xConvert = coords[0];
                double yConvert = coords[1];

                double theta;
                // A full width spans 2π, so in a 400-wide bitmap x = 300 gives xConvert 100 and
                // phi π/2. For phi of 0 or more, the branches fold it into a reference angle
                // between 0 and π/2; phi = 3π/4 gives theta π/4.
                double phi = xConvert / width * 2 * Math.PI;
                if(phi>=3 * Math.PI / 2){
                    theta= (2*Math.PI)-phi;
                }else if (phi>=Math.PI){
                    theta= phi-Math.PI ;
                }else if(phi>=Math.PI/2) {
                    theta = Math.PI - phi;
                }else{
                    theta = phi;
                }


                double mTheta = Math.tan(theta);

                int halfW = width / 2;
                int halfH = height / 2;
                // Half the larger side, but less than the shorter side, so that the circle of
                // radius r/2 stays inside the bitmap; a 400x300 bitmap gives r = 200, a 400x200
                // one r = 199 and a 400x100 one r = 99.
                double r = Math.min(Math.max(halfW, halfH), Math.min(width, height) - 1);


                // The row offset scaled to the radius. With height 300 and r 200, yConvert = 150
                // gives rho = 100, so |rho| never exceeds r/2 and every pixel lands inside.
                double rho = (float) (yConvert / ((float) height)) * r;
                // The offsets use the folded angle, and the quadrant test below restores their
                // signs relative to the centre.
                double deltaX = -(rho * Math.sin(theta));
                double deltaY= (rho * Math.cos(theta));
                int finalX;
                int finalY;
                if (phi >= 3 * Math.PI / 2) {
                    finalX = (int) (halfW - deltaX);
                    finalY = (int) (halfH - deltaY);
                } else if (phi >= Math.PI) {
                    finalX = (int) (halfW - deltaX);
                    finalY = (int) (halfH + deltaY);
                } else if (phi >= Math.PI/2) {
                    finalX = (int) (halfW + deltaX);
                    finalY = (int) (halfH + deltaY);
                } else {
                    finalX = (int) (halfW + deltaX);
                    finalY = (int) (halfH - deltaY);
                }

                // The int casts above drop the fraction, so destinations are floored, not rounded.
                rectangularBitmap.setPixel(finalX, finalY, source.getPixel(x, y));
            }
        }

        return rectangularBitmap;
    }





    /**
     * Keeps each pixel's alpha and replaces each colour channel c with 255 - c, so (255, 10, 200,
     * 0) becomes (255, 245, 55, 255). The copy uses the source's pixel configuration.
     */
    public static Bitmap invertBitmap(Bitmap source) {
        Bitmap inverted = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        int height = source.getHeight();
        int width = source.getWidth();

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixelColor = source.getPixel(x, y);
                int invertedPixel = Color.argb(Color.alpha(pixelColor), 255 - Color.red(pixelColor), 255 - Color.green(pixelColor), 255 - Color.blue(pixelColor));
                inverted.setPixel(x, y, invertedPixel);
            }
        }

        return inverted;
    }

    /**
     * Unwraps a ring around the centre into a width-by-width square. Row j sets the angle,
     * starting at π/2 and turning once fully over the rows; column i sets the radius, from zero to
     * just under half the shorter side. For a 400x300 source, factorRadio is 150 / 400 = 0.375 and
     * column 399 samples radius 149.625. Samples outside the source come back as 0, which is
     * transparent. The result is then turned a quarter and stretched to alto wide by 500 high.
     */
    public static Bitmap convertPolarToSquareLogo(Bitmap bitmap, int alto) {
        int Radio_interno=0;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap cartesianImage = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        int[] rgbPixelData = new int[width * width];
        int[] polarImgArraySource = new int[width * height];
        bitmap.getPixels(polarImgArraySource, 0, width, 0, 0, width, height);
        double distX = width / 2.0;
        double distY = height / 2.0;
        double alpha = 0;

        /** We define a factor, so that we get one circular displacement*/
        double factorAngle = (Math.PI * 2) / width;
        double factorRadio = (Math.min(distX, distY) - Radio_interno) / width;

        for (int j = 0; j < width; j++) {
            for (int i = 0; i < width; i++) {
                alpha = Math.PI/2 + j*factorAngle;
                double radio = Radio_interno + i * factorRadio;
                /**calculate the new source pixel coordinate (floating-point)*/
                double xOrigen = distX + (radio * Math.cos(alpha));
                double yOrigen = distY + (radio * Math.sin(alpha));
                /**get the rgb-pixel-value out of the old-pixels array*/
                int rgbPixel = getPixel(polarImgArraySource, width, height, xOrigen, yOrigen);
                /**asign the value to the rgbPixelData array*/
                rgbPixelData[j * (width) + i] = rgbPixel;
            }
        }

        // Copies row by row with stride width, matching the j * width + i layout filled above.
        cartesianImage.setPixels(rgbPixelData, 0, width, 0, 0, width, width);

        /**Rotar la imagen 90 grados en sentido antihorario*/
        cartesianImage = rotateBitmap(cartesianImage, -90);

        /**Escalar imagen*/
        cartesianImage= scaleBitmap(cartesianImage,alto,500);
        return cartesianImage;
    }

    /**
     * Bilinear sampling: blends the four neighbours of (x, y) across, then down. With x = 10.25
     * the result is 75% column 10 and 25% column 11. If any neighbour falls outside the image, 0
     * is returned; whole-number coordinates make low and high equal, so that pixel comes back
     * unchanged.
     */
    static int getPixel(int[] imgArray, int width, int height, double x, double y) {
        int rgbPixel = 0;
        int xlow = (int) Math.floor(x);
        int xhigh = (int) Math.ceil(x);
        int ylow = (int) Math.floor(y);
        int yhigh = (int) Math.ceil(y);
        double xdiff, ydiff;
        int lowhigh, highlow, highhigh, pixel1, pixel2, pixel3, pixel4, pixel1and2, pixel3and4;
        if (xlow >= 0 && xhigh < width && ylow >= 0 && yhigh < height) {
            xdiff = x - xlow;
            ydiff = y - ylow;
            lowhigh = ylow * width + xhigh;
            highlow = yhigh * width + xlow;
            highhigh = yhigh * width + xhigh;
            pixel1 = imgArray[ylow * width + xlow];
            pixel2 = imgArray[lowhigh];
            pixel3 = imgArray[highlow];
            pixel4 = imgArray[highhigh];
            pixel1and2 = interpolateColors(pixel1, pixel2, xdiff);
            pixel3and4 = interpolateColors(pixel3, pixel4, xdiff);
            rgbPixel = interpolateColors(pixel1and2, pixel3and4, ydiff);
        }
        return rgbPixel;
    }

    /**
     * A 90-degree turn swaps width and height, so a non-square source comes back with its sides
     * exchanged.
     */
    static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Each axis is scaled on its own, so a 400x400 source into 300x500 uses factors 0.75 and 1.25
     * and the aspect ratio changes; FILTER_BITMAP_FLAG smooths the sampling.
     */
    public static Bitmap scaleBitmap(Bitmap source, int targetWidth, int targetHeight) {
        Bitmap scaledBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);

        float scaleWidth = (float) targetWidth / source.getWidth();
        float scaleHeight = (float) targetHeight / source.getHeight();

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleWidth, scaleHeight, 0, 0);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(source, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        return scaledBitmap;
    }


    /**
     * Blends two ARGB colours channel by channel: xdiff 0 gives num1 and 1 gives num2. Each
     * channel is truncated, so red 101 and 200 at 0.5 give 150. Values of xdiff outside 0 to 1 are
     * not clamped.
     */
    static int interpolateColors(int num1, int num2, double xdiff) {
        int resultColor = num1;
        int a1, r1, g1, b1;
        int a2, r2, g2, b2;
        a1 = (num1 >> 24) & 0xff;
        r1 = (num1 >> 16) & 0xff;
        g1 = (num1 >> 8) & 0xff;
        b1 = num1 & 0xff;
        a2 = (num2 >> 24) & 0xff;
        r2 = (num2 >> 16) & 0xff;
        g2 = (num2 >> 8) & 0xff;
        b2 = num2 & 0xff;
        resultColor = ((int) ((a1 * (1 - xdiff)) + (a2 * xdiff))) << 24
                | ((int) ((r1 * (1 - xdiff)) + (r2 * xdiff))) << 16
                | ((int) ((g1 * (1 - xdiff)) + (g2 * xdiff))) << 8
                | ((int) ((b1 * (1 - xdiff)) + (b2 * xdiff)));
        return resultColor;
    }


}
