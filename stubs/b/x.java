// Stand-in for OkHttp 3's okhttp3.OkHttpClient (and its Builder) under the shrunk names the app
// uses; hands the work on to the real okhttp 3.
package b;

import java.util.concurrent.TimeUnit;

public class x {
    public final okhttp3.OkHttpClient client;

    x(okhttp3.OkHttpClient client) {
        this.client = client;
    }

    public static class a_2 {
        private final okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();

        /** retryOnConnectionFailure(boolean) */
        public a_2 a(boolean retry) {
            builder.retryOnConnectionFailure(retry);
            return this;
        }

        /** addInterceptor(Interceptor) */
        public a_2 a(okhttp3.Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        /** connectTimeout(long, TimeUnit) */
        public a_2 b(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** readTimeout(long, TimeUnit) */
        public a_2 a(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** writeTimeout(long, TimeUnit) */
        public a_2 c(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        /** build() */
        public x a() {
            return new x(builder.build());
        }
    }
}
