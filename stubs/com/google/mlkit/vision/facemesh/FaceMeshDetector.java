// Stand-in for ML Kit's FaceMeshDetector (face mesh detection is not served): it finds the faces as
// the Play services FaceDetector stand-in does and meshes each one.
package com.google.mlkit.vision.facemesh;

import android.util.SparseArray;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FaceMeshDetector {

    public Task<List<FaceMesh>> process(InputImage imagen) {
        SparseArray<Face> caras = new FaceDetector.Builder(null).build()
                .detect(new Frame.Builder().setBitmap(imagen.getBitmapInternal()).build());
        List<FaceMesh> mallas = new ArrayList<>();
        for (int i = 0; i < caras.size(); i++) {
            Face cara = caras.valueAt(i);
            mallas.add(new FaceMesh(cara.getPosition().x, cara.getPosition().y, cara.getWidth(), cara.getHeight()));
        }
        return Tasks.forResult(mallas);
    }

    /** Nothing is held here, so there is nothing to release. */
    public void close() {
    }
}
