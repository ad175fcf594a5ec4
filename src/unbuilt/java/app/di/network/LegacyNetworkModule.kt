package app.di.network

import app.cache.HttpLogging
import app.cache.withCache
import app.config.AppSettings
import app.mapper.AuthMapper
import connectivity.ConnectivityInterceptor
import connectivity.InterceptorChain
import com.facebook.stetho.okhttp3.StethoInterceptor
import interceptors.ApiHeaderInterceptor
import javax.inject.Singleton
import mock.MockInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit.api.LegacyApiService
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class LegacyNetworkModule {

    @Singleton
    fun provideLegacyApiService(retrofit: Retrofit): LegacyApiService =
        retrofit.create(LegacyApiService::class.java)

    /**
     * Unlike the main client, there is no token interceptor, read and write timeouts are 35 s, and
     * BASIC logging shows request and response lines without headers or bodies.
     */
    @Singleton
    fun provideLegacyHttpClient(
        behavior: AppSettings,
        mockInterceptor: MockInterceptor,
        networkConnectivityInterceptor: ConnectivityInterceptor,
        httpCache: Cache
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // Stetho, as a network interceptor, never sees responses served from the cache.
        return InterceptorChain
            .withConnectivity(
                builder
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(35, TimeUnit.SECONDS)
                    .writeTimeout(35, TimeUnit.SECONDS)
                    .addInterceptor(mockInterceptor)
                    .addInterceptor(ApiHeaderInterceptor(behavior))
                    .addInterceptor(HttpLogging.LoggingInterceptor(HttpLoggingInterceptor.Level.BASIC))
                    .addNetworkInterceptor(StethoInterceptor()),
                networkConnectivityInterceptor
            )
            .cache(httpCache)
            .build()
    }

    @Singleton
    fun provideLegacyRetrofit(
        behavior: AppSettings,
        httpClient: OkHttpClient,
        rxCallAdapterFactory: CallAdapter.Factory,
        rxConverterFactory: Converter.Factory,
    ): Retrofit {
        // legacyUrl() must end with "/" or Retrofit rejects it when building.
        return Retrofit.Builder()
            .baseUrl(behavior.session.legacyUrl())
            .addCallAdapterFactory(rxCallAdapterFactory)
            .addConverterFactory(rxConverterFactory)
            .withCache(httpClient)
            .register(HttpLogging.ApiHeaderInterceptor::class.java)
            .register(HttpLogging.ApiErrorInterceptor::class.java)
            .build()
    }

    /**
     * AuthMapper is an object, so the same instance is always returned.
     */
    @Singleton
    fun provideLegacyNoOpConfig(): AuthMapper = AuthMapper
}
