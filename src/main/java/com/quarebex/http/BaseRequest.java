/*
 * Runs each request off the main thread and reports back on it. send reads the session token,
 * queues call on a shared pool of three daemon threads, and posts the resulting HttpResponse to
 * the callback through a main-looper Handler. call builds the URL or body from name, value pairs
 * and reads a 200 body as JSON. It turns any other status, or an IO or JSON error, into a message,
 * so the callback still gets a response in those cases.
 */
package com.quarebex.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quarebex.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callback.HttpCallback;

/**
 * Base of the request classes: sends one call to {@link HttpConfig#getBaseUrl()} on a background thread
 * and hands the reply to the callback on the main thread.
 */
public abstract class BaseRequest {

    /**
     * At most three requests run at once and the rest queue; daemon threads do not keep the
     * process alive by themselves.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "http");
        t.setDaemon(true);
        return t;
    });

    private final HttpCallback<HttpResponse> callback;

    protected BaseRequest(HttpCallback<HttpResponse> callback) {
        this.callback = callback;
    }

    /**
     * Sends method ("GET" or "POST") to path with params given as name, value pairs: in the query for GET,
     * as a form for POST, as multipart when a value is a File. The session token goes in the header "token".
     */
    protected void send(String method, String path, Object... params) {
        // The token is read when send is called, so a request keeps the token of that moment even
        // if login changes before it runs.
        String token = AppContext.getInstance().getUserSession().getToken();
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            HttpResponse response = call(method, path, params, token);
            main.post(() -> callback.onResult(response));
        });
    }

    private static HttpResponse call(String method, String path, Object[] params, String token) {
        HttpResponse response = new HttpResponse();
        try {
            boolean multipart = false;
            StringBuilder form = new StringBuilder();
            // Params must come in pairs. For liveId, 7, content, "a b" the form is
            // liveId=7&content=a+b, and any File value switches a POST to multipart.
            for (int i = 0; i < params.length; i += 2) {
                multipart |= params[i + 1] instanceof File;
                form.append(i == 0 ? "" : "&").append(params[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
            }
            boolean get = "GET".equals(method);
            // GET appends the form as the query, e.g. live/state?liveId=7; with no params nothing
            // is added.
            String query = get && form.length() > 0 ? "?" + form : "";
            HttpURLConnection c = (HttpURLConnection) new URL(HttpConfig.getBaseUrl() + path + query).openConnection();
            c.setRequestMethod(method);
            if (!TextUtils.isEmpty(token)) {
                c.setRequestProperty("token", token);
            }
            if (!get) {
                String boundary = "----quarebex" + System.nanoTime();
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", multipart ? "multipart/form-data; boundary=" + boundary
                        : "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = c.getOutputStream()) {
                    if (multipart) {
                        writeMultipart(out, boundary, params);
                    } else {
                        out.write(form.toString().getBytes("UTF-8"));
                    }
                }
            }
            int status = c.getResponseCode();
            // Any status but 200 leaves data as the empty object, so HttpHelper.isSuccess reads
            // code 0 and fails; the message is then, for example, HTTP 404.
            if (status != 200) {
                response.message = "HTTP " + status;
            } else {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                copy(c.getInputStream(), text);
                response.data = new JSONObject(text.toString("UTF-8"));
                // optString gives an empty message when the body has none.
                response.message = response.data.optString("message");
            }
        } catch (IOException | JSONException e) {
            // A parse failure also leaves data empty, since the assignment above never completes.
            response.message = e.toString();
        }
        return response;
    }

    private static void writeMultipart(OutputStream out, String boundary, Object[] params) throws IOException {
        for (int i = 0; i < params.length; i += 2) {
            Object value = params[i + 1];
            String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + params[i] + "\"";
            if (value instanceof File) {
                // A File part adds its file name and a generic binary type; e.g. field avatar with
                // file a.png gets filename="a.png".
                head += "; filename=\"" + ((File) value).getName() + "\"\r\nContent-Type: application/octet-stream";
            }
            out.write((head + "\r\n\r\n").getBytes("UTF-8"));
            if (value instanceof File) {
                copy(new FileInputStream((File) value), out);
            } else {
                out.write(String.valueOf(value).getBytes("UTF-8"));
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        // The closing delimiter is the boundary with a trailing -- after the last part.
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        // copy closes only the input; the output stays open for further parts.
        in.close();
    }
}
