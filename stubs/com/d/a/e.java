// Stand-in for OkHttp 2's com.squareup.okhttp.Call under a shrunk name; hands on to okhttp 3.
package com.d.a;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class e {
    private final Call call;
    private final v request;

    e(Call call, v request) {
        this.call = call;
        this.request = request;
    }

    /** enqueue(Callback) */
    public void a(f callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.a(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response closed = response) {
                    callback.a(new x(closed, request));
                }
            }
        });
    }
}
