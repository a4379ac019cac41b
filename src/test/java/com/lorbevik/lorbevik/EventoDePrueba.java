/*
 * Rebuilds the event from the shipped assets file on every call, so no test sees another's
 * changes, and wraps an event in the intent extras the screens read.
 */
package com.lorbevik.lorbevik;

import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** The event that the app ships, with the keys that a test changes. */
final class EventoDePrueba {

    /**
     * Arguments alternate key and value, each pair adding or replacing a key; an odd count throws
     * at the last key.
     */
    static JSONObject json(Object... claveValor) throws Exception {
        JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get("src/main/assets/evento.json")), StandardCharsets.UTF_8));
        for (int i = 0; i < claveValor.length; i += 2)
            json.put((String) claveValor[i], claveValor[i + 1]);
        return json;
    }

    static Eventos con(Object... claveValor) throws Exception {
        return new Eventos().llenar(json(claveValor));
    }

    static Intent intent(Class<?> pantalla, Eventos evento) {
        // The image extra is empty, unlike the logempresa.png MainActivity sends.
        return new Intent(RuntimeEnvironment.getApplication(), pantalla).putExtra("evento", evento).putExtra("image", "");
    }
}
