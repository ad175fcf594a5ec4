package app.di.network

import app.cache.HttpLogging
import app.cache.withCache
import app.config.AppSettings
import app.mapper.CargoMapper
import connectivity.ConnectivityInterceptor
import connectivity.InterceptorChain
import com.facebook.stetho.okhttp3.StethoInterceptor
import interceptors.ApiHeaderInterceptor
import interceptors.AuthInterceptor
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

class NetworkModule {


    @Singleton
    fun provideHttpClient(
        behavior : AppSettings,
        synetorTokenInterceptor: AuthInterceptor,
        mockInterceptor: MockInterceptor,
        networkConnectivityInterceptor: ConnectivityInterceptor,
        httpCache: Cache
    ): OkHttpClient {
        // Shared client with 10 s connect and 60 s read and write timeouts.
        val builder = OkHttpClient.Builder()

        // Application interceptors run in the order added: mock first, then headers and token, so
        // the logger sees the request with both applied. BODY level logs full request and response
        // bodies.
        return InterceptorChain
            .withConnectivity(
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
    fun provideRetrofit(
        behavior : AppSettings,
        httpClient : OkHttpClient,
        rxCallAdapterFactory: CallAdapter.Factory,
        rxConverterFactory: Converter.Factory,
    ): Retrofit {
        // Retrofit rejects a base URL whose path does not end in "/", so session.url must end with
        // one.
        return Retrofit.Builder()
            .baseUrl(behavior.session.url)
            .addCallAdapterFactory(rxCallAdapterFactory)
            .addConverterFactory(rxConverterFactory)
            .withCache(httpClient)
            .register(HttpLogging.ApiHeaderInterceptor::class.java)
            .register(HttpLogging.ApiErrorInterceptor::class.java)
            .build()
    }

    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    /**
     * CargoMapper is an object, so this returns that one instance.
     */
    @Singleton
    fun provideNoOpConfig(): CargoMapper = CargoMapper
}
