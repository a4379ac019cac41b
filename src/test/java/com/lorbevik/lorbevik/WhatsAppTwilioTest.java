/*
 * Sends WhatsApp messages through WhatsAppTwilio to the local test server and checks what the
 * upload script recorded. Each test writes photo files into a temporary folder and calls enviar.
 * It then polls whatsapp/mensajes.txt, one JSON object per line, for the line that carries this
 * run's phone. The stored fields and uploaded files are compared with what was sent, first for a
 * photo with a landing page and a 360 file, then for a plain photo.
 */
package com.lorbevik.lorbevik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppTwilioTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    /** A phone of this run's own, so that messages of earlier runs don't count. */
    private final String telefono = "+346" + System.nanoTime() % 100000000;

    @Before
    public void servidor() throws Exception {
        ServidorDePrueba.arrancar();
    }

    /** The message that the upload script recorded for this phone. */
    private static JSONObject mensajePara(String telefono) throws Exception {
        Path mensajes = ServidorDePrueba.CARPETA.resolve("whatsapp/mensajes.txt");
        // A one-element array, because the lambda below cannot assign to a captured local
        // variable.
        JSONObject[] encontrado = {null};
        ServidorDePrueba.esperar(() -> {
            try {
                List<String> lineas = Files.readAllLines(mensajes, StandardCharsets.UTF_8);
                // If several lines carry the phone, the last one is kept.
                for (String linea : lineas)
                    if (new JSONObject(linea).getString("telefono").equals(telefono))
                        encontrado[0] = new JSONObject(linea);
            } catch (Exception e) {
                // not written yet
            }
            // An unreadable file or a half-written line throws and leaves the result null, so
            // esperar keeps polling. After 30 s without a match, null is returned.
            return encontrado[0] != null;
        });
        return encontrado[0];
    }

    private File fichero(String nombre, String contenido) throws Exception {
        File fichero = carpeta.newFile(nombre);
        Files.write(fichero.toPath(), contenido.getBytes(StandardCharsets.UTF_8));
        return fichero;
    }

    @Test
    public void conFoto360LlegaConLaPaginaYElFichero360() throws Exception {
        File foto = fichero("foto-360-a.jpg", "foto del evento");
        File foto360 = fichero("esfera-a.jpg", "foto 360");
        // The form with a 360 path is expected to set hay_landing and hay_360 to 1 and store the
        // 360 file, byte for byte, under the name given in archivo360.
        new WhatsAppTwilio(telefono, "Tu foto 360", foto.getPath(), "foto-360-a.jpg", foto360.getPath()).enviar();
        JSONObject mensaje = mensajePara(telefono);
        assertEquals("Tu foto 360", mensaje.getString("mensaje"));
        assertEquals("foto-360-a.jpg", mensaje.getString("nombrefichero"));
        assertEquals("1", mensaje.getString("hay_landing"));
        assertEquals("1", mensaje.getString("hay_360"));
        assertArrayEquals(Files.readAllBytes(foto360.toPath()),
                Files.readAllBytes(ServidorDePrueba.CARPETA.resolve("whatsapp").resolve(mensaje.getString("archivo360"))));
    }

    @Test
    public void sinPaginaLlegaSoloLaFoto() throws Exception {
        File foto = fichero("foto-b.jpg", "otra foto");
        // Passing false gives hay_landing 0, and the record has neither hay_360 nor archivo360.
        new WhatsAppTwilio(telefono, "Tu foto", foto.getPath(), "foto-b.jpg", false).enviar();
        JSONObject mensaje = mensajePara(telefono);
        assertEquals("0", mensaje.getString("hay_landing"));
        assertFalse(mensaje.has("hay_360") || mensaje.has("archivo360"));
        assertArrayEquals(Files.readAllBytes(foto.toPath()),
                Files.readAllBytes(ServidorDePrueba.CARPETA.resolve("whatsapp").resolve(mensaje.getString("archivo"))));
    }
}
