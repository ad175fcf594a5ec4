/*
 * Dagger module for a separate, `@Named("identity")` HTTP stack: an OkHttpClient with shorter read
 * and write timeouts and BASIC logging, a Retrofit built on that client, and the IdentityApi
 * created from it. Settings and interceptors flow into the client, the client flows into Retrofit,
 * and Retrofit flows into the API. The qualifier keeps this client and Retrofit apart from the
 * unqualified ones in NetworkModule.
 */
package app.di

import retrofit.api.IdentityApi
import app.cache.HttpLogging
import app.cache.withCache
import app.config.AppSettings
import app.interceptor.AccountInterceptor
import app.interceptor.BehaviorErrorInterceptor
import app.interceptor.BehaviorInterceptor
import app.interceptor.ConnectivityInterceptor
import app.interceptor.InterceptorChain
import app.interceptor.TokenInterceptor
import app.interceptor.UserAgentInterceptor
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
import javax.inject.Named
import javax.inject.Singleton

@Module
class LiteNetworkModule {

    @Singleton
    @Provides
    @Named("identity")
    fun provideHttpClient(
        behavior: AppSettings,
        tokenInterceptor: TokenInterceptor,
        mockInterceptor: MockInterceptor,
        accountManager: Installation,
        userAgentInterceptor: UserAgentInterceptor,
        networkConnectivityInterceptor: ConnectivityInterceptor,
        httpCache: Cache
    ): OkHttpClient {
        // Application interceptors run in the order added, so mock handling comes first and
        // logging last. The two network interceptors only see requests that actually go to the
        // network.
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(35, TimeUnit.SECONDS)
            .writeTimeout(35, TimeUnit.SECONDS)
            .addInterceptor(mockInterceptor)
            .addInterceptor(BehaviorInterceptor(behavior))
            .addInterceptor(tokenInterceptor)
            .addInterceptor(AccountInterceptor(accountManager))
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(HttpLogging.LoggingInterceptor(HttpLoggingInterceptor.Level.BASIC))
            .addNetworkInterceptor(BehaviorErrorInterceptor(behavior))
            .addNetworkInterceptor(StethoInterceptor())

        return InterceptorChain
            .attach(builder, networkConnectivityInterceptor)
            .cache(httpCache)
            .build()
    }

    @Singleton
    @Provides
    @Named("identity")
    fun provideRetrofit(
        behavior: AppSettings,
        @Named("identity") httpClient: OkHttpClient,
        rxCallAdapterFactory: CallAdapter.Factory,
        rxConverterFactory: Converter.Factory
    ): Retrofit {
        // `apiUrl` is read once here. Because this Retrofit is a singleton, a later change to that
        // setting does not reach it.
        val builder = Retrofit.Builder()
            .baseUrl(behavior.apiUrl).addCallAdapterFactory(rxCallAdapterFactory)
            .addConverterFactory(rxConverterFactory)
        // These are the same two HttpLogging classes the unqualified Retrofit registers, so both
        // stacks share that handling.
        return builder
            .withCache(httpClient)
            .addCacheAnnotation(HttpLogging.ApiHeaderInterceptor::class.java)
            .addCacheAnnotation(HttpLogging.ApiErrorInterceptor::class.java)
            .build()
    }

    /**
     * This provider takes the identity-qualified Retrofit, so IdentityApi calls use this module's
     * timeouts and interceptors rather than the default client's.
     */
    @Singleton
    @Provides
    fun provideIdentityApi(@Named("identity") retrofit: Retrofit): IdentityApi =
        retrofit.create(IdentityApi::class.java)

}
