// Stand-in for Google Play services' FaceDetector, whose detection runs inside Play services on a
// device. It finds faces plainly: each run of columns holding pixels unlike the background colour
// (the top left pixel) is a face, its box the bounding box of those pixels.
package com.google.android.gms.vision.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

public class FaceDetector {

    public static final int ALL_LANDMARKS = 1;
    public static final int ALL_CLASSIFICATIONS = 1;
    public static final int ACCURATE_MODE = 1;

    /** Largest channel difference still taken as background. */
    private static final int TOLERANCIA = 32;

    public SparseArray<Face> detect(Frame frame) {
        Bitmap bitmap = frame.getBitmap();
        int ancho = bitmap.getWidth();
        int alto = bitmap.getHeight();
        int[] pixeles = new int[ancho * alto];
        bitmap.getPixels(pixeles, 0, ancho, 0, 0, ancho, alto);
        int fondo = pixeles[0];

        SparseArray<Face> caras = new SparseArray<>();
        int inicio = -1, arriba = alto, abajo = -1;
        for (int x = 0; x <= ancho; x++) {
            boolean hayCara = false;
            for (int y = 0; x < ancho && y < alto; y++) {
                if (distinto(pixeles[y * ancho + x], fondo)) {
                    hayCara = true;
                    arriba = Math.min(arriba, y);
                    abajo = Math.max(abajo, y);
                }
            }
            if (hayCara && inicio < 0) {
                inicio = x;
            } else if (!hayCara && inicio >= 0) {
                caras.put(caras.size(), new Face(caras.size(), inicio, arriba, x - inicio, abajo - arriba + 1));
                inicio = -1;
                arriba = alto;
                abajo = -1;
            }
        }
        return caras;
    }

    private static boolean distinto(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) > TOLERANCIA
                || Math.abs(Color.green(a) - Color.green(b)) > TOLERANCIA
                || Math.abs(Color.blue(a) - Color.blue(b)) > TOLERANCIA
                || Math.abs(Color.alpha(a) - Color.alpha(b)) > TOLERANCIA;
    }

    /**
     * Does nothing in this stub, whereas Play services' detector frees its native resources here.
     */
    public void release() {
    }

    public static class Builder {

        public Builder(Context context) {
        }

        /**
         * All settings are ignored in this stub. In Play services they choose prominent-face-only,
         * landmark, classification and speed modes.
         */
        public Builder setProminentFaceOnly(boolean soloPrincipal) {
            return this;
        }

        public Builder setLandmarkType(int tipo) {
            return this;
        }

        public Builder setClassificationType(int tipo) {
            return this;
        }

        public Builder setMode(int modo) {
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector();
        }
    }
}
