package app.di

import app.cache.HttpLogging
import app.cache.withCache
import app.config.AppSettings
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit.api.OpenDataApi
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

@Module
class ServiceModule {

    /**
     * Binds Retrofit without a qualifier, as NetworkModule does, so Dagger rejects a component
     * that installs both modules.
     */
    @Provides
    @Singleton
    fun provideRetrofit(
            behavior: AppSettings,
            httpClient: OkHttpClient,
            rxCallAdapterFactory: CallAdapter.Factory,
            rxConverterFactory: Converter.Factory
    ): Retrofit {
        // Same factories as the main client; only the base URL differs, taken from storeUrl.
        val builder = Retrofit.Builder()
                .baseUrl(behavior.storeUrl)
                .addCallAdapterFactory(rxCallAdapterFactory)
                .addConverterFactory(rxConverterFactory)

        return withCache(builder, httpClient)
                .register(HttpLogging.RequestLogging::class.java)
                .register(HttpLogging.ResponseLogging::class.java)
                .build()
    }

    @Provides
    @Singleton
    fun provideSecondaryApiService(retrofit: Retrofit): OpenDataApi =
        retrofit.create(OpenDataApi::class.java)
}
