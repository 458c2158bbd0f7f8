package com.selnodor.eco.presenter;

import com.selnodor.eco.converter.ResponseAdapter;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    /**
     * Both builders use the same base URL and differ only in the converter they add.
     */
    private static d.n.a_2 primaryRetrofitBuilder = new d.n.a_2()
            .a(d.a.a.h.a(a.a.h.a_2.a()))
            .a(d.b.a.c_2.a())
            .a("http://media-api.example/v7/");

    private static d.n.a_2 secondaryRetrofitBuilder = new d.n.a_2()
            .a(d.a.a.h.a(a.a.h.a_2.a()))
            .a(ResponseAdapter.getInstance())
            .a("http://media-api.example/v7/");

    /**
     * One client configuration shared by both Retrofit instances, with three 30-second timeouts.
     */
    private static b.x.a_2 okHttpClient = new b.x.a_2()
            .a(true)
            .a(new b.b.a_2().a(b.b.a_2.a_3.HEADERS))
            .b(30L, TimeUnit.SECONDS)
            .a(30L, TimeUnit.SECONDS)
            .c(30L, TimeUnit.SECONDS);

    private static d.n retrofit = secondaryRetrofitBuilder
            .a(okHttpClient.a())
            .a();

    private static d.n fallbackRetrofit = primaryRetrofitBuilder
            .a(okHttpClient.a())
            .a();

    /**
     * Services always come from retrofit, the instance built with ResponseAdapter.
     */
    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.a(serviceClass);
    }
}
