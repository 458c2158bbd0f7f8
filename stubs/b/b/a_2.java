// Stand-in for OkHttp 3's okhttp3.logging.HttpLoggingInterceptor under the shrunk names the app
// uses; hands the work on to the real logging interceptor.
package b.b;

import java.io.IOException;

import okhttp3.logging.HttpLoggingInterceptor;

public class a_2 implements okhttp3.Interceptor {
    public enum a_3 { NONE, BASIC, HEADERS, BODY }

    private final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

    /** setLevel(Level) */
    public a_2 a(a_3 level) {
        interceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
        return this;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        return interceptor.intercept(chain);
    }
}
