/*
 * Stand-in for the HTTP library top.onehundred.ppapi, which no registry serves: written from the
 * app's calls. It does the real HTTP work that com.hz.bluecollar.api.BaseAPI hands it.
 */
package top.onehundred.ppapi;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs the requests one at a time, in the order asked, on a background thread with
 * HttpURLConnection, in UTF-8, and reports on the main thread, so answers come in that order too.
 * Parameter values are Strings or Files: GET sends them as the query, POST as a form, or as
 * multipart/form-data when one of them is a File (the part named by its key).
 */
public final class PPHttp {

    /** The outcome of a request, called on the main thread. */
    public interface Callback {
        void onResponse(int status, String body);

        void onError(IOException e);
    }

    private static final String UTF8 = "UTF-8";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "ppapi");
            t.setDaemon(true);
            return t;
        }
    });

    private PPHttp() {
    }

    public static void get(final String url, final Map<String, Object> params, Callback callback) {
        run(false, url, params, callback);
    }

    public static void post(final String url, final Map<String, Object> params, Callback callback) {
        run(true, url, params, callback);
    }

    private static void run(final boolean post, final String url, final Map<String, Object> params,
                            final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final HttpURLConnection conn = post ? openPost(url, params) : openGet(url, params);
                    final int status = conn.getResponseCode();
                    InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                    final String body = in == null ? "" : readAll(in);
                    conn.disconnect();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(status, body);
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        });
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setRequestProperty("Accept-Charset", UTF8);
        return conn;
    }

    private static HttpURLConnection openGet(String url, Map<String, Object> params) throws IOException {
        String query = formEncode(params);
        if (!query.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        return open(url);
    }

    private static HttpURLConnection openPost(String url, Map<String, Object> params) throws IOException {
        HttpURLConnection conn = open(url);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        if (hasFile(params)) {
            writeMultipart(conn, params);
        } else {
            byte[] body = formEncode(params).getBytes(UTF8);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
        }
        return conn;
    }

    private static boolean hasFile(Map<String, Object> params) {
        for (Object value : params.values()) {
            if (value instanceof File) {
                return true;
            }
        }
        return false;
    }

    private static String formEncode(Map<String, Object> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), UTF8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), UTF8));
        }
        return sb.toString();
    }

    private static void writeMultipart(HttpURLConnection conn, Map<String, Object> params) throws IOException {
        String boundary = "----ppapi" + UUID.randomUUID().toString().replace("-", "");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        conn.setChunkedStreamingMode(8192);
        OutputStream out = conn.getOutputStream();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"";
            if (e.getValue() instanceof File) {
                File file = (File) e.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                head += "; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                        + (type == null ? "application/octet-stream" : type) + "\r\n\r\n";
                out.write(head.getBytes(UTF8));
                InputStream in = new FileInputStream(file);
                try {
                    copy(in, out);
                } finally {
                    in.close();
                }
            } else {
                out.write((head + "\r\n\r\n" + e.getValue()).getBytes(UTF8));
            }
            out.write("\r\n".getBytes(UTF8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(UTF8));
        out.close();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out);
        } finally {
            in.close();
        }
        return out.toString(UTF8);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
