package com.lorbevik.lorbevik;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.face.Landmark;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.PointF3D;
import com.google.mlkit.vision.common.Triangle;
import com.google.mlkit.vision.facemesh.FaceMesh;
import com.google.mlkit.vision.facemesh.FaceMeshDetection;
import com.google.mlkit.vision.facemesh.FaceMeshDetector;
import com.google.mlkit.vision.facemesh.FaceMeshPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import static java.lang.Math.abs;

/**
 * Puts a costume on a photo: a hat or a stretched face texture, a mouth and glasses. Positions
 * come from the Play services face landmarks, and the texture uses the ML Kit face mesh. Call
 * setOriginal before getDisfraz.
 */
public class Disfrazador {

    private FaceDetector faceDetector = null;
    private SparseArray<Face> faces=null;

   boolean HAY_TEXTURA_FACIAL;
    //Objetos necesarios para el analisis facial ML Kit
    List<FaceMesh> mallasDeCaras;
    Objeto3D objeto3D;

    private Bitmap original = null;
    private Bitmap[] cabezas = new Bitmap[6]; //Las 6 que hay de momento
    private Bitmap[] bocas = new Bitmap[6];
    private Bitmap[] ojos = new Bitmap[6];

    private float[] tam_cabezas;
    private float[] tam_bocas;
    private float[] tam_ojos;

    private int nCabeza=-1;
    private int nBoca =-1;
    private int nOjos=-1;
    private Bitmap disfraz=null;
    private boolean depuracion=false;

    Paint pincel= new Paint();
    Paint paint = new Paint();
    private Context ctx;

    public Disfrazador(Context ctx, boolean hayTextura, Objeto3D objeto3D) {
        this.ctx = ctx;
        this.HAY_TEXTURA_FACIAL = hayTextura;
        //Con hayTextura a false se dibujan sombreros y con hayTextura a true
        //se dibuja la textura en la cara
        this.objeto3D = objeto3D;
        // The debug paints are set up always, since setDepuracion can turn debugging on later.
        pincel.setARGB(255, 255, 0, 0);
        pincel.setStyle(Paint.Style.STROKE);
        pincel.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
    }

    public boolean isDepuracion() {
        return depuracion;
    }

    public void setDepuracion(boolean depuracion) {
        this.depuracion = depuracion;
    }

    public Bitmap getOriginal() {
        return original;
    }

    public void setOriginal(Bitmap orig) {
        this.original = orig;
        //Creación del detector.
        this.faceDetector = new FaceDetector.Builder(this.ctx)
                .setProminentFaceOnly(false)
                .setLandmarkType(FaceDetector.ALL_LANDMARKS)
                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                .setMode(FaceDetector.ACCURATE_MODE)
                .build();

        Frame frame = new Frame.Builder()
                .setBitmap(orig)
                .build();

        this.faces = this.faceDetector.detect(frame);

        // A detector is built for each image and released as soon as faces is filled. Only the
        // SparseArray result is used afterwards.
        this.faceDetector.release();

        //Inicializamos a -1 el nº opción elegida. SOLO SI CAMBIA LA IMAGEN.
        this.nCabeza=-1;
        this.nBoca =-1;
        this.nOjos=-1;

        if(HAY_TEXTURA_FACIAL) {
            // ML Kit gets a mutable ARGB_8888 copy, so orig itself is never handed to the mesh
            // detector. Rotation 0 means the bitmap is taken as already upright.
            Bitmap imagenMutable = orig.copy(Bitmap.Config.ARGB_8888, true);
            InputImage imagen = InputImage.fromBitmap(imagenMutable, 0);
            FaceMeshDetector detector = FaceMeshDetection.getClient();

            // If the task fails, no mesh is drawn for this image.
            mallasDeCaras = new ArrayList<>();
            try {
                // Tasks.await blocks until the mesh task ends and throws if called on the main
                // thread, so setOriginal has to run on a worker thread when texture mode is on.
                mallasDeCaras = Tasks.await(detector.process(imagen));
            } catch (ExecutionException e) {
                Log.d("MALLAFACIAL", "Error al procesar la imagen" + e.getMessage());
            } catch (InterruptedException e) {
                Log.d("MALLAFACIAL", "Error al procesar la imagen" + e.getMessage());
            }
            detector.close();
        }
    }

    public Bitmap[] getCabezas() {
        return cabezas;
    }

    public void setCabezas(Bitmap[] cab) {
        // Stores the caller's array itself, and the getter returns it, so outside changes show up
        // here.
        this.cabezas = cab;
    }

    public Bitmap[] getBocas() {
        return bocas;
    }

    public void setBocas(Bitmap[] bocas) {
        this.bocas = bocas;
    }

    public Bitmap[] getOjos() {
        return ojos;
    }

    public void setOjos(Bitmap[] ojos) {
        this.ojos = ojos;
    }

    public float[] getTam_cabezas() {
        return tam_cabezas;
    }

    public void setTam_cabezas(float[] tam_cabezas) {
        this.tam_cabezas = tam_cabezas;
    }

    public float[] getTam_bocas() {
        return tam_bocas;
    }

    public void setTam_bocas(float[] tam_bocas) {
        this.tam_bocas = tam_bocas;
    }

    public float[] getTam_ojos() {
        return tam_ojos;
    }

    public void setTam_ojos(float[] tam_ojos) {
        this.tam_ojos = tam_ojos;
    }

    //nCabeza, con el valor del elemento seleccionado.
    public int getnCabeza() {
        return nCabeza;
    }

    public void setnCabeza(int nCabeza) {
        // Selections arrive 1-based and are stored 0-based. setnCabeza(3) makes getnCabeza()
        // return 2 and selects cabezas[2]. Passing 0 stores -1, which getDisfraz reads as "none".
        this.nCabeza = nCabeza-1;
    }

    public int getnBoca() {
        return nBoca;
    }

    public void setnBoca(int nBoca) {
        this.nBoca = nBoca-1;
    }

    public int getnOjos() {
        return nOjos;
    }

    public void setnOjos(int nOjos) {
        this.nOjos = nOjos-1;
    }

    /**
     * Layers go in a fixed order. Head first (texture or hat) on the original, then the mouth,
     * then glasses, each onto a new bitmap, so the glasses end up on top. Without texture mode,
     * tam_cabezas, tam_bocas and tam_ojos must have an entry at every index that the bitmap arrays
     * use. setOriginal must have run so that faces is set.
     */
    public Bitmap getDisfraz() {
        Bitmap c=original;

        if (this.nCabeza >=0 && this.cabezas[this.nCabeza]!= null) {
            if(HAY_TEXTURA_FACIAL) {
                c = agregarTexturas(original,cabezas[nCabeza], depuracion);
            } else {
                c = agregarSombreros(original,cabezas[nCabeza],tam_cabezas[nCabeza], depuracion,faces);

            }
        }
        if (this.nBoca >=0 && this.bocas[this.nBoca]!= null) {
            c = agregarBocas(c,bocas[this.nBoca],tam_bocas[this.nBoca], depuracion,faces);
        }

        if (this.nOjos >=0 && this.ojos[this.nOjos]!= null) {
            c = agregarGafas(c,ojos[this.nOjos],tam_ojos[this.nOjos], depuracion,faces);
        }

        disfraz=c;
        return c;
    }

    //Agrega un sombrero en la foto donde se detecte la cara.
    //fondo: Bitmap con la imagen original
    //sombrero: Bitmap con la imagen del sombrero.
    //float escala=1. Mas pequeño menos,Mas grande más.
    //depuracion: true para dibujar un recuadro alrededor del sombrero. Ayuda visual.
    //caras: las caras detectadas en la imagen_original
    Bitmap agregarSombreros(Bitmap fondo,Bitmap sombrero, float escala, boolean depuracion, SparseArray<Face> caras) {
        // A new bitmap is returned, and fondo is only read.
        Bitmap rv = Bitmap.createBitmap(fondo.getWidth(), fondo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rv);
        canvas.drawBitmap(fondo, 0, 0, null);
        // Declared outside the face loop. A face with neither matching landmark keeps the value
        // from the previous face, or 0 for the first. When several match, the last one wins.
        float y_izquierda=0;

        for (int i = 0; i < caras.size(); ++i) {
            Face face = caras.valueAt(i);
            float cx,cy;
            for (Landmark landmark : face.getLandmarks()) {
                 cx = (int) (landmark.getPosition().x);
                 cy = (int) (landmark.getPosition().y);
                if(depuracion) {
                    paint.setColor(dameColorSegunLandMark(landmark.getType()));
                    canvas.drawCircle(cx,cy, 10, paint);
                }

                // Landmarks de los ojos.
                if(landmark.getType()==Landmark.LEFT_EYE || landmark.getType()==Landmark.RIGHT_EYE) {
                    y_izquierda = cy;
                }
            }

            //Dibujamos un rectangulo.
            //CUIDADO. Que ahora el rectangulo NO está RELACIONADO AL TAMAÑO DE LA CARA.
            //top y bottom ahora son los 2/3 de la distancia
            float top = face.getPosition().y
                   + ((y_izquierda - face.getPosition().y)/3)*2;

            //left y right parten de la mitad del rectangulo de la cara
            float left = face.getPosition().x + face.getWidth()/2;

            float bottom = top;
            float right= left;

            float ratio = ((float) sombrero.getWidth()) / sombrero.getHeight();

            //Multiplicar la escala por la anchura de la cara, para alejarlo o acercarlo del ojo.
            int ancho_sombrero = (int)(face.getWidth()*escala);
            int alto_sombrero = (int)(ancho_sombrero / ratio);

            int cambio_x = ancho_sombrero/2;
            // This equals alto_sombrero, so after the shift the hat's bottom edge lands on the
            // line computed above. Example: a face 200 wide, escala 1.5 and a 400x200 hat give a
            // width of 300 and a height of 150. The rect then runs from 10 above the top line down
            // to 140.
            int cambio_y = (int)(ancho_sombrero/ratio);

            left=(int)left-cambio_x;
            right=left+ancho_sombrero;
            //Alto es igual al resultado del ancho
            top=(int) top-cambio_y;
            bottom=top+alto_sombrero;

            //Generamos el rectangulo donde irá el sombrero.
            Rect rSombrero = new Rect((int)left, (int)top, (int)right, (int)bottom);
            if(depuracion) {
                canvas.drawRect(rSombrero,pincel);
            }
            canvas.drawBitmap(sombrero, new Rect(0, 0, sombrero.getWidth(), sombrero.getHeight()), rSombrero, null);
        }
        return rv;
    }

    Bitmap agregarTexturas(Bitmap fondo,Bitmap textura, boolean depuracion){

        // Draws on a mutable copy so fondo stays unchanged. With no meshes the copy is returned as
        // is.
        Bitmap cara = fondo.copy(Bitmap.Config.ARGB_8888,true);
        Canvas canvas =new Canvas(cara);
        //Los siguientes datos se van a usar para lo que yo llamo "estirar una foto".
        //Con esto se consigue la textura ajustable a la cara.
        float[] coordenadas_caras={};
        float[] coordenadas3D={};

        // Each mesh is drawn onto the same canvas, so several faces stack their textures on one
        // result.
        for (FaceMesh faceMesh : mallasDeCaras) {
            Log.d("FaceMesh", "Caras detectadas: " + faces.size());
            List<Triangle<FaceMeshPoint>> triangulos = faceMesh.getAllTriangles();
            Log.d("FaceMesh", "Triángulos detectados: " + triangulos.size());

            // Colocamos los datos en los vectores.
            // Tamaño de coordenadas_caras es de 6x el número de triangulos.
            coordenadas_caras = new float[6*triangulos.size()];
            coordenadas3D = new float[6*triangulos.size()];

            //Cargar las coordenadas para estirar la imagen 2D encima de la cara en 3 coordenadas.
            int i=0;
            for (Triangle<FaceMeshPoint> triangle : triangulos) {
                //Por cada triangulo obtengo los 3 puntos de cada una de las esquinas.
                List<FaceMeshPoint> puntos = triangle.getAllPoints();
                PointF3D p3d_0=puntos.get(0).getPosition();
                PointF3D p3d_1=puntos.get(1).getPosition();
                PointF3D p3d_2=puntos.get(2).getPosition();

                // Only X and Y of each mesh point are used. Z is dropped because drawVertices is
                // 2D.
                coordenadas_caras[i+0]= p3d_0.getX(); coordenadas_caras[i+1] = p3d_0.getY();
                    coordenadas_caras[i+2]= p3d_1.getX(); coordenadas_caras[i+3] = p3d_1.getY();
                    coordenadas_caras[i+4]= p3d_2.getX(); coordenadas_caras[i+5] = p3d_2.getY();

                  i+=6;
            }
            //Aqui se configura Bitmap con Shader
            Paint pincelTextura=new Paint();
            Matrix matrix = new Matrix();
            matrix.postRotate(180);
            // The two steps combine into a vertical flip: preScale applies the mirror first, then
            // the half turn. A point at (x, y) goes to (-x, y) and then to (x, -y).
            matrix.preScale(-1, 1);


            int ancho = textura.getWidth();
            int alto = textura.getHeight();
            Bitmap texturaGirada = Bitmap.createBitmap(textura,0,0,ancho,alto,matrix,true);

            // MIRROR reflects texture coordinates that fall outside the bitmap instead of
            // stretching the edge pixels.
            BitmapShader shader = new BitmapShader(texturaGirada, Shader.TileMode.MIRROR,Shader.TileMode.MIRROR);
            pincelTextura.setShader(shader);
            int tamX=texturaGirada.getWidth();
            int tamY=texturaGirada.getHeight();
            coordenadas3D=this.objeto3D.getVertices(tamX,tamY);
            // The vertex count is the number of floats in the arrays, not the number of points.
            // Each triangle gives 3 points of 2 floats, so 6 per triangle. The texture array
            // returned by objeto3D must hold at least that many values, in the same triangle order
            // as getAllTriangles, and in pixel units of the flipped texture.
            canvas.drawVertices(Canvas.VertexMode.TRIANGLES, 6*triangulos.size(),coordenadas_caras,0,coordenadas3D,0,null,0,null,0,0,pincelTextura );
        }
        return cara;
    }

    Bitmap agregarGafas(Bitmap fondo,Bitmap gafas, float escala, boolean depuracion, SparseArray<Face> caras) {
        Bitmap rv = Bitmap.createBitmap(fondo.getWidth(), fondo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rv);
        canvas.drawBitmap(fondo, 0, 0, null);
        float ojo_der_x, ojo_der_y, ojo_izq_x, ojo_izq_y;
        ojo_der_x = ojo_der_y = ojo_izq_x = ojo_izq_y = 0;

        for (int i = 0; i < caras.size(); ++i) {
            Face face = caras.valueAt(i);
            System.out.println("Euler: "+face.getEulerY()+" "+face.getEulerZ());
            float cx,cy;
            for (Landmark landmark : face.getLandmarks()) {
                cx = (int) (landmark.getPosition().x);
                cy = (int) (landmark.getPosition().y);
                if(depuracion) {
                    paint.setColor(dameColorSegunLandMark(landmark.getType()));
                    canvas.drawCircle(cx, cy, 10, paint);
                }
                //Obtener los puntos de los ojos. donde ponerlo.
                if (landmark.getType() == Landmark.RIGHT_EYE) {
                    ojo_der_x = cx; ojo_der_y = cy;
                }
                if (landmark.getType() == Landmark.LEFT_EYE) {
                    ojo_izq_x = cx; ojo_izq_y = cy;
                }

            }
            //Por alguna razón internarada google intercamba las propiedades de los ojos durante la ejecución
            //comprobamos que el valor del ojo izquierdo sea menor que el derecho,
            //si es mayor, se intercambian las coordenadas.
            if(ojo_izq_x>ojo_der_x) {
                float temp_x=ojo_izq_x; float temp_y=ojo_izq_y;
                ojo_izq_x=ojo_der_x; ojo_izq_y=ojo_der_y; ojo_der_x=temp_x; ojo_der_y=temp_y;
            }

            //Calcular distancia entre los ojos.
            float aux_x;
            aux_x= ojo_der_x-ojo_izq_x;
            aux_x=abs(aux_x);
            int distancia_entre_ojos=(int)aux_x;

            //Multiplicar la escala por la diferencia entre los dos ojos
            //Para alejarlo o acercarlo del ojo.
            int ancho_gafa = distancia_entre_ojos;
            // Extra width from escala, split evenly between both sides. With escala 1 it is 0.
            int variacion = (int)(ancho_gafa*escala)-ancho_gafa;
            int variacionMitad = variacion/2;

            // Calcular la inclinación de las gafas con Euler Z
            Matrix matrizRotar = new Matrix();
            // Turns against the head's roll so the glasses follow the tilt. createBitmap enlarges
            // the bitmap to fit the rotated content, so the ratio below uses the rotated size.
            matrizRotar.setRotate(-face.getEulerZ(),0,gafas.getHeight()/2);
            Bitmap gafasGiradas = Bitmap.createBitmap(gafas,0, 0,gafas.getWidth(),gafas.getHeight(), matrizRotar,true);

            float ratio = ((float) gafasGiradas.getWidth()) / gafasGiradas.getHeight();

            // The height keeps the rotated image's aspect ratio over twice the eye gap. A 300x100
            // image with d = 100 gives 200 / 3 = 66.
            int alto_gafa = (int)((distancia_entre_ojos*2)/ratio);

            int cambio_x = ((distancia_entre_ojos*2) - distancia_entre_ojos)/2;
            int cambio_y = alto_gafa/2;

            //Generamos el rectangulo donde irán las gafas.
            Rect rGafas = new Rect((int)ojo_izq_x-(cambio_x)-variacionMitad,
                                    (int)ojo_izq_y-(cambio_y)-variacionMitad,
                                    (int)ojo_der_x+(cambio_x)+variacionMitad,
                                    (int)ojo_der_y+(cambio_y)+variacionMitad);
            if(depuracion) {
                canvas.drawRect(rGafas,pincel);
            }

            int fwidth = gafasGiradas.getWidth();
            int fheight = gafasGiradas.getHeight();
            canvas.drawBitmap(gafasGiradas, new Rect(0, 0, fwidth, fheight), rGafas, null);
        }
        return rv;
    }


    //Version ancho bocas con proporción de altura/anchura.
    Bitmap agregarBocasv2(Bitmap fondo,Bitmap boca, float escala, boolean depuracion, SparseArray<Face> caras) {
        Bitmap rv = Bitmap.createBitmap(fondo.getWidth(), fondo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rv);
        canvas.drawBitmap(fondo, 0, 0, null);
        float boca_der_x,boca_der_y, boca_izq_x,boca_izq_y, bajo_boca_y, base_nariz_x,base_nariz_y;
        boca_der_x=boca_der_y=boca_izq_x=boca_izq_y=bajo_boca_y=base_nariz_x=base_nariz_y=0;

        boolean bDerechaExiste, bNarizExiste, bIzquierdaExiste;

        for (int i = 0; i < caras.size(); ++i) {
            Face face = caras.valueAt(i);
            bDerechaExiste=bNarizExiste=bIzquierdaExiste=false;
            Log.d("LANDMARK", "ID: "+face.getId());
            int cx ,cy;
            for (Landmark landmark : face.getLandmarks()) {
                 cx = (int) (landmark.getPosition().x);
                 cy = (int) (landmark.getPosition().y);
                if(depuracion) {
                    paint.setColor(dameColorSegunLandMark(landmark.getType()));
                    canvas.drawCircle(cx, cy, 10, paint);
                }
                //Obtener los puntos de la boca.
                if(landmark.getType()==Landmark.RIGHT_MOUTH) {
                    boca_der_x = cx; boca_der_y = cy;
                    bDerechaExiste=true;
                }

                if (landmark.getType() == Landmark.BOTTOM_MOUTH) {
                    bajo_boca_y=cy;
                }
                if(landmark.getType()==Landmark.LEFT_MOUTH) {
                    boca_izq_x = cx; boca_izq_y = cy;
                    bIzquierdaExiste=true;
                }

                if(landmark.getType()==Landmark.NOSE_BASE) {
                    base_nariz_x=cx; base_nariz_y=cy;
                    bNarizExiste=true;
                }


            }
            // Si existen DERECHA y NARIZ pero no IZQUIERDA
            // IZQUIERDA= BOCA_DER_X +- |BOCA_DER_X - NARIZ_X| *2
            if (bDerechaExiste && !bIzquierdaExiste && bNarizExiste) {
                float aux1 = boca_der_x -base_nariz_x;
                aux1 = aux1*2;
                aux1 = abs(aux1);
                if(base_nariz_x>boca_der_x) {
                    boca_izq_x=boca_der_x+aux1;
                }else {
                    boca_izq_x=boca_der_x-aux1;
                }
                boca_izq_y=boca_der_y;
            }
            // SINO si no existe derecha y existen nariz e izquierda
            // DERECHA= IZQUIERDA_X +- |NARIZ_X-IZQUIERDA_X|*2
            if (!bDerechaExiste && bIzquierdaExiste && bNarizExiste) {
                float aux1=base_nariz_x-boca_izq_x;
                aux1=abs(aux1)*2;
                if (base_nariz_x>boca_izq_x) {boca_der_x=aux1+boca_izq_x;}
                else {boca_der_x=boca_izq_x-aux1;}
                boca_der_y=boca_izq_y;
            }

            //Calcular distancia entre los puntos de la boca

            float aux_x;
            aux_x=boca_der_x-boca_izq_x;
            aux_x=abs(aux_x);
            int distancia_boca=(int)aux_x;

            //Multiplicar la escala por la anchura de la boca
            //para agrandarla o reducirla.
            int variacion = (int)(distancia_boca*escala)-distancia_boca;
            int variacionMitad = variacion/2;

            // Calcular la inclinación de la boca con Euler Z
            Matrix matrizRotar = new Matrix();
            matrizRotar.setRotate(-face.getEulerZ(),boca.getWidth()/2,boca.getHeight()/2);

            Bitmap bocaGirada = Bitmap.createBitmap(boca,0, 0,boca.getWidth(),boca.getHeight(),matrizRotar,true);

            // Generar el rectangulo de la boca
            // Arriba: base de la nariz más la mitad de la distancia hasta la esquina izquierda de la boca
            // Abajo: bajo el labio. Ambos se desplazan hacia abajo la mitad de su distancia.
            int arriba = (int)base_nariz_y + (int)abs(base_nariz_y-boca_izq_y)/2;
            int abajo = (int)bajo_boca_y;
            // Both edges move down by half the box height.
            int desplazamiento = abs(abajo-arriba)/2;
            Rect rBoca = new Rect((int)boca_izq_x-variacionMitad,
                    arriba+desplazamiento,
                    (int)boca_der_x+variacionMitad,
                    abajo+desplazamiento);
            if(depuracion) {
                canvas.drawRect(rBoca,pincel);
            }

            int fwidth = bocaGirada.getWidth();
            int fheight = bocaGirada.getHeight();
            canvas.drawBitmap(bocaGirada, new Rect(0, 0, fwidth, fheight), rBoca, null);
        }
        return rv;
    }

    //Agrega una boca en la foto donde se detecte la cara.
    //fondo: Bitmap con la imagen original
    //boca: Bitmap con la imagen de la boca.
    //float escala=1. Mas pequeño menos,Mas grande más.
    //depuracion: true para dibujar un recuadro alrededor de la boca. Ayuda visual.
    //caras: las caras detectadas en la imagen_original
    Bitmap agregarBocas(Bitmap fondo,Bitmap boca, float escala, boolean depuracion, SparseArray<Face> caras) {
        Bitmap rv = Bitmap.createBitmap(fondo.getWidth(), fondo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rv);
        canvas.drawBitmap(fondo, 0, 0, null);
        float boca_der_x,boca_der_y, boca_izq_x,boca_izq_y, bajo_boca_y,  base_nariz_x,base_nariz_y;
        bajo_boca_y=boca_der_x=boca_der_y=boca_izq_x=boca_izq_y=base_nariz_x=base_nariz_y=0;
        int bDerechaExiste, bNarizExiste, bIzquierdaExiste;


        for (int i = 0; i < caras.size(); ++i) {
            Face face = caras.valueAt(i);
            // Cleared for each face, so a missing corner is estimated from this face's landmarks.
            bDerechaExiste=bNarizExiste=bIzquierdaExiste=0;
            Log.d("LANDMARK", "ID: "+face.getId());
            int cx ,cy;
            for (Landmark landmark : face.getLandmarks()) {
                cx = (int) (landmark.getPosition().x);
                cy = (int) (landmark.getPosition().y);
                if(depuracion) {
                    paint.setColor(dameColorSegunLandMark(landmark.getType()));
                    canvas.drawCircle(cx, cy, 10, paint);
                }
                //Obtener los puntos de la boca.
                if(landmark.getType()==Landmark.RIGHT_MOUTH) {
                    boca_der_x = cx; boca_der_y = cy;
                   bDerechaExiste=1;
                }

                if (landmark.getType() == Landmark.BOTTOM_MOUTH) {
                    bajo_boca_y=cy;
                }
                if(landmark.getType()==Landmark.LEFT_MOUTH) {
                    boca_izq_x = cx; boca_izq_y = cy;
                    bIzquierdaExiste=1;
                }

                if(landmark.getType()==Landmark.NOSE_BASE) {
                    base_nariz_x=cx; base_nariz_y=cy;
                    bNarizExiste=1;
                }


            }
            // Si existen DERECHA y NARIZ pero no IZQUIERDA
            // IZQUIERDA= BOCA_DER_X +- |BOCA_DER_X - NARIZ_X| *2
            if (bDerechaExiste==1&&bIzquierdaExiste==0&&bNarizExiste==1) {
                    float aux1 = boca_der_x -base_nariz_x;
                    aux1 = aux1*2;
                    aux1 = abs(aux1);
                    if(base_nariz_x>boca_der_x) {
                        boca_izq_x=boca_der_x+aux1;
                   }else {
                        boca_izq_x=boca_der_x-aux1;
                    }
                    boca_izq_y=boca_der_y;
            }
            // SINO si no existe derecha y existen nariz e izquierda
            // DERECHA= IZQUIERDA_X +- |NARIZ_X-IZQUIERDA_X|*2
            if (bDerechaExiste==0&&bIzquierdaExiste==1&&bNarizExiste==1) {
                float aux1=base_nariz_x-boca_izq_x;
                aux1=abs(aux1)*2;
                if (base_nariz_x>boca_izq_x) {boca_der_x=aux1+boca_izq_x;}
                else {boca_der_x=boca_izq_x-aux1;}
                boca_der_y=boca_izq_y;
            }

            //Las coordenadas del extremo izquierdo y del extremo derecho de la boca.
            float x_max=0, y_max=0, x_min=0,y_min=0;
            //Eje derecho y eje izquierdo no son ciertos
            if (boca_der_x>=boca_izq_x) {
                x_max=boca_der_x;
                y_max=boca_der_y;
                x_min=boca_izq_x;
                y_min=boca_izq_y;
            }
            else {
                x_max = boca_izq_x;
                y_max = boca_izq_y;
                x_min = boca_der_x;
                y_min = boca_der_y;
            }

            //Calcular distancia entre los puntos de la boca
            float aux_x;
            aux_x=x_max-x_min;
            aux_x=abs(aux_x);

            // Calcular la inclinación de la boca con Euler Z
            Matrix matrizRotar = new Matrix();
            matrizRotar.setRotate(-face.getEulerZ(),boca.getWidth()/2,boca.getHeight()/2);

            // Each face rotates the caller's bitmap into its own copy.
            Bitmap bocaGirada = Bitmap.createBitmap(boca,0, 0,boca.getWidth(),boca.getHeight(),matrizRotar,true);

            //Calcular relacion de aspecto de la boca girada.
            float aspecto = ((float) bocaGirada.getWidth()) / bocaGirada.getHeight();
            //Altura entre la base de la nariz y el bajo del labio.
            int alto_boca_ok = (int) abs(base_nariz_y-bajo_boca_y);
            // Half the extra width needed to make the box width aspect times the mouth width. With
            // a width of 100 and an aspect of 2, this gives 50 on each side, for a total of 200.
            int variacionMitad = (int)((int)(aspecto*aux_x)-aux_x)/2;

            // Generar el rectangulo de la boca
            Rect rBoca = null;
            // Con escala distinta de 0 el rectangulo va de una esquina de la boca a la otra
            // y se escala después
            if(escala!=0) {
                int arriba = (int)y_min;
                int abajo = (int)y_max + alto_boca_ok;
                int desplazamiento = (int)(abs(abajo-arriba)/2.0f);
               rBoca = new Rect((int)x_min,
                        arriba-desplazamiento,
                        (int)x_max,
                        abajo-desplazamiento);
            } else {
                // Con escala 0 el rectangulo va desde la base de la nariz hasta la esquina
                // de la boca y se ensancha segun el aspecto de la imagen.
                rBoca = new Rect((int)x_min - variacionMitad,
                        (int)base_nariz_y ,
                        (int)x_max + variacionMitad ,
                        (int)y_min    );
            }
            if(escala!=0) {
                escalarRectangulo(rBoca,escala);
            }
            if(depuracion) {
                canvas.drawRect(rBoca,pincel);
            }

            int fwidth = bocaGirada.getWidth();
            int fheight = bocaGirada.getHeight();
            canvas.drawBitmap(bocaGirada, new Rect(0, 0, fwidth, fheight), rBoca, null);
            //Las esquinas quedan ordenadas para la siguiente cara
            boca_der_x=x_max; boca_der_y=y_max; boca_izq_x=x_min; boca_izq_y=y_min;
        }
        return rv;
    }
    //Recibe un rectangulo y el valor porque se quiera multiplicar la altura y anchura
    //Devuelve el rectangulo deformado pero centrado en el mismo punto cuyo centro era el original
    private Rect escalarRectangulo(Rect r,float multiplica){
        // Capacidad del rectangulo multiplicado por el parámetro multiplica
        float cambio_x = r.right-r.left;
        cambio_x = cambio_x*(multiplica-1);
        float cambio_y = (r.bottom-r.top)*(multiplica-1);
        r.top=(int) (r.top - (cambio_y/2));
        r.bottom=(int) (r.bottom + (cambio_y/2));
        r.left=(int) (r.left - (cambio_x/2));
        r.right= (int) (r.right + (cambio_x/2));
        return r;
    }

    /**
     * Used only for the debug circles. Each call also logs a label, and unlisted types get gray.
     */
    int dameColorSegunLandMark(int tipo) {
    int color=Color.BLUE;
    String mensaje = "";
        switch(tipo) {
            //Mejillas
            case Landmark.RIGHT_CHEEK:
            case Landmark.LEFT_CHEEK: {mensaje="Mejilla izquierda";color = Color.YELLOW; break;}
            //Orejas
            case Landmark.LEFT_EAR: {mensaje="Oreja izquierda"; color = Color.YELLOW; break;}
            case Landmark.RIGHT_EAR: {mensaje="Mejilla derecha.";color = Color.YELLOW; break;}
            //BOcas
            case Landmark.BOTTOM_MOUTH: {mensaje="Bajo el labio.";color=Color.WHITE; break;}
            case Landmark.LEFT_MOUTH: {mensaje="labio izquierda"; color = Color.BLUE; break;}
            case Landmark.RIGHT_MOUTH: {mensaje="Labio derecho";color = Color.BLUE; break;}
            //Ojos
            case Landmark.LEFT_EYE: {mensaje="Ojo Izquierdo";color=Color.GREEN; break;}
            case Landmark.RIGHT_EYE: {mensaje="Ojo derecho";color=Color.GREEN; break;}
            //Nariz
            case Landmark.NOSE_BASE: {mensaje="Debajo nariz"; color=Color.BLACK; break;}
            //Puntas de las orejas
            case Landmark.LEFT_EAR_TIP: {mensaje="Círculo a los 45 grados."; color = Color.CYAN; break;}
            case Landmark.RIGHT_EAR_TIP: {mensaje="Círculo 135 grados"; color = Color.CYAN; break;}
            default: {mensaje=""; color = Color.GRAY; break;}
        }
    Log.d("LANDMARK",mensaje);
    return color;
    }
}
