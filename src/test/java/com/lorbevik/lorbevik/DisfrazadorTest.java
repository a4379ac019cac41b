/*
 * Robolectric tests of Disfrazador, which dresses each face found in a photo. Each test builds it
 * with the app context, hands it flat-colour bitmaps and their sizes, sets the photo and the
 * chosen indices, then reads single pixels of getDisfraz() to find where each piece was drawn.
 */
package com.lorbevik.lorbevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.mlkit.common.internal.MlKitInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DisfrazadorTest {

    /**
     * Flat colour of the face boxes; a pixel still showing it was covered by nothing.
     */
    private static final int PIEL = Color.rgb(230, 180, 150);

    private final Context ctx = RuntimeEnvironment.getApplication();

    /** A white photo with two faces, boxes (20, 30)-(70, 80) and (120, 30)-(170, 80). */
    private static Bitmap fotoConDosCaras() {
        // 200 x 100 white photo: the two 50 x 50 boxes are centred at x 45 and 145, with white
        // between them around x 100.
        Bitmap foto = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        foto.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(foto);
        Paint piel = new Paint();
        piel.setColor(PIEL);
        canvas.drawRect(20, 30, 70, 80, piel);
        canvas.drawRect(120, 30, 170, 80, piel);
        return foto;
    }

    private static Bitmap liso(int ancho, int alto, int color) {
        Bitmap bitmap = Bitmap.createBitmap(ancho, alto, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void poneSombreroBocaYGafasEnCadaCara() {
        Disfrazador disfrazador = new Disfrazador(ctx, false, null);
        // The test expects blue, the second head, after setnCabeza(2), so the chosen index counts
        // from 1 and picks the matching size 1.5.
        disfrazador.setCabezas(new Bitmap[]{liso(40, 20, Color.RED), liso(40, 20, Color.BLUE)});
        disfrazador.setBocas(new Bitmap[]{liso(30, 10, Color.MAGENTA)});
        disfrazador.setOjos(new Bitmap[]{liso(30, 10, Color.BLACK)});
        disfrazador.setTam_cabezas(new float[]{1, 1.5f});
        disfrazador.setTam_bocas(new float[]{1});
        disfrazador.setTam_ojos(new float[]{1});
        Bitmap foto = fotoConDosCaras();
        disfrazador.setOriginal(foto);
        disfrazador.setnCabeza(2);
        disfrazador.setnBoca(1);
        disfrazador.setnOjos(1);

        Bitmap disfraz = disfrazador.getDisfraz();
        // Pixels down the middle of each face: y 20 above the box, 50 at the eyes, 67 at the
        // mouth, 78 near the bottom where skin still shows.
        for (int centro : new int[]{45, 145}) {
            // The hat sits above the eyes, its bottom two thirds of the way from the top of the face.
            assertEquals(Color.BLUE, disfraz.getPixel(centro, 20));
            assertEquals(Color.BLACK, disfraz.getPixel(centro, 50));
            assertEquals(Color.MAGENTA, disfraz.getPixel(centro, 67));
            assertEquals(PIEL, disfraz.getPixel(centro, 78));
        }
        // The gap between faces stays white, and the photo passed in is left unchanged.
        assertEquals(Color.WHITE, disfraz.getPixel(100, 20));
        assertEquals(Color.WHITE, foto.getPixel(45, 20));
    }

    @Test
    public void sinNadaElegidoDevuelveLaFotoOriginal() {
        Disfrazador disfrazador = new Disfrazador(ctx, false, null);
        Bitmap foto = fotoConDosCaras();
        disfrazador.setOriginal(foto);
        // With nothing chosen, the very same Bitmap object comes back, not a copy.
        assertSame(foto, disfrazador.getDisfraz());
    }

    @Test
    public void laTexturaSeEstiraSobreLaMallaDeLaCara() throws Exception {
        // Android starts the providers of the manifest, where ML Kit starts; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(MlKitInitProvider.class, "com.lorbevik.lorbevik.mlkitinitprovider");
        // 20 x 20 texture, green top half and blue bottom half, so which colour lands high or low
        // on a face shows how it was mapped.
        Bitmap textura = liso(20, 20, Color.GREEN);
        new Canvas(textura).drawBitmap(liso(20, 10, Color.BLUE), 0, 10, null);
        // true selects the mesh path; Objeto3D supplies the texture coordinates of the mesh
        // triangles.
        Disfrazador disfrazador = new Disfrazador(ctx, true, new Objeto3D(ctx));
        disfrazador.setCabezas(new Bitmap[]{textura});
        Bitmap foto = fotoConDosCaras();
        // The face mesh is awaited, which can't be done on the main thread.
        Thread trabajo = new Thread(() -> disfrazador.setOriginal(foto));
        trabajo.start();
        trabajo.join();
        disfrazador.setnCabeza(1);

        Bitmap disfraz = disfrazador.getDisfraz();
        for (int centro : new int[]{45, 145}) {
            // Green near the top of the box (y 36) and blue near its bottom (y 74): the texture is
            // stretched with its top toward the top of each face.
            assertEquals(Color.GREEN, disfraz.getPixel(centro, 36));
            assertEquals(Color.BLUE, disfraz.getPixel(centro, 74));
        }
        assertEquals(Color.WHITE, disfraz.getPixel(100, 50));
    }
}
