// Stand-in for the app's backend: its two HTTP hosts (the REST API and the PHP job portal) as one
// small server on 127.0.0.1, answering from the in-memory state in Store (seeded from seed.json).
// Not the real service. Routing, the {"code","msg","data"} envelope, parameters, multipart uploads
// and the generated images, PDF and uploaded files live here; each area's endpoints in *Routes.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class Backend {

    /** One endpoint: returns the payload put under "data", or a {@link Raw} answer. */
    public interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A refusal, answered as {"code":code,"msg":msg}; the app shows msg. */
    public static class Refusal extends RuntimeException {
        public final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer sent as it is (page, image, file), outside the envelope. */
    public static class Raw {
        final String type;
        final byte[] body;
        final int status;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** One request: its normalised path and all its parameters (query, form or multipart). */
    public static class Req {
        public final String method, path;
        public final Map<String, String> params = new HashMap<>();
        /** Multipart file parts: part name to the URL of the saved file. */
        public final Map<String, String> uploads = new HashMap<>();
        final Backend b;

        Req(Backend b, String method, String path) {
            this.b = b;
            this.method = method;
            this.path = path;
        }

        /** The parameter, or null when it was not sent. */
        public String p(String name) {
            return params.get(name);
        }

        /** The parameter trimmed, or "" when it was not sent. */
        public String s(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** The parameter, refused with msg when it is missing or blank. */
        public String need(String name, String msg) {
            String v = s(name);
            if (v.isEmpty()) throw refuse(msg);
            return v;
        }

        public int num(String name, int def) {
            try {
                return Integer.parseInt(s(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The user whose id the parameter holds; refused when there is none. */
        public JSONObject user(String name) {
            JSONObject u = b.store.user(s(name));
            if (u == null) throw refuse("用户不存在，请重新登录");
            return u;
        }

        /** The user of the request's token, or null. */
        public JSONObject viewer() {
            return b.store.userByToken(p("token"));
        }
    }

    public final Store store;
    public final int port;
    /** This server's own address, ending in "/": every URL in a reply starts with it. */
    public final String base;
    public final File uploadDir;
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    private Backend(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        store = Store.seeded();
        uploadDir = Files.createTempDirectory("backend-uploads").toFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = server.getAddress().getPort();
        base = "http://127.0.0.1:" + this.port + "/";
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        TaskRoutes.register(this);
        FriendRoutes.register(this);
        MessageRoutes.register(this);
        MineRoutes.register(this);
        WalletRoutes.register(this);
        server.createContext("/", this::exchange);
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port) and returns it. */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend(port);
        b.server.start();
        return b;
    }

    /** Stops the server and removes the uploaded files. */
    public void stop() {
        server.stop(0);
        File[] files = uploadDir.listFiles();
        for (File f : files == null ? new File[0] : files) f.delete();
        uploadDir.delete();
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend listening on " + b.base);
    }

    /**
     * Registers an endpoint. Keys: a REST path ("app/login"), a portal action ("portal:job/joblist"
     * for /portal/index.php?c=job&a=joblist or /portal/?c=..), a portal web page ("wap:job/view",
     * "wap:redeem", "member:collect") or a static page path ("html/term-service.html").
     */
    public void route(String key, Route r) {
        routes.put(key, r);
    }

    /** The absolute URL of a path on this server; URLs that are already absolute stay. */
    public String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return base + path.replaceFirst("^/+", "");
    }

    public static Refusal refuse(String msg) {
        return new Refusal(1, msg);
    }

    /** A JSON object from key, value pairs (null values left out). */
    public static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    public static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title)
                + "</title><style>body{font-family:sans-serif;margin:16px;color:#222}h1{font-size:20px}"
                + "li{margin:6px 0}.btn{display:inline-block;margin:8px 8px 0 0;padding:8px 14px;background:#1986fd;"
                + "color:#fff;border-radius:4px;text-decoration:none}</style><script>function hook(){return window.android"
                + "||window.JSHook||window.jsHook||window.js;}</script></head><body><h1>" + esc(title) + "</h1>" + body
                + "</body></html>";
        return new Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    public static String esc(Object o) {
        return o == null ? "" : o.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    // ---------------------------------------------------------------- dispatch

    private void exchange(HttpExchange ex) throws IOException {
        Object result;
        try {
            Req r = parse(ex);
            String path = r.path;
            if (path.startsWith("files/")) {
                result = uploaded(path.substring(6));
            } else if (path.startsWith("img/") && path.endsWith(".png")) {
                result = new Raw(200, "image/png", image(path.substring(4, path.length() - 4)));
            } else if (path.startsWith("pdf/") && path.endsWith(".pdf")) {
                result = new Raw(200, "application/pdf", pdf(path.substring(4, path.length() - 4)));
            } else if (path.startsWith("apk/")) {
                result = new Raw(200, "application/vnd.android.package-archive", emptyZip());
            } else {
                String key = path;
                if (path.equals("portal") || path.equals("portal/index.php")) {
                    key = "portal:" + r.s("c") + "/" + r.s("a");
                } else if (path.equals("portal/wap/index.php")) {
                    key = "wap:" + r.s("c") + (r.s("a").isEmpty() ? "" : "/" + r.s("a"));
                } else if (path.equals("portal/wap/member/index.php")) {
                    key = "member:" + r.s("c");
                }
                Route route = routes.get(key);
                if (route == null) {
                    result = new Refusal(404, "接口不存在: " + path);
                } else {
                    synchronized (store) {
                        result = route.handle(r);
                    }
                }
            }
        } catch (Refusal e) {
            result = e;
        } catch (Exception e) {
            e.printStackTrace();
            result = new Refusal(500, "服务器错误: " + e);
        }
        Raw raw;
        if (result instanceof Raw) {
            raw = (Raw) result;
        } else {
            JSONObject env;
            if (result instanceof Refusal) {
                env = obj("code", ((Refusal) result).code, "msg", ((Refusal) result).getMessage());
            } else {
                env = obj("code", 0, "msg", "ok", "data", result);
            }
            int status = result instanceof Refusal && ((Refusal) result).code >= 404 ? ((Refusal) result).code : 200;
            raw = new Raw(status, "application/json; charset=utf-8",
                    JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        // No kept-alive connections: a client must not reuse one to a server that has restarted.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        java.net.URI uri = ex.getRequestURI();
        String raw = uri.getRawPath();
        if (uri.getScheme() == null && uri.getRawAuthority() != null) raw = uri.getRawAuthority() + "/" + raw; // "//app/.."
        String path = raw.replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
        Req r = new Req(this, ex.getRequestMethod(), URLDecoder.decode(path, "UTF-8"));
        form(uri.getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) multipart(body, m.group(1), r);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static void form(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Splits a multipart/form-data body: text parts become params, file parts are saved. */
    private void multipart(byte[] body, String boundary, Req r) throws IOException {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int from = headEnd + 4, to = Math.max(from, next - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name != null && file != null) {
                String saved = store.id() + "-" + file.replaceAll("[^A-Za-z0-9._-]", "_");
                Files.write(new File(uploadDir, saved).toPath(), java.util.Arrays.copyOfRange(body, from, to));
                r.uploads.put(name, base + "files/" + saved);
            } else if (name != null) {
                r.params.put(name, new String(body, from, to - from, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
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

    // ---------------------------------------------------------------- files, images, PDF

    private Object uploaded(String name) throws IOException {
        File f = new File(uploadDir, name);
        if (name.contains("/") || name.startsWith(".") || !f.isFile()) return new Refusal(404, "文件不存在");
        String type = Files.probeContentType(f.toPath());
        try (InputStream in = new FileInputStream(f)) {
            return new Raw(200, type == null ? "application/octet-stream" : type, readAll(in));
        }
    }

    /** A placeholder PNG for /img/<name>.png: one solid shape with the name on it. */
    synchronized byte[] image(String name) throws IOException {
        byte[] png = images.get(name);
        if (png != null) return png;
        int w = 160, h = 160;
        if (name.startsWith("banner")) { w = 720; h = 300; }
        if (name.startsWith("ad") || name.startsWith("open")) { w = 540; h = 960; }
        if (name.startsWith("store") || name.startsWith("cover")) { w = 400; h = 240; }
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setColor(c);
        if (name.startsWith("avatar") || name.startsWith("logo")) g.fillOval(4, 4, w - 8, h - 8);
        else g.fillRoundRect(8, 8, w - 16, h - 16, 24, 24);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(14, Math.min(w, h) / 8)));
        int tw = g.getFontMetrics().stringWidth(name);
        g.drawString(name, Math.max(4, (w - tw) / 2), h / 2 + g.getFont().getSize() / 3);
        g.dispose();
        png = png(img);
        images.put(name, png);
        return png;
    }

    /** The image-captcha PNG for a code: the characters over a few noise lines. */
    static byte[] captcha(String code) throws IOException {
        Random rnd = new Random();
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F4F8));
        g.fillRect(0, 0, 120, 44);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(rnd.nextInt(0x808080) + 0x404040));
            g.drawLine(rnd.nextInt(120), rnd.nextInt(44), rnd.nextInt(120), rnd.nextInt(44));
        }
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(rnd.nextInt(0x606060)));
            g.drawString(code.substring(i, i + 1), 10 + i * 26, 32 + rnd.nextInt(6) - 3);
        }
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF for /pdf/<name>.pdf: the contract template of the tasks that name it. */
    private byte[] pdf(String name) {
        StringBuilder text = new StringBuilder("BT /F1 18 Tf 72 760 Td (Subcontracting agreement) Tj /F1 11 Tf");
        String[] lines = {"Document: " + name, "Issued by the task platform to each contractor who applies.",
                "1. The contractor completes the task as described in the task details.",
                "2. Payment per unit is made after the work is accepted.",
                "3. Either party may end the agreement in writing.", "Date: " + Store.now().substring(0, 10)};
        for (String l : lines) {
            text.append(" 0 -24 Td (").append(l.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(")
                    .replace(")", "\\)")).append(") Tj");
        }
        text.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref)
                .append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The update download: an empty archive (the update itself is not rebuilt). */
    private static byte[] emptyZip() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new ZipOutputStream(out).close();
        return out.toByteArray();
    }
}
