/*
 * STAND-IN for the app's backend, which cannot be had. Not the real server: a small in-memory
 * replacement (JDK com.sun.net.httpserver + Gson) that answers every API call of the app from its
 * own state, seeded from seed.json. Tests start it in-process; main() runs it standalone.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP side of the stand-in backend on 127.0.0.1:8089 (the app's base_url). Every API is
 * "POST /&lt;name&gt;" with a form body (or query string), the caller's token in the "token" header;
 * the answer is always HTTP 200 with {code, msg, ...data}: code 200 = success. Also serves
 * GET /files/&lt;name&gt; (uploads), GET /pay?orderId= (the customer pays) and GET /confirm?orderId=
 * (the customer confirms receipt).
 */
public class StubServer {
    public static final int PORT = 8089;
    static final String SEED = "/stubserver/seed.json";

    private static StubServer instance;

    private final HttpServer http;
    private final String base = "http://127.0.0.1:" + PORT;
    private Store store;

    private StubServer() throws IOException {
        store = new Store(readSeed(), base);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        // Started from a daemon thread so that the dispatcher thread is a daemon too: a test JVM
        // can exit while the server runs. main() keeps the process alive itself.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- test-facing API ----

    /** Starts the server on 127.0.0.1:8089 once; later calls return the same instance. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException("stub server cannot bind 127.0.0.1:" + PORT, e);
            }
        }
        return instance;
    }

    /** The running server (started if needed). */
    public static StubServer get() {
        return start();
    }

    /** Reloads the seed: all changes, logins, codes and uploads are dropped. */
    public static void reset() {
        StubServer s = start();
        synchronized (s) {
            s.store = new Store(readSeed(), s.base);
        }
    }

    /** The last verification code hqyzm issued for the phone, or null. */
    public synchronized String lastCode(String phone) {
        return store.codes.get(phone);
    }

    /** Status of a parcel, pickup order or goods order by id or number; -1 when unknown. */
    public synchronized int status(String id) {
        Store.Parcel x = store.findParcel(id);
        if (x != null) return x.status;
        Store.Pickup k = store.findPickup(id);
        if (k != null) return k.status;
        for (Store.Goods g : store.s.goods) if (g.id.equals(id) || g.orderNo.equals(id)) return g.status;
        return -1;
    }

    /** A parcel by id or waybill number as JSON with its seed.json keys, or null. */
    public synchronized String parcel(String id) {
        Store.Parcel x = store.findParcel(id);
        return x == null ? null : Store.GSON.toJson(x);
    }

    /** The moment the seed was loaded: its {now-N} times lie N minutes before it. */
    public synchronized LocalDateTime loadedAt() {
        return store.loaded;
    }

    /** Whether a parcel or pickup order is paid. */
    public synchronized boolean isPaid(String id) {
        Store.Parcel x = store.findParcel(id);
        if (x != null) return x.isPay == 1;
        Store.Pickup k = store.findPickup(id);
        return k != null && k.isPay == 1;
    }

    /** The pickup code of a goods order (by id or order number), or null. */
    public synchronized String orderCode(String id) {
        for (Store.Goods g : store.s.goods) if (g.id.equals(id) || g.orderNo.equals(id)) return g.orderCode;
        return null;
    }

    /** Wallet balance (income less withdrawals) of the account with this phone. */
    public synchronized double balance(String phone) {
        return store.balance(store.userByPhone(phone));
    }

    /** The texts stored by yjfk, oldest first. */
    public synchronized List<String> feedback() {
        return new ArrayList<>(store.feedback);
    }

    /** The page the paying customer opens (what zfewm's urlCode holds). */
    public String payUrl(String orderId) {
        return base + "/pay?orderId=" + orderId;
    }

    /** The page the customer opens to confirm receipt (parcel 14 -> 15, goods order 15 -> 16). */
    public String confirmUrl(String orderId) {
        return base + "/confirm?orderId=" + orderId;
    }

    /** Runs the server standalone until the process is stopped (Ctrl+C). */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("[stubserver] stand-in backend listening on http://127.0.0.1:" + PORT + "/");
        for (Store.User u : get().store.s.users) {
            System.out.println("[stubserver]   role " + u.roleId + "  " + u.phone + " / " + u.password + "  " + u.userName);
        }
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            if (path.startsWith("/files/")) {
                Store.Upload f;
                synchronized (this) {
                    f = store.uploads.get(path.substring("/files/".length()));
                }
                if (f == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(f), f.data);
                return;
            }
            if (path.equals("/pay") || path.equals("/confirm")) {
                String text;
                synchronized (this) {
                    text = path.equals("/pay") ? store.pay(p.get("orderId")) : store.confirm(p.get("orderId"));
                }
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + text
                        + "</title></head><body><h3>" + text + "</h3></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Store.Upload file = null;
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                file = parseMultipart(body, type, p);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            JsonObject out = new JsonObject();
            try {
                JsonObject data;
                synchronized (this) {
                    data = store.call(name, ex.getRequestHeaders().getFirst("token"), p, file);
                }
                out.addProperty("code", 200);
                out.addProperty("msg", "操作成功");
                for (Map.Entry<String, com.google.gson.JsonElement> e : data.entrySet()) out.add(e.getKey(), e.getValue());
            } catch (Store.Fail f) {
                out.addProperty("code", f.code);
                out.addProperty("msg", f.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", Store.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject out = new JsonObject();
            out.addProperty("code", 500);
            out.addProperty("msg", "服务器错误：" + e);
            send(ex, 200, "application/json; charset=utf-8", Store.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static String contentType(Store.Upload f) {
        String t = URLConnection.guessContentTypeFromName(f.name);
        return t != null ? t : f.contentType != null && !f.contentType.contains("*") ? f.contentType : "application/octet-stream";
    }

    /** key=value&... (form body or query string), UTF-8. */
    private static void parseForm(String s, Map<String, String> p) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            p.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");

    /** multipart/form-data: returns the part named "file" (with a filename); plain parts go to p. */
    private static Store.Upload parseMultipart(byte[] body, String type, Map<String, String> p) {
        Matcher bm = BOUNDARY.matcher(type);
        if (!bm.find()) return null;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Store.Upload file = null;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;                                              // CRLF after the boundary line
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = new byte[Math.max(0, next - 2 - (headEnd + 4))];    // data ends with CRLF
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String disposition = "", partType = null;
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) disposition = line.substring(line.indexOf(':') + 1);
                if (l.startsWith("content-type:")) partType = line.substring(line.indexOf(':') + 1).trim();
            }
            Matcher n = NAME.matcher(disposition), f = FILENAME.matcher(disposition);
            String name = n.find() ? n.group(1) : "";
            if (f.find()) {
                if (name.equals("file")) file = new Store.Upload(f.group(1), partType, data);
            } else {
                p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return file;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The seed from the class path (test resources), else from stubs/server/resources in the working directory. */
    private static String readSeed() {
        try (InputStream in = StubServer.class.getResourceAsStream(SEED)) {
            if (in != null) return new String(readAll(in), StandardCharsets.UTF_8);
            File f = new File("stubs/server/resources" + SEED);
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stub server seed not found: " + SEED, e);
        }
    }
}
