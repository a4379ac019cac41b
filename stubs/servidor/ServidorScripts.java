// Stand-in for the three outside scripts that the app posts to, which can't be had here: one small
// HTTPS server on this machine's port 443, with a certificate of its own made at its first start.
//   /app/conf/pernod.php                          registers a guest (EnvioActivity)
//   /app/conf/uploadWhatsappBeta.php              takes a photo to send by WhatsApp (WhatsAppTwilio)
//   /app/VirtualPhotoBooth/quitarfondoTest.php    removes a photo's background (QuitarFondoRemoto)
// Run as root: java stubs/servidor/ServidorScripts.java [folder] [port]
// In the folder (target/servidor by default) it writes its keystore servidor.p12 (password
// "servidor"), for the JVM to trust, keeps the guests in invitados.txt and the WhatsApp files, with
// one line a message in mensajes.txt, in whatsapp/. The hosts file beside it points the three
// names at this machine.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ServidorScripts {

    static final String CLAVE = "servidor";
    static final String NOMBRES = "dns:www.eventapp.example,dns:www.photobooth.example,dns:www.photobooth-service.example";
    /** Largest channel difference still taken as the border's colour. */
    static final int TOLERANCIA = 24;

    static Path carpeta;

    public static void main(String[] args) throws Exception {
        carpeta = Paths.get(args.length > 0 ? args[0] : "target/servidor");
        int puerto = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        Files.createDirectories(carpeta.resolve("whatsapp"));
        Path almacen = carpeta.resolve("servidor.p12");
        // The certificate is made at the first start and kept, so that a JVM that trusts it can reach
        // the server again after a restart.
        if (!Files.exists(almacen)) {
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "servidor", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=Servidor de scripts", "-ext", "SAN=" + NOMBRES, "-keystore", almacen.toString(),
                    "-storetype", "PKCS12", "-storepass", CLAVE, "-keypass", CLAVE).inheritIO().start();
            if (keytool.waitFor() != 0)
                throw new IllegalStateException("keytool no pudo hacer el certificado");
        }

        KeyStore claves = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(almacen)) {
            claves.load(in, CLAVE.toCharArray());
        }
        KeyManagerFactory gestor = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        gestor.init(claves, CLAVE.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(gestor.getKeyManagers(), null, null);

        HttpsServer servidor = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
        servidor.setHttpsConfigurator(new HttpsConfigurator(ssl));
        servidor.createContext("/app/conf/pernod.php", ServidorScripts::pernod);
        servidor.createContext("/app/conf/uploadWhatsappBeta.php", ServidorScripts::whatsapp);
        servidor.createContext("/app/VirtualPhotoBooth/quitarfondoTest.php", ServidorScripts::quitarFondo);
        servidor.start();
        System.out.println("Servidor de scripts en https://127.0.0.1:" + puerto + ", carpeta " + carpeta.toAbsolutePath());
    }

    /** Checks the guest's fields: 201 keeps the guest, 412 lists one error for each field that fails. */
    static void pernod(HttpExchange intercambio) throws IOException {
        String cuerpo = new String(intercambio.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> campos = formulario(cuerpo);
        List<String> errores = new ArrayList<>();
        if (!campos.getOrDefault("correoe", "").matches("[\\w.+-]+@([\\w-]+\\.)+[A-Za-z]{2,}"))
            errores.add(error("correoe", "El email no es válido"));
        if (campos.getOrDefault("nombre", "").trim().isEmpty())
            errores.add(error("nombre", "Falta el nombre"));
        if (!fechaValida(campos.getOrDefault("fecha", "")))
            errores.add(error("fecha", "La fecha debe ser dd/MM/yyyy"));
        if (campos.getOrDefault("cp", "").trim().isEmpty())
            errores.add(error("cp", "Falta el código postal"));
        if (errores.isEmpty()) {
            Files.write(carpeta.resolve("invitados.txt"), (cuerpo + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            responder(intercambio, 201, "application/json", "{\"todo\":{\"result\":{\"status\":201}}}");
        } else {
            responder(intercambio, 412, "application/json",
                    "{\"todo\":{\"result\":{\"status\":412,\"errors\":[" + String.join(",", errores) + "]}}}");
        }
    }

    static boolean fechaValida(String fecha) {
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        formato.setLenient(false);
        try {
            formato.parse(fecha);
            return fecha.matches("\\d{2}/\\d{2}/\\d{4}");
        } catch (ParseException e) {
            return false;
        }
    }

    static String error(String campo, String mensaje) {
        return "{\"message\":" + json(mensaje) + ",\"details\":" + json("Campo " + campo) + "}";
    }

    /** Stores the multipart files in whatsapp/ and records the message as one line of mensajes.txt. */
    static void whatsapp(HttpExchange intercambio) throws IOException {
        Matcher limite = Pattern.compile("boundary=\"?([^\";]+)").matcher(intercambio.getRequestHeaders().getFirst("Content-Type"));
        if (!limite.find()) {
            responder(intercambio, 400, "text/plain", "Se espera multipart/form-data");
            return;
        }
        byte[] cuerpo = intercambio.getRequestBody().readAllBytes();
        byte[] separador = ("--" + limite.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, String> mensaje = new LinkedHashMap<>();
        int parte = buscar(cuerpo, separador, 0);
        while (parte >= 0 && cuerpo[parte + separador.length] != '-') {
            int inicio = parte + separador.length + 2;
            int datos = buscar(cuerpo, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), inicio) + 4;
            int siguiente = buscar(cuerpo, separador, datos);
            String cabeceras = new String(cuerpo, inicio, datos - inicio, StandardCharsets.UTF_8);
            String nombre = atributo(cabeceras, "name");
            String fichero = atributo(cabeceras, "filename");
            byte[] contenido = Arrays.copyOfRange(cuerpo, datos, siguiente - 2);
            if (fichero == null) {
                mensaje.put(nombre, new String(contenido, StandardCharsets.UTF_8));
            } else {
                Path destino = carpeta.resolve("whatsapp").resolve(Paths.get(fichero).getFileName());
                Files.write(destino, contenido);
                mensaje.put(nombre, destino.getFileName().toString());
            }
            parte = siguiente;
        }
        StringBuilder linea = new StringBuilder();
        for (Map.Entry<String, String> campo : mensaje.entrySet())
            linea.append(linea.length() == 0 ? "{" : ",").append(json(campo.getKey())).append(':').append(json(campo.getValue()));
        Files.write(carpeta.resolve("whatsapp").resolve("mensajes.txt"), (linea + "}\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        responder(intercambio, 200, "text/plain", "OK");
    }

    static String atributo(String cabeceras, String nombre) {
        Matcher valor = Pattern.compile("[; ]" + nombre + "=\"([^\"]*)\"").matcher(cabeceras);
        return valor.find() ? valor.group(1) : null;
    }

    static int buscar(byte[] datos, byte[] patron, int desde) {
        for (int i = desde; i <= datos.length - patron.length; i++) {
            int j = 0;
            while (j < patron.length && datos[i + j] == patron[j])
                j++;
            if (j == patron.length)
                return i;
        }
        return -1;
    }

    /** Makes transparent the pixels joined to the border that match the border's colour. */
    static void quitarFondo(HttpExchange intercambio) throws IOException {
        Map<String, String> campos = formulario(new String(intercambio.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        BufferedImage foto;
        try {
            foto = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(campos.getOrDefault("data", ""))));
        } catch (IllegalArgumentException | IOException e) {
            foto = null;
        }
        if (foto == null) {
            responder(intercambio, 400, "text/plain", "Los datos no son una imagen");
            return;
        }
        int ancho = foto.getWidth(), alto = foto.getHeight();
        BufferedImage recorte = new BufferedImage(ancho, alto, BufferedImage.TYPE_INT_ARGB);
        int fondo = foto.getRGB(0, 0);
        boolean[] visto = new boolean[ancho * alto];
        ArrayDeque<Integer> pendientes = new ArrayDeque<>();
        for (int x = 0; x < ancho; x++) {
            pendientes.add(x);
            pendientes.add((alto - 1) * ancho + x);
        }
        for (int y = 0; y < alto; y++) {
            pendientes.add(y * ancho);
            pendientes.add(y * ancho + ancho - 1);
        }
        for (int y = 0; y < alto; y++)
            for (int x = 0; x < ancho; x++)
                recorte.setRGB(x, y, foto.getRGB(x, y));
        while (!pendientes.isEmpty()) {
            int p = pendientes.poll();
            int x = p % ancho, y = p / ancho;
            if (visto[p] || !parecido(foto.getRGB(x, y), fondo))
                continue;
            visto[p] = true;
            recorte.setRGB(x, y, 0);
            if (x > 0) pendientes.add(p - 1);
            if (x < ancho - 1) pendientes.add(p + 1);
            if (y > 0) pendientes.add(p - ancho);
            if (y < alto - 1) pendientes.add(p + ancho);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(recorte, "png", png);
        responder(intercambio, 200, "text/plain", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()));
    }

    static boolean parecido(int a, int b) {
        for (int desplazamiento = 0; desplazamiento < 32; desplazamiento += 8)
            if (Math.abs((a >>> desplazamiento & 0xff) - (b >>> desplazamiento & 0xff)) > TOLERANCIA)
                return false;
        return true;
    }

    static Map<String, String> formulario(String cuerpo) {
        Map<String, String> campos = new LinkedHashMap<>();
        for (String par : cuerpo.split("&")) {
            int igual = par.indexOf('=');
            if (igual > 0)
                campos.put(URLDecoder.decode(par.substring(0, igual), StandardCharsets.UTF_8),
                        URLDecoder.decode(par.substring(igual + 1), StandardCharsets.UTF_8));
        }
        return campos;
    }

    static String json(String texto) {
        StringBuilder salida = new StringBuilder("\"");
        for (char c : texto.toCharArray()) {
            if (c == '"' || c == '\\')
                salida.append('\\').append(c);
            else if (c < 0x20)
                salida.append(String.format("\\u%04x", (int) c));
            else
                salida.append(c);
        }
        return salida.append('"').toString();
    }

    static void responder(HttpExchange intercambio, int estado, String tipo, String cuerpo) throws IOException {
        byte[] datos = cuerpo.getBytes(StandardCharsets.UTF_8);
        intercambio.getResponseHeaders().set("Content-Type", tipo + "; charset=utf-8");
        intercambio.sendResponseHeaders(estado, datos.length);
        intercambio.getResponseBody().write(datos);
        intercambio.close();
    }
}
