/*
 * Robolectric tests of EnvioActivity, the guest data form. Each test builds the event from the
 * shipped settings with a few keys changed, opens the screen through EventoDePrueba.intent, fills
 * or alters fields, clicks the print button, then reads the latest toast, whether the activity is
 * finishing, and the result code and event it set. A failed check shows a toast and leaves the
 * screen open; a passed one finishes with RESULT_OK and the filled event.
 */
package com.lorbevik.lorbevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnvioActivityTest {

    /**
     * setup() takes the screen through create, start and resume, so anything decided while
     * starting, such as finishing at once, has already happened when it returns.
     */
    private static EnvioActivity abrir(Eventos evento) {
        return Robolectric.buildActivity(EnvioActivity.class, EventoDePrueba.intent(EnvioActivity.class, evento)).setup().get();
    }

    private static void escribir(Activity pantalla, int id, String texto) {
        ((EditText) pantalla.findViewById(id)).setText(texto);
    }

    private static String texto(Activity pantalla, int id) {
        return ((TextView) pantalla.findViewById(id)).getText().toString();
    }

    private static boolean visible(Activity pantalla, int id) {
        return pantalla.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A guest whose data passes every check of the shipped event's form. */
    private static void rellenar(Activity pantalla) {
        escribir(pantalla, R.id.editTextNombre1, "Ana");
        escribir(pantalla, R.id.editTextApellidos1, "López");
        escribir(pantalla, R.id.editTextEmail1, "ana@correo.example");
        escribir(pantalla, R.id.editTextCalle, "Calle Mayor 1");
        escribir(pantalla, R.id.editTextLocalidad, "Madrid");
        escribir(pantalla, R.id.editTextCP, "28001");
        escribir(pantalla, R.id.editTextCampoOpcional1, "Lorbevik");
        escribir(pantalla, R.id.editTextCampoOpcional2, "05/03/2000");
        pantalla.findViewById(R.id.checkBoxAceptoPolitaEnvio).performClick();
    }

    @Test
    @Config(qualifiers = "es-rES")
    public void elFormularioPideLosDatosYDevuelveElEvento() throws Exception {
        EnvioActivity pantalla = abrir(EventoDePrueba.con());
        for (int id : new int[]{R.id.layoutusuario1, R.id.editTextNombre1, R.id.editTextApellidos1, R.id.editTextMovil1, R.id.editTextEmail1,
                R.id.editTextCalle, R.id.editTextLocalidad, R.id.editTextCP, R.id.editTextCampoOpcional1, R.id.editTextCampoOpcional2,
                R.id.checkBoxAceptoPolitaEnvio})
            assertTrue(visible(pantalla, id));
        // With the shipped settings only one guest block shows, and gender, country, room and
        // extra functions are hidden.
        for (int id : new int[]{R.id.layoutusuario2, R.id.spinnerGenero, R.id.spinnerPaises, R.id.editTextHabitacion, R.id.funcionesExtras})
            assertFalse(visible(pantalla, id));
        // trim() lets the prefilled prefix carry spacing around it.
        assertEquals("+34", texto(pantalla, R.id.editTextMovil1).trim());
        assertEquals("Empresa", ((EditText) pantalla.findViewById(R.id.editTextCampoOpcional1)).getHint().toString());
        assertEquals(pantalla.getString(R.string.imprimir), texto(pantalla, R.id.buttonImprimir));

        rellenar(pantalla);
        pantalla.findViewById(R.id.buttonImprimir).performClick();
        assertTrue(pantalla.isFinishing());
        // A valid form finishes with RESULT_OK, and the event in the result carries the typed
        // values.
        assertEquals(Activity.RESULT_OK, shadowOf(pantalla).getResultCode());
        Eventos evento = shadowOf(pantalla).getResultIntent().getParcelableExtra("evento");
        assertEquals("Ana", evento.getNOMBRES()[0]);
        assertEquals("ana@correo.example", evento.getEMAILS()[0]);
        assertEquals("28001", evento.getCP());
        assertEquals("05/03/2000", evento.getCampoopcional2());
    }

    @Test
    public void cadaDatoIncorrectoSeRechazaConSuAviso() throws Exception {
        // Each row is a field id, a bad value and the expected warning: a one-letter name, town or
        // street, an email with no domain suffix, a four-digit postal code, an empty required
        // optional field, and 31 February.
        Object[][] casos = {
                {R.id.editTextNombre1, "A", R.string.nombreincorrecto},
                {R.id.editTextEmail1, "ana@correo", R.string.emailincorrecto},
                {R.id.editTextLocalidad, "M", R.string.localidadincompleta},
                {R.id.editTextCalle, "C", R.string.direccionincompleta},
                {R.id.editTextCP, "2800", R.string.cpincompleto},
                {R.id.editTextCampoOpcional1, "", R.string.campoObligatorio},
                {R.id.editTextCampoOpcional2, "", R.string.campoObligatorio},
                {R.id.editTextCampoOpcional2, "31/02/2000", R.string.fecha_incorrecta}};
        // A fresh screen and a full valid form for every row, so only one check fails at a time.
        for (Object[] caso : casos) {
            EnvioActivity pantalla = abrir(EventoDePrueba.con());
            rellenar(pantalla);
            escribir(pantalla, (Integer) caso[0], (String) caso[1]);
            pantalla.findViewById(R.id.buttonImprimir).performClick();
            // Arrays.toString(caso) names the failing row in the assertion message.
            assertEquals(Arrays.toString(caso), pantalla.getString((Integer) caso[2]), ShadowToast.getTextOfLatestToast());
            assertFalse(pantalla.isFinishing());
        }

        // The privacy consent must be given.
        EnvioActivity pantalla = abrir(EventoDePrueba.con());
        rellenar(pantalla);
        pantalla.findViewById(R.id.checkBoxAceptoPolitaEnvio).performClick();
        pantalla.findViewById(R.id.buttonImprimir).performClick();
        assertEquals(pantalla.getString(R.string.debesaceptar), ShadowToast.getTextOfLatestToast());
        assertFalse(pantalla.isFinishing());
    }

    /**
     * Three cases on the type of optional field 1, each on a fresh screen whose settings replace
     * the type key.
     */
    @Test
    public void losCamposOpcionalesSiguenSuTipo() throws Exception {
        // Type 3 in field 1 is a postal code of at least 5 characters.
        EnvioActivity pantalla = abrir(EventoDePrueba.con("campoopcional1_tipo", 3));
        rellenar(pantalla);
        // Three characters fall short of the five a postal code needs, so its warning shows.
        escribir(pantalla, R.id.editTextCampoOpcional1, "123");
        pantalla.findViewById(R.id.buttonImprimir).performClick();
        assertEquals(pantalla.getString(R.string.cpincompleto), ShadowToast.getTextOfLatestToast());
        assertFalse(pantalla.isFinishing());

        // A hidden field 1 is not checked, whatever its type.
        pantalla = abrir(EventoDePrueba.con("campoopcional1_tipo", 3, "hay_campoopcional1", 0));
        rellenar(pantalla);
        // An empty value would fail the required-field check, yet with hay_campoopcional1 at 0 the
        // form completes.
        escribir(pantalla, R.id.editTextCampoOpcional1, "");
        pantalla.findViewById(R.id.buttonImprimir).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pantalla).getResultCode());

        // Type 2 in field 1 is a country, kept as its ISO code.
        pantalla = abrir(EventoDePrueba.con("campoopcional1_tipo", 2, "ncorreos", 3));
        // As a country, field 1 has no text box and the country spinner takes its place; ncorreos
        // 3 shows a third guest block but not a fourth.
        assertFalse(visible(pantalla, R.id.editTextCampoOpcional1));
        assertTrue(visible(pantalla, R.id.layoutusuario3));
        assertFalse(visible(pantalla, R.id.layoutusuario4));
        rellenar(pantalla);
        Spinner paises = pantalla.findViewById(R.id.spinnerPaises);
        // Spinner positions follow Locale.getISOCountries(), so the index of PT there selects
        // Portugal; the event keeps the code, not the name.
        paises.setSelection(Arrays.asList(Locale.getISOCountries()).indexOf("PT"));
        pantalla.findViewById(R.id.buttonImprimir).performClick();
        assertEquals("PT", ((Eventos) shadowOf(pantalla).getResultIntent().getParcelableExtra("evento")).getCampoopcional1());
    }

    @Test
    public void enFotomatonSePuedeGuardarSinComprobarYSinImprimir() throws Exception {
        Eventos evento = EventoDePrueba.con("hay_fotoMaton", 1);
        // Two prints are set so the result can show the count dropped to 0.
        evento.setImpresiones(2);
        EnvioActivity pantalla = abrir(evento);
        assertTrue(visible(pantalla, R.id.funcionesExtras));
        // Ticking no-check lets the empty form pass, and ticking the print box leaves the result
        // with 0 prints.
        pantalla.findViewById(R.id.checkBoxNoComprobar).performClick();
        pantalla.findViewById(R.id.checkBoxImprimoFoto).performClick();
        pantalla.findViewById(R.id.buttonImprimir).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pantalla).getResultCode());
        assertEquals(0, ((Eventos) shadowOf(pantalla).getResultIntent().getParcelableExtra("evento")).getImpresiones());
    }

    @Test
    public void sinNadaQuePreguntarSeSaltaElFormulario() throws Exception {
        // With email and both optional fields off there is nothing to ask: the screen finishes
        // during setup with RESULT_OK and the event as it came.
        EnvioActivity pantalla = abrir(EventoDePrueba.con("hay_email", 0, "hay_campoopcional1", 0, "hay_campoopcional2", 0));
        assertTrue(pantalla.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pantalla).getResultCode());
        assertEquals("Evento de ejemplo", ((Eventos) shadowOf(pantalla).getResultIntent().getParcelableExtra("evento")).getDescripcion());
    }
}
