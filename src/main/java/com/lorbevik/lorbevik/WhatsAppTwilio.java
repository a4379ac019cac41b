/*
 * Sends a phone number, a message, a file name and one or two files as a multipart POST to the
 * fixed SCRIPT address. A constructor fills the shared RequestParams, and enviar then posts them
 * asynchronously. Callbacks run on the main thread because the handler is built on the main
 * Looper. The caller gets no result, since success and failure are only logged.
 */
package com.lorbevik.lorbevik;

import android.os.Looper;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;

public class WhatsAppTwilio {

    private static final String TAG = "WHATSTWILIO";
    private static final String SCRIPT = "https://www.photobooth.example/app/conf/uploadWhatsappBeta.php";

    private AsyncHttpClient client;
    /**
     * Filled once by a constructor; each enviar call posts the same set again.
     */
    private RequestParams params = new RequestParams();

    /**
     * This form always sends hay_landing and hay_360 as 1. If a file is missing, RequestParams.put
     * throws FileNotFoundException, which is printed, and the request goes on without that file.
     */
    public WhatsAppTwilio(String telefono, String mensaje, String archivo, String nombrefichero, String archivo360) {
        client = new AsyncHttpClient();
        params.put("telefono",telefono);
        params.put("mensaje",mensaje);
        params.put("nombrefichero",nombrefichero);
        params.put("hay_landing",1);
        params.put("hay_360",1);
        File fichero = new File(archivo);
        try{
            params.put("archivo",fichero);
        }catch(FileNotFoundException e){
            System.out.println("ERROR" + e);
        }
        File fichero360 = new File(archivo360);
        try{
            params.put("archivo360",fichero360);
        }catch(FileNotFoundException e){
            System.out.println("ERROR" + e);
        }
    }

    /**
     * hay_landing is sent as 1 or 0, and no hay_360 or archivo360 field is added.
     */
    public WhatsAppTwilio(String telefono, String mensaje, String archivo, String nombrefichero, boolean hay_landing) {
        client = new AsyncHttpClient();
        params.put("telefono",telefono);
        params.put("mensaje",mensaje);
        params.put("nombrefichero",nombrefichero);
        params.put("hay_landing",hay_landing ? 1 : 0);
        File fichero = new File(archivo);
        try{
            params.put("archivo",fichero);
        }catch(FileNotFoundException e){
            System.out.println("ERROR" + e);
        }
    }

    void enviar(){
        client.post(SCRIPT,params,new AsyncHttpResponseHandler(Looper.getMainLooper()) {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // onSuccess covers any 2xx status, so only exactly 200 is logged as OK.
                if(statusCode==200){
                    Log.d(TAG,"OK");
                    if(responseBody!=null){
                        Log.d(TAG,"Respuesta"+new String(responseBody));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The body may be null, so it is checked before a String is built from it.
                if(responseBody!=null){
                    Log.d(TAG,new String(responseBody));
                }
            }

            @Override
            public void onRetry(int retryNo) {}
        });
    }
}
