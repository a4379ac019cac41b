/*
 * Posts a photo as a base64 PNG form field to a remote script and returns the bitmap decoded from
 * the reply, or the original photo when the request fails. The constructor builds every form
 * field, so enviar reuses them. enviar relies on the synchronous client to fill a one-element
 * array from the callbacks before it returns.
 */
package com.lorbevik.lorbevik.ml;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayOutputStream;

public class QuitarFondoRemoto {

    private static final String TAG = "QUITARFONDOREMOTO";
    private static final String SCRIPT = "https://www.photobooth-service.example/app/VirtualPhotoBooth/quitarfondoTest.php";

    private RequestParams params;
    private AsyncHttpClient client;
    private Bitmap inicial;

    public QuitarFondoRemoto(Bitmap foto, String nombre, String id_evento){
        params = new RequestParams();
        // SyncHttpClient runs the handler callbacks before post returns, which is what lets enviar
        // read resultado[0] right after the call.
        client = new SyncHttpClient();

        inicial = foto;

        // Applies only to the calling thread, so the blocking post in enviar escapes StrictMode's
        // network check only when enviar runs on the same thread as this constructor.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        params.put("name",nombre);
        params.put("id_evento",id_evento);
        params.put("ext","png");
        params.put("dir","../originales");

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        inicial.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, out);
        byte[] byteArray = out.toByteArray();
        String image = Base64.encodeToString(byteArray, Base64.DEFAULT);

        params.put("data",image);

    }

    public Bitmap enviar() {
        // A one-element array lets the anonymous handler write a result that the enclosing method
        // can read. It stays null if neither onSuccess nor onFailure runs.
        final Bitmap[] resultado = {null};

        client.post(
                SCRIPT,
                params,
                new AsyncHttpResponseHandler(Looper.getMainLooper()) {

                    @Override
                    public void onStart() {
                        // called before request is started
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                        // called when response HTTP status is "200 OK"
                        String responseString = new String(response);
                        // Strips a data-URI prefix so only the payload is decoded, for example
                        // "data:image/png;base64,iVBOR" becomes "iVBOR".
                        String data=responseString.replace("data:image/png;base64,","");
                        data=data.replace("data:image/jpeg;base64,","");
                        byte[] input = Base64.decode(data,Base64.DEFAULT);
                        // decodeByteArray yields null when the bytes are not an image, so a 200
                        // reply with an unusable body makes enviar return null.
                        resultado[0] =  BitmapFactory.decodeByteArray(input, 0, input.length);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                        Log.e(TAG,"Error: "+statusCode);
                        // Falls back to the unmodified input so the caller still gets an image.
                        resultado[0] =  inicial;
                    }

                    @Override
                    public void onRetry(int retryNo) {
                        // called when request is retried
                    }
                }
        );

        return resultado[0];
    }
}
