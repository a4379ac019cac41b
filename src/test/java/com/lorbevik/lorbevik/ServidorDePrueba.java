package com.lorbevik.lorbevik;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.Socket;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Starts the stub server of stubs/servidor for the tests that need it and stops it when the test JVM
 * ends.
 */
public final class ServidorDePrueba {

    public static final Path CARPETA = Paths.get("target/servidor");

    public static synchronized void arrancar() throws Exception {
        if (responde())
            return;
        Process servidor = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/servidor/ServidorScripts.java", CARPETA.toString()).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(servidor::destroy));
        esperar(ServidorDePrueba::responde);
    }

    /** Stops the server that this JVM started; the next arrancar starts it again. */
    public static synchronized void detener() throws Exception {
        ProcessHandle.current().children()
                .filter(proceso -> proceso.info().commandLine().orElse("").contains("ServidorScripts"))
                .forEach(proceso -> proceso.destroy());
        esperar(() -> !responde());
    }

    private static boolean responde() {
        try (Socket socket = new Socket("127.0.0.1", 443)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the main looper until the condition holds, for 30 s at most. */
    public static void esperar(BooleanSupplier condicion) throws InterruptedException {
        for (int i = 0; i < 300 && !condicion.getAsBoolean(); i++) {
            Thread.sleep(100);
            if (Looper.myLooper() == Looper.getMainLooper())
                shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
