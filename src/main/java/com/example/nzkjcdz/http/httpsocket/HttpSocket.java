/*
 * Sends one JSON POST and reports the outcome through a callback on the main thread. Callers set
 * the interface name, body and callback through chained setters, then call star with the socket to
 * send. star builds the URL from the RequestURL host and port plus the interface name, enqueues
 * the call on a shared OkHttp client, and routes every outcome to deliver on the socket passed in.
 * deliver turns a non-2xx status, an IO error or a bad URL into onPostFailure.
 */
package com.example.nzkjcdz.http.httpsocket;

import android.os.Handler;
import android.os.Looper;

import com.example.nzkjcdz.constant.RequestURL;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求: 把JSON以POST发到 http://URL:PORT/接口名, 结果在主线程回调一次
 */
public class HttpSocket {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * A single shared client, so all requests reuse its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String interfaceName;
    private String contentJson;
    private SocketPostCallback postCallback;

    public interface SocketPostCallback {
        void onPostFailure();

        void onPostResponse(String response);
    }

    public HttpSocket setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
        return this;
    }

    public HttpSocket setContentJson(String contentJson) {
        this.contentJson = contentJson;
        return this;
    }

    public HttpSocket setPostCallback(SocketPostCallback postCallback) {
        this.postCallback = postCallback;
        return this;
    }

    /** 发送请求 */
    public void star(final HttpSocket socket) {
        Request request;
        try {
            // With interface name getAppointBill the path ends in /getAppointBill. A null name
            // becomes the literal segment "null" through string concatenation.
            String url = "http://" + RequestURL.URL + ":" + RequestURL.PORT + "/" + socket.interfaceName;
            // A null body is sent as an empty string, since a POST request needs a body.
            RequestBody body = RequestBody.create(JSON, socket.contentJson == null ? "" : socket.contentJson);
            request = new Request.Builder().url(url).post(body).build();
        } catch (IllegalArgumentException e) {//地址不合法
            // Request building throws IllegalArgumentException for a URL OkHttp cannot parse. That
            // case is reported as a failure instead of escaping to the caller.
            socket.deliver(false, null);
            return;
        }
        // enqueue runs the call on OkHttp's worker threads, and its callbacks also arrive there,
        // which is why results go through deliver.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                socket.deliver(false, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result = null;
                // For a non-2xx status the body is still read but the outcome is reported as
                // failure.
                boolean ok = response.isSuccessful();
                try {
                    result = response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    ok = false;
                } finally {
                    // Closing in finally releases the connection even when reading the body
                    // throws.
                    response.close();
                }
                socket.deliver(ok, result);
            }
        });
    }

    private void deliver(final boolean ok, final String result) {
        // The callback is read once, so the posted runnable uses the one set at delivery time.
        // With no callback the result is dropped.
        final SocketPostCallback callback = postCallback;
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onPostResponse(result);
                } else {
                    callback.onPostFailure();
                }
            }
        });
    }
}
