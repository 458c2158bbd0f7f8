/*
 * Wraps one shared OkHttpClient with a cookie store and a Gson instance, and runs each request
 * asynchronously. enqueue calls the callback's onStart on the caller's thread. OkHttp then
 * finishes the call on its own thread: failures, error statuses and parse errors go to
 * deliverError, and parsed bodies go to deliverSuccess. Both post to a Handler on the main looper,
 * so onError or onSuccess, followed by onFinish, run on the main thread.
 */
package com.selnodor.eco.http;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.selnodor.eco.http.callback.TypedCallback;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * Asynchronous HTTP client singleton that delivers results on the main thread.
 */
public class HttpClient {
    private static HttpClient instance;
    private OkHttpClient client = new OkHttpClient();
    private Handler mainHandler;
    private Gson gson;

    private HttpClient() {
        // Cookies are kept only when their domain matches the host that sent them. A null store
        // makes CookieManager use its default in-memory store, so cookies last only as long as
        // this instance.
        this.client.setCookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER));
        mainHandler = new Handler(Looper.getMainLooper());
        // From API 23 on, final fields are skipped too, on top of the transient and static fields
        // that plain Gson already ignores.
        if (Build.VERSION.SDK_INT >= 23) {
            gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC, Modifier.FINAL).create();
        } else {
            gson = new Gson();
        }
    }

    /**
     * Access the singleton instance.
     */
    public static HttpClient getInstance() {
        // Created lazily. The second null check inside the lock stops two threads that both saw
        // null from each building an instance.
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Enqueue a request, and deliver the response to the provided {@code callback}.
     */
    public void enqueue(final Request request, TypedCallback callback) {
        // Ensure never null.
        final TypedCallback _callback = callback != null ? callback : TypedCallback.NOOP;
        _callback.onStart(request);

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request _request, IOException e) {
                deliverError(_request, e, _callback);
            }

            @Override
            public void onResponse(Response response) {
                // Only 400 to 599 count as errors, and the body text becomes the exception
                // message. Any other code, including 3xx, goes down the success path and is
                // parsed.
                if (response.code() >= 400 && response.code() <= 599) {
                    try {
                        deliverError(request, new RuntimeException(response.body().string()), _callback);
                    } catch (IOException e) {
                        e.printStackTrace();
                        deliverError(request, e, _callback);
                    }
                } else {
                    try {
                        String body = response.body().string();
                        Object object = body;
                        // A TypedCallback<String>, NOOP included, gets the raw body. Any other
                        // type, e.g. List<Item> from a TypedCallback<List<Item>>, is read from the
                        // JSON by Gson.
                        if (_callback.type != String.class) {
                            object = gson.fromJson(body, _callback.type);
                        }
                        deliverSuccess(object, _callback);
                    } catch (IOException | JsonParseException e) {
                        deliverError(response.request(), e, _callback);
                    }
                }
            }
        });
    }

    public void deliverError(final Request request, final Exception e, final TypedCallback callback) {
        if (callback == null) return;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // onFinish runs in the same posted task right after onError, so it always follows
                // the outcome and never runs on its own.
                callback.onError(request, e);
                callback.onFinish();
            }
        });
    }

    public void deliverSuccess(final Object object, final TypedCallback callback) {
        if (callback == null) return;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(object);
                callback.onFinish();
            }
        });
    }

    /**
     * Returns the underlying HTTP client.
     */
    public OkHttpClient getClient() {
        return client;
    }
}
