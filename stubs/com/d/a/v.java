// Stand-in for OkHttp 2's com.squareup.okhttp.Request (and its Builder) under the shrunk names the
// app uses; hands on to okhttp 3.
package com.d.a;

public class v {
    final okhttp3.Request request;

    v(okhttp3.Request request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return request.toString();
    }

    public static class a_2 {
        private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        /** url(String) */
        public a_2 a(String url) {
            builder.url(url);
            return this;
        }

        /** tag(Object) */
        public a_2 a(Object tag) {
            builder.tag(tag);
            return this;
        }

        /** headers(Headers) */
        public a_2 a(p headers) {
            builder.headers(headers.headers);
            return this;
        }

        /** build() */
        public v a() {
            return new v(builder.build());
        }
    }
}
