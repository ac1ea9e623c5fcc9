package com.hz.bluecollar.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.hz.bluecollar.R;
import com.hz.bluecollar.model.User;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import top.onehundred.ppapi.PPAPIListener;
import top.onehundred.ppapi.PPHttp;

/**
 * One request to the backend. A subclass names its path in getUrl(), sends its fields from
 * putInputs() through putParam, and reads the reply's data in parseOutput.
 * <p>
 * The backend answers {"code":0,"msg":"ok","data":...}. On code 0 the data, as JSON text (a
 * string as itself, none as "{}"), goes to parseOutput and then to the listener's onSuccess. Any
 * other code goes to onFail(code, msg); a network error to onFail(-1, ...), and an exception from
 * parseOutput to onFail(-2, ...).
 */
public abstract class BaseAPI {

    /** "1" sends the request to the portal host, anything else to the API host. */
    public String code;

    private final Context context;
    private Map<String, Object> params = new LinkedHashMap<>();

    public BaseAPI(Context context) {
        this.context = context;
    }

    public BaseAPI(Context context, String code) {
        this(context);
        this.code = code;
    }

    public abstract String getUrl();

    protected abstract void parseOutput(String data) throws Exception;

    /**
     * Adds the parameters every request carries: the session token, unless the subclass sent
     * one.
     */
    protected void putInputs() throws Exception {
        User user = User.getInstance();
        if (user.isLogin() && !params.containsKey("token")) {
            putParam("token", user.token);
        }
    }

    /**
     * null is left out; a File makes the POST multipart; a List goes as its JSON array text, any
     * other value as its text.
     */
    protected void putParam(String key, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof File) {
            params.put(key, value);
        } else if (value instanceof List) {
            params.put(key, JSON.toJSONString(value));
        } else {
            params.put(key, String.valueOf(value));
        }
    }

    public void doGet(PPAPIListener listener) {
        request(false, listener);
    }

    public void doPost(PPAPIListener listener) {
        request(true, listener);
    }

    private void request(boolean post, final PPAPIListener listener) {
        params = new LinkedHashMap<>();
        try {
            putInputs();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        listener.onStart();
        PPHttp.Callback callback = new PPHttp.Callback() {
            @Override
            public void onResponse(int status, String body) {
                try {
                    deliver(status, body, listener);
                } finally {
                    listener.onFinish();
                }
            }

            @Override
            public void onError(IOException e) {
                try {
                    listener.onFail(-1, messageOf(e));
                } finally {
                    listener.onFinish();
                }
            }
        };
        if (post) {
            PPHttp.post(url(), params, callback);
        } else {
            PPHttp.get(url(), params, callback);
        }
    }

    private void deliver(int status, String body, PPAPIListener listener) {
        JSONObject envelope;
        try {
            envelope = JSON.parseObject(body, Feature.OrderedField);
        } catch (RuntimeException e) {
            envelope = null;
        }
        if (envelope == null || !envelope.containsKey("code")) {
            listener.onFail(-1, "HTTP " + status);
            return;
        }
        int result = envelope.getIntValue("code");
        if (result != 0) {
            String msg = envelope.getString("msg");
            listener.onFail(result, msg == null ? "" : msg);
            return;
        }
        Object data = envelope.get("data");
        String payload = data == null ? "{}" : data instanceof String ? (String) data : JSON.toJSONString(data);
        try {
            parseOutput(payload);
        } catch (Exception e) {
            listener.onFail(-2, messageOf(e));
            return;
        }
        listener.onSuccess(payload);
    }

    private String url() {
        String base = context.getString("1".equals(code) ? R.string.portal_host : R.string.api_host);
        String path = getUrl();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return base + "/" + path;
    }

    private static String messageOf(Exception e) {
        return e.getMessage() == null ? e.toString() : e.getMessage();
    }
}
