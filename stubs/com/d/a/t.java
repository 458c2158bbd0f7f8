// Stand-in for OkHttp 2's com.squareup.okhttp.OkHttpClient under the shrunk name the app uses;
// hands the work on to the real okhttp 3.
package com.d.a;

import java.net.CookieHandler;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

public class t {
    private OkHttpClient client = new OkHttpClient();

    /** setCookieHandler(CookieHandler) */
    public t a(CookieHandler cookieHandler) {
        client = client.newBuilder().cookieJar(new JavaNetCookieJar(cookieHandler)).build();
        return this;
    }

    /** newCall(Request) */
    public e a(v request) {
        return new e(client.newCall(request.request), request);
    }
}
