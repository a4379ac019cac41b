/*
 * Holds one event's settings together with the current guest's answers and counters, loads them
 * from a JSON object through llenar, and moves them between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel handle the same fields in the same order and with the
 * same types, so a field added to one must be added to the other at the matching position. Derived
 * getters turn stored settings into ready values: localized texts through devuelveTextoIdioma,
 * print resolution, aspect ratio, video size, speed factor, and the frame and background choice
 * from MARCOSACTIVOS and FONDOSACTIVOS. setIPLOCAL sets LOCAL, which picks the remote or the local
 * entry of the path arrays.
 */
package com.lorbevik.lorbevik;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mutable settings holder. Every instance starts from the field initializers below, and then the
 * Parcel constructor or llenar overwrites them. Most fields are package-private and are read
 * directly inside this class, for example in toString and writeToParcel. The adjusting logic in
 * getters such as getValor_s, getResolucion or getUrl_privacidad therefore applies only when a
 * caller goes through the getter, never to the stored value.
 */
public class Eventos implements Parcelable {

    /**
     * Sets the length of the efectosVideo array created by the field initializer, and it is the
     * fixed bound of the scan in algunEfectoActivado. Valid indices for activarEfectoVideo,
     * desactivarEfectoVideo and setEfectoVideo are therefore 0 to 14 on a freshly built instance.
     */
    public final static int N_EFECTOS_VIDEO = 15;
    /**
     * Starts as an empty string. llenar replaces it from the key email_face, and it travels in the
     * parcel right after esprincipalgif.
     */
    String email_face = "";

    /**
     * These privacy and legal-notice texts start as empty strings so that getUrl_privacidad and
     * getUrl_privacidad_2 can call length() on a new instance. A null that arrives from a parcel
     * or from a setter would reach that length() call, so those two getters expect non-null
     * values.
     */
    String  url_privacidad = "", url_privacidad_2 = "", url_privacidadFace = "", url_privacidadGaleria = "", texto_url_aviso_legal = "",
    texto_url_aviso_legal_2 = "";
    /**
     * Static and non-final, so it is shared by every instance and is not written to the parcel.
     * getUrl_privacidad and getUrl_privacidad_2 return it whenever the event's own URL is empty.
     * Until other code assigns it, those getters give an empty string for an event with no URL.
     */
    public static String  URL_PRIVACIDAD_POR_DEFECTO = "";

    public static final int ADMIN = 0;
    public static final int NORMAL = 1;
    public static final int DEMO = 2;
    /**
     * Static fallback language code, shared by every instance. It is the second language the
     * localized getters try, after the device language from getLenguaje. Example: with a device in
     * French and the text "es{Hola}en{Hi}", the first lookup gives "" and the lookup with "en"
     * gives "Hi". Changing this value affects every instance at once.
     */
    public static String  LENGUA_POR_DEFECTO = "en";

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Reads are positional and carry
     * no names, so each read must sit at the same position and have the same type as its write.
     * One read out of step shifts every later field onto the wrong bytes. Field initializers run
     * before this body, so fields that are never written, such as extension, logoEmpresa and
     * checkBoxHay_politica_2, keep their defaults in the copy.
     */
    protected Eventos(Parcel in) {
        ip = in.readString();
        permisoRRSS = in.readByte() != 0;
        permisoPrivacidad = in.readByte() != 0;
        IPLOCAL = in.readString();
        CODIGOALEATORIO = in.readString();
        // Read through dameEntero, so an exception during this read yields 0 instead of aborting
        // the whole rebuild. The read still consumes the slot written by writeInt(CONTADOR), so
        // its position must not move.
        CONTADOR = dameEntero(in);
        // These three arrays arrive exactly as the sender held them, including their length. They
        // replace the arrays that the field initializers built from a still-null IPLOCAL.
        // actualizarRutas is not called here, so the restored paths and LOCAL stay consistent with
        // each other only if they were consistent when written.
        SCRIPTSPHP = in.createStringArray();
        RUTAFONDOS = in.createStringArray();
        RUTAMARCOS = in.createStringArray();
        LOCAL = in.readInt();
        // createBooleanArray restores the sender's array length. getMARCO, getFONDO and getNFONDOS
        // index these arrays up to 6, so they expect the seven-slot layout of the defaults.
        MARCOSACTIVOS = in.createBooleanArray();
        FONDOSACTIVOS = in.createBooleanArray();
        id_evento = in.readString();
        descripcion = in.readString();
        codigo = in.readString();
        hay_digitalprops = in.readByte() != 0;
        hay_boomerang = in.readByte() != 0;
        url_cabeza1 = in.readString();
        url_cabeza2 = in.readString();
        url_cabeza3 = in.readString();
        url_cabeza4 = in.readString();
        url_cabeza5 = in.readString();
        url_cabeza6 = in.readString();
        url_boca1 = in.readString();
        url_boca2 = in.readString();
        url_boca3 = in.readString();
        url_boca4 = in.readString();
        url_boca5 = in.readString();
        url_boca6 = in.readString();
        url_ojos1 = in.readString();
        url_ojos2 = in.readString();
        url_ojos3 = in.readString();
        url_ojos4 = in.readString();
        url_ojos5 = in.readString();
        url_ojos6 = in.readString();
        tam_cabeza1 = in.readFloat();
        tam_cabeza2 = in.readFloat();
        tam_cabeza3 = in.readFloat();
        tam_cabeza4 = in.readFloat();
        tam_cabeza5 = in.readFloat();
        tam_cabeza6 = in.readFloat();
        tam_boca1 = in.readFloat();
        tam_boca2 = in.readFloat();
        tam_boca3 = in.readFloat();
        tam_boca4 = in.readFloat();
        tam_boca5 = in.readFloat();
        tam_boca6 = in.readFloat();
        tam_ojos1 = in.readFloat();
        tam_ojos2 = in.readFloat();
        tam_ojos3 = in.readFloat();
        tam_ojos4 = in.readFloat();
        tam_ojos5 = in.readFloat();
        tam_ojos6 = in.readFloat();
        bloquearMenu = in.readByte() != 0;
        hay_codigo = in.readByte() != 0;
        hay_email = in.readByte() != 0;
        hay_rotar = in.readByte() != 0;
        hay_croma = in.readByte() != 0;
        hay_sms = in.readByte() != 0;
        hay_marco = in.readByte() != 0;
        hay_fotopeque = in.readByte() != 0;
        hay_fotoMaton = in.readByte() != 0;
        hay_face = in.readByte() != 0;
        hay_secuencia = in.readByte() != 0;
        hay_impresion = in.readByte() != 0;
        hay_twitter = in.readByte() != 0;
        hay_instagram = in.readByte() != 0;
        compartir_facebook = in.readByte() != 0;
        compartir_twitter = in.readByte() != 0;
        compartir_instagram = in.readByte() != 0;
        compartir_whatsapp = in.readByte() != 0;
        compartir_e_mail = in.readByte() != 0;
        compartir_otros = in.readByte() != 0;
        soloGaleriaDelEvento = in.readByte() != 0;
        texto_instagram = in.readString();
        hay_textoboton = in.readByte() != 0;
        hay_galeria = in.readByte() != 0;
        hay_galeria_limitada = in.readByte() != 0;
        hay_habitacion = in.readByte() != 0;
        hay_politica = in.readByte() != 0;
        hay_politica_2 = in.readByte() != 0;
        hay_tira = in.readByte() != 0;
        hay_tira10x15 = in.readByte() != 0;
        hay_fotoMatonVertical = in.readByte() != 0;
        hay_MarcosDiferentes = in.readByte() != 0;
        hay_gif = in.readByte() != 0;
        hay_retake_automatico = in.readByte() != 0;
        hay_landing = in.readByte() != 0;
        hay_whatsappConNumero = in.readByte() != 0;
        esprincipalgif = in.readByte() != 0;
        email_face = in.readString();
        id_face = in.readString();
        nimpresiones = in.readInt();
        valorsecuencia = in.readInt();
        inicioevento = in.readString();
        finevento = in.readString();
        texto_face = in.readString();
        texto_twitter = in.readString();
        textoboton = in.readString();
        texto_fondo1 = in.readString();
        texto_fondo2 = in.readString();
        texto_fondo3 = in.readString();
        texto_fondo4 = in.readString();
        texto_fondo5 = in.readString();
        texto_fondo6 = in.readString();
        texto_marco1 = in.readString();
        texto_marco2 = in.readString();
        texto_marco3 = in.readString();
        texto_marco4 = in.readString();
        texto_marco5 = in.readString();
        texto_marco6 = in.readString();
        texto_marco_imprimir = in.readString();
        valor_h = in.readInt();
        valor_s = in.readInt();
        valor_b = in.readInt();
        nCamara = in.readInt();
        flash = in.readInt();
        zoom = in.readFloat();
        zoom_foto = in.readInt();
        qrcodeonfoto = in.readByte() != 0;
        glambotZoom = in.readByte() != 0;
        fps120 = in.readByte() != 0;
        fullHD = in.readByte() != 0;
        videoCuadrado = in.readByte() != 0;
        videoCroma = in.readByte() != 0;
        hayGoPro = in.readByte() != 0;
        hayDinamix = in.readByte() != 0;
        goProConectada = in.readByte() != 0;
        hayRicoh = in.readByte() != 0;
        ricohConectada = in.readByte() != 0;
        autostart = in.readByte() != 0;
        autostartException = in.readByte() != 0;
        croma_x = in.readInt();
        croma_y = in.readInt();
        servidor_local = in.readString();
        ncorreos = in.readInt();
        resolucion = in.readInt();
        calidad = in.readInt();
        tamaniotexto = in.readInt();
        colordeltexto = in.readString();
        plantillacorreo = in.readString();
        asuntocorreo = in.readString();
        SSID = in.readString();
        passwordWIFI = in.readString();
        compartirSinInternet = in.readByte() != 0;
        contador = in.readInt();
        hay_contador = in.readInt();
        contador_x = in.readInt();
        contador_y = in.readInt();
        contador_tamaniotexto = in.readInt();
        pido_nombre = in.readByte() != 0;
        pido_genero = in.readByte() != 0;
        pido_apellidos = in.readByte() != 0;
        pido_telefono = in.readByte() != 0;
        pido_email = in.readByte() != 0;
        pido_direccion = in.readByte() != 0;
        mensaje_recogida = in.readString();
        mensaje_bienvenida = in.readString();
        mensaje_motivacion = in.readString();
        email_host = in.readString();
        email_port = in.readInt();
        email_password = in.readString();
        email_envio = in.readString();
        email_respuesta = in.readString();
        mensaje_pre_face = in.readString();
        url_privacidad = in.readString();
        url_privacidad_2 = in.readString();
        url_privacidadFace = in.readString();
        url_privacidadGaleria = in.readString();
        url_logo = in.readString();
        url_logo_tira = in.readString();
        url_fondo_app = in.readString();
        url_fondo_tira = in.readString();
        texto_url_aviso_legal = in.readString();
        texto_url_aviso_legal_2 = in.readString();
        hay_subidaInstagram = in.readByte() != 0;
        usuarioInstagram = in.readString();
        claveInstagram = in.readString();
        texto_sms = in.readString();
        remitente_sms = in.readString();
        nimpresiones_max = in.readInt();
        nimpresiones_hechas = in.readInt();
        nsms = in.readInt();
        segundos = in.readInt();
        tipo_gestor = in.readInt();
        segundosSalvaPantalla = in.readInt();
        url_salvaPantalla = in.readString();
        // layout_foto is the only other field read through dameEntero; as with CONTADOR, a failing
        // read leaves it at 0.
        layout_foto = dameEntero(in);
        nsms_hechos = in.readInt();
        formato_foto = in.readInt();
        id_gestor = in.readInt();
        tipo_efecto = in.readInt();
        valor_efecto = in.readInt();
        impresionmultiple = in.readByte() != 0;
        permisoobligatoriorrss = in.readByte() != 0;
        permisoobligatoriogaleria = in.readByte() != 0;
        // PROPORCION arrives as it was stored, not recomputed. getProporcion recalculates it from
        // formato_foto only when it is called.
        PROPORCION = in.readDouble();
        respuesta = in.readString();
        UUID = in.readString();
        hay_campoopcional1 = in.readByte() != 0;
        hay_campoopcional2 = in.readByte() != 0;
        campoopcional1_texto = in.readString();
        genero = in.readString();
        campoopcional2_texto = in.readString();
        campoopcional1_tipo = in.readInt();
        campoopcional2_tipo = in.readInt();
        campoopcional1 = in.readString();
        campoopcional2 = in.readString();
        NOMBRES = in.createStringArray();
        APELLIDOS = in.createStringArray();
        EMAILS = in.createStringArray();
        TELEFONOS = in.createStringArray();
        movil = in.readString();
        emailInterno = in.readString();
        direccion = in.readString();
        CP = in.readString();
        localidad = in.readString();
        numHabitacion = in.readString();
        modelo = in.readString();
        permisoFace = in.readInt();
        permisoInstagram = in.readInt();
        permisoGaleria = in.readInt();
        identificador = in.readString();
        impresiones = in.readInt();
        MARCO = in.readInt();
        FONDO = in.readInt();
        listadoDeFotos = in.readString();
        impresionesRestantes = in.readInt();
        NMARCOS = in.readInt();
        hay_video = in.readByte() != 0;
        video_grabar_audio = in.readByte() != 0;
        video_boomerang = in.readByte() != 0;
        video_marco = in.readByte() != 0;
        video_imagen_inicio = in.readByte() != 0;
        video_imagen_fin = in.readByte() != 0;
        video_imagen_fin_duracion = in.readInt();
        video_imagen_inicio_duracion = in.readInt();
        video_resolucion = in.readInt();
        video_duracion = in.readInt();
        video_velocidad = in.readString();
        texto_marco_video = in.readString();
        texto_inicio_video = in.readString();
        texto_fin_video = in.readString();
        audio_mp3 = in.readByte() != 0;
        modo1 = in.readByte() != 0;
        modo2 = in.readByte() != 0;
        modo3 = in.readByte() != 0;
        modo4 = in.readByte() != 0;
        modo5 = in.readByte() != 0;
        modo6 = in.readByte() != 0;
        modo7 = in.readByte() != 0;
        audiomp3_archivo = in.readString();
        // Replaces the default efectosVideo with an array of the written length.
        // algunEfectoActivado loops up to N_EFECTOS_VIDEO without checking that length, so the
        // sender's array must hold at least that many entries.
        efectosVideo = in.createBooleanArray();
        // fps is the last value in the stream. A new field appended here must also be written at
        // the very end of writeToParcel.
        fps = in.readInt();
    }

    public void setFullHD(boolean fullHD) {
        this.fullHD = fullHD;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    /**
     * The static CREATOR that the Android Parcelable contract requires. Components that receive an
     * Eventos from an Intent or a Bundle use it to call the protected Parcel constructor.
     */
    public static final Creator<Eventos> CREATOR = new Creator<Eventos>() {
        @Override
        public Eventos createFromParcel(Parcel in) {
            return new Eventos(in);
        }

        @Override
        public Eventos[] newArray(int size) {
            // Returns an array of the requested size whose entries are all null; the framework
            // fills it.
            return new Eventos[size];
        }
    };

    /**
     * Wraps readInt so that any exception becomes the value 0. The Parcel constructor uses it only
     * for CONTADOR and layout_foto; every other int is read with a plain readInt.
     */
    int dameEntero(Parcel in) {
        int n;
        try {
            n = in.readInt();
        } catch (Exception e) {
            n = 0;
        }
        return n;
    }

    boolean permisoRRSS;  // permiso conceddido por el usuario para las redes sociales
    boolean permisoPrivacidad;  // permiso conceddido por el usuario para usar los datos facilitados
    /**
     * Public and null by default. writeString accepts a null and the matching readString returns
     * null, so a missing ip survives the parcel as null.
     */
    public String ip = null;
    /**
     * Null at construction. setIPLOCAL assigns it, sets LOCAL and rebuilds the path arrays.
     * getIPLOCAL turns any value shorter than 5 characters back into null and stores that null.
     */
    String IPLOCAL = null;
    /**
     * Empty until nuevoCODIGOALEATORIO or setCODIGOALEATORIO assigns it. getCODIGOCONTADOR joins
     * it with CONTADOR and a dash, and getTexto_face inserts that result in place of "$CODIGO".
     */
    String CODIGOALEATORIO ="";
    int CONTADOR = 0;
    //Las direcciones de las plantillas, marcos y scripts PHP
    //Es la pos 0 para remoto y la 1 para local
    String[] SCRIPTSPHP = {"https://www.fotocabina.example/app/conf/",  "http://" + IPLOCAL + "/conf/",};
    /**
     * Like SCRIPTSPHP above, these arrays are built while IPLOCAL is still null. String
     * concatenation therefore puts the text null where the host belongs in the second entry, and
     * it stays there until setIPLOCAL calls actualizarRutas. Index 0 is a fixed remote base, and
     * index 1 is built from IPLOCAL.
     */
    String[] RUTAFONDOS = {"https://www.fotocabina.example/app/FONDOS/", "http://" + IPLOCAL + "/FONDOS/",};
    String[] RUTAMARCOS = {"https://www.fotocabina.example/app/MARCOS/", "http://" + IPLOCAL + "/MARCOS/",};
    /**
     * Index into SCRIPTSPHP, RUTAFONDOS and RUTAMARCOS: 0 selects the remote entry and 1 the local
     * one. setIPLOCAL sets it to 1 for any non-empty IPLOCAL and to 0 otherwise.
     * getRutasMarcosCamara reads RUTAMARCOS[LOCAL].
     */
    int LOCAL = 0;
    /**
     * Seven slots. llenar sets slots 1 to 6 to true exactly when texto_marco1 to texto_marco6 is
     * non-empty, and it never writes slot 0. getMARCO reads MARCOSACTIVOS[MARCO], so slot 0 is
     * consulted only when MARCO is 0 and hay_marco is true.
     */
    boolean[] MARCOSACTIVOS = {false,false,false,false,false,false,false};
    /**
     * Same layout as MARCOSACTIVOS, but driven by texto_fondo1 to texto_fondo6. getNFONDOS counts
     * slots 1 to 6, and getFONDO picks the first active one among them.
     */
    boolean [] FONDOSACTIVOS = {false,false,false,false,false,false,false};
    /**
     * These capture settings start at -1, 0 and -1.0f, and llenar resets them to the same values
     * before parsing because the JSON does not carry them. Other code must set them after llenar.
     */
    public int nCamara = -1;
    public int flash = 0;
    public float zoom = -1.0f;
    public int zoom_foto = 0;
    public boolean qrcodeonfoto = true;
    public boolean autostart = false;
    public boolean glambotZoom =false;
    public boolean fps120=false;
    public boolean videoCuadrado=false;
    public boolean videoCroma=false;
    public boolean autostartException = false;
    /**
     * Not set by llenar and not written to the parcel, so a copy always has false. toString does
     * print it.
     */
    boolean checkBoxHay_politica_2;

    /**
     * Returns the stored array itself, so writes made through the returned reference change this
     * object.
     */
    public boolean[] getEfectosVideo() {
        return efectosVideo;
    }

    /**
     * Stores the caller's array as is. Its length must be at least N_EFECTOS_VIDEO, or
     * algunEfectoActivado reads past its end.
     */
    public void setEfectosVideo(boolean[] efectosVideo) {
        this.efectosVideo = efectosVideo;
    }

    /**
     * n must be a valid index of efectosVideo, 0 to 14 with the default array, or an
     * ArrayIndexOutOfBoundsException is thrown. desactivarEfectoVideo and setEfectoVideo below
     * share that rule.
     */
    public void activarEfectoVideo(int n)
        {efectosVideo[n]=true;}

    public void desactivarEfectoVideo(int n)
        {efectosVideo[n]=false;}

    public void setEfectoVideo(int n, boolean valor)
        {efectosVideo[n]=valor;}

    /**
     * Returns true at the first enabled effect and false when all of indices 0 to 14 are false.
     * Example: with only index 7 set, the loop returns true on its eighth step. The bound is the
     * constant, not efectosVideo.length.
     */
    public boolean algunEfectoActivado() {

        for (int i = 0; i < N_EFECTOS_VIDEO; i++) {
            if (efectosVideo[i])
                return true;
        }
    return false;
    }

    /**
     * A new boolean array starts with every entry false, so no effect is active until one is
     * enabled.
     */
    public boolean[] efectosVideo = new boolean[N_EFECTOS_VIDEO];
    public boolean fullHD = false;

    /**
     * Defaults to 30. llenar never sets it, so only setFps or a parcel changes it, and the parcel
     * carries it as the final value.
     */
    int fps = 30;

    /**
     * Declared with a void return type, so Java treats this as an ordinary method, not a
     * constructor. It assigns a new six-character CODIGOALEATORIO only when called by name, and
     * the no-argument constructor at the end of the class does not call it.
     */
    public void Eventos() {
        nuevoCODIGOALEATORIO ();
    }

    public boolean isHayRicoh() {
        return hayRicoh;
    }

    public void setHayRicoh(boolean hayRicoh) {
        this.hayRicoh = hayRicoh;
    }

    /**
     * These camera-related flags are set only through their setters or the parcel; llenar does not
     * read them from the JSON. hayDinamix, declared further on, does influence llenar, which
     * forces modo7 on when it is true.
     */
    public boolean hayRicoh = false;
    public boolean ricohConectada = false;

    public boolean isRicohConectada() {
        return ricohConectada;
    }

    public void setRicohConectada(boolean ricohConectada) {
        this.ricohConectada = ricohConectada;
    }
    /**
     * Set only through their setters and carried in the parcel between asuntocorreo and
     * compartirSinInternet. toString does not include them.
     */
    public String SSID="";
    public String passwordWIFI="";
    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getPasswordWIFI() {
        return passwordWIFI;
    }

    public void setPasswordWIFI(String passwordWIFI) {
        this.passwordWIFI = passwordWIFI;
    }

    public boolean isHayGoPro() {
        return hayGoPro;
    }

    public boolean isHayDinamix() {
        return hayDinamix;
    }

    public void setHayGoPro(boolean hayGoPro) {
        this.hayGoPro = hayGoPro;
    }

    public void setHayDinamix(boolean hayDinamix) {
        this.hayDinamix = hayDinamix;
    }

    public boolean hayGoPro = false;
    /**
     * Read by llenar after the mode flags are parsed: when true, modes 1 to 6 are cleared and
     * modo7 is set. It must therefore be set before llenar runs if that override is wanted.
     */
    public boolean hayDinamix = false;

    public boolean isGoProConectada() {
        return goProConectada;
    }

    public void setGoProConectada(boolean goProConectada) {
        this.goProConectada = goProConectada;
    }

    public boolean goProConectada = false;

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public int getZoom_foto() {
        return zoom_foto;
    }

    public void setZoom_foto(int zoom_foto) {
        this.zoom_foto = zoom_foto;
    }

    public boolean isVideoCuadrado() {
        return videoCuadrado;
    }

    public void setVideoCuadrado(boolean videoCuadrado) {
        this.videoCuadrado = videoCuadrado;
    }

    public boolean isVideoCroma() {
        return videoCroma;
    }

    public void setVideoCroma(boolean videoCroma) {
        this.videoCroma = videoCroma;
    }

    public boolean isFps120() {
        return fps120;
    }

    public void setFps120(boolean fps120) {
        this.fps120 = fps120;
    }

    public boolean isGlambotZoom() {
        return glambotZoom;
    }

    public void setGlambotZoom(boolean glambotZoom) {
        this.glambotZoom = glambotZoom;
    }

    public boolean isAutostartException() {
        return autostartException;
    }

    public void setAutostartException(boolean autostartException) {
        this.autostartException = autostartException;
    }

    public boolean isQrcodeonfoto() {
        return qrcodeonfoto;
    }

    public void setQrcodeonfoto(boolean qrcodeonfoto) {
        this.qrcodeonfoto = qrcodeonfoto;
    }

    public boolean isAutostart() {
        return autostart;
    }

    public void setAutostart(boolean autostart) {
        this.autostart = autostart;
    }

    public int getnCamara() {
        return nCamara;
    }

    public int getFlash() {
        return flash;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public void setnCamara(int nCamara) {
        this.nCamara = nCamara;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getCODIGOALEATORIO() {
        return CODIGOALEATORIO;
    }

    /**
     * extension is not written to the parcel, so a rebuilt copy falls back to "png" whatever value
     * the sender held.
     */
    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    private String extension = "png";

    /**
     * Joins the random code and the counter with a dash. Example: with CODIGOALEATORIO "3FA09C"
     * and CONTADOR 4 the result is "3FA09C-4"; with an empty code and CONTADOR 0 it is "-0".
     */
    public String getCODIGOCONTADOR() {
        return CODIGOALEATORIO+"-"+CONTADOR;
    }

    /**
     * Draws a fresh six-character code from getID, stores it and returns it. CONTADOR is left
     * alone, so the counter keeps counting under the new code.
     */
    public String nuevoCODIGOALEATORIO () {
        this.setCODIGOALEATORIO(getID(6));
        return CODIGOALEATORIO;
    }

    /**
     * Pre-increments and returns the new value, so the first call on a fresh instance returns 1.
     * There is no upper bound check, and it wraps past Integer.MAX_VALUE as Java int arithmetic
     * does.
     */
    public int sumarCONTADOR() {
        CONTADOR++;
        return CONTADOR;
    }

    public void setCODIGOALEATORIO(String CODIGOALEATORIO) {
        this.CODIGOALEATORIO = CODIGOALEATORIO;
    }

    public int getCONTADOR() {return CONTADOR;}

    public void setCONTADOR(int CONTADOR) {
        this.CONTADOR = CONTADOR;
    }

    public Bitmap getLogoEmpresa() {
        return logoEmpresa;
    }

    public void setLogoEmpresa(Bitmap logoEmpresa) {
        this.logoEmpresa = logoEmpresa;
    }

    /**
     * The logo bitmap is not written to the parcel, so a rebuilt copy has null here. toString
     * prints the Bitmap's default object string, not its pixels.
     */
    Bitmap logoEmpresa = null;

    /**
     * Builds a string of numero characters, each picked at random from the 16 characters in
     * caracteres. numero 0 or a negative value gives "". Because Math.random is used, codes are
     * not guaranteed unique across calls.
     */
    String getID(int numero){
        String IDgenerado = "";

        String caracteres = "ABCDEF0123456789";

        for (int i=0;i<numero; i++){
            // Math.random() is in [0, 1), so the product with 16 is below 16 and its floor is an
            // index from 0 to 15. Example: 0.7 * 16 = 11.2, floor 11, giving the twelfth
            // character.
            IDgenerado  += caracteres.charAt((int)Math.floor(Math.random()*caracteres.length()));
        }

        return IDgenerado;
    }
    /**
     * Maps frame slot n from 1 to 6 onto texto_marco1 to texto_marco6; any other n, including 0,
     * gives "". The result can still be null when that field was never set.
     */
    String getTextoMarco (int n){
        String texto="";
        switch (n){
            case 1: { texto = getTexto_marco1(); break;}
            case 2: { texto = getTexto_marco2(); break;}
            case 3: { texto = getTexto_marco3(); break;}
            case 4: { texto = getTexto_marco4(); break;}
            case 5: { texto = getTexto_marco5(); break;}
            case 6: { texto = getTexto_marco6(); break;}
            default: texto = "";
        }
        return texto;
    }


    /**
     * Writes texto_marcoN for n from 1 to 6 and ignores any other n. It does not update
     * MARCOSACTIVOS or NMARCOS; only llenar derives those from the texts.
     */
    void setTextoMarco (int n, String texto){
        switch (n){
            case 1: { setTexto_marco1(texto); break;}
            case 2: { setTexto_marco2(texto); break;}
            case 3: { setTexto_marco3(texto); break;}
            case 4: { setTexto_marco4(texto); break;}
            case 5: { setTexto_marco5(texto); break;}
            case 6: { setTexto_marco6(texto); break;}
        }
    }

    /**
     * Maps slot n from 1 to 6 onto url_cabeza1 to url_cabeza6; other values of n give "".
     * getUrl_boca and getUrl_ojos below follow the same mapping for their six fields, so callers
     * can loop n from 1 to 6 over all three groups.
     */
    String getUrl_cabeza (int n){
        String texto="";
        switch (n){
            case 1: { texto = getUrl_cabeza1(); break;}
            case 2: { texto = getUrl_cabeza2(); break;}
            case 3: { texto = getUrl_cabeza3(); break;}
            case 4: { texto = getUrl_cabeza4(); break;}
            case 5: { texto = getUrl_cabeza5(); break;}
            case 6: { texto = getUrl_cabeza6(); break;}
            default: texto = "";
        }
        return texto;}

    String getUrl_boca (int n){
        String texto="";
        switch (n){
            case 1: { texto = getUrl_boca1(); break;}
            case 2: { texto = getUrl_boca2(); break;}
            case 3: { texto = getUrl_boca3(); break;}
            case 4: { texto = getUrl_boca4(); break;}
            case 5: { texto = getUrl_boca5(); break;}
            case 6: { texto = getUrl_boca6(); break;}
            default: texto = "";
        }
        return texto;
    }
    String getUrl_ojos(int n){
        String texto="";
        switch (n){
            case 1: { texto = getUrl_ojos1(); break;}
            case 2: { texto = getUrl_ojos2(); break;}
            case 3: { texto = getUrl_ojos3(); break;}
            case 4: { texto = getUrl_ojos4(); break;}
            case 5: { texto = getUrl_ojos5(); break;}
            case 6: { texto = getUrl_ojos6(); break;}
            default: texto = "";
        }
        return texto;}

    /**
     * Maps slot n from 1 to 6 onto texto_fondo1 to texto_fondo6, and gives "" for any other n.
     */
    String getTextoFondo (int n){
        String texto="";
        switch (n){
            case 1: { texto = getTexto_fondo1(); break;}
            case 2: { texto = getTexto_fondo2(); break;}
            case 3: { texto = getTexto_fondo3(); break;}
            case 4: { texto = getTexto_fondo4(); break;}
            case 5: { texto = getTexto_fondo5(); break;}
            case 6: { texto = getTexto_fondo6(); break;}
            default: texto = "";
        }
        return texto;}
    /**
     * Writes texto_fondoN for n from 1 to 6 and ignores other values. FONDOSACTIVOS is not
     * updated, so getNFONDOS and getFONDO keep using the flags from the last llenar.
     */
    void setTextoFondo (int n, String texto){
        switch (n){
            case 1: { setTexto_fondo1(texto); break;}
            case 2: { setTexto_fondo2(texto); break;}
            case 3: { setTexto_fondo3(texto); break;}
            case 4: { setTexto_fondo4(texto); break;}
            case 5: { setTexto_fondo5(texto); break;}
            case 6: { setTexto_fondo6(texto); break;}
        }
    }
    /**
     * Counts the active background slots 1 to 6 on every call, never slot 0, so the result ranges
     * from 0 to 6. Example: with texto_fondo1 and texto_fondo4 non-empty after llenar, it returns
     * 2.
     */
    int getNFONDOS () {
        int cp=0;
        for (int i=1; i< 7; i++) {
            if (FONDOSACTIVOS[i])
                cp++;
        }
        return cp;
    }
    // Rellena el evento con los datos del JSON; al primer dato que falte deja de leer
    Eventos llenar (JSONObject  evento){
        // NMARCOS is reset before parsing and rebuilt only after texto_marco6 and
        // texto_marco_imprimir are read. If any earlier key is missing, parsing stops first and
        // NMARCOS stays 0, even when some MARCOSACTIVOS slots were already set to true.
        NMARCOS = 0;
        // estos parametros de la impresion se inician en 0 porque si no se envian no cambian de valor
        nCamara=-1;
        // These three share the reason given in the existing comment above; nothing in the JSON
        // restores them.
        zoom = -1.0f;
        zoom_foto = 0;
        flash = 0;

        // Keys are read one after another inside one try block. The first missing key, or a value
        // of the wrong type, throws JSONException and jumps to the final catch. Fields assigned
        // before that point keep their new values, fields after it keep whatever they held before
        // the call, and the method still returns this. Reordering these reads therefore changes
        // which fields survive a partial JSON.
        try {
            this.setAsuntocorreo(evento.getString("asuntocorreo"));
            this.setId_evento(evento.getString("id_evento"));
            this.setDescripcion(evento.getString("descripcion"));
            this.setCodigo(evento.getString("codigo"));
            this.setTexto_instagram(evento.getString("texto_instagram"));
            this.setEmail_face(evento.getString("email_face"));
            this.setId_face(evento.getString("id_face"));
            this.setInicioevento(evento.getString("inicioevento"));
            this.setFinevento(evento.getString("finevento"));
            this.setTexto_face(evento.getString("texto_face"));
            this.setTexto_twitter(evento.getString("texto_twitter"));
            this.setTextoboton(evento.getString("textoboton"));

            // Each background slot becomes active exactly when its text is non-empty. Example:
            // texto_fondo1 "" sets FONDOSACTIVOS[1] to false, and "fondo.png" sets it to true. A
            // JSON null read through getString may not arrive as an empty string, so only a true
            // empty string turns a slot off.
            this.setTexto_fondo1(evento.getString("texto_fondo1"));
            if (texto_fondo1.length()==0)
                FONDOSACTIVOS[1]= false;
            else
                FONDOSACTIVOS[1]= true;

            this.setTexto_fondo2(evento.getString("texto_fondo2"));
            if (texto_fondo2.length()==0)
                FONDOSACTIVOS[2]= false;
            else
                FONDOSACTIVOS[2]= true;

            this.setTexto_fondo3(evento.getString("texto_fondo3"));
            if (texto_fondo3.length()==0)
                FONDOSACTIVOS[3]= false;
            else
                FONDOSACTIVOS[3]= true;

            this.setTexto_fondo4(evento.getString("texto_fondo4"));
            if (texto_fondo4.length()==0)
                FONDOSACTIVOS[4]= false;
            else
                FONDOSACTIVOS[4]= true;

            this.setTexto_fondo5(evento.getString("texto_fondo5"));
            if (texto_fondo5.length()==0)
                FONDOSACTIVOS[5]= false;
            else
                FONDOSACTIVOS[5]= true;

            this.setTexto_fondo6(evento.getString("texto_fondo6"));
            if (texto_fondo6.length()==0)
                FONDOSACTIVOS[6]= false;
            else
                FONDOSACTIVOS[6]= true;

            // Frame slots follow the same rule as backgrounds: MARCOSACTIVOS[n] is true exactly
            // when texto_marcoN is non-empty.
            this.setTexto_marco1(evento.getString("texto_marco1"));
            if (texto_marco1.length()==0)
                MARCOSACTIVOS[1]= false;
            else
                MARCOSACTIVOS[1]= true;

            this.setTexto_marco2( evento.getString("texto_marco2"));
            if (texto_marco2.length()==0)
                MARCOSACTIVOS[2]= false;
            else
                MARCOSACTIVOS[2]= true;

            this.setTexto_marco3(evento.getString("texto_marco3"));
            if (texto_marco3.length()==0)
                MARCOSACTIVOS[3]= false;
            else
                MARCOSACTIVOS[3]= true;

            this.setTexto_marco4( evento.getString("texto_marco4"));
            if (texto_marco4.length()==0)
                MARCOSACTIVOS[4]= false;
            else
                MARCOSACTIVOS[4]= true;

            this.setTexto_marco5( evento.getString("texto_marco5"));
            if (texto_marco5.length()==0)
                MARCOSACTIVOS[5]= false;
            else
                MARCOSACTIVOS[5]= true;

            this.setTexto_marco6(evento.getString("texto_marco6"));
            // texto_marco_imprimir is read before the MARCOSACTIVOS[6] check, so a JSON without
            // this key stops parsing with slot 6 left at its previous value and NMARCOS still 0.
            this.setTexto_marco_imprimir(evento.getString("texto_marco_imprimir"));
            if (texto_marco6.length()==0)
                MARCOSACTIVOS[6]= false;
            else
                MARCOSACTIVOS[6]= true;

            // Counts active frame slots 1 to 6. Example: only texto_marco1 and texto_marco3
            // non-empty gives NMARCOS 2, which leads getRutasMarcosCamara to build its two-entry
            // list instead of repeating one path.
            for (int i=1; i<7; i++ ) {
                if (MARCOSACTIVOS[i])
                    NMARCOS++;
            }

            // From here the remaining strings and numbers are copied straight in. getInt and
            // getDouble throw JSONException when a value cannot be read as a number, which ends
            // parsing at that key.
            this.setServidor_local(evento.getString("servidor_local"));
            this.setPlantillacorreo(evento.getString("plantillacorreo"));
            this.setAsuntocorreo(evento.getString("asuntocorreo"));
            this.setMensaje_recogida(evento.getString("mensaje_recogida"));
            this.setMensaje_bienvenida(evento.getString("mensaje_bienvenida"));
            this.setMensaje_motivacion(evento.getString("mensaje_motivacion"));
            this.setEmail_host(evento.getString("email_host"));
            this.setEmail_password(evento.getString("email_password"));
            this.setEmail_envio(evento.getString("email_envio"));
            this.setEmail_respuesta(evento.getString("email_respuesta"));
            this.setMensaje_pre_face(evento.getString("mensaje_pre_face"));
            this.setUrl_privacidad(evento.getString("url_privacidad"));
            this.setUrl_privacidad_2(evento.getString("url_privacidad_2"));
            this.setUrl_privacidadFace(evento.getString("url_privacidadFace"));
            this.setUrl_privacidadGaleria(evento.getString("url_privacidadGaleria"));
            this.setUrl_logo(evento.getString("url_logo"));
            this.setUrl_logo_tira(evento.getString("url_logo_tira"));
            this.setUrl_salvaPantalla(evento.getString("url_salvaPantalla"));
            this.setUrl_fondo_tira(evento.getString("url_fondo_tira"));
            this.setTexto_url_aviso_legal (evento.getString("texto_url_aviso_legal"));
            this.settexto_url_aviso_legal_2 (evento.getString("texto_url_aviso_legal_2"));
            this.setUrl_fondo_app(evento.getString("url_fondo_app"));
            this.setUsuarioInstagram(evento.getString("usuarioInstagram"));
            this.setClaveInstagram(evento.getString("claveInstagram"));
            this.setTexto_sms(evento.getString("texto_sms"));
            this.setRemitente_sms(evento.getString("remitente_sms"));
            this.setNimpresiones (evento.getInt("nimpresiones"));
            this.setValorsecuencia (evento.getInt("valorsecuencia"));
            this.setValor_h (evento.getInt("valor_h"));
            this.setValor_s (evento.getInt("valor_s"));
            this.setValor_b (evento.getInt("valor_b"));
            this.setCroma_x (evento.getInt("croma_x"));
            this.setCroma_y (evento.getInt("croma_y"));
            this.setContador (evento.getInt("contador"));
            this.setHay_contador (evento.getInt("hay_contador"));
            this.setContador_x (evento.getInt("contador_x"));
            this.setContador_y (evento.getInt("contador_y"));
            this.setContador_tamaniotexto (evento.getInt("contador_tamaniotexto"));
            this.setEmail_port (evento.getInt("email_port"));
            this.setNcorreos (evento.getInt("ncorreos"));
            this.setResolucion (evento.getInt("resolucion"));
            this.setCalidad (evento.getInt("calidad"));
            this.setTamaniotexto (evento.getInt("tamaniotexto"));
            this.setColordeltexto (evento.getString("colordeltexto"));
            this.setNimpresiones_max (evento.getInt("nimpresiones_max"));
            this.setNimpresiones_hechas (evento.getInt("nimpresiones_hechas"));
            this.setNsms (evento.getInt("nsms"));
            this.setNsms_hechos (evento.getInt("nsms_hechos"));
            this.setFormato_foto (evento.getInt("formato_foto"));
            this.setId_gestor (evento.getInt("id_gestor"));
            this.setTipo_efecto (evento.getInt("tipo_efecto"));
            this.setValor_efecto (evento.getInt("valor_efecto"));
            // Flags arrive as integers and any non-zero value counts as true. Example: 0 gives
            // false, while 1 and 2 both give true.
            this.setImpresionmultiple (evento.getInt("impresionmultiple")!=0);
            this.setPermisoobligatoriorrss (evento.getInt("permisoobligatoriorrss")!=0);
            this.setPermisoobligatoriogaleria (evento.getInt("permisoobligatoriogaleria")!=0);
            this.setHay_subidaInstagram (evento.getInt("hay_subidaInstagram")!=0);
            this.setPido_nombre (evento.getInt("pido_nombre")!=0);
            this.setPido_genero (evento.getInt("pido_genero")!=0);
            this.setPido_apellidos (evento.getInt("pido_apellidos")!=0);
            this.setPido_telefono (evento.getInt("pido_telefono")!=0);
            this.setPido_email (evento.getInt("pido_email")!=0);
            this.setPido_direccion (evento.getInt("pido_direccion")!=0);
            this.setHay_textoboton(evento.getInt("hay_textoboton")!=0);
            this.setHay_galeria(evento.getInt("hay_galeria")!=0);
            this.setHay_galeria_limitada(evento.getInt("hay_galeria_limitada")!=0);
            this.setHay_habitacion(evento.getInt("hay_habitacion")!=0);
            // The two privacy flags are assigned to the fields directly instead of through
            // setHay_politica and setHay_politica_2; the result is the same.
            hay_politica = evento.getInt("hay_politica") != 0;
            hay_politica_2 = evento.getInt("hay_politica_2") != 0;
            this.setHay_tira(evento.getInt("hay_tira")!=0);
            this.setHay_tira10x15(evento.getInt("hay_tira10x15")!=0);
            this.setHay_fotoMatonVertical(evento.getInt("hay_fotoMatonVertical")!=0);
            this.setHay_MarcosDiferentes(evento.getInt("hay_MarcosDiferentes")!=0);
            this.setHay_gif(evento.getInt("hay_gif")!=0);
            this.setHay_retake_automatico(evento.getInt("hay_retake_automatico")!=0);
            this.setHay_landing(evento.getInt("hay_landing")!=0);
            this.setHay_whatsappConNumero(evento.getInt("hay_whatsappConNumero")!=0);
            this.setEsprincipalgif(evento.getInt("esprincipalgif")!=0);
            this.setHay_codigo (evento.getInt("hay_codigo")!=0);
            this.setHay_email (evento.getInt("hay_email")!=0);
            this.setHay_rotar  (evento.getInt("hay_rotar")!=0);
            this.setHay_croma  (evento.getInt("hay_croma")!=0);
            this.setHay_sms (evento.getInt("hay_sms")!=0);
            this.setHay_marco (evento.getInt("hay_marco")!=0);
            this.setHay_fotopeque (evento.getInt("hay_fotopeque")!=0);
            this.setHay_fotoMaton (evento.getInt("hay_fotoMaton")!=0);
            this.setBloquearMenu(evento.getInt("bloquearMenu") != 0);
            this.setHay_face (evento.getInt("hay_face")!=0);
            this.setHay_secuencia (evento.getInt("hay_secuencia")!=0);
            this.setHay_impresion (evento.getInt("hay_impresion")!=0);
            this.setHay_twitter (evento.getInt("hay_twitter")!=0);
            this.setHay_instagram (evento.getInt("hay_instagram")!=0);
            this.setHay_campoopcional1(evento.getInt("hay_campoopcional1")!=0);
            this.setHay_campoopcional2(evento.getInt("hay_campoopcional2")!=0);
            this.setCampoopcional1_texto(evento.getString("campoopcional1_texto"));
            this.setCampoopcional2_texto(evento.getString("campoopcional2_texto"));
            this.setCampoopcional1_tipo(evento.getInt("campoopcional1_tipo"));
            this.setCampoopcional2_tipo(evento.getInt("campoopcional2_tipo"));
            this.setCompartir_facebook(evento.getInt("compartir_facebook") != 0);
            this.setCompartir_twitter(evento.getInt("compartir_twitter") != 0);
            this.setCompartir_instagram(evento.getInt("compartir_instagram") != 0);
            this.setCompartir_whatsapp(evento.getInt("compartir_whatsapp") != 0);
            this.setCompartir_e_mail(evento.getInt("compartir_e_mail") != 0);
            this.setCompartir_otros(evento.getInt("compartir_otros") != 0);
            this.setSegundos(evento.getInt("segundos"));
            this.setTipo_gestor(evento.getInt("tipo_gestor"));
            this.setSegundosSalvaPantalla(evento.getInt("segundosSalvaPantalla"));
            this.setLayout_foto(evento.getInt("layout_foto"));
            this.setHay_boomerang(evento.getInt("hay_boomerang") != 0);
            this.setHay_digitalprops(evento.getInt("hay_digitalprops") != 0);
            this.setUrl_cabeza1(evento.getString("url_cabeza1"));
            this.setUrl_cabeza2(evento.getString("url_cabeza2"));
            this.setUrl_cabeza3(evento.getString("url_cabeza3"));
            this.setUrl_cabeza4(evento.getString("url_cabeza4"));
            this.setUrl_cabeza5(evento.getString("url_cabeza5"));
            this.setUrl_cabeza6(evento.getString("url_cabeza6"));
            this.setUrl_boca1(evento.getString("url_boca1"));
            this.setUrl_boca2(evento.getString("url_boca2"));
            this.setUrl_boca3(evento.getString("url_boca3"));
            this.setUrl_boca4(evento.getString("url_boca4"));
            this.setUrl_boca5(evento.getString("url_boca5"));
            this.setUrl_boca6(evento.getString("url_boca6"));
            this.setUrl_ojos1(evento.getString("url_ojos1"));
            this.setUrl_ojos2(evento.getString("url_ojos2"));
            this.setUrl_ojos3(evento.getString("url_ojos3"));
            this.setUrl_ojos4(evento.getString("url_ojos4"));
            this.setUrl_ojos5(evento.getString("url_ojos5"));
            this.setUrl_ojos6(evento.getString("url_ojos6"));
            // getDouble gives a double that is narrowed to float. Example: 0.35 is stored as the
            // nearest float, so later comparisons against a double literal may not match exactly.
            this.setTam_cabeza1((float) evento.getDouble("tam_cabeza1"));
            this.setTam_cabeza2((float) evento.getDouble("tam_cabeza2"));
            this.setTam_cabeza3((float) evento.getDouble("tam_cabeza3"));
            this.setTam_cabeza4((float) evento.getDouble("tam_cabeza4"));
            this.setTam_cabeza5((float) evento.getDouble("tam_cabeza5"));
            this.setTam_cabeza6((float) evento.getDouble("tam_cabeza6"));
            this.setTam_boca1((float) evento.getDouble("tam_boca1"));
            this.setTam_boca2((float) evento.getDouble("tam_boca2"));
            this.setTam_boca3((float) evento.getDouble("tam_boca3"));
            this.setTam_boca4((float) evento.getDouble("tam_boca4"));
            this.setTam_boca5((float) evento.getDouble("tam_boca5"));
            this.setTam_boca6((float) evento.getDouble("tam_boca6"));
            this.setTam_ojos1((float) evento.getDouble("tam_ojos1"));
            this.setTam_ojos2((float) evento.getDouble("tam_ojos2"));
            this.setTam_ojos3((float) evento.getDouble("tam_ojos3"));
            this.setTam_ojos4((float) evento.getDouble("tam_ojos4"));
            this.setTam_ojos5((float) evento.getDouble("tam_ojos5"));
            this.setTam_ojos6((float) evento.getDouble("tam_ojos6"));
            setHay_video(evento.getInt("hay_video") != 0);
            this.setVideo_grabar_audio (evento.getInt("video_grabar_audio")!=0);
            setVideo_boomerang(evento.getInt("video_boomerang") != 0);
            setVideo_marco(evento.getInt("video_marco") != 0);
            setVideo_imagen_inicio(evento.getInt("video_imagen_inicio") != 0);
            setVideo_imagen_fin(evento.getInt("video_imagen_fin") != 0);
            setVideo_imagen_fin_duracion(evento.getInt("video_imagen_fin_duracion"));
            setVideo_imagen_inicio_duracion(evento.getInt("video_imagen_inicio_duracion"));
            setVideo_resolucion(evento.getInt("video_resolucion"));
            setVideo_duracion(evento.getInt("video_duracion"));
            setVideo_velocidad(evento.getString("video_velocidad"));
            setTexto_marco_video(evento.getString("texto_marco_video"));
            setTexto_inicio_video(evento.getString("texto_inicio_video"));
            setTexto_fin_video(evento.getString("texto_fin_video"));

            // audio_mp3 is the only key with its own try block. When it is missing, the error is
            // logged, audio_mp3 is set to false and parsing continues with modo1. Every other key
            // still stops the whole fill.
            try{
                setAudio_mp3 (evento.getInt("audio_mp3")!=0);
            } catch (JSONException e) {
                Log.e("LLENAR EVENTO", e.getMessage());
                audio_mp3 = false;
            }
            setModo1(evento.getInt("modo1")!=0);
            setModo2(evento.getInt("modo2")!=0);
            setModo3(evento.getInt("modo3")!=0);
            setModo4(evento.getInt("modo4")!=0);
            setModo5(evento.getInt("modo5")!=0);
            setModo6(evento.getInt("modo6")!=0);
            // The hayDinamix field is not read from this JSON; it holds whatever a setter or a
            // parcel gave it. When it is true, modes 1 to 6 from the JSON are discarded and only
            // modo7 remains, so nModosActivos returns 1 and primerValorActivo returns 6. Otherwise
            // modo7 is forced to false.
            if (isHayDinamix()) {
                modo6 = modo5 = modo4 = modo3 = modo2 = modo1 = false;
                modo7 = true;
            }
            else {
                modo7 = false;
            }
            // The last key read. If it is missing, every other setting is already in place and
            // only audiomp3_archivo keeps its old value.
            setAudiomp3_archivo(evento.getString("audiomp3_archivo"));
        } catch (JSONException e) {
            Log.e("LLENAR EVENTO", e.getMessage());
        }

        // Returns the same instance so callers can chain a fill with later calls, whether or not
        // the parse completed.
        return this;
    }

    /**
     * Counts the seven mode flags that are set, giving 0 to 7. After llenar with hayDinamix true
     * it is exactly 1.
     */
    int nModosActivos() {
        int n=0;
        if (modo1) n++;
        if (modo2) n++;
        if (modo3) n++;
        if (modo4) n++;
        if (modo5) n++;
        if (modo6) n++;
        if (modo7) n++;
        return n;
    }
    /**
     * Returns the zero-based position of the first mode that is set, checked from modo1 to modo7,
     * and -1 when none is set. Example: modo1 and modo2 false and modo3 true gives 2, even if
     * modo5 is also true.
     */
    int primerValorActivo() {
        if (modo1) return 0;
        if (modo2) return 1;
        if (modo3) return 2;
        if (modo4) return 3;
        if (modo5) return 4;
        if (modo6) return 5;
        if (modo7) return 6;
        return -1;
    }
    /**
     * Maps the numeric speed setting stored as text to a factor string. -3 gives "5", -2 "2.5", -1
     * "1.25", 0 "1", 1 "0.5" and 2 "0.33". Any other integer, such as 4, falls through to the
     * default "1". Negative settings give factors above 1 and positive settings give factors below
     * 1.
     */
    public String getFactorVelocidadVideo () {
        String velocidad = "1";
        // Integer.parseInt throws NumberFormatException when video_velocidad is null or not an
        // integer, for example "1.5". Callers therefore need a value that llenar or
        // setVideo_velocidad has filled with a whole number.
        switch (Integer.parseInt(video_velocidad)) {
            case -3: velocidad = "5";break;
            case -2: velocidad = "2.5";break;
            case -1: velocidad = "1.25";break;
            case 0: velocidad = "1";break;
            case 1: velocidad = "0.5";break;
            case 2: velocidad = "0.33"; break;
        }
        return velocidad;
    }
    /**
     * Lists most fields for logging, but not all of them. Among those left out are flash, zoom,
     * the camera flags, SSID, passwordWIFI, compartirSinInternet, texto_marco_imprimir,
     * hay_landing, video_grabar_audio, audio_mp3, the modo flags, efectosVideo and fps, so a log
     * line does not show the full state.
     */
    @Override
    public String toString() {
        return "Eventos{" +
                "ip='" + ip + '\'' +
                ", nCamara=" + nCamara +
                ", permisoRRSS=" + permisoRRSS +
                ", permisoPrivacidad=" +permisoPrivacidad +
                ", IPLOCAL='" + IPLOCAL + '\'' +
                ", CODIGOALEATORIO='" + CODIGOALEATORIO + '\'' +
                ", CONTADOR=" + CONTADOR +
                ", SCRIPTSPHP=" + Arrays.toString(SCRIPTSPHP) +
                ", RUTAFONDOS=" + Arrays.toString(RUTAFONDOS) +
                ", RUTAMARCOS=" + Arrays.toString(RUTAMARCOS) +
                ", LOCAL=" + LOCAL +
                ", MARCOSACTIVOS=" + Arrays.toString(MARCOSACTIVOS) +
                ", FONDOSACTIVOS=" + Arrays.toString(FONDOSACTIVOS) +
                ", id_evento='" + id_evento + '\'' +
                ", descripcion='" + descripcion + '\'' +
                ", codigo='" + codigo + '\'' +
                ", hay_digitalprops=" + hay_digitalprops +
                ", hay_boomerang=" + hay_boomerang +
                ", url_cabeza1='" + url_cabeza1 + '\'' +
                ", url_cabeza2='" + url_cabeza2 + '\'' +
                ", url_cabeza3='" + url_cabeza3 + '\'' +
                ", url_cabeza4='" + url_cabeza4 + '\'' +
                ", url_cabeza5='" + url_cabeza5 + '\'' +
                ", url_cabeza6='" + url_cabeza6 + '\'' +
                ", url_boca1='" + url_boca1 + '\'' +
                ", url_boca2='" + url_boca2 + '\'' +
                ", url_boca3='" + url_boca3 + '\'' +
                ", url_boca4='" + url_boca4 + '\'' +
                ", url_boca5='" + url_boca5 + '\'' +
                ", url_boca6='" + url_boca6 + '\'' +
                ", url_ojos1='" + url_ojos1 + '\'' +
                ", url_ojos2='" + url_ojos2 + '\'' +
                ", url_ojos3='" + url_ojos3 + '\'' +
                ", url_ojos4='" + url_ojos4 + '\'' +
                ", url_ojos5='" + url_ojos5 + '\'' +
                ", url_ojos6='" + url_ojos6 + '\'' +
                ", tam_cabeza1=" + tam_cabeza1 +
                ", tam_cabeza2=" + tam_cabeza2 +
                ", tam_cabeza3=" + tam_cabeza3 +
                ", tam_cabeza4=" + tam_cabeza4 +
                ", tam_cabeza5=" + tam_cabeza5 +
                ", tam_cabeza6=" + tam_cabeza6 +
                ", tam_boca1=" + tam_boca1 +
                ", tam_boca2=" + tam_boca2 +
                ", tam_boca3=" + tam_boca3 +
                ", tam_boca4=" + tam_boca4 +
                ", tam_boca5=" + tam_boca5 +
                ", tam_boca6=" + tam_boca6 +
                ", tam_ojos1=" + tam_ojos1 +
                ", tam_ojos2=" + tam_ojos2 +
                ", tam_ojos3=" + tam_ojos3 +
                ", tam_ojos4=" + tam_ojos4 +
                ", tam_ojos5=" + tam_ojos5 +
                ", tam_ojos6=" + tam_ojos6 +
                ", bloquearMenu=" + bloquearMenu +
                ", hay_codigo=" + hay_codigo +
                ", hay_email=" + hay_email +
                ", hay_rotar=" + hay_rotar +
                ", hay_croma=" + hay_croma +
                ", hay_sms=" + hay_sms +
                ", hay_marco=" + hay_marco +
                ", hay_fotopeque=" + hay_fotopeque +
                ", hay_fotoMaton=" + hay_fotoMaton +
                ", hay_face=" + hay_face +
                ", hay_secuencia=" + hay_secuencia +
                ", hay_impresion=" + hay_impresion +
                ", hay_twitter=" + hay_twitter +
                ", hay_instagram=" + hay_instagram +
                ", compartir_facebook=" + compartir_facebook +
                ", compartir_twitter=" + compartir_twitter +
                ", compartir_instagram=" + compartir_instagram +
                ", compartir_whatsapp=" + compartir_whatsapp +
                ", compartir_e_mail=" + compartir_e_mail +
                ", compartir_otros=" + compartir_otros +
                ", soloGaleriaDelEvento=" + soloGaleriaDelEvento +
                ", texto_instagram='" + texto_instagram + '\'' +
                ", hay_textoboton=" + hay_textoboton +
                ", hay_galeria=" + hay_galeria +
                ", hay_galeria_limitada=" + hay_galeria_limitada +
                ", hay_habitacion=" + hay_habitacion +
                ", hay_politica=" + hay_politica +
                ", hay_politica_2=" + hay_politica_2 +
                ", checkBoxHay_politica_2=" + checkBoxHay_politica_2 +
                ", hay_video=" + hay_video +
                ", video_boomerang=" + video_boomerang +
                ", video_marco=" + video_marco +
                ", video_imagen_inicio=" + video_imagen_inicio +
                ", video_imagen_fin=" + video_imagen_fin +
                ", video_imagen_fin_duracion=" + video_imagen_fin_duracion +
                ", video_imagen_inicio_duracion=" + video_imagen_inicio_duracion +
                ", video_resolucion=" + video_resolucion +
                ", video_duracion=" + video_duracion +
                ", video_velocidad='" + video_velocidad + '\'' +
                ", texto_marco_video='" + texto_marco_video + '\'' +
                ", texto_inicio_video='" + texto_inicio_video + '\'' +
                ", texto_fin_video='" + texto_fin_video + '\'' +
                ", hay_tira=" + hay_tira +
                ", hay_tira10x15=" + hay_tira10x15 +
                ", hay_fotoMatonVertical=" + hay_fotoMatonVertical +
                ", hay_MarcosDiferentes=" + hay_MarcosDiferentes +
                ", hay_gif=" + hay_gif +
                ", hay_retake_automatico=" + hay_retake_automatico +
                ", hay_whatsappConNumero=" + hay_whatsappConNumero +
                ", esprincipalgif=" + esprincipalgif +
                ", email_face='" + email_face + '\'' +
                ", id_face='" + id_face + '\'' +
                ", nimpresiones=" + nimpresiones +
                ", valorsecuencia=" + valorsecuencia +
                ", inicioevento='" + inicioevento + '\'' +
                ", finevento='" + finevento + '\'' +
                ", texto_face='" + texto_face + '\'' +
                ", texto_twitter='" + texto_twitter + '\'' +
                ", textoboton='" + textoboton + '\'' +
                ", texto_fondo1='" + texto_fondo1 + '\'' +
                ", texto_fondo2='" + texto_fondo2 + '\'' +
                ", texto_fondo3='" + texto_fondo3 + '\'' +
                ", texto_fondo4='" + texto_fondo4 + '\'' +
                ", texto_fondo5='" + texto_fondo5 + '\'' +
                ", texto_fondo6='" + texto_fondo6 + '\'' +
                ", texto_marco1='" + texto_marco1 + '\'' +
                ", texto_marco2='" + texto_marco2 + '\'' +
                ", texto_marco3='" + texto_marco3 + '\'' +
                ", texto_marco4='" + texto_marco4 + '\'' +
                ", texto_marco5='" + texto_marco5 + '\'' +
                ", texto_marco6='" + texto_marco6 + '\'' +
                ", valor_h=" + valor_h +
                ", valor_s=" + valor_s +
                ", valor_b=" + valor_b +
                ", croma_x=" + croma_x +
                ", croma_y=" + croma_y +
                ", servidor_local='" + servidor_local + '\'' +
                ", ncorreos=" + ncorreos +
                ", resolucion=" + resolucion +
                ", calidad=" + calidad +
                ", tamaniotexto=" + tamaniotexto +
                ", colordeltexto='" + colordeltexto + '\'' +
                ", plantillacorreo='" + plantillacorreo + '\'' +
                ", asuntocorreo='" + asuntocorreo + '\'' +
                ", contador=" + contador +
                ", hay_contador=" + hay_contador +
                ", contador_x=" + contador_x +
                ", contador_y=" + contador_y +
                ", contador_tamaniotexto=" + contador_tamaniotexto +
                ", pido_nombre=" + pido_nombre +
                ", pido_genero=" + pido_genero +
                ", pido_apellidos=" + pido_apellidos +
                ", pido_telefono=" + pido_telefono +
                ", pido_email=" + pido_email +
                ", pido_direccion=" + pido_direccion +
                ", mensaje_recogida='" + mensaje_recogida + '\'' +
                ", mensaje_bienvenida='" + mensaje_bienvenida + '\'' +
                ", mensaje_motivacion='" + mensaje_motivacion + '\'' +
                ", email_host='" + email_host + '\'' +
                ", email_port=" + email_port +
                ", email_password='" + email_password + '\'' +
                ", email_envio='" + email_envio + '\'' +
                ", email_respuesta='" + email_respuesta + '\'' +
                ", mensaje_pre_face='" + mensaje_pre_face + '\'' +
                ", url_privacidad='" + url_privacidad + '\'' +
                ", url_privacidad_2='" + url_privacidad_2 + '\'' +
                ", url_privacidadFace='" + url_privacidadFace + '\'' +
                ", url_privacidadGaleria='" + url_privacidadGaleria + '\'' +
                ", url_logo='" + url_logo + '\'' +
                ", url_logo_tira='" + url_logo_tira + '\'' +
                ", url_fondo_app='" + url_fondo_app + '\'' +
                ", url_fondo_tira='" + url_fondo_tira + '\'' +
                ", texto_url_aviso_legal='" + texto_url_aviso_legal + '\'' +
                ", texto_url_aviso_legal_2='" + texto_url_aviso_legal_2 + '\'' +
                ", hay_subidaInstagram=" + hay_subidaInstagram +
                ", usuarioInstagram='" + usuarioInstagram + '\'' +
                ", claveInstagram='" + claveInstagram + '\'' +
                ", texto_sms='" + texto_sms + '\'' +
                ", remitente_sms='" + remitente_sms + '\'' +
                ", nimpresiones_max=" + nimpresiones_max +
                ", nimpresiones_hechas=" + nimpresiones_hechas +
                ", nsms=" + nsms +
                ", segundos=" + segundos +
                ", tipo_gestor=" + tipo_gestor +
                ", segundosSalvaPantalla=" + segundosSalvaPantalla +
                ", url_salvaPantalla='" + url_salvaPantalla + '\'' +
                ", layout_foto=" + layout_foto +
                ", nsms_hechos=" + nsms_hechos +
                ", formato_foto=" + formato_foto +
                ", id_gestor=" + id_gestor +
                ", tipo_efecto=" + tipo_efecto +
                ", valor_efecto=" + valor_efecto +
                ", impresionmultiple=" + impresionmultiple +
                ", permisoobligatoriorrss=" + permisoobligatoriorrss +
                ", permisoobligatoriogaleria=" + permisoobligatoriogaleria +
                ", PROPORCION=" + PROPORCION +
                ", respuesta='" + respuesta + '\'' +
                ", UUID='" + UUID + '\'' +
                ", hay_campoopcional1=" + hay_campoopcional1 +
                ", hay_campoopcional2=" + hay_campoopcional2 +
                ", campoopcional1_texto='" + campoopcional1_texto + '\'' +
                ", genero='" + genero + '\'' +
                ", campoopcional2_texto='" + campoopcional2_texto + '\'' +
                ", campoopcional1_tipo=" + campoopcional1_tipo +
                ", campoopcional2_tipo=" + campoopcional2_tipo +
                ", campoopcional1='" + campoopcional1 + '\'' +
                ", campoopcional2='" + campoopcional2 + '\'' +
                ", NOMBRES=" + Arrays.toString(NOMBRES) +
                ", APELLIDOS=" + Arrays.toString(APELLIDOS) +
                ", EMAILS=" + Arrays.toString(EMAILS) +
                ", TELEFONOS=" + Arrays.toString(TELEFONOS) +
                ", movil='" + movil + '\'' +
                ", logoEmpresa=" + logoEmpresa +
                ", emailInterno='" + emailInterno + '\'' +
                ", direccion='" + direccion + '\'' +
                ", CP='" + CP + '\'' +
                ", localidad='" + localidad + '\'' +
                ", numHabitacion='" + numHabitacion + '\'' +
                ", modelo='" + modelo + '\'' +
                ", permisoFace=" + permisoFace +
                ", permisoInstagram=" + permisoInstagram +
                ", permisoGaleria=" + permisoGaleria +
                ", identificador='" + identificador + '\'' +
                ", impresiones=" + impresiones +
                ", MARCO=" + MARCO +
                ", FONDO=" + FONDO +
                ", listadoDeFotos='" + listadoDeFotos + '\'' +
                ", impresionesRestantes=" + impresionesRestantes +
                ", NMARCOS=" + NMARCOS +
                '}';
    }

    public String getId_evento() {
        return id_evento;
    }

    public void setId_evento(String id_evento) {
        this.id_evento = id_evento;
    }

    String id_evento;

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    String descripcion;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    /**
     * The event code is used as a folder name between RUTAMARCOS[LOCAL] and "/marcoN.png" when
     * getRutasMarcosCamara builds frame paths.
     */
    String codigo;

    public boolean isHay_codigo() {
        return hay_codigo;
    }

    public void setHay_codigo(boolean hay_codigo) {
        this.hay_codigo = hay_codigo;
    }

    boolean hay_codigo;

    public boolean isHay_email() {
        return hay_email;
    }

    public void setHay_email(boolean hay_email) {
        this.hay_email = hay_email;
    }

    boolean hay_email;

    public boolean isHay_rotar() {
        return hay_rotar;
    }

    public void setHay_rotar(boolean hay_rotar) {
        this.hay_rotar = hay_rotar;
    }

    boolean hay_rotar;

    public boolean isHay_croma() {
        return hay_croma;
    }

    public void setHay_croma(boolean hay_croma) {
        this.hay_croma = hay_croma;
    }

    boolean hay_croma;

    public boolean isHay_sms() {
        return hay_sms;
    }

    public void setHay_sms(boolean hay_sms) {
        this.hay_sms = hay_sms;
    }

    boolean hay_sms;
    public boolean isHay_marco() {
        return hay_marco;
    }

    public void setHay_marco(boolean hay_marco) {
        this.hay_marco = hay_marco;
    }

    boolean hay_marco;
    public boolean isHay_fotopeque() {
        return hay_fotopeque;
    }

    public boolean isHay_fotoMaton() {
        return hay_fotoMaton;
    }

    public boolean isBloquearMenu() {
        return bloquearMenu;
    }

    public void setHay_fotopeque(boolean hay_fotopeque) {
        this.hay_fotopeque = hay_fotopeque;
    }

    public void setHay_fotoMaton(boolean hay_fotoMaton) {
        this.hay_fotoMaton = hay_fotoMaton;
    }

    boolean hay_fotopeque;
    boolean hay_fotoMaton;
    public boolean isHay_face() {
        return hay_face;
    }

    public void setHay_face(boolean hay_face) {
        this.hay_face = hay_face;
    }

    boolean hay_face;
    public boolean isHay_secuencia() {
        return hay_secuencia;
    }

    public void setHay_secuencia(boolean hay_secuencia) {
        this.hay_secuencia = hay_secuencia;
    }

    boolean hay_secuencia;
    public boolean isHay_impresion() {
        return hay_impresion;
    }

    public void setHay_impresion(boolean hay_impresion) {
        this.hay_impresion = hay_impresion;
    }

    boolean hay_impresion;
    public boolean isHay_twitter() {
        return hay_twitter;
    }

    public void setHay_twitter(boolean hay_twitter) {
        this.hay_twitter = hay_twitter;
    }

    boolean hay_twitter;
    public boolean isHay_instagram() {
        return hay_instagram;
    }

    public void setHay_instagram(boolean hay_instagram) {
        this.hay_instagram = hay_instagram;
    }

    boolean hay_instagram;
    /**
     * Picks the text tagged with the device language, then the text tagged with
     * LENGUA_POR_DEFECTO, and finally the whole raw string. Example: "es{Hola}en{Hi}" on a German
     * device gives "Hi", and "Hola" with no tags on any device gives "Hola". A null field comes
     * back as null, because devuelveTextoIdioma returns "" for null and the raw null is then
     * returned.
     */
    public String getTexto_instagram() {
        String texto = devuelveTextoIdioma(this.texto_instagram, getLenguaje());
        if (texto.length() == 0) {
            texto = devuelveTextoIdioma(this.texto_instagram, LENGUA_POR_DEFECTO);
        }
        if (texto.length() == 0) // Este no tiene idiomas
            texto = texto_instagram;

        return texto;
    }

    public void setTexto_instagram(String texto_instagram) {
        this.texto_instagram = texto_instagram;
    }

    String texto_instagram;
    public boolean isHay_textoboton() {
        return hay_textoboton;
    }

    public void setHay_textoboton(boolean hay_textoboton) {
        this.hay_textoboton = hay_textoboton;
    }

    boolean hay_textoboton;
    public boolean isHay_galeria() {
        return hay_galeria;
    }

    public void setHay_galeria(boolean hay_galeria) {
        this.hay_galeria = hay_galeria;
    }

    boolean hay_galeria;
    public boolean isHay_galeria_limitada() {
        return hay_galeria_limitada;
    }

    public void setHay_galeria_limitada(boolean hay_galeria_limitada) {
        this.hay_galeria_limitada = hay_galeria_limitada;
    }

    boolean hay_galeria_limitada;
    public boolean isHay_habitacion() {
        return hay_habitacion;
    }
    public boolean isHay_tira() {
        return hay_tira;
    }
    public boolean isHay_tira10x15() {
        return hay_tira10x15;
    }
    public boolean isHay_fotoMatonVertical() {
        return hay_fotoMatonVertical;
    }
    public boolean isHay_MarcosDiferentes() {
        return hay_MarcosDiferentes;
    }
    public boolean isHay_gif() {
        return hay_gif;
    }
    public boolean isHay_retake_automatico () {return hay_retake_automatico;}
    public boolean isHay_whatsappConNumero () {return hay_whatsappConNumero;}

    public boolean isEsprincipalgif () {return esprincipalgif;}

    public void setHay_habitacion(boolean hay_habitacion) {
        this.hay_habitacion = hay_habitacion;
    }

    public void setHay_tira(boolean hay_tira) {
        this.hay_tira = hay_tira;
    }

    public void setHay_tira10x15(boolean hay_tira10x15) {
        this.hay_tira10x15 = hay_tira10x15;
    }

    public void setHay_fotoMatonVertical(boolean hay_fotoMatonVertical) {
        this.hay_fotoMatonVertical = hay_fotoMatonVertical;
    }

    public void setHay_MarcosDiferentes(boolean hay_MarcosDiferentes) {
        this.hay_MarcosDiferentes = hay_MarcosDiferentes;
    }

    public void setHay_gif(boolean hay_gif) {
        this.hay_gif = hay_gif;
    }
    public void setHay_retake_automatico (boolean retake) {this.hay_retake_automatico=retake;}
    public void setHay_whatsappConNumero (boolean retake) {this.hay_whatsappConNumero=retake;}

    public void setEsprincipalgif (boolean t) {this.esprincipalgif=t;}

    boolean hay_habitacion;
    boolean hay_politica;
    boolean hay_politica_2;
    public boolean isCheckBoxHay_politica_2() { return checkBoxHay_politica_2;}
    public void setCheckBoxHay_politica_2(boolean t) { this.checkBoxHay_politica_2 = t;}
    boolean hay_tira;
    boolean hay_tira10x15;
    boolean hay_fotoMatonVertical;
    boolean hay_MarcosDiferentes;
    boolean hay_gif;
    boolean hay_retake_automatico;
    boolean hay_landing;
    boolean hay_whatsappConNumero;
    boolean esprincipalgif;
    public boolean isHay_politica() {
        return hay_politica;
    }
    public void setHay_politica(boolean politica) { this.hay_politica = politica;}
    public boolean isHay_politica_2() { return hay_politica_2; }
    public void setHay_politica_2(boolean isHay_politica_2) {
        this.hay_politica_2 = isHay_politica_2;
    }
    public boolean isHay_landing() {
        return hay_landing;
    }
    public void setHay_landing(boolean isHay_landing) {
        this.hay_landing = isHay_landing;
    }
    public String getEmail_face() {
        return email_face;
    }

    public void setEmail_face(String email_face) {
        this.email_face = email_face;
    }

    public String getId_face() {
        return id_face;
    }

    public void setId_face(String id_face) {
        this.id_face = id_face;
    }

    String id_face;
    public int getNimpresiones() {
        return nimpresiones;
    }

    public void setNimpresiones(int nimpresiones) {
        this.nimpresiones = nimpresiones;
    }

    int nimpresiones;
    public int getValorsecuencia() {
        return valorsecuencia;
    }

    public void setValorsecuencia(int valorsecuencia) {
        this.valorsecuencia = valorsecuencia;
    }

    int valorsecuencia;
    public String getInicioevento() {
        return inicioevento;
    }

    public void setInicioevento(String inicioevento) {
        this.inicioevento = inicioevento;
    }

    public String getFinevento() {
        return finevento;
    }

    public void setFinevento(String finevento) {
        this.finevento = finevento;
    }

    String inicioevento;
    String finevento;
    /**
     * Uses the same three-step language fallback as getTexto_instagram, then turns every "<br>"
     * into a newline and every "$CODIGO" into getCODIGOCONTADOR(). The replace calls need a
     * non-null text, so texto_face must be set before this is called.
     */
    public String getTexto_face() {
        String texto = devuelveTextoIdioma(this.texto_face, getLenguaje());
        if (texto.length() == 0) {
            texto = devuelveTextoIdioma(this.texto_face, LENGUA_POR_DEFECTO);
        }
        if (texto.length() == 0) // Este no tiene idiomas
            texto = texto_face;
        // Example: "Foto $CODIGO<br>Gracias" with code "3FA09C" and CONTADOR 2 becomes "Foto
        // 3FA09C-2", a newline, and then "Gracias".
        return texto.replace("<br>", "\n").replace("$CODIGO", getCODIGOCONTADOR());
    }

    public void setTexto_face(String texto_face) {
        this.texto_face = texto_face;
    }

    String texto_face;
    public String getTexto_twitter() {
        return texto_twitter;
    }

    public void setTexto_twitter(String texto_twitter) {
        this.texto_twitter = texto_twitter;
    }

    String texto_twitter;
    public String getTextoboton() {
        return textoboton;
    }

    public void setTextoboton(String textoboton) {
        this.textoboton = textoboton;
    }

    String textoboton;
    public String getTexto_fondo1() {
        return texto_fondo1;
    }

    public void setTexto_fondo1(String texto_fondo1) {
        this.texto_fondo1 = texto_fondo1;
    }

    public String getTexto_fondo2() {
        return texto_fondo2;
    }

    public void setTexto_fondo2(String texto_fondo2) {
        this.texto_fondo2 = texto_fondo2;
    }

    public String getTexto_fondo3() {
        return texto_fondo3;
    }

    public void setTexto_fondo3(String texto_fondo3) {
        this.texto_fondo3 = texto_fondo3;
    }

    public String getTexto_fondo4() {
        return texto_fondo4;
    }

    public void setTexto_fondo4(String texto_fondo4) {
        this.texto_fondo4 = texto_fondo4;
    }

    public String getTexto_fondo5() {
        return texto_fondo5;
    }

    public void setTexto_fondo5(String texto_fondo5) {
        this.texto_fondo5 = texto_fondo5;
    }

    public String getTexto_fondo6() {
        return texto_fondo6;
    }

    public void setTexto_fondo6(String texto_fondo6) {
        this.texto_fondo6 = texto_fondo6;
    }

    String texto_fondo1;
    String texto_fondo2;
    String texto_fondo3;
    String texto_fondo4;
    String texto_fondo5;
    String texto_fondo6;
    public String getTexto_marco1() {
        return texto_marco1;
    }

    public void setTexto_marco1(String texto_marco1) {
        this.texto_marco1 = texto_marco1;
    }

    public String getTexto_marco2() {
        return texto_marco2;
    }

    public void setTexto_marco2(String texto_marco2) {
        this.texto_marco2 = texto_marco2;
    }

    public String getTexto_marco3() {
        return texto_marco3;
    }

    public void setTexto_marco3(String texto_marco3) {
        this.texto_marco3 = texto_marco3;
    }

    public String getTexto_marco4() {
        return texto_marco4;
    }

    public void setTexto_marco4(String texto_marco4) {
        this.texto_marco4 = texto_marco4;
    }

    public String getTexto_marco5() {
        return texto_marco5;
    }

    public void setTexto_marco5(String texto_marco5) {
        this.texto_marco5 = texto_marco5;
    }

    public String getTexto_marco6() {
        return texto_marco6;
    }

    public String getTexto_marco_imprimir() {
        return texto_marco_imprimir;
    }

    public void setTexto_marco6(String texto_marco6) {
        this.texto_marco6 = texto_marco6;
    }

    public void setTexto_marco_imprimir(String texto_marco_imprimir) {
        this.texto_marco_imprimir = texto_marco_imprimir;
    }

    String texto_marco1;
    String texto_marco2;
    String texto_marco3;
    String texto_marco4;
    String texto_marco5;
    String texto_marco6;
    String texto_marco_imprimir;

    public int getValor_h() {
        return valor_h;
    }

    public void setValor_h(int valor_h) {
        this.valor_h = valor_h;
    }

    int valor_h;

    /**
     * Values above 100 are divided by 10 with integer division, and smaller values pass through
     * unchanged. Example: 850 gives 85, 100 gives 100 and 1005 gives 100. The stored field is not
     * changed, so toString and the parcel still carry the raw value.
     */
    public int getValor_s() {
        if (valor_s>100)
            return valor_s/10;
        else
            return valor_s;
    }

    public void setValor_s(int valor_s) {
        this.valor_s = valor_s;
    }

    int valor_s;

    /**
     * Same scaling as getValor_s: 750 gives 75, and 55 stays 55.
     */
    public int getValor_b() {
        if (valor_b>100)
            return valor_b/10;
        else
        return valor_b;
    }

    public void setValor_b(int valor_b) {
        this.valor_b = valor_b;
    }

    int valor_b;

    public int getCroma_x() {
        return croma_x;
    }

    public void setCroma_x(int croma_x) {
        this.croma_x = croma_x;
    }

    public int getCroma_y() {
        return croma_y;
    }

    public void setCroma_y(int croma_y) {
        this.croma_y = croma_y;
    }

    int croma_x;
    int croma_y;

    public String getServidor_local() {
        return servidor_local;
    }

    public void setServidor_local(String servidor_local) {
        this.servidor_local = servidor_local;
    }

    String servidor_local;

    public int getNcorreos() {
        return ncorreos;
    }

    public void setNcorreos(int ncorreos) {
        this.ncorreos = ncorreos;
    }
    int ncorreos;

    /**
     * Turns the stored 0 to 100 style setting into a pixel size by ranges: below 25 gives 400, 25
     * to 49 gives 800, 50 to 74 gives 1200, and 75 or more gives 1800. Example: 60 gives 1200, and
     * a negative value gives 400. Only the raw number is stored and parceled.
     */
    public int getResolucion() {

        if (resolucion < 25)
            return 400;
        else if (resolucion>=25 && resolucion < 50)
            return 800;
        else if (resolucion >= 50 && resolucion < 75)
            return 1200;
        else
            return 1800;
    }

    public void setResolucion(int resolucion) {
        this.resolucion = resolucion;
    }

    int resolucion;

    public int getCalidad() {
        return calidad;
    }

    public void setCalidad(int calidad) {
        this.calidad = calidad;
    }

    int calidad;

    public int getTamaniotexto() {
        return tamaniotexto;
    }

    public void setTamaniotexto(int tamaniotexto) {
        this.tamaniotexto = tamaniotexto;
    }

    int tamaniotexto;

    public String getColordeltexto() {
        return colordeltexto;
    }

    public void setColordeltexto(String colordeltexto) {
        this.colordeltexto = colordeltexto;
    }

    String colordeltexto;

    public String getPlantillacorreo() {
        return plantillacorreo;
    }

    public void setPlantillacorreo(String plantillacorreo) {
        this.plantillacorreo = plantillacorreo;
    }

    String plantillacorreo;

    public String getAsuntocorreo() {
        return asuntocorreo;
    }

    public void setAsuntocorreo(String asuntocorreo) {
        this.asuntocorreo = asuntocorreo;
    }

    String asuntocorreo;

    /**
     * This JSON-driven contador is a different field from CONTADOR, the local counter that
     * sumarCONTADOR increments and getCODIGOCONTADOR prints.
     */
    public int getContador() {
        return contador;
    }

    public void setContador(int contador) {
        this.contador = contador;
    }

    int contador;

    /**
     * hay_contador is an int, not a boolean, so callers compare it against a number rather than
     * testing it as a flag.
     */
    public int getHay_contador() {
        return hay_contador;
    }

    public void setHay_contador(int hay_contador) {
        this.hay_contador = hay_contador;
    }

    int hay_contador;

    public int getContador_x() {
        return contador_x;
    }

    public void setContador_x(int contador_x) {
        this.contador_x = contador_x;
    }

    int contador_x;

    public int getContador_y() {
        return contador_y;
    }

    public void setContador_y(int contador_y) {
        this.contador_y = contador_y;
    }

    int contador_y;

    public int getContador_tamaniotexto() {
        return contador_tamaniotexto;
    }

    public void setContador_tamaniotexto(int contador_tamaniotexto) {
        this.contador_tamaniotexto = contador_tamaniotexto;
    }

    int contador_tamaniotexto;

    public boolean isPido_nombre() {
        return this.pido_nombre;
    }

    public boolean isPido_genero() {
        return this.pido_genero;
    }

    public void setPido_nombre(boolean pido_nombre) {
        this.pido_nombre = pido_nombre;
    }

    public void setPido_genero(boolean pido_genero) {
        this.pido_genero = pido_genero;
    }

    boolean pido_nombre;
    boolean pido_genero;

    public boolean isPido_apellidos() {
        return this.pido_apellidos;
    }

    public void setPido_apellidos(boolean pido_apellidos) {
        this.pido_apellidos = pido_apellidos;
    }

    boolean pido_apellidos;

    public boolean isPido_telefono() {
        return this.pido_telefono;
    }

    public void setPido_telefono(boolean pido_telefono) {
        this.pido_telefono = pido_telefono;
    }

    boolean pido_telefono;

    public boolean isPido_email() {
        return this.pido_email;
    }

    public void setPido_email(boolean pido_email) {
        this.pido_email = pido_email;
    }

    boolean pido_email;

    public boolean isPido_direccion() {
        return this.pido_direccion;
    }

    public void setPido_direccion(boolean pido_direccion) {
        this.pido_direccion = pido_direccion;
    }
    /**
     * Uses the same three-step language fallback as getTexto_instagram: device language, then
     * LENGUA_POR_DEFECTO, then the raw string.
     */
    public String getMensaje_recogida() {
        String texto = devuelveTextoIdioma(this.mensaje_recogida, getLenguaje());
        if (texto.length() == 0) {
            texto = devuelveTextoIdioma(this.mensaje_recogida, LENGUA_POR_DEFECTO);
        }
        if (texto.length() == 0) // Este no tiene idiomas
            texto = mensaje_recogida;
        return texto;
    }

    public void setMensaje_recogida(String mensaje_recogida) {
        this.mensaje_recogida = mensaje_recogida;
    }

    String mensaje_recogida;

    /**
     * Unlike getMensaje_recogida and getMensaje_motivacion, this getter returns the raw string
     * without picking a language, so any tags stay in the result.
     */
    public String getMensaje_bienvenida() {
        return mensaje_bienvenida;
    }

    public void setMensaje_bienvenida(String mensaje_bienvenida) {
        this.mensaje_bienvenida = mensaje_bienvenida;
    }

    String mensaje_bienvenida;
    /**
     * Language fallback as in getMensaje_recogida; a raw string with no tags is returned whole.
     */
    public String getMensaje_motivacion() {
        String texto = devuelveTextoIdioma(this.mensaje_motivacion, getLenguaje());
        if (texto.length() == 0) {
            texto = devuelveTextoIdioma(this.mensaje_motivacion, LENGUA_POR_DEFECTO);
        }
        if (texto.length() == 0) // Este no tiene idiomas
            texto = mensaje_motivacion;
        return texto;
    }

    /**
     * Read on every call, so a change of the default locale takes effect on the next lookup.
     * getLanguage returns a lowercase code such as "es", which must match the tags in the texts
     * exactly.
     */
    public  String getLenguaje () {
        return Locale.getDefault().getLanguage();
    }

    // Devuelve el texto entre "idioma{" y la siguiente "}", o "" si no aparece ese idioma
    public String devuelveTextoIdioma (String texto, String idioma) {
        // Example: texto "es{Hola}en{Hello}" with idioma "en" gives "Hello". A null text or
        // language, or no "idioma{" in the text, gives "". The match is the first occurrence of
        // those characters, and the tagged text must be closed by "}", or it gives "" too.
        if (texto==null || idioma ==null) return "";
        // a is the tag length, so a + b is the first index after the opening brace.
        String idiomatag = idioma + "{";
        int a = idiomatag.length();
        int b = texto.indexOf(idiomatag);
        if (b==-1) {
            return ("");
        }
        // Example: texto "es{Hola}en{Hello}" with idioma "en" gives tag "en{" of length 3 found at
        // 8, so the substring starts at 11 with "Hello}". The closing brace is then at 5, and the
        // result is "Hello".
        texto = texto.substring(a + b);
        b= texto.indexOf("}");
        if (b==-1) {
            return ("");
        }
        return texto.substring (0,b);
    }

    public void setMensaje_motivacion(String mensaje_motivacion) {
        this.mensaje_motivacion = mensaje_motivacion;
    }

    String mensaje_motivacion;

    public String getEmail_host() {
        return email_host;
    }

    public void setEmail_host(String email_host) {
        this.email_host = email_host;
    }

    String email_host;

    public int getEmail_port() {
        return email_port;
    }

    public void setEmail_port(int email_port) {
        this.email_port = email_port;
    }

    int email_port;

    public String getEmail_password() {
        return email_password;
    }

    public void setEmail_password(String email_password) {
        this.email_password = email_password;
    }

    String email_password;

    public String getEmail_envio() {
        return email_envio;
    }

    public void setEmail_envio(String email_envio) {
        this.email_envio = email_envio;
    }

    String email_envio;

    public String getEmail_respuesta() {
        return email_respuesta;
    }

    public void setEmail_respuesta(String email_respuesta) {
        this.email_respuesta = email_respuesta;
    }

    String email_respuesta;

    public String getMensaje_pre_face() {
        return mensaje_pre_face;
    }

    public void setMensaje_pre_face(String mensaje_pre_face) {
        this.mensaje_pre_face = mensaje_pre_face;
    }

    String mensaje_pre_face;

    /**
     * Returns the event's second privacy URL, or the shared URL_PRIVACIDAD_POR_DEFECTO when the
     * stored value is empty. The length() call needs a non-null field.
     */
    public String getUrl_privacidad_2() {
        if (url_privacidad_2.length() == 0) {
            return URL_PRIVACIDAD_POR_DEFECTO;
        } else {
            return url_privacidad_2;
        }
    }
    public void setUrl_privacidad_2(String url_privacidad_2) { this.url_privacidad_2 = url_privacidad_2;    }

        /**
         * Same rule as getUrl_privacidad_2, applied to the first privacy URL.
         */
        public String getUrl_privacidad() {
        if (url_privacidad.length() == 0) {
            return URL_PRIVACIDAD_POR_DEFECTO;
        } else {
            return url_privacidad;
        }
    }
    public void setUrl_privacidad(String url_privacidad) {
        this.url_privacidad = url_privacidad;
    }

    /**
     * Unlike the two getters above, the face and gallery privacy URLs are returned raw, with no
     * fallback to URL_PRIVACIDAD_POR_DEFECTO.
     */
    public String getUrl_privacidadFace() {
        return url_privacidadFace;
    }

    public void setUrl_privacidadFace(String url_privacidadFace) {
        this.url_privacidadFace = url_privacidadFace;
    }

    public String getUrl_privacidadGaleria() {
        return url_privacidadGaleria;
    }

    public void setUrl_privacidadGaleria(String url_privacidadGaleria) {
        this.url_privacidadGaleria = url_privacidadGaleria;
    }

    String url_logo;
    String url_logo_tira;
    String url_fondo_app;
    String url_fondo_tira;

    public String getUrl_logo() {
        return url_logo;
    }
    public String getUrl_logo_tira() {
        return url_logo_tira;
    }
    public String getUrl_fondo_app() {
        return url_fondo_app;
    }
    public String getUrl_fondo_tira() {
        return url_fondo_tira;
    }
    public String getTexto_url_aviso_legal() {return texto_url_aviso_legal;}
    public String getTexto_url_aviso_legal_2() {return texto_url_aviso_legal_2;}

    public void setUrl_logo(String url_logo) {
        this.url_logo = url_logo;
    }
    public void setUrl_logo_tira(String url_logo) {
        this.url_logo_tira = url_logo;
    }
    public void setUrl_fondo_app(String url_fondo_app) {
        this.url_fondo_app = url_fondo_app;
    }
    public void setUrl_fondo_tira(String url_fondo_tira) {
        this.url_fondo_tira = url_fondo_tira;
    }
    public void setTexto_url_aviso_legal(String t) {
        this.texto_url_aviso_legal = t;
    }
    public void settexto_url_aviso_legal_2(String t) {
        this.texto_url_aviso_legal_2 = t;
    }
// Las instagram
    public boolean isHay_subidaInstagram() {
        return hay_subidaInstagram;
    }

    public void setHay_subidaInstagram(boolean hay_subidaInstagram) {
        this.hay_subidaInstagram = hay_subidaInstagram;
    }
    boolean hay_subidaInstagram;

    public String getUsuarioInstagram() {
        return usuarioInstagram;
    }

    public void setUsuarioInstagram(String usuarioInstagram) {
        this.usuarioInstagram = usuarioInstagram;
    }
    String usuarioInstagram;

    public String getClaveInstagram() {
        return claveInstagram;
    }

    public void setClaveInstagram(String claveInstagram) {
        this.claveInstagram = claveInstagram;
    }

    String claveInstagram;
//Mensajes SMS
    public String getTexto_sms() {
        return texto_sms;
    }

    public void setTexto_sms(String texto_sms) {
        this.texto_sms = texto_sms;
    }

    String texto_sms;

    public String getRemitente_sms() {
        return remitente_sms;
    }

    public void setRemitente_sms(String remitente_sms) {
        this.remitente_sms = remitente_sms;
    }

    String remitente_sms;

    public int getNimpresiones_max() { return nimpresiones_max;}

    public void setNimpresiones_max(int nimpresiones_max) { this.nimpresiones_max = nimpresiones_max;    }

    int nimpresiones_max;
    public int getNimpresiones_hechas() { return nimpresiones_hechas;}

    public void setNimpresiones_hechas(int nimpresiones_hechas) { this.nimpresiones_hechas = nimpresiones_hechas;    }

    int nimpresiones_hechas;
    public int getNsms() {
        return nsms;
    }
    public int getSegundos() {
        return segundos;
    }
    public int getLayout_foto() { return layout_foto; }

    public void setNsms(int nsms) {this.nsms = nsms;}
    public void setSegundos(int segundos) {this.segundos = segundos;}
    public void setTipo_gestor(int tipo_gestor) {this.tipo_gestor = tipo_gestor;}
    public void setLayout_foto(int layout_foto) {
        this.layout_foto = layout_foto;
    }
    int nsms;
    int segundos;
    int tipo_gestor;
    int layout_foto;
    public int getNsms_hechos() { return nsms_hechos;}

    public void setNsms_hechos(int nsms_hechos) { this.nsms_hechos = nsms_hechos;}

    int nsms_hechos;

    public int getFormato_foto() { return formato_foto;}

    public void setFormato_foto (int formato_foto) { this.formato_foto = formato_foto;}

    int formato_foto;

    public int getId_gestor() { return id_gestor;}

    public void setId_gestor(int id_gestor) { this.id_gestor = id_gestor;}

    int id_gestor;
    public int getTipo_efecto() { return tipo_efecto;}
    public int getValor_efecto() { return valor_efecto;}

    public void setTipo_efecto(int tipo_efecto) { this.tipo_efecto = tipo_efecto;}
    public void setValor_efecto(int valor_efecto) { this.valor_efecto = valor_efecto;}
    int tipo_efecto;
    int valor_efecto;
    public boolean isImpresionmultiple() { return impresionmultiple;}
    public void setImpresionmultiple(boolean impresionmultiple) { this.impresionmultiple = impresionmultiple;}

    public boolean isPermisoobligatoriorrss() {
        return this.permisoobligatoriorrss;
    }
    public boolean isPermisoobligatoriogaleria() {
        return this.permisoobligatoriogaleria;
    }

    public void setPermisoobligatoriorrss(boolean permisoobligatoriorrss) {
        this.permisoobligatoriorrss = permisoobligatoriorrss;
    }
    public void setPermisoobligatoriogaleria(boolean permisoobligatoriogaleria) {
        this.permisoobligatoriogaleria = permisoobligatoriogaleria;
    }
    boolean impresionmultiple;

    public boolean isPermisoPrivacidad() {
        return permisoPrivacidad;
    }

    public void setPermisoPrivacidad(boolean permisoPrivacidad) {
        this.permisoPrivacidad = permisoPrivacidad;
    }

    //   estos permisos indican si es obligatorio tener el permiso para las redes sociales o la galeria
    boolean permisoobligatoriorrss;
    boolean permisoobligatoriogaleria;

    public boolean isPermisoRRSS() {
        return permisoRRSS;
    }

    public void setPermisoRRSS(boolean permisoRRSS) {
        this.permisoRRSS = permisoRRSS;
    }

    /**
     * Rebuilds the three path arrays so that their local entry uses the current IPLOCAL;
     * setIPLOCAL calls it after every change. A null IPLOCAL still produces a local entry
     * containing the text null, which LOCAL 0 then leaves unused.
     */
    void actualizarRutas () {
        SCRIPTSPHP = new String[]{"https://www.fotocabina.example/app/conf/",  "http://" + IPLOCAL + "/conf/",};
        RUTAFONDOS = new String[]{"https://www.fotocabina.example/app/FONDOS/", "http://" + IPLOCAL + "/FONDOS/",};
        RUTAMARCOS=new String[]{"https://www.fotocabina.example/app/MARCOS/", "http://" + IPLOCAL + "/MARCOS/",};
    }

    double PROPORCION = 1.0;
    String respuesta = "";
    String UUID = "";

    public boolean isHay_digitalprops() {
        return hay_digitalprops;
    }

    public boolean isHay_boomerang() {
        return hay_boomerang;
    }

    public void setHay_boomerang(boolean hay_boomerang) {
        this.hay_boomerang = hay_boomerang;
    }

    public void setHay_digitalprops(boolean hay_digitalprops) {
        this.hay_digitalprops = hay_digitalprops;
    }

    boolean hay_boomerang;
    boolean hay_digitalprops;  // indica si hay fotos animadas con los efectos digitales
    // las imagenes superpuestas en la animación son: 6 cabezas, 6 bocas y 6 ojos
    String url_cabeza1;
    String url_cabeza2;
    String url_cabeza3;
    String url_cabeza4;
    String url_cabeza5;
    String url_cabeza6;
    String url_boca1;
    String url_boca2;
    String url_boca3;
    String url_boca4;
    String url_boca5;
    String url_boca6;
    String url_ojos1;
    String url_ojos2;
    String url_ojos3;
    String url_ojos4;
    String url_ojos5;
    String url_ojos6;

    float tam_cabeza1;
    float tam_cabeza2;
    float tam_cabeza3;
    float tam_cabeza4;
    float tam_cabeza5;
    float tam_cabeza6;
    float tam_boca1;
    float tam_boca2;
    float tam_boca3;
    float tam_boca4;
    float tam_boca5;
    float tam_boca6;
    float tam_ojos1;
    float tam_ojos2;
    float tam_ojos3;
    float tam_ojos4;
    float tam_ojos5;
    float tam_ojos6;

    /**
     * Each call copies the six sizes into a new array, with index 0 holding slot 1. Writing into
     * the returned array does not change the fields. getTamBocas and getTamOjos below follow the
     * same pattern.
     */
    float[] getTamCabezas () {
        return new float[]{tam_cabeza1,tam_cabeza2,tam_cabeza3,tam_cabeza4,tam_cabeza5,tam_cabeza6};
    }
    float[] getTamBocas () {
        return new float[]{tam_boca1,tam_boca2,tam_boca3,tam_boca4,tam_boca5,tam_boca6};
    }
    float[] getTamOjos () {
        return new float[]{tam_ojos1,tam_ojos2,tam_ojos3,tam_ojos4,tam_ojos5,tam_ojos6};
    }
    public String getUrl_cabeza1() {
        return url_cabeza1;
    }

    public void setUrl_cabeza1(String url_cabeza1) {
        this.url_cabeza1 = url_cabeza1;
    }

    public String getUrl_cabeza2() {
        return url_cabeza2;
    }

    public void setUrl_cabeza2(String url_cabeza2) {
        this.url_cabeza2 = url_cabeza2;
    }

    public String getUrl_cabeza3() {
        return url_cabeza3;
    }

    public void setUrl_cabeza3(String url_cabeza3) {
        this.url_cabeza3 = url_cabeza3;
    }

    public String getUrl_cabeza4() {
        return url_cabeza4;
    }

    public void setUrl_cabeza4(String url_cabeza4) {
        this.url_cabeza4 = url_cabeza4;
    }

    public String getUrl_cabeza5() {
        return url_cabeza5;
    }

    public void setUrl_cabeza5(String url_cabeza5) {
        this.url_cabeza5 = url_cabeza5;
    }

    public String getUrl_cabeza6() {
        return url_cabeza6;
    }

    public void setUrl_cabeza6(String url_cabeza6) {
        this.url_cabeza6 = url_cabeza6;
    }

    public String getUrl_boca1() {
        return url_boca1;
    }

    public void setUrl_boca1(String url_boca1) {
        this.url_boca1 = url_boca1;
    }

    public String getUrl_boca2() {
        return url_boca2;
    }

    public void setUrl_boca2(String url_boca2) {
        this.url_boca2 = url_boca2;
    }

    public String getUrl_boca3() {
        return url_boca3;
    }

    public void setUrl_boca3(String url_boca3) {
        this.url_boca3 = url_boca3;
    }

    public String getUrl_boca4() {
        return url_boca4;
    }

    public void setUrl_boca4(String url_boca4) {
        this.url_boca4 = url_boca4;
    }

    public String getUrl_boca5() {
        return url_boca5;
    }

    public void setUrl_boca5(String url_boca5) {
        this.url_boca5 = url_boca5;
    }

    public String getUrl_boca6() {
        return url_boca6;
    }

    public void setUrl_boca6(String url_boca6) {
        this.url_boca6 = url_boca6;
    }

    public String getUrl_ojos1() {
        return url_ojos1;
    }

    public void setUrl_ojos1(String url_ojos1) {
        this.url_ojos1 = url_ojos1;
    }

    public String getUrl_ojos2() {
        return url_ojos2;
    }

    public void setUrl_ojos2(String url_ojos2) {
        this.url_ojos2 = url_ojos2;
    }

    public String getUrl_ojos3() {
        return url_ojos3;
    }

    public void setUrl_ojos3(String url_ojos3) { this.url_ojos3 = url_ojos3; }

    public String getUrl_ojos4() {
        return url_ojos4;
    }

    public void setUrl_ojos4(String url_ojos4) {
        this.url_ojos4 = url_ojos4;
    }

    public String getUrl_ojos5() {
        return url_ojos5;
    }

    public void setUrl_ojos5(String url_ojos5) { this.url_ojos5 = url_ojos5; }

    public String getUrl_ojos6() {
        return url_ojos6;
    }

    public void setUrl_ojos6(String url_ojos6) {
        this.url_ojos6 = url_ojos6;
    }

    public float getTam_cabeza1() {
        return tam_cabeza1;
    }

    public void setTam_cabeza1(float tam_cabeza1) {
        this.tam_cabeza1 = tam_cabeza1;
    }

    public float getTam_cabeza2() {
        return tam_cabeza2;
    }

    public void setTam_cabeza2(float tam_cabeza2) {
        this.tam_cabeza2 = tam_cabeza2;
    }

    public float getTam_cabeza3() {
        return tam_cabeza3;
    }

    public void setTam_cabeza3(float tam_cabeza3) {
        this.tam_cabeza3 = tam_cabeza3;
    }

    public float getTam_cabeza4() {
        return tam_cabeza4;
    }

    public void setTam_cabeza4(float tam_cabeza4) {
        this.tam_cabeza4 = tam_cabeza4;
    }

    public float getTam_cabeza5() {
        return tam_cabeza5;
    }

    public void setTam_cabeza5(float tam_cabeza5) {
        this.tam_cabeza5 = tam_cabeza5;
    }

    public float getTam_cabeza6() {
        return tam_cabeza6;
    }

    public void setTam_cabeza6(float tam_cabeza6) {
        this.tam_cabeza6 = tam_cabeza6;
    }

    public float getTam_boca1() {
        return tam_boca1;
    }

    public void setTam_boca1(float tam_boca1) {
        this.tam_boca1 = tam_boca1;
    }

    public float getTam_boca2() {
        return tam_boca2;
    }

    public void setTam_boca2(float tam_boca2) {
        this.tam_boca2 = tam_boca2;
    }

    public float getTam_boca3() {
        return tam_boca3;
    }

    public void setTam_boca3(float tam_boca3) {
        this.tam_boca3 = tam_boca3;
    }

    public float getTam_boca4() {
        return tam_boca4;
    }

    public void setTam_boca4(float tam_boca4) {
        this.tam_boca4 = tam_boca4;
    }

    public float getTam_boca5() {
        return tam_boca5;
    }

    public void setTam_boca5(float tam_boca5) {
        this.tam_boca5 = tam_boca5;
    }

    public float getTam_boca6() {
        return tam_boca6;
    }

    public void setTam_boca6(float tam_boca6) {
        this.tam_boca6 = tam_boca6;
    }

    public float getTam_ojos1() {
        return tam_ojos1;
    }

    public void setTam_ojos1(float tam_ojos1) {
        this.tam_ojos1 = tam_ojos1;
    }

    public float getTam_ojos2() {
        return tam_ojos2;
    }

    public void setTam_ojos2(float tam_ojos2) {
        this.tam_ojos2 = tam_ojos2;
    }

    public float getTam_ojos3() {
        return tam_ojos3;
    }

    public void setTam_ojos3(float tam_ojos3) {
        this.tam_ojos3 = tam_ojos3;
    }

    public float getTam_ojos4() {
        return tam_ojos4;
    }

    public void setTam_ojos4(float tam_ojos4) {
        this.tam_ojos4 = tam_ojos4;
    }

    public float getTam_ojos5() {
        return tam_ojos5;
    }

    public void setTam_ojos5(float tam_ojos5) {
        this.tam_ojos5 = tam_ojos5;
    }

    public float getTam_ojos6() {
        return tam_ojos6;
    }

    public void setTam_ojos6(float tam_ojos6) {
        this.tam_ojos6 = tam_ojos6;
    }

    public void setBloquearMenu(boolean bloquearMenu) {
        this.bloquearMenu = bloquearMenu;
    }

    boolean bloquearMenu;

    public int getSegundosSalvaPantalla() {
        return segundosSalvaPantalla;
    }

    public void setSegundosSalvaPantalla(int segundosSalvaPantalla) {
        this.segundosSalvaPantalla = segundosSalvaPantalla;
    }

    int segundosSalvaPantalla = 0;
    /**
     * A null field is returned as "" without being stored. A value starting with ".." has "..", at
     * every place it occurs, replaced by a fixed remote base address, and the result is written
     * back into the field, so the rewrite happens once and later calls return the stored full
     * address.
     */
    public String getUrl_salvaPantalla() {
        if (url_salvaPantalla == null) {
            return "";
        }
        if (url_salvaPantalla.startsWith("..")) {
            url_salvaPantalla=url_salvaPantalla.replace("..","https://www.fotocabina.example/app");
        }
        return url_salvaPantalla;
    }

    public void setUrl_salvaPantalla(String url_salvaPantalla) {
        this.url_salvaPantalla = url_salvaPantalla;
    }

    boolean compartirSinInternet = false; // Se usa para compartir la imagen aún no estando bien la conexion

    String url_salvaPantalla;

    public boolean isHay_video() {
        return hay_video;
    }

    public void setHay_video(boolean hay_video) {
        this.hay_video = hay_video;
    }

    boolean hay_video;

    public boolean isVideo_boomerang() {
        return video_boomerang;
    }

    public void setVideo_boomerang(boolean video_boomerang) {
        this.video_boomerang = video_boomerang;
    }

    boolean video_boomerang;

    public boolean isVideo_marco() {
        return video_marco;
    }

    public void setVideo_marco(boolean video_marco) {
        this.video_marco = video_marco;
    }

    boolean video_marco;

    public boolean isVideo_imagen_inicio() {
        return video_imagen_inicio;
    }

    public void setVideo_imagen_inicio(boolean video_imagen_inicio) {
        this.video_imagen_inicio = video_imagen_inicio;
    }

    boolean video_imagen_inicio;

    public boolean isVideo_imagen_fin() {
        return video_imagen_fin;
    }

    public void setVideo_imagen_fin(boolean video_imagen_fin) {
        this.video_imagen_fin = video_imagen_fin;
    }

    boolean video_imagen_fin;

    /**
     * Durations of zero or below are reported as 1, so callers always get a positive value. The
     * field keeps the raw number for toString and the parcel. The start-image duration getter
     * below follows the same rule.
     */
    public int getVideo_imagen_fin_duracion() {
        return video_imagen_fin_duracion<=0?1:video_imagen_fin_duracion;
    }

    public void setVideo_imagen_fin_duracion(int video_imagen_fin_duracion) {
        this.video_imagen_fin_duracion = video_imagen_fin_duracion;
    }

    int video_imagen_fin_duracion;

    public int getVideo_imagen_inicio_duracion() {
        return video_imagen_inicio_duracion<=0?1:video_imagen_inicio_duracion;
    }

    public void setVideo_imagen_inicio_duracion(int video_imagen_inicio_duracion) {
        this.video_imagen_inicio_duracion = video_imagen_inicio_duracion;
    }

    int video_imagen_inicio_duracion;

    public int getVideo_resolucion() {
        return video_resolucion;
    }

    public void setVideo_resolucion(int video_resolucion) {
        this.video_resolucion = video_resolucion;
    }

    int video_resolucion;

    public int getVideo_duracion() {
        return video_duracion;
    }

    public void setVideo_duracion(int video_duracion) {
        this.video_duracion = video_duracion;
    }

    int video_duracion;

    /**
     * Held as text. getFactorVelocidadVideo parses it as an integer, and getAncho_Video and
     * getAlto_Video compare it with the literal "4", so both readings must stay valid for the
     * values in use.
     */
    public String getVideo_velocidad() {
        return video_velocidad;
    }

    public void setVideo_velocidad(String video_velocidad) {
        this.video_velocidad = video_velocidad;
    }

    String video_velocidad;

    public String getTexto_marco_video() {
        return texto_marco_video;
    }

    public void setTexto_marco_video(String texto_marco_video) {
        this.texto_marco_video = texto_marco_video;
    }

    String texto_marco_video;

    public String getTexto_inicio_video() {
        return texto_inicio_video;
    }

    public void setTexto_inicio_video(String texto_inicio_video) {
        this.texto_inicio_video = texto_inicio_video;
    }

    String texto_inicio_video;

    public String getTexto_fin_video() {
        return texto_fin_video;
    }

    public void setTexto_fin_video(String texto_fin_video) {
        this.texto_fin_video = texto_fin_video;
    }

    String texto_fin_video;

    public boolean isModo7() {
        return modo7;
    }

    /**
     * Reports modo7, not the hayDinamix field. After a complete llenar the two agree, but a later
     * setModo7 or setHayDinamix can make them differ.
     */
    public boolean hayDinamix() {
        return modo7;
    }

    public void setModo7(boolean modo7) {
        this.modo7 = modo7;
    }

    public boolean isVideo_grabar_audio() {
        return video_grabar_audio;
    }

    public boolean isAudio_mp3() {
        return audio_mp3;
    }

    public boolean isModo1() {
        return modo1;
    }

    public boolean isModo2() {
        return modo2;
    }

    public boolean isModo3() {
        return modo3;
    }

    public boolean isModo4() {
        return modo4;
    }

    public boolean isModo5() {
        return modo5;
    }

    public boolean isModo6() {
        return modo6;
    }

    public String getAudiomp3_archivo() {
        return audiomp3_archivo;
    }

    public void setVideo_grabar_audio(boolean video_grabar_audio) {
        this.video_grabar_audio = video_grabar_audio;
    }

    public void setAudio_mp3(boolean audio_mp3) {
        this.audio_mp3 = audio_mp3;
    }

    public void setModo1(boolean modo1) {
        this.modo1 = modo1;
    }

    public void setModo2(boolean modo2) {
        this.modo2 = modo2;
    }

    public void setModo3(boolean modo3) {
        this.modo3 = modo3;
    }

    public void setModo4(boolean modo4) {
        this.modo4 = modo4;
    }

    public void setModo5(boolean modo5) {
        this.modo5 = modo5;
    }

    public void setModo6(boolean modo6) {
        this.modo6 = modo6;
    }

    public void setAudiomp3_archivo(String audiomp3_archivo) {
        this.audiomp3_archivo = audiomp3_archivo;
    }

    boolean video_grabar_audio;
    boolean audio_mp3;
    boolean modo1;
    boolean modo2;
    boolean modo3;
    boolean modo4;
    boolean modo5;
    boolean modo6;
    boolean modo7;  // Dinamix
    String audiomp3_archivo;

    // Campos opcionales de la ficha
    boolean hay_campoopcional1;
    boolean hay_campoopcional2;
    String campoopcional1_texto;
    String campoopcional2_texto;// Es el texto que indica que quiere el campo
    String genero = "";
    int campoopcional1_tipo;
    int campoopcional2_tipo;
    String campoopcional1;
    String campoopcional2;  // Es la respuesta a la pregunta

    public String getUUID() {return UUID;    }

    public void setUUID(String UUID) {this.UUID = UUID;    }

    public String getRespuesta() { return this.respuesta; }

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }
    //empiezan los datos personales del asistente
    public String[] getTELEFONOS() {
        return TELEFONOS;
    }

    public void setTELEFONOS(String[] TELEFONOS) {
        this.TELEFONOS = TELEFONOS;
    }

    /**
     * Six empty entries each by default. setNOMBRES and the parcel can replace them with arrays of
     * any length, so code that indexes them must not assume six.
     */
    String[] NOMBRES ={"", "","","","",""}      ;
    String[] APELLIDOS ={"", "","","","",""}  ;
    String[] EMAILS ={"", "","","","",""};
    String[] TELEFONOS ={"", "","","","",""};
    String movil;
    public boolean isHay_campoopcional1() {
        return hay_campoopcional1;
    }

    public void setHay_campoopcional1(boolean hay_campoopcional1) {
        this.hay_campoopcional1 = hay_campoopcional1;
    }

    public boolean isHay_campoopcional2() {
        return hay_campoopcional2;
    }

    public void setHay_campoopcional2(boolean hay_campoopcional2) {
        this.hay_campoopcional2 = hay_campoopcional2;
    }

    public String getCampoopcional1_texto() {
        return campoopcional1_texto;
    }

    public void setCampoopcional1_texto(String campoopcional1_texto) {
        this.campoopcional1_texto = campoopcional1_texto;
    }

    /**
     * A null gender is reported as "", so callers can concatenate the result without a null check.
     * getCampoopcional1, getCampoopcional2, getDireccion, getCP, getLocalidad and getNumHabitacion
     * apply the same null-to-empty rule.
     */
    public String getGenero() {
        return genero==null?"":genero;
    }

    public void setGenero(String genero) {
        this.genero = genero;
    }

    public String getCampoopcional2_texto() {
        return campoopcional2_texto;
    }

    public void setCampoopcional2_texto(String campoopcional2_texto) {
        this.campoopcional2_texto = campoopcional2_texto;
    }

    public int getCampoopcional1_tipo() {
        return campoopcional1_tipo;
    }

    public void setCampoopcional1_tipo(int campoopcional1_tipo) {
        this.campoopcional1_tipo = campoopcional1_tipo;
    }

    public int getCampoopcional2_tipo() {
        return campoopcional2_tipo;
    }

    public void setCampoopcional2_tipo(int campoopcional2_tipo) {
        this.campoopcional2_tipo = campoopcional2_tipo;
    }

    public String getCampoopcional1() {
        return campoopcional1==null?"":campoopcional1;
    }

    public void setCampoopcional1(String campoopcional1) {
        this.campoopcional1 = campoopcional1;
    }

    public String getCampoopcional2() {
        return campoopcional2==null?"":campoopcional2;
    }

    public void setCampoopcional2(String campoopcional2) {
        this.campoopcional2 = campoopcional2;
    }

    public String[] getNOMBRES() {
        return NOMBRES;
    }

    public void setNOMBRES(String[] NOMBRES) {
        this.NOMBRES = NOMBRES;
    }

    public String[] getAPELLIDOS() {
        return APELLIDOS;
    }

    public void setAPELLIDOS(String[] APELLIDOS) {
        this.APELLIDOS = APELLIDOS;
    }

    public String[] getEMAILS() {
        return EMAILS;
    }

    public String getEmailInterno() {
        return emailInterno;
    }

    public void setEmailInterno(String emailInterno) {
        this.emailInterno = emailInterno;
    }

    public void setEMAILS(String[] EMAILS) {
        this.EMAILS = EMAILS;
    }
    String emailInterno = "";
    boolean pido_direccion;
    String direccion; //Pido direccion
    String CP; // Pido CP
    String localidad; //Pido la localidad
    String numHabitacion; //Pido el numero de la habitación
    String modelo;
    int permisoFace; // indica si se permite el facerts segun lo decidió el usuario
    public int getPermisoInstagram() {
        return permisoInstagram;
    }

    public void setPermisoInstagram(int permisoInstagram) {
        this.permisoInstagram = permisoInstagram;
    }

    public int getPermisoGaleria() {
        return permisoGaleria;
    }

    public void setPermisoGaleria(int permisoGaleria) {
        this.permisoGaleria = permisoGaleria;
    }


    int permisoInstagram; // indica s se permite otras rrss
    int permisoGaleria; // indica si se permite guardar las fotografias en la galeria del movil
    String identificador ;
    /**
     * These start at 1 and 100, and llenar does not set them; they change only through their
     * setters or the parcel.
     */
    int impresiones  =1;
    int MARCO= 0;    // indica que marco se debe usar de los que disponga
    int FONDO= 0;
    String listadoDeFotos = "";
    int impresionesRestantes = 100;
    int NMARCOS = 0; //Es la cuenta de cuantos marcos hay disponibles
    public String getDireccion() { return direccion==null?"":direccion;        }
    public void setDireccion(String direccion) {        this.direccion = direccion;            }
    public String getCP() {        return CP==null?"":CP;            }
    public void setCP(String CP) {        this.CP = CP;            }
    public String getLocalidad() {        return localidad==null?"":localidad;            }
    public void setLocalidad(String localidad) {        this.localidad = localidad;            }
    public String getNumHabitacion() {        return numHabitacion==null?"":numHabitacion;            }
    public void setNumHabitacion(String numHabitacion) {        this.numHabitacion = numHabitacion;            }
    public String getModelo() {        return modelo;            }
    public void setModelo(String modelo) {        this.modelo = modelo;            }
    public int getPermisoFace() {        return permisoFace;            }
    public void setPermisoFace(int permisoFace) {        this.permisoFace = permisoFace;            }
    public String getIdentificador() {        return identificador;            }
    public void setIdentificador(String identificador) {        this.identificador = identificador;            }
    public int getImpresiones() {        return impresiones;            }
    public void setImpresiones(int impresiones) {        this.impresiones = impresiones;            }
    public int getMARCO() {
        // With frames disabled the frame is 0. Otherwise the chosen MARCO is used if its slot is
        // active, then the first active slot. With none active it returns 2.
        // MARCO must be an index inside MARCOSACTIVOS (0..6 with the default array), or the lookup
        // throws.
        if (isHay_marco() == false)
            return 0;
        else if (MARCOSACTIVOS[MARCO])
            return MARCO;
        else if (MARCOSACTIVOS[1])
            return 1;
        // Slot 1 was already checked, so the scan starts at 2. Example: hay_marco true, MARCO 3
        // inactive, slots 1 and 2 inactive and slot 4 active gives 4.
        for (int i = 2; i < 7; i++)
            if (MARCOSACTIVOS[i])
                return i;
        return 2;
    }
    public void setMARCO(int MARCO) {        this.MARCO = MARCO;            }
    /**
     * When FONDO is 0, it is lazily set to the first active background among slots 1 to 6 and
     * stored, so later calls keep that choice even if FONDOSACTIVOS changes. With no active slot
     * it stays 0. Example: slots 2 and 5 active gives 2.
     */
    public int getFONDO() {
        if (FONDO == 0) {
            for (int i = 1; i < 7; i++) {
                if (FONDOSACTIVOS[i]) {
                    FONDO = i;
                    break;
                }
            }
        }
        return FONDO;
    }
    public void setFONDO(int FONDO) {        this.FONDO = FONDO;            }
    public String getListadoDeFotos() {        return listadoDeFotos;            }
    public void setListadoDeFotos(String listadoDeFotos) {        this.listadoDeFotos = listadoDeFotos;            }
    public int getImpresionesRestantes() {        return impresionesRestantes;            }
    public void setImpresionesRestantes(int impresionesRestantes) {        this.impresionesRestantes = impresionesRestantes;            }
    public int getNMARCOS() {        return NMARCOS;            }

    /**
     * Recomputes PROPORCION from formato_foto on each call and stores it: 1 gives 1.5, 2 gives
     * 1.3333333333333333, 3 gives 1.25, and any other value gives 1.0. The parcel writes the
     * stored PROPORCION, so it reflects formato_foto only if this getter ran after formato_foto
     * was last set.
     */
    public double getProporcion () {
        switch (formato_foto) {
            case 1: PROPORCION = 1.5; break;
            case 2: PROPORCION = 1.3333333333333333; break;
            case 3: PROPORCION = 1.25; break;
            default:
                PROPORCION = 1.0;
        }
        return PROPORCION;
    }
    /**
     * Builds a comma-separated list of frame image paths. The base is RUTAMARCOS[LOCAL] plus the
     * event code plus "/marcoN.png".
     */
    public String getRutasMarcosCamara () {
        String rutasMarcos;
        int nmarco = getMARCO();
        // With no frame (nmarco 0) or more than two active frames, the same path is listed twice.
        // Example: nmarco 3, code "E1" and base R give "RE1/marco3.png,RE1/marco3.png". Otherwise
        // slot 1 contributes its path or "horizontal.png,", and slot 2 its path (which ends in a
        // comma) or "vertical.png". Example: slot 1 active and slot 2 inactive give
        // "RE1/marco1.png,vertical.png".
        if (nmarco == 0  ||  NMARCOS > 2 ) {
            rutasMarcos = RUTAMARCOS[LOCAL] + getCodigo() + "/marco" + nmarco + ".png," + RUTAMARCOS[LOCAL] + getCodigo() + "/marco" + nmarco + ".png";
        }
        else {
            rutasMarcos = "";
                if (MARCOSACTIVOS[1])
                    rutasMarcos += RUTAMARCOS[LOCAL] + getCodigo() + "/marco1.png,";
                else
                    rutasMarcos += "horizontal.png,";
                if (MARCOSACTIVOS[2])
                    rutasMarcos += RUTAMARCOS[LOCAL] + getCodigo() + "/marco2.png,";
                else
                    rutasMarcos += "vertical.png";

        }
        return rutasMarcos;
    }

    public String getIPLOCAL() {
        if (IPLOCAL != null  && IPLOCAL.length()<5) IPLOCAL = null;
        return IPLOCAL;
    }
    public void setIPLOCAL(String IPLOCAL) {
        this.IPLOCAL = IPLOCAL;
        if (this.IPLOCAL==null || this.IPLOCAL.isEmpty())
            LOCAL = 0;
        else
            LOCAL = 1;
        actualizarRutas();
    }

    /**
     * Converts a random double from 0 up to 10000 to text and appends "1". Example: 1234.5678
     * gives "1234.56781", so the result always ends in 1 and usually contains a decimal point.
     */
    public String aleatorio(){
        return Math.random() * 10000 + "1";
    }

    boolean compartir_facebook;

    public boolean isCompartir_facebook() {    return compartir_facebook;    }

    public void setCompartir_facebook(boolean compartir_facebook) {        this.compartir_facebook = compartir_facebook;    }

    boolean compartir_twitter;

    public boolean isCompartir_twitter() {        return compartir_twitter;    }

    public void setCompartir_twitter(boolean compartir_twitter) {        this.compartir_twitter = compartir_twitter;    }

    boolean compartir_instagram;

    public boolean isCompartir_instagram() {        return compartir_instagram;    }

    public void setCompartir_instagram(boolean compartir_instagram) {        this.compartir_instagram = compartir_instagram;    }

    boolean compartir_whatsapp;

    public boolean isCompartir_whatsapp() {        return compartir_whatsapp;    }

    public void setCompartir_whatsapp(boolean compartir_whatsapp) {        this.compartir_whatsapp = compartir_whatsapp;    }

    boolean compartir_e_mail;

    public boolean isCompartir_e_mail() {        return compartir_e_mail;    }

    public void setCompartir_e_mail(boolean compartir_e_mail) {        this.compartir_e_mail = compartir_e_mail;    }

    boolean compartir_otros;

    public boolean isCompartir_otros() {        return compartir_otros;    }

    public void setCompartir_otros(boolean compartir_otros) {        this.compartir_otros = compartir_otros;    }

    boolean soloGaleriaDelEvento;

    public boolean isSoloGaleriaDelEvento() {        return soloGaleriaDelEvento;    }

    public void setSoloGaleriaDelEvento(boolean soloGaleriaDelEvento) {        this.soloGaleriaDelEvento = soloGaleriaDelEvento;    }


    /**
     * Writes every parceled field in the exact order the Parcel constructor reads them. Booleans
     * go as single bytes of 1 or 0, and the constructor turns them back with != 0. Strings and
     * string arrays may be null, and readString and createStringArray return them as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ip);
        dest.writeByte( (byte) (permisoRRSS ? 1 : 0));
        dest.writeByte( (byte) (permisoPrivacidad ? 1 : 0));
        dest.writeString(IPLOCAL);
        dest.writeString(CODIGOALEATORIO);
        dest.writeInt(CONTADOR);
        dest.writeStringArray(SCRIPTSPHP);
        dest.writeStringArray(RUTAFONDOS);
        dest.writeStringArray(RUTAMARCOS);
        dest.writeInt(LOCAL);
        dest.writeBooleanArray(MARCOSACTIVOS);
        dest.writeBooleanArray(FONDOSACTIVOS);
        dest.writeString(id_evento);
        dest.writeString(descripcion);
        dest.writeString(codigo);
        dest.writeByte( (byte) (hay_digitalprops ? 1 : 0));
        dest.writeByte( (byte) (hay_boomerang ? 1 : 0));
        dest.writeString(url_cabeza1);
        dest.writeString(url_cabeza2);
        dest.writeString(url_cabeza3);
        dest.writeString(url_cabeza4);
        dest.writeString(url_cabeza5);
        dest.writeString(url_cabeza6);
        dest.writeString(url_boca1);
        dest.writeString(url_boca2);
        dest.writeString(url_boca3);
        dest.writeString(url_boca4);
        dest.writeString(url_boca5);
        dest.writeString(url_boca6);
        dest.writeString(url_ojos1);
        dest.writeString(url_ojos2);
        dest.writeString(url_ojos3);
        dest.writeString(url_ojos4);
        dest.writeString(url_ojos5);
        dest.writeString(url_ojos6);
        dest.writeFloat(tam_cabeza1);
        dest.writeFloat(tam_cabeza2);
        dest.writeFloat(tam_cabeza3);
        dest.writeFloat(tam_cabeza4);
        dest.writeFloat(tam_cabeza5);
        dest.writeFloat(tam_cabeza6);
        dest.writeFloat(tam_boca1);
        dest.writeFloat(tam_boca2);
        dest.writeFloat(tam_boca3);
        dest.writeFloat(tam_boca4);
        dest.writeFloat(tam_boca5);
        dest.writeFloat(tam_boca6);
        dest.writeFloat(tam_ojos1);
        dest.writeFloat(tam_ojos2);
        dest.writeFloat(tam_ojos3);
        dest.writeFloat(tam_ojos4);
        dest.writeFloat(tam_ojos5);
        dest.writeFloat(tam_ojos6);
        dest.writeByte( (byte) (bloquearMenu ? 1 : 0));
        dest.writeByte( (byte) (hay_codigo ? 1 : 0));
        dest.writeByte( (byte) (hay_email ? 1 : 0));
        dest.writeByte( (byte) (hay_rotar ? 1 : 0));
        dest.writeByte( (byte) (hay_croma ? 1 : 0));
        dest.writeByte( (byte) (hay_sms ? 1 : 0));
        dest.writeByte( (byte) (hay_marco ? 1 : 0));
        dest.writeByte( (byte) (hay_fotopeque ? 1 : 0));
        dest.writeByte( (byte) (hay_fotoMaton ? 1 : 0));
        dest.writeByte( (byte) (hay_face ? 1 : 0));
        dest.writeByte( (byte) (hay_secuencia ? 1 : 0));
        dest.writeByte( (byte) (hay_impresion ? 1 : 0));
        dest.writeByte( (byte) (hay_twitter ? 1 : 0));
        dest.writeByte( (byte) (hay_instagram ? 1 : 0));
        dest.writeByte( (byte) (compartir_facebook ? 1 : 0));
        dest.writeByte( (byte) (compartir_twitter ? 1 : 0));
        dest.writeByte( (byte) (compartir_instagram ? 1 : 0));
        dest.writeByte( (byte) (compartir_whatsapp ? 1 : 0));
        dest.writeByte( (byte) (compartir_e_mail ? 1 : 0));
        dest.writeByte( (byte) (compartir_otros ? 1 : 0));
        dest.writeByte( (byte) (soloGaleriaDelEvento ? 1 : 0));
        dest.writeString(texto_instagram);
        dest.writeByte( (byte) (hay_textoboton ? 1 : 0));
        dest.writeByte( (byte) (hay_galeria ? 1 : 0));
        dest.writeByte( (byte) (hay_galeria_limitada ? 1 : 0));
        dest.writeByte( (byte) (hay_habitacion ? 1 : 0));
        dest.writeByte( (byte) (hay_politica ? 1 : 0));
        dest.writeByte( (byte) (hay_politica_2 ? 1 : 0));
        dest.writeByte( (byte) (hay_tira ? 1 : 0));
        dest.writeByte( (byte) (hay_tira10x15? 1 : 0));
        dest.writeByte( (byte) (hay_fotoMatonVertical? 1 : 0));
        dest.writeByte( (byte) (hay_MarcosDiferentes? 1 : 0));
        dest.writeByte( (byte) (hay_gif? 1 : 0));
        dest.writeByte( (byte) (hay_retake_automatico? 1 : 0));
        dest.writeByte( (byte) (hay_landing? 1 : 0));
        dest.writeByte( (byte) (hay_whatsappConNumero? 1 : 0));
        dest.writeByte( (byte) (esprincipalgif? 1 : 0));
        dest.writeString(email_face);
        dest.writeString(id_face);
        dest.writeInt(nimpresiones);
        dest.writeInt(valorsecuencia);
        dest.writeString(inicioevento);
        dest.writeString(finevento);
        dest.writeString(texto_face);
        dest.writeString(texto_twitter);
        dest.writeString(textoboton);
        dest.writeString(texto_fondo1);
        dest.writeString(texto_fondo2);
        dest.writeString(texto_fondo3);
        dest.writeString(texto_fondo4);
        dest.writeString(texto_fondo5);
        dest.writeString(texto_fondo6);
        dest.writeString(texto_marco1);
        dest.writeString(texto_marco2);
        dest.writeString(texto_marco3);
        dest.writeString(texto_marco4);
        dest.writeString(texto_marco5);
        dest.writeString(texto_marco6);
        dest.writeString(texto_marco_imprimir);
        dest.writeInt(valor_h);
        dest.writeInt(valor_s);
        dest.writeInt(valor_b);
        dest.writeInt(nCamara);
        dest.writeInt(flash);
        dest.writeFloat(zoom);
        dest.writeInt(zoom_foto);
        dest.writeByte((byte) (qrcodeonfoto ? 1 : 0));
        dest.writeByte((byte) (glambotZoom ? 1 : 0));
        dest.writeByte((byte) (fps120 ? 1 : 0));
        dest.writeByte((byte) (fullHD ? 1 : 0));
        dest.writeByte((byte) (videoCuadrado ? 1 : 0));
        dest.writeByte((byte) (videoCroma ? 1 : 0));
        dest.writeByte((byte) (hayGoPro ? 1 : 0));
        dest.writeByte((byte) (hayDinamix ? 1 : 0));
        dest.writeByte((byte) (goProConectada ? 1 : 0));
        dest.writeByte((byte) (hayRicoh ? 1 : 0));
        dest.writeByte((byte) (ricohConectada ? 1 : 0));
        dest.writeByte((byte) (autostart ? 1 : 0));
        dest.writeByte((byte) (autostartException ? 1 : 0));
        dest.writeInt(croma_x);
        dest.writeInt(croma_y);
        dest.writeString(servidor_local);
        dest.writeInt(ncorreos);
        dest.writeInt(resolucion);
        dest.writeInt(calidad);
        dest.writeInt(tamaniotexto);
        dest.writeString(colordeltexto);
        dest.writeString(plantillacorreo);
        dest.writeString(asuntocorreo);
        dest.writeString(SSID);
        dest.writeString(passwordWIFI);
        dest.writeByte((byte) (compartirSinInternet ? 1 : 0));
        dest.writeInt(contador);
        dest.writeInt(hay_contador);
        dest.writeInt(contador_x);
        dest.writeInt(contador_y);
        dest.writeInt(contador_tamaniotexto);
        dest.writeByte( (byte) (pido_nombre ? 1 : 0));
        dest.writeByte( (byte) (pido_genero ? 1 : 0));
        dest.writeByte( (byte) (pido_apellidos ? 1 : 0));
        dest.writeByte( (byte) (pido_telefono ? 1 : 0));
        dest.writeByte( (byte) (pido_email ? 1 : 0));
        dest.writeByte( (byte) (pido_direccion ? 1 : 0));
        dest.writeString(mensaje_recogida);
        dest.writeString(mensaje_bienvenida);
        dest.writeString(mensaje_motivacion);
        dest.writeString(email_host);
        dest.writeInt(email_port);
        dest.writeString(email_password);
        dest.writeString(email_envio);
        dest.writeString(email_respuesta);
        dest.writeString(mensaje_pre_face);
        dest.writeString(url_privacidad);
        dest.writeString(url_privacidad_2);
        dest.writeString(url_privacidadFace);
        dest.writeString(url_privacidadGaleria);
        dest.writeString(url_logo);
        dest.writeString(url_logo_tira);
        dest.writeString(url_fondo_app);
        dest.writeString(url_fondo_tira);
        dest.writeString(texto_url_aviso_legal);
        dest.writeString(texto_url_aviso_legal_2);
        dest.writeByte( (byte) (hay_subidaInstagram ? 1 : 0));
        dest.writeString(usuarioInstagram);
        dest.writeString(claveInstagram);
        dest.writeString(texto_sms);
        dest.writeString(remitente_sms);
        dest.writeInt(nimpresiones_max);
        dest.writeInt(nimpresiones_hechas);
        dest.writeInt(nsms);
        dest.writeInt(segundos);
        dest.writeInt(tipo_gestor);
        dest.writeInt(segundosSalvaPantalla);
        dest.writeString(url_salvaPantalla);
        dest.writeInt(layout_foto);
        dest.writeInt(nsms_hechos);
        dest.writeInt(formato_foto);
        dest.writeInt(id_gestor);
        dest.writeInt(tipo_efecto);
        dest.writeInt(valor_efecto);
        dest.writeByte( (byte) (impresionmultiple ? 1 : 0));
        dest.writeByte( (byte) (permisoobligatoriorrss ? 1 : 0));
        dest.writeByte( (byte) (permisoobligatoriogaleria ? 1 : 0));
        // PROPORCION is written as currently stored; getProporcion must run first for it to match
        // formato_foto.
        dest.writeDouble(PROPORCION);
        dest.writeString(respuesta);
        dest.writeString(UUID);
        dest.writeByte( (byte) (hay_campoopcional1 ? 1 : 0));
        dest.writeByte( (byte) (hay_campoopcional2 ? 1 : 0));
        dest.writeString(campoopcional1_texto);
        dest.writeString(genero);
        dest.writeString(campoopcional2_texto);
        dest.writeInt(campoopcional1_tipo);
        dest.writeInt(campoopcional2_tipo);
        dest.writeString(campoopcional1);
        dest.writeString(campoopcional2);
        dest.writeStringArray(NOMBRES);
        dest.writeStringArray(APELLIDOS);
        dest.writeStringArray(EMAILS);
        dest.writeStringArray(TELEFONOS);
        dest.writeString(movil);
        dest.writeString(emailInterno);
        dest.writeString(direccion);
        dest.writeString(CP);
        dest.writeString(localidad);
        dest.writeString(numHabitacion);
        dest.writeString(modelo);
        dest.writeInt(permisoFace);
        dest.writeInt(permisoInstagram);
        dest.writeInt(permisoGaleria);
        dest.writeString(identificador);
        dest.writeInt(impresiones);
        dest.writeInt(MARCO);
        dest.writeInt(FONDO);
        dest.writeString(listadoDeFotos);
        dest.writeInt(impresionesRestantes);
        dest.writeInt(NMARCOS);
        dest.writeByte((byte) (hay_video ? 1 : 0));
        dest.writeByte((byte) (video_grabar_audio ? 1 : 0));
        dest.writeByte((byte) (video_boomerang ? 1 : 0));
        dest.writeByte((byte) (video_marco ? 1 : 0));
        dest.writeByte((byte) (video_imagen_inicio ? 1 : 0));
        dest.writeByte((byte) (video_imagen_fin ? 1 : 0));
        dest.writeInt(video_imagen_fin_duracion);
        dest.writeInt(video_imagen_inicio_duracion);
        dest.writeInt(video_resolucion);
        dest.writeInt(video_duracion);
        dest.writeString(video_velocidad);
        dest.writeString(texto_marco_video);
        dest.writeString(texto_inicio_video);
        dest.writeString(texto_fin_video);
        dest.writeByte((byte) (audio_mp3 ? 1 : 0));
        dest.writeByte((byte) (modo1 ? 1 : 0));
        dest.writeByte((byte) (modo2 ? 1 : 0));
        dest.writeByte((byte) (modo3 ? 1 : 0));
        dest.writeByte((byte) (modo4 ? 1 : 0));
        dest.writeByte((byte) (modo5 ? 1 : 0));
        dest.writeByte((byte) (modo6 ? 1 : 0));
        dest.writeByte((byte) (modo7 ? 1 : 0));
        dest.writeString(audiomp3_archivo);
        // The array length is written too, and the reader rebuilds an array of that length with
        // createBooleanArray.
        dest.writeBooleanArray(efectosVideo);
        dest.writeInt(fps);
    }
    /**
     * Returns 0 because the parcel carries no file descriptors, as the Parcelable contract
     * expects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field at its initializer: CODIGOALEATORIO stays "", IPLOCAL stays null and
     * LOCAL stays 0. Callers fill the instance afterwards, usually through llenar.
     */
    public Eventos() {
    }
    /**
     * Video resolutions 1, 2 and 3 give 1280 wide, or 720 when hay_fotoMatonVertical is true, and
     * other resolutions start at 480. A speed of "4" then forces 1280 or 720, resolution 5 forces
     * 1920 or 1080, and videoCuadrado overrides everything with 720. Example: resolution 4 with
     * speed "4", horizontal, gives 1280. getVideo_velocidad must be non-null for compareTo.
     */
    public int getAncho_Video () {
       int w = (getVideo_resolucion() == 1) ? (!isHay_fotoMatonVertical() ? 1280 : 720) : (getVideo_resolucion() == 2) ?
               (!isHay_fotoMatonVertical() ? 1280 : 720) : (getVideo_resolucion() == 3) ? (!isHay_fotoMatonVertical() ? 1280 : 720) : 480;
       w = (getVideo_velocidad().compareTo("4")==0) ? (!isHay_fotoMatonVertical() ? 1280 : 720) : w ;
       // This check runs after the speed check, so resolution 5 wins even when the speed is "4".
       w=   (getVideo_resolucion() == 5) ? (!isHay_fotoMatonVertical() ? 1920 : 1080) : w;
        return !isVideoCuadrado() ? w : 720;
    }
    /**
     * Mirrors getAncho_Video with the two sides swapped. Example: resolution 2 gives 720 high
     * horizontally and 1280 vertically, resolution 5 gives 1080 or 1920, and square video gives
     * 720. A square frame is therefore 720 by 720 whatever the other settings are.
     */
    public int getAlto_Video() {
        int h = (getVideo_resolucion() == 1) ? (!isHay_fotoMatonVertical() ? 720 : 1280) : (getVideo_resolucion() == 2) ?
                (!isHay_fotoMatonVertical() ? 720 : 1280) : (getVideo_resolucion() == 3) ? (!isHay_fotoMatonVertical() ? 720 : 1280) : 480;
        h = (getVideo_velocidad().compareTo("4")==0) ? (!isHay_fotoMatonVertical() ? 720 : 1280) : h ;
        h=   (getVideo_resolucion() == 5) ? (!isHay_fotoMatonVertical() ? 1080 : 1920) : h;
        return !isVideoCuadrado() ? h : 720;
    }
    public boolean isCompartirSinInternet() {
        return compartirSinInternet;
    }

    public void setCompartirSinInternet(boolean compartirSinInternet) {
        this.compartirSinInternet = compartirSinInternet;
    }

    /**
     * Stored by setFullHD and carried in the parcel, but llenar never reads it from the JSON.
     */
    public boolean isFullHD() {

        return fullHD;
    }
}
