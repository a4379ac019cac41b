// Stand-in for ML Kit's FaceMeshDetection (face mesh detection is not served): hands out the
// FaceMeshDetector stand-in.
package com.google.mlkit.vision.facemesh;

public class FaceMeshDetection {

    public static FaceMeshDetector getClient() {
        return new FaceMeshDetector();
    }
}
