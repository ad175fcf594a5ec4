/*
 * Dagger module for the app's default HTTP stack: one OkHttpClient with interceptors, a cache and
 * long timeouts, and one Retrofit on top of it using the injected call adapter and converter
 * factories. Every service interface is then created as a singleton from that Retrofit. Data flows
 * from AppSettings and the interceptors into the client, from the client into Retrofit, and from
 * Retrofit into each API provider. None of these bindings has a qualifier, so they are the
 * defaults that LiteNetworkModule's identity-named client and Retrofit sit beside.
 */
package app.di

import retrofit.api.AccountApi
import retrofit.api.ConfigApi
import retrofit.api.ContractApi
import retrofit.api.DeviceApi
import retrofit.api.EventApi
import retrofit.api.FaqApi
import retrofit.api.OfferApi
import retrofit.api.ProcessApi
import retrofit.api.ReportApi
import retrofit.api.StationApi
import retrofit.api.StationEventApi
import retrofit.api.StatisticsApi
import retrofit.api.SubscriptionApi
import retrofit.api.TripApi
import app.cache.HttpLogging
import app.cache.withCache
import app.config.AppSettings
import app.interceptor.AccountInterceptor
import app.interceptor.BehaviorInterceptor
import app.interceptor.ConnectivityInterceptor
import app.interceptor.InterceptorChain
import app.interceptor.TokenInterceptor
import app.interceptor.UserAgentInterceptor
import app.mapper.BikeMapper
import mock.MockInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import okhttp3.Cache
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import session.Installation
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
class NetworkModule {

    @Singleton
    @Provides
    fun provideHttpClient(
        behavior: AppSettings,
        tokenInterceptor: TokenInterceptor,
        accountManager: Installation,
        mockInterceptor: MockInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        networkConnectivityInterceptor: ConnectivityInterceptor,
        httpCache: Cache
    ): OkHttpClient {
        // Read and write timeouts are 60 seconds here, against 35 in the identity client, while
        // connecting still has 10 seconds. Logging is requested at BODY level rather than BASIC.
        // Unlike the identity client, no BehaviorErrorInterceptor is added as a network
        // interceptor.
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(mockInterceptor)
            .addInterceptor(BehaviorInterceptor(behavior))
            .addInterceptor(tokenInterceptor)
            .addInterceptor(AccountInterceptor(accountManager))
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(HttpLogging.LoggingInterceptor(HttpLoggingInterceptor.Level.BODY))
            .addNetworkInterceptor(StethoInterceptor())

        // The builder is handed to InterceptorChain only after all interceptors are added, and
        // `cache` is set before `build()`. The resulting client is the one shared by the
        // unqualified Retrofit.
        return InterceptorChain
            .attach(builder, networkConnectivityInterceptor)
            .cache(httpCache)
            .build()
    }

    @Singleton
    @Provides
    fun provideRetrofit(
        behavior: AppSettings,
        httpClient: OkHttpClient,
        rxCallAdapterFactory: CallAdapter.Factory,
        rxConverterFactory: Converter.Factory
    ): Retrofit {
        // apiUrl is read once here; the singleton Retrofit keeps that base URL for its
        // lifetime.
        val builder = Retrofit.Builder()
            .baseUrl(behavior.apiUrl).addCallAdapterFactory(rxCallAdapterFactory)
            .addConverterFactory(rxConverterFactory)
        // The builder goes through `withCache` with the client, and the two HttpLogging classes
        // are registered with `addCacheAnnotation` before `build()`.
        return builder
            .withCache(httpClient)
            .addCacheAnnotation(HttpLogging.ApiHeaderInterceptor::class.java)
            .addCacheAnnotation(HttpLogging.ApiErrorInterceptor::class.java)
            .build()
    }

    @Singleton
    @Provides
    fun provideAccountApi(retrofit: Retrofit): AccountApi =
        retrofit.create(AccountApi::class.java)

    @Singleton
    @Provides
    fun provideConfigApi(retrofit: Retrofit): ConfigApi =
        retrofit.create(ConfigApi::class.java)

    /**
     * BikeMapper is returned as the existing object rather than constructed, so every injection
     * point receives that same instance.
     */
    @Singleton
    @Provides
    fun provideBikeMapper(): BikeMapper {
        return BikeMapper
    }

    @Singleton
    @Provides
    fun provideDeviceApi(retrofit: Retrofit): DeviceApi = retrofit.create(DeviceApi::class.java)

    @Singleton
    @Provides
    fun provideEventApi(retrofit: Retrofit): EventApi =
        retrofit.create(EventApi::class.java)

    @Singleton
    @Provides
    fun provideContractApi(retrofit: Retrofit): ContractApi =
        retrofit.create(ContractApi::class.java)

    @Singleton
    @Provides
    fun provideFaqApi(retrofit: Retrofit): FaqApi =
        retrofit.create(FaqApi::class.java)

    @Singleton
    @Provides
    fun provideOfferApi(retrofit: Retrofit): OfferApi =
        retrofit.create(OfferApi::class.java)

    @Singleton
    @Provides
    fun provideProcessApi(retrofit: Retrofit): ProcessApi =
        retrofit.create(ProcessApi::class.java)

    @Singleton
    @Provides
    fun provideReportApi(retrofit: Retrofit): ReportApi =
        retrofit.create(ReportApi::class.java)

    @Singleton
    @Provides
    fun provideStationEventApi(retrofit: Retrofit): StationEventApi =
        retrofit.create(StationEventApi::class.java)

    @Singleton
    @Provides
    fun provideStationApi(retrofit: Retrofit): StationApi =
        retrofit.create(StationApi::class.java)

    @Singleton
    @Provides
    fun provideStatisticsApi(retrofit: Retrofit): StatisticsApi =
        retrofit.create(StatisticsApi::class.java)

    @Singleton
    @Provides
    fun provideSubscriptionApi(retrofit: Retrofit): SubscriptionApi =
        retrofit.create(SubscriptionApi::class.java)

    @Singleton
    @Provides
    fun provideTripApi(retrofit: Retrofit): TripApi =
        retrofit.create(TripApi::class.java)

}
