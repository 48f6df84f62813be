package com.fm.toxo.http

import com.fm.toxo.http.interceptor.HeaderInterceptor
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Built on first access, which also builds okHttpClient. The system property "toxo.base.url"
 * points it at another server (e.g. the backend stand-in on this machine).
 */
val apiService by lazy {
    Retrofit.Builder().client(okHttpClient).baseUrl(System.getProperty("toxo.base.url", "https://app.example/"))
        .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
}

internal val okHttpClient: OkHttpClient by lazy {
    // Logging comes before HeaderInterceptor, so it sees requests without those headers. NO_PROXY
    // ignores system proxy settings.
    OkHttpClient.Builder()
        .addInterceptor(getHttpLoggingInterceptor())
        .addInterceptor(HeaderInterceptor())
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)//设置错误重连
        .proxy(Proxy.NO_PROXY)
        .build()
}

internal fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {
    //新建log拦截器
    val loggingInterceptor = HttpLoggingInterceptor()
    //日志显示级别
    loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
    return loggingInterceptor
}
