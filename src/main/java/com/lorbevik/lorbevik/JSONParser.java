/*
 * Builds a form-encoded string from a map of fields, sends it to a URL as a POST body or as a GET
 * query, and parses the whole response, error bodies included, as one JSON object. Any exception
 * along the way, a null map included, is logged under the app's tag and turns into a null result.
 */
package com.lorbevik.lorbevik;

import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Sends form fields to a script and reads its JSON answer.
 */
public class JSONParser {

    /**
     * POST sends the params in the body and GET in the query, both form-encoded. Returns null when
     * the request or the parse fails.
     */
    public JSONObject makeHttpRequest(String url, String method, HashMap<String, String> params) {
        try {
            StringBuilder campos = new StringBuilder();
            // Pairs are joined with '&' in the map's iteration order, and a null value is sent as
            // empty, so {a=1, b=null} becomes a=1&b=.
            for (Map.Entry<String, String> campo : params.entrySet()) {
                if (campos.length() > 0)
                    campos.append('&');
                campos.append(URLEncoder.encode(campo.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(campo.getValue() == null ? "" : campo.getValue(), "UTF-8"));
            }
            boolean post = method.equals("POST");
            // Only a non-POST request with at least one field gets '?' and the fields appended.
            HttpURLConnection conexion = (HttpURLConnection) new URL(post || campos.length() == 0 ? url : url + "?" + campos).openConnection();
            conexion.setRequestMethod(method);
            if (post) {
                conexion.setDoOutput(true);
                conexion.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The body is written and closed before getResponseCode, which sends the request
                // and waits for the answer.
                try (OutputStream out = conexion.getOutputStream()) {
                    out.write(campos.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // Codes of 400 and above read the error stream, so a JSON error body is still parsed.
            InputStream in = conexion.getResponseCode() < 400 ? conexion.getInputStream() : conexion.getErrorStream();
            try (Scanner lector = new Scanner(in, "UTF-8")) {
                // The \A delimiter matches only the start of input, so next() returns the whole
                // body; an empty body throws and ends in null.
                return new JSONObject(lector.useDelimiter("\\A").next());
            } finally {
                conexion.disconnect();
            }
        } catch (Exception e) {
            Log.e(MainActivity.LOG_TAG, "Error en " + url + ": " + e);
            return null;
        }
    }
}
