/*
 * Dagger module that builds the main partner API stack. It provides an OkHttpClient with
 * interceptors and the shared cache, a Retrofit on the partner base URL using that client, and a
 * CargosApi service from that Retrofit. The @Named("partner") qualifier links the three, so they
 * stay apart from the legacy client. Unlike the legacy stack, this client adds an auth
 * interceptor, logs at BODY level and allows 60 s read/write timeouts.
 */
package app.di.network

import app.cache.HttpLogging
import app.cache.withCache
import app.config.AppSettings
import app.mapper.CargoMapper
import app.interceptor.ConnectivityInterceptor
import app.interceptor.InterceptorChain
import com.facebook.stetho.okhttp3.StethoInterceptor
import dagger.Module
import dagger.Provides
import interceptors.ApiHeaderInterceptor
import interceptors.AuthInterceptor
import javax.inject.Named
import javax.inject.Singleton
import mock.MockInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import remote.CargosApi
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

@Module
class NetworkModule {


    @Singleton
    @Provides
    @Named("partner")
    fun provideHttpClient(
        behavior : AppSettings,
        synetorTokenInterceptor: AuthInterceptor,
        mockInterceptor: MockInterceptor,
        networkConnectivityInterceptor: ConnectivityInterceptor,
        httpCache: Cache
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // Interceptors run in the order added: mock, headers, auth, then logging. Logging
        // therefore sees headers set by the two interceptors before it, and at BODY level it logs
        // full request and response bodies.
        return InterceptorChain
            .attach(
                builder
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(mockInterceptor)
                    .addInterceptor(ApiHeaderInterceptor(behavior))
                    .addInterceptor(synetorTokenInterceptor)
                    .addInterceptor(HttpLogging.LoggingInterceptor(HttpLoggingInterceptor.Level.BODY))
                    .addNetworkInterceptor(StethoInterceptor()),
                networkConnectivityInterceptor
            )
            .cache(httpCache)
            .build()
    }

    @Singleton
    @Provides
    @Named("partner")
    fun provideRetrofit(
        behavior : AppSettings,
        @Named("partner") httpClient : OkHttpClient,
        rxCallAdapterFactory: CallAdapter.Factory,
        rxConverterFactory: Converter.Factory,
    ): Retrofit {
        // The base URL comes from the url property. The legacy module uses legacyUrl() instead. It
        // must end with a slash or Retrofit.Builder throws.
        return Retrofit.Builder()
            .baseUrl(behavior.partnerApi.url)
            .addCallAdapterFactory(rxCallAdapterFactory)
            .addConverterFactory(rxConverterFactory)
            .withCache(httpClient)
            .addCacheAnnotation(HttpLogging.ApiHeaderInterceptor::class.java)
            .addCacheAnnotation(HttpLogging.ApiErrorInterceptor::class.java)
            .build()
    }

    @Singleton
    @Provides
    fun provideApiService(@Named("partner") retrofit: Retrofit): CargosApi = retrofit.create(CargosApi::class.java)

    /**
     * CargoMapper is returned as it is, so every injection gets the same object.
     */
    @Singleton
    @Provides
    fun provideNoOpConfig(): CargoMapper = CargoMapper
}
