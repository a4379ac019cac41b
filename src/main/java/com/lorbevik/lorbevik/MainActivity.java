package com.lorbevik.lorbevik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Start of the app: fills the event from the settings JSON shipped in the assets and opens the
 * pre-print screen, which hands the event back as its result.
 */
public class MainActivity extends Activity {

    public static final String LOG_TAG = "LORBEVIK";

    Eventos evento = new Eventos();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (InputStream in = getAssets().open("evento.json")) {
            evento.llenar(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
        } catch (Exception e) {
            Log.e(LOG_TAG, "No se pudo leer el evento", e);
        }
        Intent intent = new Intent(this, PreimpresionActivity.class);
        intent.putExtra("evento", evento);
        intent.putExtra("image", "logempresa.png");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.hasExtra("evento"))
            evento = data.getParcelableExtra("evento");
        Log.d(LOG_TAG, "Resultado: " + resultCode);
    }
}
