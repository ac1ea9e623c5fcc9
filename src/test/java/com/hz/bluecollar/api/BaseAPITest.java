package com.hz.bluecollar.api;

import android.os.Looper;

import com.hz.bluecollar.mineFragment.API.AlterMsgAPI;
import com.hz.bluecollar.mineFragment.API.AlterMsgScoreAPI;
import com.hz.bluecollar.mineFragment.API.MoneyCardAPI;
import com.hz.bluecollar.model.User;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.onehundred.ppapi.PPAPIListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Requests of the app's own API classes through BaseAPI to a small server on the hosts.xml port. */
@RunWith(RobolectricTestRunner.class)
public class BaseAPITest {

    private HttpServer server;
    private volatile String reply;
    private volatile String method, path, query, contentType;
    private volatile byte[] body;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                method = ex.getRequestMethod();
                path = ex.getRequestURI().getPath();
                query = ex.getRequestURI().getRawQuery();
                contentType = ex.getRequestHeaders().getFirst("Content-Type");
                body = readAll(ex.getRequestBody());
                byte[] out = reply.getBytes("UTF-8");
                ex.sendResponseHeaders(200, out.length);
                OutputStream os = ex.getResponseBody();
                os.write(out);
                os.close();
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        User.getInstance().uid = null;
        User.getInstance().token = null;
    }

    @Test
    public void getSendsTheQueryAndHandsTheDataToParseOutputThenOnSuccess() throws Exception {
        User.getInstance().uid = "7";
        User.getInstance().token = "tk";
        reply = "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"id\":\"1\",\"bank\":\"工商银行\"}]}";
        MoneyCardAPI api = new MoneyCardAPI(RuntimeEnvironment.getApplication());
        api.userId = "7";
        Recorder r = run(api, false);

        assertEquals("GET", method);
        assertEquals("/wal/bankcard/list", path);
        assertEquals("userId=7&token=tk", query);
        assertEquals(Arrays.asList("start", "success [{\"id\":\"1\",\"bank\":\"工商银行\"}]", "finish"), r.events);
        assertEquals("工商银行", api.list.get(0).get(0).bank);
        assertTrue(r.onMainThread);
    }

    @Test
    public void postSendsAFormAndAFileMakesItMultipart() throws Exception {
        reply = "{\"code\":0,\"msg\":\"ok\"}";
        AlterMsgAPI api = new AlterMsgAPI(RuntimeEnvironment.getApplication());
        api.userId = "7";
        api.username = "张三";
        Recorder r = run(api, true);
        assertEquals("POST", method);
        assertEquals("/app/user/update", path);
        assertTrue(contentType.startsWith("application/x-www-form-urlencoded"));
        assertEquals("userId=7&username=张三", URLDecoder.decode(new String(body, "UTF-8"), "UTF-8"));
        // no data reaches the listener as an empty object
        assertEquals(Arrays.asList("start", "success {}", "finish"), r.events);

        File file = File.createTempFile("avatar", ".png");
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        fos.close();
        api.file = file;
        run(api, true);
        assertTrue(contentType.startsWith("multipart/form-data; boundary="));
        String text = new String(body, "ISO-8859-1");
        assertTrue(text.contains("name=\"file\"; filename=\"" + file.getName() + "\""));
        assertTrue(text.contains("\r\n\r\n\u0089PNG\r\n"));
        assertTrue(text.contains("name=\"userId\"\r\n\r\n7\r\n"));
        assertTrue(new String(body, "UTF-8").contains("name=\"username\"\r\n\r\n张三\r\n"));
    }

    @Test
    public void refusalsAndFailuresReachOnFail() throws Exception {
        // code "1" sends the request to the portal
        reply = "{\"code\":1234,\"msg\":\"城市未开通\",\"data\":null}";
        AlterMsgScoreAPI score = new AlterMsgScoreAPI(RuntimeEnvironment.getApplication(), "1");
        score.user_id = "7";
        assertEquals(Arrays.asList("start", "fail 1234 城市未开通", "finish"), run(score, true).events);
        assertEquals("/portal/", path);
        assertEquals("c=ajax&a=integralg", query);

        // data that parseOutput cannot read
        reply = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":\"1\"}}";
        MoneyCardAPI api = new MoneyCardAPI(RuntimeEnvironment.getApplication());
        assertEquals("fail -2", run(api, false).events.get(1).substring(0, 7));

        server.stop(0);
        List<String> events = run(api, false).events;
        assertEquals("fail -1", events.get(1).substring(0, 7));
        assertEquals("finish", events.get(2));
        assertTrue(api.list.isEmpty());
    }

    private static Recorder run(BaseAPI api, boolean post) throws InterruptedException {
        Recorder r = new Recorder();
        if (post) {
            api.doPost(r);
        } else {
            api.doGet(r);
        }
        long end = System.currentTimeMillis() + 10000;
        while (!r.events.contains("finish") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static class Recorder implements PPAPIListener {
        final List<String> events = new ArrayList<>();
        boolean onMainThread = true;

        private void add(String event) {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            events.add(event);
        }

        @Override
        public void onStart() {
            add("start");
        }

        @Override
        public void onSuccess(String data) {
            add("success " + data);
        }

        @Override
        public void onFail(int code, String message) {
            add("fail " + code + " " + message);
        }

        @Override
        public void onFinish() {
            add("finish");
        }
    }
}
