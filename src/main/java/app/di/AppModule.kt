/*
 * Supplies the app-wide singletons that the account and networking layers are built from: the
 * application context, settings, account session, interceptors, HTTP cache, JSON converter and
 * call adapter factories, and schedulers. Dagger resolves each provider from its parameters. The
 * Context from provideAppContext feeds the settings, account, cache and screen providers. The one
 * AppSettings instance is shared by the auth, token and user-agent interceptors. Some objects are
 * exposed under two types: the AccountSessionManager also serves as Installation, and the
 * ObjectMapper is taken from the converter factory rather than built separately.
 */
package app.di

import android.content.Context
import app.api.SettingsApi
import app.api.TokenApi
import app.api.UserApi
import app.config.AppSettings
import app.mapper.IdentityMapper
import app.network.JsonConverterFactory
import app.retrofit.ErrorMappingCallAdapterFactory
import com.fasterxml.jackson.databind.ObjectMapper
import com.telmerio.cyclocity.vls.core.CoreBehavior
import com.telmerio.cyclocity.vls.core.authenticator.AccountAuthenticator
import com.telmerio.cyclocity.vls.core.authenticator.AccountSessionManager
import com.telmerio.cyclocity.vls.core.authenticator.AccountSessionManagerImpl
import common.DefaultSchedulerProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import browser.Dsp2 as BrowserProfile
import app.interceptor.ConnectivityInterceptor
import app.interceptor.TokenInterceptor
import app.interceptor.UserAgentInterceptor
import interceptors.AuthInterceptor
import java.io.File
import java.util.Calendar
import javax.inject.Singleton
import mock.MockInterceptor
import mock.MockMode
import okhttp3.Cache
import retrofit2.CallAdapter
import retrofit2.Converter
import session.Installation
import session.SchedulerProvider

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideAuthenticator(
            context: Context,
            accountManager: AccountSessionManager,
            identitiesRepository: UserApi
    ): AccountAuthenticator {
        return AccountAuthenticator(context, accountManager, identitiesRepository)
    }

    @Provides
    @Singleton
    fun provideAccountManagerBinding(
            androidAccountManager: AccountSessionManager
    ): Installation {
        // Returns the AccountSessionManager singleton itself, so code that injects Installation
        // and code that injects AccountSessionManager share one object and its state.
        return androidAccountManager
    }

    @Provides
    @Singleton
    fun provideAndroidAccountManager(context: Context): AccountSessionManager {
        return AccountSessionManagerImpl(context)
    }

    @Provides
    @Singleton
    fun provideCoreBehavior(context: Context): AppSettings {
        // CoreBehavior is handed out as AppSettings, and @Singleton makes every interceptor and
        // network module that asks for AppSettings use this one instance.
        return CoreBehavior(context)
    }

    @Provides
    @Singleton
    fun provideAuthInterceptor(
            behavior: AppSettings,
            authRepository: SettingsApi
    ): AuthInterceptor {
        return AuthInterceptor(behavior, authRepository)
    }

    @Provides
    @Singleton
    fun provideAppContext(@ApplicationContext appContext: Context): Context {
        // Rebinds the Hilt application context as plain Context, so the Context each provider here
        // receives is the application one, which these singletons can hold without tying them to
        // an Activity.
        return appContext
    }

    @Provides
    @Singleton
    fun provideScreenInfo(context: Context): BrowserProfile {
        val bounds = com.telmerio.cyclocity.vls.core.utils.AndroidUtils.getScreenBounds(context)
        val screenWidth = bounds.width()
        val screenHeight = bounds.height()
        // rawOffset is in milliseconds and ignores daylight saving. Dividing by 1000 and then 60
        // gives minutes, and the sign is flipped: UTC+2 (7,200,000 ms) gives -120, and UTC-5 gives
        // 300.
        val timezone = -Calendar.getInstance().timeZone.rawOffset / 1000 / 60

        return BrowserProfile(32, true, screenHeight, screenWidth, timezone)
    }

    @Provides
    @Singleton
    fun provideHttpCache(context: Context): Cache {
        // 10 × 1024 × 1024 = 10,485,760 bytes, the most the http-cache folder inside the app cache
        // directory may hold before OkHttp evicts older entries.
        val cacheSize = 10L * 1024 * 1024
        return Cache(File(context.cacheDir, "http-cache"), cacheSize)
    }

    @Provides
    @Singleton
    fun provideIdentityMapper(): IdentityMapper = IdentityMapper

    @Provides
    @Singleton
    fun provideObjectMapper(factory: Converter.Factory): ObjectMapper {
        // Reuses the mapper inside the converter factory, so JSON handled outside Retrofit follows
        // the same configuration. The cast only succeeds while provideRxConverterFactory returns a
        // JsonConverterFactory.
        return (factory as JsonConverterFactory).mapper
    }

    @Provides
    @Singleton
    fun provideMockInterceptor(context: Context, mockMode: MockMode): MockInterceptor {
        return MockInterceptor(context, mockMode)
    }

    @Provides
    @Singleton
    fun provideMockMode(): MockMode {
        // One MockMode instance is shared by MockInterceptor and anything else that injects
        // MockMode.
        return MockMode()
    }

    @Provides
    @Singleton
    fun provideNetworkConnectivityInterceptor(): ConnectivityInterceptor {
        return ConnectivityInterceptor()
    }

    @Provides
    @Singleton
    fun provideRxCallAdapterFactory(): CallAdapter.Factory {
        // The call adapter and converter factories are bound by their Retrofit base types, so the
        // Retrofit providers in the network modules receive them without naming the concrete
        // classes.
        return ErrorMappingCallAdapterFactory()
    }

    @Provides
    @Singleton
    fun provideRxConverterFactory(): Converter.Factory {
        return JsonConverterFactory.create()
    }

    @Provides
    @Singleton
    fun provideSchedulerProvider(): SchedulerProvider {
        return DefaultSchedulerProvider()
    }

    @Provides
    @Singleton
    fun provideTokenInterceptor(
            behavior: AppSettings,
            authRepository: TokenApi
    ): TokenInterceptor {
        return TokenInterceptor(behavior, authRepository)
    }

    @Provides
    @Singleton
    fun provideUserAgentInterceptor(
            context: Context,
            behavior: AppSettings
    ): UserAgentInterceptor {
        return UserAgentInterceptor(context, behavior)
    }
}
