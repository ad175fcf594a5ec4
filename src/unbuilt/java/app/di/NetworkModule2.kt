/*
 * Builds the main OkHttpClient, the Retrofit instance on behavior.serviceUrl, and the ApiService
 * created from it. Requests pass through the application interceptors in the order they were
 * added: mock, behavior, user agent, then BASIC logging. The Stetho interceptor sits at the
 * network level. The connectivity check is attached through withConnectivityCheck, and responses
 * go through the shared HTTP cache. Timeouts are 10 s to connect and 35 s to read or write.
 */
package app.di

import app.cache.HttpLogging
import app.cache.withCache
import app.config.AppSettings
import com.facebook.stetho.okhttp3.StethoInterceptor
import dagger.Module
import dagger.Provides
import app.interceptor.BehaviorInterceptor
import app.interceptor.ConnectivityInterceptor
import app.interceptor.UserAgentInterceptor
import http.withConnectivityCheck
import javax.inject.Singleton
import mock.MockInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit.api.ApiService
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/* Application Scoped */
@Module
class NetworkModule {

    @Provides 
    @Singleton
    fun provideHttpClient(
            behavior: AppSettings,
            mockInterceptor: MockInterceptor,
            userAgentInterceptor: UserAgentInterceptor,
            networkConnectivityInterceptor: ConnectivityInterceptor,
            httpCache: Cache
            ): OkHttpClient {
        // Application interceptors run in insertion order, so the mock interceptor sees each
        // request before the behavior and user-agent interceptors. The network interceptor runs
        // only for calls that actually reach the network, not for cache hits.
        val builder = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(35, TimeUnit.SECONDS)
                .readTimeout(35, TimeUnit.SECONDS)

                .addInterceptor(mockInterceptor)
                
                .addInterceptor(BehaviorInterceptor(behavior))
                .addInterceptor(userAgentInterceptor)

                .addInterceptor(HttpLogging.LoggingInterceptor(HttpLoggingInterceptor.Level.BASIC))
                .addNetworkInterceptor(StethoInterceptor())

        // withConnectivityCheck receives the fully configured builder, and the cache is set on its
        // result.
        return withConnectivityCheck(builder, networkConnectivityInterceptor)
                .cache(httpCache)
                .build()
    }

    @Provides 
    @Singleton
    fun provideRetrofit(
            behavior: AppSettings,
            httpClient: OkHttpClient,
            rxCallAdapterFactory: CallAdapter.Factory,
            rxConverterFactory: Converter.Factory
            ): Retrofit {
        val builder = Retrofit.Builder()
                .baseUrl(behavior.serviceUrl)
                .addCallAdapterFactory(rxCallAdapterFactory)
                .addConverterFactory(rxConverterFactory)

        // Registers the request and response logging annotations on the cached builder before
        // build. provideApiService receives this unqualified Retrofit.
        return withCache(builder, httpClient)
                .register(HttpLogging.RequestLogging::class.java)
                .register(HttpLogging.ResponseLogging::class.java)
                .build()
    }

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService =
            retrofit.create(ApiService::class.java)
}
