// Stand-in for OkHttp 2's com.squareup.okhttp.Response under the shrunk name the app uses. The body
// is read while the okhttp 3 response is open.
package com.d.a;

import java.io.IOException;

public class x {
    private final int code;
    private final y body;
    private final v request;

    x(okhttp3.Response response, v request) throws IOException {
        this.code = response.code();
        this.body = new y(response.body() == null ? "" : response.body().string());
        this.request = request;
    }

    /** code() */
    public int c() {
        return code;
    }

    /** body() */
    public y g() {
        return body;
    }

    /** request() */
    public v a() {
        return request;
    }
}
