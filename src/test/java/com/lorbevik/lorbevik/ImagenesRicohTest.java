package com.lorbevik.lorbevik;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The 360 image transforms of UtilesRicoh. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagenesRicohTest {

    /** An 8 x 8 image: red left half, blue right half but for a green centre column. */
    private static Bitmap imagen() {
        Bitmap imagen = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 8; x++)
            for (int y = 0; y < 8; y++)
                imagen.setPixel(x, y, x < 4 ? Color.RED : x == 4 ? Color.GREEN : Color.BLUE);
        return imagen;
    }

    @Test
    public void transformaLaImagen360() {
        Bitmap invertida = UtilesRicoh.invertBitmap(imagen());
        assertEquals(Color.CYAN, invertida.getPixel(0, 0));
        assertEquals(Color.MAGENTA, invertida.getPixel(4, 0));

        Bitmap girada = UtilesRicoh.rotateBitmap180(imagen());
        assertEquals(Color.GREEN, girada.getPixel(3, 7));
        assertEquals(Color.BLUE, girada.getPixel(0, 0));

        Bitmap escalada = UtilesRicoh.scaleBitmap(imagen(), 16, 4);
        assertEquals(16, escalada.getWidth());
        assertEquals(4, escalada.getHeight());
        assertEquals(Color.RED, escalada.getPixel(2, 2));
        assertEquals(Color.BLUE, escalada.getPixel(13, 2));

        Bitmap logo = UtilesRicoh.convertPolarToSquareLogo(imagen(), 300);
        assertEquals(300, logo.getWidth());
        assertEquals(500, logo.getHeight());
    }

    @Test
    public void dePolarARectangularLlevaCadaColumnaAUnRadio() {
        Bitmap rectangular = UtilesRicoh.polarToRectangular(imagen());
        assertEquals(8, rectangular.getWidth());
        // The centre column (angle 0) goes straight up from the centre, its top at a quarter of the side.
        assertEquals(Color.GREEN, rectangular.getPixel(4, 2));
        // The left edge is half a turn away: its top goes straight down.
        assertEquals(Color.RED, rectangular.getPixel(4, 6));
        // The centre row has radius 0: every column lands on the centre, the last one written wins.
        assertEquals(Color.BLUE, rectangular.getPixel(4, 4));
        // Nothing reaches the corners, which stay transparent.
        assertEquals(Color.TRANSPARENT, rectangular.getPixel(0, 0));

        // Twice as wide as high, as a 360 photo, or wider: the circle still fits, the centre column's
        // top on the top edge.
        for (int alto : new int[]{8, 4}) {
            Bitmap ancha = Bitmap.createBitmap(16, alto, Bitmap.Config.ARGB_8888);
            ancha.eraseColor(Color.RED);
            ancha.setPixel(8, 0, Color.GREEN);
            assertEquals(Color.GREEN, UtilesRicoh.polarToRectangular(ancha).getPixel(8, 0));
        }
    }

    @Test
    public void elLogoCuadradoRecorreLaImagenDesdeElCentro() {
        Bitmap uniforme = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        uniforme.eraseColor(Color.RED);
        Bitmap logo = UtilesRicoh.convertPolarToSquareLogo(uniforme, 16);
        assertEquals(Color.RED, logo.getPixel(8, 250));
    }
}
