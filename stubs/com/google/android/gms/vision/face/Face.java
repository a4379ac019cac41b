// Stand-in for Google Play services' Face: a face's box and the landmarks that the FaceDetector
// stand-in places at common face proportions of that box. Faces are taken as upright (Euler 0).
package com.google.android.gms.vision.face;

import android.graphics.PointF;

import java.util.Arrays;
import java.util.List;

public class Face {

    private final int id;
    private final PointF position;
    private final float width;
    private final float height;

    Face(int id, float x, float y, float width, float height) {
        this.id = id;
        this.position = new PointF(x, y);
        this.width = width;
        this.height = height;
    }

    public int getId() {
        return id;
    }

    /** Top left corner of the face's box. */
    public PointF getPosition() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getEulerY() {
        return 0;
    }

    public float getEulerZ() {
        return 0;
    }

    /** The subject's left eye and mouth corner lie on the right of the image. */
    public List<Landmark> getLandmarks() {
        return Arrays.asList(
                punto(0.3f, 0.4f, Landmark.RIGHT_EYE),
                punto(0.7f, 0.4f, Landmark.LEFT_EYE),
                punto(0.5f, 0.62f, Landmark.NOSE_BASE),
                punto(0.35f, 0.75f, Landmark.RIGHT_MOUTH),
                punto(0.65f, 0.75f, Landmark.LEFT_MOUTH),
                punto(0.5f, 0.83f, Landmark.BOTTOM_MOUTH));
    }

    private Landmark punto(float x, float y, int tipo) {
        return new Landmark(new PointF(position.x + x * width, position.y + y * height), tipo);
    }
}
