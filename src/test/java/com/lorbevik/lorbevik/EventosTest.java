/*
 * Robolectric tests of Eventos: filling it from the shipped settings JSON, copying it through a
 * Parcel, and the values it derives from raw settings. Keys are replaced through EventoDePrueba,
 * so each test states only what it changes.
 */
package com.lorbevik.lorbevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventosTest {

    /**
     * Writes, rewinds to position 0 so reading starts at the first field, rebuilds through
     * CREATOR, then recycles the parcel.
     */
    private static Eventos porParcel(Eventos evento) {
        Parcel parcel = Parcel.obtain();
        evento.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Eventos copia = Eventos.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copia;
    }

    @Test
    public void llenaElEventoHastaElFinalYViajaEnUnParcel() throws Exception {
        // With both frame texts set the event is expected to have two frames; the local address
        // and first email are set so the copy must carry them.
        Eventos evento = EventoDePrueba.con("audiomp3_archivo", "fiesta.mp3", "tipo_gestor", 3, "texto_marco1", "Boda", "texto_marco2", "Fiesta");
        assertEquals("fiesta.mp3", evento.getAudiomp3_archivo());
        assertEquals("Evento de ejemplo", evento.getDescripcion());
        assertTrue(evento.isPido_direccion());
        assertTrue(evento.isHay_email());
        assertTrue(evento.isModo1());
        assertEquals(2, evento.getNMARCOS());
        evento.setIPLOCAL("192.0.2.10");
        evento.getEMAILS()[0] = "ana@correo.example";

        Eventos copia = porParcel(evento);
        // Equal toString output means every field it prints survived the parcel.
        assertEquals(evento.toString(), copia.toString());
        assertTrue(copia.toString().contains("tipo_gestor=3"));
        assertTrue(copia.isPido_direccion());
        assertEquals("ana@correo.example", copia.getEMAILS()[0]);
    }

    @Test
    public void llenarSeDetieneEnLaPrimeraClaveQueFaltaSalvoAudioMp3() throws Exception {
        JSONObject json = EventoDePrueba.json("audiomp3_archivo", "fiesta.mp3");
        // Without hay_email, llenar keeps what it read before that key, such as the description
        // and the address flag, and stops.
        json.remove("hay_email");
        Eventos evento = new Eventos().llenar(json);
        assertEquals("Evento de ejemplo", evento.getDescripcion());
        assertTrue(evento.isPido_direccion());
        // hay_email and everything after it keep their earlier values.
        assertFalse(evento.isHay_email());
        assertFalse(evento.isHay_impresion());
        assertNull(evento.getAudiomp3_archivo());

        // audio_mp3 is the one key whose absence does not stop the fill: the file name is still
        // read.
        json = EventoDePrueba.json("audiomp3_archivo", "fiesta.mp3", "audio_mp3", 1);
        json.remove("audio_mp3");
        evento = new Eventos().llenar(json);
        assertFalse(evento.isAudio_mp3());
        assertEquals("fiesta.mp3", evento.getAudiomp3_archivo());
    }

    @Test
    public void dinamixDejaSoloElModo7() throws Exception {
        Eventos evento = new Eventos();
        // Dinamix is set before llenar and changes how modes are read: every mode but 7 ends off,
        // though modo1 and modo2 are on in the JSON.
        evento.setHayDinamix(true);
        evento.llenar(EventoDePrueba.json("modo2", 1));
        assertFalse(evento.isModo1() || evento.isModo2());
        assertTrue(evento.isModo7());
        assertEquals(1, evento.nModosActivos());

        // Refilled with dinamix off, the same event takes modes 1 and 2 from the JSON, leaves 7
        // off, and primerValorActivo gives 0.
        evento.setHayDinamix(false);
        evento.llenar(EventoDePrueba.json("modo2", 1));
        assertTrue(evento.isModo1() && evento.isModo2());
        assertFalse(evento.isModo7());
        assertEquals(0, evento.primerValorActivo());
    }

    @Test
    public void losValoresDerivados() throws Exception {
        // Worked values: resolucion 60 reads as 1200; formato_foto 2 gives a 4:3 ratio;
        // video_resolucion 5 with a vertical photo booth gives 1080 x 1920, or 720 wide once the
        // video is square; valor_s 850 reads as 85.
        Eventos evento = EventoDePrueba.con("resolucion", 60, "formato_foto", 2, "video_resolucion", 5, "hay_fotoMatonVertical", 1,
                "mensaje_motivacion", "es{Hola}en{Hello}", "valor_s", 850);
        assertEquals(1200, evento.getResolucion());
        assertEquals(4.0 / 3, evento.getProporcion(), 1e-9);
        assertEquals(1080, evento.getAncho_Video());
        assertEquals(1920, evento.getAlto_Video());
        assertEquals(85, evento.getValor_s());
        evento.setVideoCuadrado(true);
        assertEquals(720, evento.getAncho_Video());

        // The message holds one text per language as code{text}: Spanish gets Hola and French,
        // absent from it, gets the English text. The default locale is process-wide, so it is set
        // back to US.
        Locale.setDefault(new Locale("es", "ES"));
        assertEquals("Hola", evento.getMensaje_motivacion());
        Locale.setDefault(Locale.FRANCE);
        assertEquals("Hello", evento.getMensaje_motivacion());
        Locale.setDefault(Locale.US);

        // The counter code is the random code, a dash and the counter, 1 after one increment; a
        // new random code has 6 characters.
        evento.setCODIGOALEATORIO("A3F09C");
        evento.sumarCONTADOR();
        assertEquals("A3F09C-1", evento.getCODIGOCONTADOR());
        assertEquals(6, evento.nuevoCODIGOALEATORIO().length());
    }

    @Test
    public void lasRutasSiguenAlServidorLocal() throws Exception {
        Eventos evento = EventoDePrueba.con("hay_marco", 1, "texto_marco2", "Fiesta", "codigo", "BODA");
        // With frames on and frame 2 chosen, the camera frame list has a local file first, then
        // the remote URL of frame 2 under the event code.
        evento.setMARCO(2);
        String[] rutas = evento.getRutasMarcosCamara().split(",");
        assertEquals("horizontal.png", rutas[0]);
        assertEquals("https://www.fotocabina.example/app/MARCOS/BODA/marco2.png", rutas[1]);

        // Once a local server address is set, the frame URL points at it over plain http; a
        // malformed address such as 1.2 is rejected and reads back as null.
        evento.setIPLOCAL("192.0.2.10");
        assertEquals("192.0.2.10", evento.getIPLOCAL());
        assertTrue(evento.getRutasMarcosCamara().contains("http://192.0.2.10/MARCOS/BODA/marco2.png"));
        evento.setIPLOCAL("1.2");
        assertNull(evento.getIPLOCAL());
    }
}
