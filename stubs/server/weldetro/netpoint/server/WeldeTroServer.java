/*
 * Stands in for the practice's back end that the app reaches through api/WeldeTroApi (the real
 * server can't be had): an HTTP server on the host and port of BuildConfig.API_ENDPOINT, on this
 * machine only, answering every WeldeTroApi path from ServerState (seeded from seed.json beside
 * this file) and serving the images/ beside it. Compiled with the test code; the tests that need
 * it and the README's start command start it, or it runs by itself through main().
 *
 * Tests: start() (idempotent within a JVM), reset() (reloads the seed data, forgetting every user
 * code handed out, so the next user_code request gets error 999), stop() and start() again for a
 * server that is down, setFailing(true) for one that answers every request with HTTP 500, and
 * login(...) for a user code of a seed patient.
 */
package weldetro.netpoint.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import weldetro.netpoint.weldetro.BuildConfig;

public final class WeldeTroServer implements HttpHandler, Function<String, String> {

    /**
     * The running server, kept in the system properties as a Function of the JDK so that it stays
     * one server per JVM when Robolectric's sandbox loads this class a second time; every static
     * method below talks to it through that Function only.
     */
    private static final String CONTROL = "weldetro.server.control";
    private static final String SEED_DIR = "stubs/server/weldetro/netpoint/server";

    private static boolean logRequests;

    private final File dir;
    private final String baseUrl = BuildConfig.API_ENDPOINT;
    private final HttpServer http;
    private final ExecutorService executor;
    private final boolean log = logRequests;
    private volatile ServerState state;
    private volatile boolean failing;

    public static void main(String[] args) {
        logRequests = true;
        start();
        System.out.println("Stand-in server listening on " + BuildConfig.API_ENDPOINT + " (seed: " + seedDir() + "/seed.json)");
    }

    public static void start() {
        Properties properties = System.getProperties();
        synchronized (properties) {
            if (!(properties.get(CONTROL) instanceof Function)) {
                properties.put(CONTROL, new WeldeTroServer());
            }
        }
    }

    public static void stop() {
        Properties properties = System.getProperties();
        synchronized (properties) {
            Object control = properties.remove(CONTROL);
            if (control instanceof Function) {
                command(control, "stop");
            }
        }
    }

    public static void reset() {
        start();
        command(System.getProperties().get(CONTROL), "reset");
    }

    /** true: every request gets HTTP 500 until set back to false (reset() does too). */
    public static void setFailing(boolean failing) {
        start();
        command(System.getProperties().get(CONTROL), failing ? "fail" : "work");
    }

    /** Logs a seed patient of practice 562350 in as Authenticate does; null when nobody matches. */
    public static String login(String zipcode, String dateOfBirth, String onlineCode) {
        start();
        return command(System.getProperties().get(CONTROL),
                "login\n" + BuildConfig.ORTHO_CODE + "\n" + zipcode + "\n" + dateOfBirth + "\n" + onlineCode);
    }

    @SuppressWarnings("unchecked")
    private static String command(Object control, String command) {
        return ((Function<String, String>) control).apply(command);
    }

    private WeldeTroServer() {
        dir = seedDir();
        try {
            state = new ServerState(new File(dir, "seed.json"), baseUrl);
            URI endpoint = URI.create(baseUrl);
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(endpoint.getHost()), endpoint.getPort()), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: can't start on " + baseUrl + ": " + e, e);
        }
        AtomicInteger count = new AtomicInteger();
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "weldetro-server-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this);
        http.start();
    }

    /** The project directory is the working directory (mvn, the README's command) or ${basedir}. */
    private static File seedDir() {
        for (String base : new String[]{System.getProperty("user.dir"), System.getProperty("basedir")}) {
            File dir = new File(base == null ? "." : base, SEED_DIR);
            if (new File(dir, "seed.json").isFile()) {
                return dir;
            }
        }
        throw new IllegalStateException("stand-in server: no " + SEED_DIR + "/seed.json under the working directory");
    }

    @Override
    public String apply(String command) {
        String[] args = command.split("\n");
        switch (args[0]) {
            case "stop":
                http.stop(0);
                executor.shutdownNow();
                return null;
            case "reset":
                try {
                    state = new ServerState(new File(dir, "seed.json"), baseUrl);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                failing = false;
                return null;
            case "fail":
            case "work":
                failing = args[0].equals("fail");
                return null;
            case "login":
                ServerState s = state;
                synchronized (s) {
                    return s.login(args[1], args[2], args[3], args[4]);
                }
            default:
                throw new IllegalArgumentException(command);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (failing) {
                send(exchange, 500, ServerState.error(500, "Serverfout").toString());
            } else if (path.startsWith("/images/") && path.indexOf('/', 8) < 0) {
                File file = new File(new File(dir, "images"), path.substring(8));
                if (file.isFile()) {
                    send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, ServerState.error(404, "Niet gevonden").toString());
                }
            } else if (path.startsWith("/videos/")) {
                send(exchange, 200, "text/html; charset=UTF-8",
                        ("<html><body><p>Film: " + path.substring(8) + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                ServerState s = state;
                ServerState.Reply reply;
                synchronized (s) {
                    reply = s.handle(method, path, exchange.getRequestURI().getRawQuery(), body);
                }
                String json = s.gson.toJson(reply.body);
                if (log) {
                    System.out.println(method + " " + exchange.getRequestURI() + " " + body + "\n  -> " + reply.code + " " + json);
                }
                send(exchange, reply.code, json);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(exchange, 500, ServerState.error(500, String.valueOf(t)).toString());
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        send(exchange, code, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
