/*
 * Sends a synthetic photo through QuitarFondoRemoto to the remote background-removal script and
 * checks the cut-out. With the server stopped, it checks that the very same Bitmap comes back.
 * NATIVE graphics mode makes Bitmap and Canvas hold real pixels.
 */
package com.lorbevik.lorbevik.ml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.lorbevik.lorbevik.ServidorDePrueba;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuitarFondoRemotoTest {

    @Before
    public void servidor() throws Exception {
        ServidorDePrueba.arrancar();
    }

    private static Bitmap persona() {
        Bitmap foto = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        foto.eraseColor(Color.WHITE);
        Bitmap cuerpo = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        cuerpo.eraseColor(Color.RED);
        // A 10x10 red square at (15,10) on a 40x30 white image. Pixel (20,15) falls inside it,
        // while (0,0) and (5,20) fall on white.
        new Canvas(foto).drawBitmap(cuerpo, 15, 10, null);
        return foto;
    }

    @Test
    public void devuelveLaFotoConElFondoTransparente() {
        Bitmap recorte = new QuitarFondoRemoto(persona(), "foto", "1").enviar();
        assertEquals(40, recorte.getWidth());
        assertEquals(0, Color.alpha(recorte.getPixel(0, 0)));
        assertEquals(0, Color.alpha(recorte.getPixel(5, 20)));
        assertEquals(Color.RED, recorte.getPixel(20, 15));
    }

    @Test
    public void siElScriptNoRespondeDevuelveLaFotoOriginal() throws Exception {
        // The next test's arrancar starts the server again.
        ServidorDePrueba.detener();
        Bitmap foto = persona();
        assertSame(foto, new QuitarFondoRemoto(foto, "foto", "1").enviar());
    }
}
