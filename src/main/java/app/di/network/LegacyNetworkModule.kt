/*
 * Dagger module that builds the legacy partner API stack. It provides an OkHttpClient with
 * timeouts, interceptors and the shared HTTP cache, a Retrofit bound to the legacy base URL that
 * uses that client, and the CargorooApi service created from that Retrofit. The
 * @Named("partnerLegacy") qualifier links client to Retrofit and Retrofit to service, so they are
 * not confused with the other partner client in the graph. Each binding is @Singleton, so one
 * instance per component.
 */
package app.di.network

import app.cache.HttpLogging
import app.cache.withCache
import app.config.AppSettings
import app.mapper.SynetorAuthMapper
import app.interceptor.ConnectivityInterceptor
import app.interceptor.InterceptorChain
import com.facebook.stetho.okhttp3.StethoInterceptor
import dagger.Module
import dagger.Provides
import interceptors.ApiHeaderInterceptor
import javax.inject.Named
import javax.inject.Singleton
import mock.MockInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import remote.CargorooApi
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

@Module
class LegacyNetworkModule {

    /**
     * Requires the partnerLegacy Retrofit, so calls go to the legacy URL through the client built
     * below.
     */
    @Singleton
    @Provides
    fun provideLegacyApiService(@Named("partnerLegacy") retrofit: Retrofit): CargorooApi =
        retrofit.create(CargorooApi::class.java)

    @Singleton
    @Provides
    @Named("partnerLegacy")
    fun provideLegacyHttpClient(
        behavior: AppSettings,
        mockInterceptor: MockInterceptor,
        networkConnectivityInterceptor: ConnectivityInterceptor,
        httpCache: Cache
    ): OkHttpClient {
        // Timeouts are 10 s connect and 35 s read/write. OkHttp runs application interceptors in
        // the order added, so logging sees requests after the header interceptor has acted. Stetho
        // is a network interceptor and only sees calls that reach the network.
        val builder = OkHttpClient.Builder()

        return InterceptorChain
            .attach(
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
    @Provides
    @Named("partnerLegacy")
    fun provideLegacyRetrofit(
        behavior: AppSettings,
        @Named("partnerLegacy") httpClient: OkHttpClient,
        rxCallAdapterFactory: CallAdapter.Factory,
        rxConverterFactory: Converter.Factory,
    ): Retrofit {
        // Retrofit.Builder.baseUrl throws IllegalArgumentException if the URL path does not end
        // with a slash.
        return Retrofit.Builder()
            .baseUrl(behavior.partnerApi.legacyUrl())
            .addCallAdapterFactory(rxCallAdapterFactory)
            .addConverterFactory(rxConverterFactory)
            .withCache(httpClient)
            .addCacheAnnotation(HttpLogging.ApiHeaderInterceptor::class.java)
            .addCacheAnnotation(HttpLogging.ApiErrorInterceptor::class.java)
            .build()
    }

    /**
     * SynetorAuthMapper is an object, so the same instance is always returned.
     */
    @Singleton
    @Provides
    fun provideLegacyNoOpConfig(): SynetorAuthMapper = SynetorAuthMapper
}
