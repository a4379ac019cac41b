// Stand-in for ML Kit's FaceMesh (face mesh detection is not served): the mesh of one face, laid
// over the face's box as the app's canonical_face_model lays it, the four corners and the centre,
// with its triangles in that model's order of faces.
package com.google.mlkit.vision.facemesh;

import com.google.mlkit.vision.common.PointF3D;
import com.google.mlkit.vision.common.Triangle;

import java.util.ArrayList;
import java.util.List;

public class FaceMesh {

    /** Model positions (x right, y up) of the points, as the v lines of canonical_face_model. */
    private static final float[][] MODELO = {{-1, 1}, {1, 1}, {1, -1}, {-1, -1}, {0, 0}};
    /** The model's f lines, counted from 0. */
    private static final int[][] TRIANGULOS = {{4, 0, 1}, {4, 1, 2}, {4, 2, 3}, {4, 3, 0}};

    private final List<FaceMeshPoint> puntos = new ArrayList<>();

    FaceMesh(float x, float y, float ancho, float alto) {
        for (float[] p : MODELO)
            puntos.add(new FaceMeshPoint(PointF3D.from(x + (1 + p[0]) * ancho / 2, y + (1 - p[1]) * alto / 2, 0)));
    }

    public List<Triangle<FaceMeshPoint>> getAllTriangles() {
        List<Triangle<FaceMeshPoint>> triangulos = new ArrayList<>();
        for (int[] t : TRIANGULOS)
            triangulos.add(new Triangle<>(puntos.get(t[0]), puntos.get(t[1]), puntos.get(t[2])));
        return triangulos;
    }
}
