/*
 * Robolectric tests of PreimpresionActivity, where the guest chooses printing, gallery and
 * social-network sharing before going on. Each test opens it with an event built from the shipped
 * settings with some keys changed, clicks views by id, and checks visibility, toasts, the next
 * activity started and the result set. Going forward either starts EnvioActivity with the event
 * and FLAG_ACTIVITY_FORWARD_RESULT, or, with no guest data to ask, returns the event as this
 * screen's own result.
 */
package com.lorbevik.lorbevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreimpresionActivityTest {

    private static PreimpresionActivity abrir(Eventos evento) {
        return Robolectric.buildActivity(PreimpresionActivity.class, EventoDePrueba.intent(PreimpresionActivity.class, evento)).setup().get();
    }

    private static boolean visible(Activity pantalla, int id) {
        return pantalla.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String texto(Activity pantalla, int id) {
        return ((TextView) pantalla.findViewById(id)).getText().toString();
    }

    @Test
    public void adelanteExigeUnaCasillaYAbreElFormularioConElEvento() throws Exception {
        // With the shipped settings all three boxes show and none is ticked, so forward is refused
        // with a toast and the screen stays.
        PreimpresionActivity pantalla = abrir(EventoDePrueba.con());
        assertTrue(visible(pantalla, R.id.checkBoxImprimirPre));
        assertTrue(visible(pantalla, R.id.checkBoxComparteGaleriaPre));
        assertTrue(visible(pantalla, R.id.checkBoxPermisoRRSSpre));

        pantalla.findViewById(R.id.textViewAdelantePre).performClick();
        assertEquals(pantalla.getString(R.string.debes_seleccionar), ShadowToast.getTextOfLatestToast());
        assertFalse(pantalla.isFinishing());

        // Clicking the print label ticks the print box.
        pantalla.findViewById(R.id.textViewImprimirPre).performClick();
        assertTrue(((CheckBox) pantalla.findViewById(R.id.checkBoxImprimirPre)).isChecked());
        pantalla.findViewById(R.id.textViewAdelantePre).performClick();
        Intent envio = shadowOf(pantalla).getNextStartedActivity();
        assertEquals(EnvioActivity.class.getName(), envio.getComponent().getClassName());
        // The forward flag hands the form's result to whoever started this screen, which is why
        // this one finishes at once.
        assertTrue((envio.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        Eventos evento = envio.getParcelableExtra("evento");
        // Printing chosen and gallery not: the event is not gallery-only and gallery consent is 0.
        assertFalse(evento.isSoloGaleriaDelEvento());
        assertEquals(0, evento.getPermisoGaleria());
        assertTrue(pantalla.isFinishing());
    }

    @Test
    public void sinDatosQuePedirDevuelveElEvento() throws Exception {
        // All form fields off: forward returns the event here instead of starting the form.
        PreimpresionActivity pantalla = abrir(EventoDePrueba.con("hay_email", 0, "hay_campoopcional1", 0, "hay_campoopcional2", 0));
        pantalla.findViewById(R.id.checkBoxComparteGaleriaPre).performClick();
        pantalla.findViewById(R.id.textViewAdelantePre).performClick();
        assertNull(shadowOf(pantalla).getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadowOf(pantalla).getResultCode());
        Eventos evento = shadowOf(pantalla).getResultIntent().getParcelableExtra("evento");
        assertEquals(1, evento.getPermisoGaleria());
        // The print box was offered and left unticked: the photo only goes to the gallery.
        assertTrue(evento.isSoloGaleriaDelEvento());
    }

    @Test
    public void atrasYCompartirDevuelvenSuCodigo() throws Exception {
        // Each row is a clickable view and the result code it finishes with: back cancels, and
        // each share channel's icon and label give the same code, counting up from
        // RESULT_FIRST_USER.
        int[][] botones = {
                {R.id.imageViewAtrasPre, Activity.RESULT_CANCELED},
                {R.id.imageViewFacePre, Activity.RESULT_FIRST_USER}, {R.id.textViewFacePre, Activity.RESULT_FIRST_USER},
                {R.id.imageViewTwitterPre, Activity.RESULT_FIRST_USER + 1}, {R.id.textViewTwitterPre, Activity.RESULT_FIRST_USER + 1},
                {R.id.imageViewInstagramPre, Activity.RESULT_FIRST_USER + 2}, {R.id.textViewInstagramPre, Activity.RESULT_FIRST_USER + 2},
                {R.id.imageViewEmailPre, Activity.RESULT_FIRST_USER + 3}, {R.id.textViewEmailPre, Activity.RESULT_FIRST_USER + 3},
                {R.id.imageViewWhatsAppPre, Activity.RESULT_FIRST_USER + 4}, {R.id.textViewWhatsappPre, Activity.RESULT_FIRST_USER + 4},
                {R.id.imageViewCompartirPre, Activity.RESULT_FIRST_USER + 5}, {R.id.textViewCompartirPre, Activity.RESULT_FIRST_USER + 5}};
        for (int[] boton : botones) {
            // A fresh screen for each button, since every click finishes the activity.
            PreimpresionActivity pantalla = abrir(EventoDePrueba.con());
            assertTrue(visible(pantalla, boton[0]));
            pantalla.findViewById(boton[0]).performClick();
            assertTrue(pantalla.isFinishing());
            assertEquals(boton[1], shadowOf(pantalla).getResultCode());
        }
        // Turning Facebook and WhatsApp off hides both icon and label of each; Twitter stays.
        PreimpresionActivity sinCanales = abrir(EventoDePrueba.con("compartir_facebook", 0, "compartir_whatsapp", 0));
        assertFalse(visible(sinCanales, R.id.imageViewFacePre));
        assertFalse(visible(sinCanales, R.id.textViewWhatsappPre));
        assertTrue(visible(sinCanales, R.id.textViewTwitterPre));
    }

    @Test
    public void loQueSeOfreceDependeDeImpresionGaleriaYRedes() throws Exception {
        // Gallery and social networks without printing.
        PreimpresionActivity pantalla = abrir(EventoDePrueba.con("hay_impresion", 0));
        // Without printing, the print box and icon go, the gallery box stays, and the forward
        // label reads as share.
        assertFalse(visible(pantalla, R.id.checkBoxImprimirPre));
        assertFalse(visible(pantalla, R.id.imageViewImprimirPre));
        assertTrue(visible(pantalla, R.id.checkBoxComparteGaleriaPre));
        assertEquals(pantalla.getString(R.string.compartir), texto(pantalla, R.id.textViewAdelantePre));

        // Gallery alone: there is no box to ask, so gallery consent is given.
        pantalla = abrir(EventoDePrueba.con("hay_impresion", 0, "hay_subidaInstagram", 0));
        assertFalse(visible(pantalla, R.id.checkBoxComparteGaleriaPre));
        assertFalse(visible(pantalla, R.id.checkBoxPermisoRRSSpre));
        assertTrue(visible(pantalla, R.id.imageViewGaleriaPre));
        // Forward works with no box ticked, and the event carries gallery consent 1.
        pantalla.findViewById(R.id.textViewAdelantePre).performClick();
        assertEquals(1, ((Eventos) shadowOf(pantalla).getNextStartedActivity().getParcelableExtra("evento")).getPermisoGaleria());

        // No prints left: printing gives way to sharing.
        Eventos sinImpresiones = EventoDePrueba.con("hay_galeria", 0);
        // With -1 prints left, the print box is hidden and its label tells the guest they can
        // share instead.
        sinImpresiones.setImpresionesRestantes(-1);
        pantalla = abrir(sinImpresiones);
        assertFalse(visible(pantalla, R.id.checkBoxImprimirPre));
        assertTrue(visible(pantalla, R.id.textViewImprimirPre));
        assertEquals(pantalla.getString(R.string.nopuedesimprimirperopuedescompartir), texto(pantalla, R.id.textViewImprimirPre));
        // The same without gallery or social networks: the guest's data can still be shared.
        sinImpresiones = EventoDePrueba.con("hay_galeria", 0, "hay_subidaInstagram", 0);
        sinImpresiones.setImpresionesRestantes(-1);
        pantalla = abrir(sinImpresiones);
        // With no gallery or networks either, the label and the forward button still show, so the
        // guest can go on to the form.
        assertTrue(visible(pantalla, R.id.textViewImprimirPre));
        assertTrue(visible(pantalla, R.id.textViewAdelantePre));

        // Facebook alone gets its own consent text.
        pantalla = abrir(EventoDePrueba.con("email_face", "fotos@evento.example", "hay_subidaInstagram", 0));
        // A Facebook email with Instagram upload off leaves Facebook as the only network, and the
        // consent box uses its own text.
        assertEquals(pantalla.getString(R.string.permiso_RRSS_face), texto(pantalla, R.id.checkBoxPermisoRRSSpre));

        // Printing alone with no share channel moves on by itself.
        pantalla = abrir(EventoDePrueba.con("hay_galeria", 0, "hay_subidaInstagram", 0, "compartir_facebook", 0,
                "compartir_twitter", 0, "compartir_instagram", 0, "compartir_whatsapp", 0, "compartir_e_mail", 0, "compartir_otros", 0));
        // With nothing to choose, the form is started during setup without any click, and
        // textView60 is hidden.
        assertEquals(EnvioActivity.class.getName(), shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
        assertFalse(visible(pantalla, R.id.textView60));
    }

    @Test
    public void losPermisosObligatoriosDetienenElAvance() throws Exception {
        // With required social consent, forward with printing alone shows a toast and starts
        // nothing; once the consent box is ticked, forward passes and the event carries Facebook
        // permission 1.
        PreimpresionActivity pantalla = abrir(EventoDePrueba.con("permisoobligatoriorrss", 1));
        pantalla.findViewById(R.id.checkBoxImprimirPre).performClick();
        pantalla.findViewById(R.id.textViewAdelantePre).performClick();
        assertEquals(pantalla.getString(R.string.debesaceptarRRSS), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pantalla).getNextStartedActivity());
        pantalla.findViewById(R.id.checkBoxPermisoRRSSpre).performClick();
        pantalla.findViewById(R.id.textViewAdelantePre).performClick();
        assertEquals(1, ((Eventos) shadowOf(pantalla).getNextStartedActivity().getParcelableExtra("evento")).getPermisoFace());

        // With required gallery consent, printing alone starts nothing; clicking the gallery icon
        // gives the consent, and forward then opens the form.
        pantalla = abrir(EventoDePrueba.con("permisoobligatoriogaleria", 1));
        pantalla.findViewById(R.id.checkBoxImprimirPre).performClick();
        pantalla.findViewById(R.id.textViewAdelantePre).performClick();
        assertNull(shadowOf(pantalla).getNextStartedActivity());
        pantalla.findViewById(R.id.imageViewGaleriaPre).performClick();
        pantalla.findViewById(R.id.textViewAdelantePre).performClick();
        assertEquals(EnvioActivity.class.getName(), shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());

        // A mandatory gallery consent without its box on screen does not block.
        pantalla = abrir(EventoDePrueba.con("permisoobligatoriogaleria", 1, "hay_galeria", 0));
        // Printing alone is enough here: with the gallery off, the required consent is not asked.
        pantalla.findViewById(R.id.checkBoxImprimirPre).performClick();
        pantalla.findViewById(R.id.textViewAdelantePre).performClick();
        assertEquals(EnvioActivity.class.getName(), shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
    }
}
