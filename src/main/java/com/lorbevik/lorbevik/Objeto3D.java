package com.lorbevik.lorbevik;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The canonical face model (raw resource canonical_face_model, a Wavefront OBJ): its texture
 * coordinates (vt) and its triangles (f), in the order of the face mesh's triangles.
 */
public class Objeto3D {

    private final List<float[]> texturas = new ArrayList<>();
    private final List<int[]> caras = new ArrayList<>();

    public Objeto3D(Context context) throws IOException {
        try (BufferedReader lector = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.canonical_face_model), "UTF-8"))) {
            String linea;
            while ((linea = lector.readLine()) != null) {
                String[] partes = linea.trim().split("\\s+");
                if (partes[0].equals("vt")) {
                    texturas.add(new float[]{Float.parseFloat(partes[1]), Float.parseFloat(partes[2])});
                } else if (partes[0].equals("f")) {
                    // Each corner is v/vt[/vn]; the texture index is the second, counted from 1.
                    int[] cara = new int[3];
                    for (int i = 0; i < 3; i++)
                        cara[i] = Integer.parseInt(partes[i + 1].split("/")[1]) - 1;
                    caras.add(cara);
                }
            }
        }
    }

    /**
     * For each face, its three texture points scaled to ancho x alto: 6 floats a face.
     */
    public float[] getVertices(int ancho, int alto) {
        float[] vertices = new float[6 * caras.size()];
        int i = 0;
        for (int[] cara : caras) {
            for (int punto : cara) {
                vertices[i++] = texturas.get(punto)[0] * ancho;
                vertices[i++] = texturas.get(punto)[1] * alto;
            }
        }
        return vertices;
    }
}
