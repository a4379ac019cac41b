/*
 * Registers a guest through EnvioActivity under Robolectric, against the local test server that is
 * started before each test. registrar builds the event with pido_genero set to 1, fills the form,
 * ticks the policy box and presses the print button. The accepted case expects the activity to
 * finish with RESULT_OK and the server's invitados.txt to hold the encoded email and gender. The
 * rejected case expects an error toast, with the form left open.
 */
package com.lorbevik.lorbevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A guest asked for email, both optional fields and gender is registered on the server. */
@RunWith(RobolectricTestRunner.class)
public class RegistroInvitadoTest {

    @Before
    public void servidor() throws Exception {
        ServidorDePrueba.arrancar();
    }

    /**
     * claveValor is a flat run of keys and values handed on to EventoDePrueba.con after the
     * leading pido_genero=1 pair. Callers add only what differs, such as campoopcional2_tipo 0 in
     * the rejection test.
     */
    private static EnvioActivity registrar(String correo, String fecha, Object... claveValor) throws Exception {
        Object[] claves = new Object[claveValor.length + 2];
        claves[0] = "pido_genero";
        claves[1] = 1;
        System.arraycopy(claveValor, 0, claves, 2, claveValor.length);
        EnvioActivity pantalla = Robolectric.buildActivity(EnvioActivity.class,
                EventoDePrueba.intent(EnvioActivity.class, EventoDePrueba.con(claves))).setup().get();
        ((EditText) pantalla.findViewById(R.id.editTextNombre1)).setText("Ana");
        ((EditText) pantalla.findViewById(R.id.editTextEmail1)).setText(correo);
        ((EditText) pantalla.findViewById(R.id.editTextCalle)).setText("Calle Mayor 1");
        ((EditText) pantalla.findViewById(R.id.editTextLocalidad)).setText("Madrid");
        ((EditText) pantalla.findViewById(R.id.editTextCP)).setText("28001");
        ((EditText) pantalla.findViewById(R.id.editTextCampoOpcional1)).setText("28001");
        ((EditText) pantalla.findViewById(R.id.editTextCampoOpcional2)).setText(fecha);
        // The box is ticked before the print click, so its state is already set when the click
        // handler runs.
        pantalla.findViewById(R.id.checkBoxAceptoPolitaEnvio).performClick();
        pantalla.findViewById(R.id.buttonImprimir).performClick();
        return pantalla;
    }

    @Test
    public void unRegistroAceptadoDevuelveElEvento() throws Exception {
        EnvioActivity pantalla = registrar("ana.201@correo.example", "05/03/2000");
        // The answer comes back asynchronously, so esperar polls while idling the main looper
        // until the activity finishes, for 30 s at most.
        ServidorDePrueba.esperar(pantalla::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pantalla).getResultCode());
        assertEquals("ana.201@correo.example", ((Eventos) shadowOf(pantalla).getResultIntent().getParcelableExtra("evento")).getEMAILS()[0]);
        String invitados = new String(Files.readAllBytes(ServidorDePrueba.CARPETA.resolve("invitados.txt")), StandardCharsets.UTF_8);
        // The server stores the fields URL-encoded, so the @ of the email shows as %40.
        assertTrue(invitados.contains("correoe=ana.201%40correo.example"));
        assertTrue(invitados.contains("genero=2"));
    }

    @Test
    public void unRegistroRechazadoMuestraLosErroresYElFormularioSigue() throws Exception {
        // A text field 2 is not checked as a date by the form, but the server wants one.
        EnvioActivity pantalla = registrar("ana.412@correo.example", "ayer", "campoopcional2_tipo", 0);
        // The text compared below holds the server's error lines, each ending in a newline.
        ServidorDePrueba.esperar(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("La fecha debe ser dd/MM/yyyy\nCampo fecha\n", ShadowToast.getTextOfLatestToast());
        assertFalse(pantalla.isFinishing());
    }
}
