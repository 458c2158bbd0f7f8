/*
 * Holds the static Retrofit setup for the app's HTTP API. Two builders share the base URL and an
 * RxJava 2 call adapter and differ only in the response converter. Both are built with clients
 * from one OkHttp builder. createService makes service proxies from retrofit, the
 * ResponseAdapter-based instance.
 */
package com.selnodor.eco.presenter;

import com.selnodor.eco.converter.ResponseAdapter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import io.reactivex.schedulers.Schedulers;

public class ApiClient {

    /**
     * createWithScheduler(Schedulers.io()) makes adapted calls subscribe on the io scheduler, so
     * requests run off the calling thread. Retrofit requires the base URL to end with a slash.
     */
    private static Retrofit.Builder primaryRetrofitBuilder = new Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(JacksonConverterFactory.create())
            .baseUrl("http://media-api.example/v7/");

    private static Retrofit.Builder secondaryRetrofitBuilder = new Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(ResponseAdapter.getInstance())
            .baseUrl("http://media-api.example/v7/");

    /**
     * Logs request and response headers but not bodies, and allows 30 seconds each to connect,
     * read and write.
     */
    private static OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS))
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS);

    private static Retrofit retrofit = secondaryRetrofitBuilder
            .client(okHttpClient.build())
            .build();

    private static Retrofit fallbackRetrofit = primaryRetrofitBuilder
            .client(okHttpClient.build())
            .build();

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
