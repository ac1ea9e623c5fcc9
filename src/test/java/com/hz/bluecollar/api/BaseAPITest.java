/*
 * Runs the app's API classes through BaseAPI against the backend and checks the listener callbacks
 * they produce. run() starts a GET or POST with a Recorder as the listener and waits until
 * onFinish has been recorded. Recorder logs each callback in order and notes whether every one ran
 * on the main looper. The tests cover a parsed GET, a form POST and a multipart upload, and three
 * failures with codes 1, -2 and -1.
 */
package com.hz.bluecollar.api;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.hz.bluecollar.AppTestCase;
import com.hz.bluecollar.IndexFragment.API.CitySelectAPI;
import com.hz.bluecollar.login.LoginAPI;
import com.hz.bluecollar.mineFragment.API.AlterMsgAPI;
import com.hz.bluecollar.mineFragment.API.MoneyCardAPI;
import com.hz.bluecollar.model.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.onehundred.ppapi.PPAPIListener;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's API classes through BaseAPI to the backend stand-in and back to their listeners. */
public class BaseAPITest extends AppTestCase {

    @Test
    public void getHandsTheDataToParseOutputThenOnSuccessOnTheMainThread() {
        loginDemo();
        MoneyCardAPI api = new MoneyCardAPI(RuntimeEnvironment.getApplication());
        api.userId = User.getInstance().uid;
        // MoneyCardAPI is sent as a GET, and on success its list is filled.
        Recorder r = run(api, false);

        assertEquals(Arrays.asList("start", "success", "finish"), r.events);
        assertTrue(r.onMainThread);
        JSONObject card = backend.store.cards.get(0);
        // The parsed list is nested, and its first card must carry the bank of the backend's first
        // card.
        assertEquals(card.getString("bank"), api.list.get(0).get(0).bank);

        // code "1" goes to the portal host
        CitySelectAPI cities = new CitySelectAPI(RuntimeEnvironment.getApplication(), "1");
        run(cities, false);
        // The city list holds one entry per province the backend stores.
        assertEquals(backend.store.provinces.size(), cities.cityList.size());
    }

    @Test
    public void postSendsAFormAndAFileGoesMultipart() throws Exception {
        loginDemo();
        AlterMsgAPI api = new AlterMsgAPI(RuntimeEnvironment.getApplication());
        api.userId = User.getInstance().uid;
        api.username = "张师傅";
        // With no file set, the POST goes out as a form, and the backend must store the new
        // username.
        assertEquals(Arrays.asList("start", "success", "finish"), run(api, true).events);
        JSONObject user = backend.store.user(api.userId);
        assertEquals("张师傅", user.getString("username"));

        // The bytes are written to a temp file, and the avatar URL the backend stores must serve
        // them back unchanged.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File file = File.createTempFile("avatar", ".png");
        FileOutputStream out = new FileOutputStream(file);
        out.write(png);
        out.close();
        api.file = file;
        assertEquals(Arrays.asList("start", "success", "finish"), run(api, true).events);
        InputStream in = new URL(user.getString("userAvatar")).openStream();
        byte[] served = new byte[png.length];
        // A single read is expected to return all seven bytes.
        assertEquals(png.length, in.read(served));
        in.close();
        assertArrayEquals(png, served);
    }

    @Test
    public void refusalsAndFailuresReachOnFail() throws Exception {
        LoginAPI login = new LoginAPI(RuntimeEnvironment.getApplication());
        login.phone = DEMO_PHONE;
        login.password = "wrong1";
        List<String> events = run(login, true).events;
        assertEquals("start", events.get(0));
        // Code 1 is the backend's refusal of the wrong password, followed by its message.
        assertTrue(events.get(1), events.get(1).startsWith("fail 1 "));
        assertEquals("finish", events.get(2));
        assertTrue(!User.getInstance().isLogin());

        // a reply parseOutput cannot read: the card list answered as an object
        MoneyCardAPI cards = new MoneyCardAPI(RuntimeEnvironment.getApplication()) {
            @Override
            public String getUrl() {
                return "app/user/info";
            }
        };
        cards.userId = "10001";
        assertTrue(run(cards, false).events.get(1).startsWith("fail -2 "));

        // With the backend stopped the connection fails, which gives code -1, and onFinish still
        // runs.
        backend.stop();
        events = run(cards, false).events;
        assertTrue(events.get(1).startsWith("fail -1 "));
        assertEquals("finish", events.get(2));
        // The backend is restarted so that the @After method stops a running backend.
        backend = startOnAppPort();
    }

    private static Recorder run(BaseAPI api, boolean post) {
        final Recorder r = new Recorder();
        if (post) {
            api.doPost(r);
        } else {
            api.doGet(r);
        }
        // The wait is on "finish" because every path recorded here, success or failure, ends with
        // it.
        await("the request", () -> r.events.contains("finish"));
        return r;
    }

    private static class Recorder implements PPAPIListener {
        final List<String> events = new ArrayList<>();
        boolean onMainThread = true;

        private void add(String event) {
            // The &= keeps the flag false once any callback has run off the main looper.
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            events.add(event);
        }

        @Override
        public void onStart() {
            add("start");
        }

        @Override
        public void onSuccess(String data) {
            add("success");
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
