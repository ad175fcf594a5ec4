package app.di

import app.cache.HttpLogging
import app.cache.withCache
import app.config.AppSettings
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit.api.OpenDataApi
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

@Module
class ServiceModule {

    /**
     * Binds Retrofit under the "opendata" qualifier, apart from NetworkModule's, so a component
     * can install both modules.
     */
    @Provides
    @Singleton
    @Named("opendata")
    fun provideRetrofit(
            behavior: AppSettings,
            httpClient: OkHttpClient,
            rxCallAdapterFactory: CallAdapter.Factory,
            rxConverterFactory: Converter.Factory
    ): Retrofit {
        // Same factories as the main client; only the base URL differs, taken from openDataUrl.
        val builder = Retrofit.Builder()
                .baseUrl(behavior.openDataUrl)
                .addCallAdapterFactory(rxCallAdapterFactory)
                .addConverterFactory(rxConverterFactory)

        return builder.withCache(httpClient)
                .addCacheAnnotation(HttpLogging.RequestLogging::class.java)
                .addCacheAnnotation(HttpLogging.ResponseLogging::class.java)
                .build()
    }

    @Provides
    @Singleton
    fun provideSecondaryApiService(@Named("opendata") retrofit: Retrofit): OpenDataApi =
        retrofit.create(OpenDataApi::class.java)
}
