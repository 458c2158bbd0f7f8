/*
 * Base for an async HTTP request. execute runs prepare, which creates the body, lets wrapBody
 * replace it now that the callback is known, and then builds the OkHttp request; the request is
 * then handed to the shared HttpClient. Subclasses supply createBody and buildRequest. The Builder
 * collects the URL, headers and params and always produces a GetRequest.
 */
package com.selnodor.eco.http.request;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.selnodor.eco.http.HttpClient;
import com.selnodor.eco.http.callback.TypedCallback;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * An async HTTP request.
 */
public abstract class Request {
    protected RequestBody body;
    protected com.squareup.okhttp.Request request;
    protected String url;
    protected Object payload;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    /**
     * Both come from the singleton at construction, so every request shares one OkHttpClient and
     * its cookie store.
     */
    protected HttpClient client     = HttpClient.getInstance();
    protected OkHttpClient httpClient = client.getClient();

    protected Request(String url, Object payload, Map<String, String> params, Map<String, String> headers) {
        this.url = url;
        this.payload = payload;
        this.params = params;
        this.headers = headers;
    }

    protected abstract com.squareup.okhttp.Request buildRequest();

    protected abstract RequestBody createBody();

    protected RequestBody wrapBody(RequestBody body, TypedCallback callback) {
        return body;
    }

    protected void addHeaders(com.squareup.okhttp.Request.Builder builder,Map<String, String> headers) {
        if (builder == null) {

            throw new IllegalArgumentException("builder can not be empty!");
        }
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers != null) {
            // A null or empty map leaves the builder's headers untouched. Otherwise headers()
            // replaces whatever headers the builder already held.
            if (headers.isEmpty()) return;
            for (String headerKey : headers.keySet()) {
                headerBuilder.add(headerKey, headers.get(headerKey));
            }
            builder.headers(headerBuilder.build());
        }
    }

    protected void prepare(TypedCallback callback) {
        // The body is made before buildRequest so that a subclass can attach it to the request it
        // builds.
        body = createBody();
        body = wrapBody(body, callback);
        request = buildRequest();
    }

    /**
     * Execute the HTTP request asynchronously. The result is delivered to the callback on the main thread.
     */
    public void execute(TypedCallback callback) {
        prepare(callback);
        client.enqueue(request, callback);
    }

    public static class Builder {
        private String     url;
        private Object     body;
        private int        timeout = -1;
        private Map<String, String> params;
        private Map<String, String> headers;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder addHeader(String name, String value) {
            // IdentityHashMap compares names with ==. Repeating the same String object replaces
            // its value, while equal but distinct strings both stay and become two header lines.
            if (headers == null) headers = new IdentityHashMap<>();

            headers.put(name, value);
            return this;
        }

        public Builder setParams(Map<String, String> param) {
            this.params = param;
            return this;
        }

        /**
         * The callback is typed to String, so the response body is delivered raw, not parsed.
         */
        public Request execute(TypedCallback<String> callback) {
            Request request = new GetRequest(url, body,params,headers);
            request.execute(callback);
            return request;
        }

    }
}
