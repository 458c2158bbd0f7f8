// Stand-in for Retrofit 2's retrofit2.Retrofit (and its Builder) under the shrunk names the app uses;
// hands the work on to the real retrofit 2.
package d;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class n {
    private final Retrofit retrofit;

    n(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** create(Class) */
    public <S> S a(Class<S> service) {
        return retrofit.create(service);
    }

    public static class a_2 {
        private final Retrofit.Builder builder = new Retrofit.Builder()
                // Like Retrofit's built-in ResponseBody support: b.ad answers get the raw body.
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<okhttp3.ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        return type == b.ad.class ? body -> new b.ad(body.bytes()) : null;
                    }
                });

        /** addCallAdapterFactory */
        public a_2 a(retrofit2.CallAdapter.Factory factory) {
            builder.addCallAdapterFactory(factory);
            return this;
        }

        /** addConverterFactory */
        public a_2 a(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        /** baseUrl(String) */
        public a_2 a(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        /** client(OkHttpClient) */
        public a_2 a(b.x client) {
            builder.client(client.client);
            return this;
        }

        /** build() */
        public n a() {
            return new n(builder.build());
        }
    }
}
