/*
 * Runs under Robolectric with native graphics, so drawing the decor view fills real pixels, and
 * with a fixed 400 x 720 dp screen, which gives the window a size to copy. One test walks the
 * whole round trip and reuses the intent MainActivity started, so the pre-print screen sees
 * exactly the extras it was sent.
 */
package com.lorbevik.lorbevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: MainActivity opens the pre-print screen with the shipped event, saves a picture of
 * that screen as target/pantalla.png and takes the result back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp")
public class ArranqueTest {

    @Test
    public void abreLaPreimpresionConElEventoYRecibeElResultado() throws Exception {
        // setup() runs onCreate, which reads the event and calls startActivityForResult; the
        // shadow records that call instead of launching anything.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent abierta = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PreimpresionActivity.class.getName(), abierta.getComponent().getClassName());
        assertEquals("logempresa.png", abierta.getStringExtra("image"));
        Eventos enviado = abierta.getParcelableExtra("evento");
        assertEquals("Evento de ejemplo", enviado.getDescripcion());
        // modo1 is among the last keys: the shipped settings were read to the end.
        assertTrue(enviado.isModo1());

        Activity pantalla = Robolectric.buildActivity(PreimpresionActivity.class, abierta).setup().get();
        View raiz = pantalla.getWindow().getDecorView();
        // setup() has laid the window out, so the decor view's width and height are the window
        // size; a zero size would make createBitmap throw.
        Bitmap imagen = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagen));
        // The relative path resolves against the working directory of the test run.
        File png = new File("target/pantalla.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(png.length() > 0);

        enviado.setDescripcion("devuelto");
        // receiveResult drives onActivityResult, which replaces main.evento with the returned
        // event, so the changed description shows there.
        shadowOf(main).receiveResult(abierta, Activity.RESULT_OK, new Intent().putExtra("evento", enviado));
        assertEquals("devuelto", main.evento.getDescripcion());
    }
}
