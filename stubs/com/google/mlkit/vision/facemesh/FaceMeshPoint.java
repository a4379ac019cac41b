// Stand-in for ML Kit's FaceMeshPoint (face mesh detection is not served): one point of a mesh.
package com.google.mlkit.vision.facemesh;

import com.google.mlkit.vision.common.PointF3D;

public class FaceMeshPoint {

    private final PointF3D position;

    FaceMeshPoint(PointF3D position) {
        this.position = position;
    }

    public PointF3D getPosition() {
        return position;
    }
}
