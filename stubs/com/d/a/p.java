// Stand-in for OkHttp 2's com.squareup.okhttp.Headers (and its Builder) under the shrunk names the
// app uses; hands on to okhttp 3.
package com.d.a;

public class p {
    final okhttp3.Headers headers;

    p(okhttp3.Headers headers) {
        this.headers = headers;
    }

    public static class a_2 {
        private final okhttp3.Headers.Builder builder = new okhttp3.Headers.Builder();

        /** add(String, String) */
        public a_2 a(String name, String value) {
            builder.add(name, value);
            return this;
        }

        /** build() */
        public p a() {
            return new p(builder.build());
        }
    }
}
