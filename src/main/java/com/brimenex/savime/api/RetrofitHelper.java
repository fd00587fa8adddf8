/*
 * Holds one lazily built ApiService: getService creates it on first call from baseUrl with Gson
 * conversion and 25-second connect and read timeouts, then returns that same instance.
 */
package com.brimenex.savime.api;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public final class RetrofitHelper {

    /**
     * Read only while the client is being built, so changing it after the first getService call
     * does not affect the cached service.
     */
    public static String baseUrl = "https://shop-api.example";

    private static ApiService service;

    public static ApiService getService() {

        if (service == null) {
            service = createService();
        }

        return service;
    }

    private static ApiService createService() {

        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setReadTimeout(25, TimeUnit.SECONDS);
        okHttpClient.setConnectTimeout(25, TimeUnit.SECONDS);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        return retrofit.create(ApiService.class);
    }
}
