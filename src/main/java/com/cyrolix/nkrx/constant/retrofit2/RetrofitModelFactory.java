/*
 * Builds a Retrofit proxy for an interface against the given base address, using RxJava3 call
 * adapters.
 */
package com.cyrolix.nkrx.constant.retrofit2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * 按接口类型与服务地址创建 Retrofit 接口实例（RxJava3 的 Observable 返回类型，原始 ResponseBody 响应）
 */
public class RetrofitModelFactory {

    public static <T> T getApiModel(Class<T> type, String baseUrl) {
        // Each call builds its own OkHttpClient with a 10 s connect timeout and a 20 s read
        // timeout. Clients are not shared between calls.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // No converter factory is added, so interface methods must return raw ResponseBody types.
        // Retrofit also rejects a baseUrl that does not end in '/'.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(type);
    }
}
