/*
 * Dagger builds each @Singleton provider here once per component and hands that instance to every
 * consumer, while the unscoped mapper providers return the Kotlin object itself, so they too yield
 * one instance. The repositories take AppSettings and the SchedulerProvider besides their remote
 * API and DAO. All Retrofit services but AuthApi come from the injected Retrofit; AuthApi gets a
 * Retrofit and OkHttp client of its own.
 */
package module

import android.app.Application
import android.content.Context
import android.location.Geocoder
import app.api.CreditApi
import app.api.PlacesApi
import app.api.RewardApi
import app.api.ShopApi
import app.api.SponsoringApi
import app.config.AppSettings
import app.data.dao.AccountAlertDao
import app.data.dao.ItemDao
import app.data.dao.RewardDao
import app.interceptor.BehaviorInterceptor
import app.mapper3.CheckoutMapper
import app.mapper3.ContentMapper
import app.mapper3.DefectTypeMapper
import app.repository.AccountRepository
import app.repository.DevicesRepositoryImpl
import app.repository.GooglePlacesRepository
import app.repository.NewsRepositoryImpl
import app.repository.RewardsRepositoryImpl
import app.subscription.RewardRegistry
import com.google.android.libraries.places.api.Places
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Module
import dagger.Provides
import gateway.NewsGateway
import gateway.RewardGateway
import javax.inject.Singleton
import mock.MockInterceptor
import okhttp3.OkHttpClient
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.MatomoApplication
import remote.AuthApi
import remote.ComplaintApi
import remote.DevicesApi
import remote.InvoicesApi
import remote.NewsApi
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import service.ContentApi
import service.DefectTypeApi
import service.DocumentsApi
import services.CheckoutApi
import services.ParksApi
import session.SchedulerProvider
import retrofit.api.AccountApi as AccountRemote

/**
 * The application-wide repositories that need more than an @Inject constructor, the mappers the
 * repositories take, and the Retrofit services of the main backend (the Retrofit of
 * app.di.NetworkModule).
 */
@Module
class ApplicationModule {

    /**
     * Binds the app.api AccountApi to AccountRepository, which reads through the retrofit
     * AccountApi imported as AccountRemote because the two share a simple name.
     */
    @Provides
    @Singleton
    fun provideAccountApi(
        behavior: AppSettings,
        accountRemote: AccountRemote,
        alertDao: AccountAlertDao,
        schedulers: SchedulerProvider
    ): app.api.AccountApi = AccountRepository(behavior, accountRemote, alertDao, schedulers)

    /**
     * Places.createClient throws unless the Places SDK was initialized first; the client and the
     * Geocoder made here are kept for as long as the component lives.
     */
    @Provides
    @Singleton
    fun providePlacesApi(context: Context, schedulers: SchedulerProvider): PlacesApi =
        GooglePlacesRepository(Places.createClient(context), Geocoder(context), schedulers)

    /**
     * The RewardRegistry is served by the devices repository with the default FirebaseMessaging
     * instance, so the default Firebase app must exist when Dagger first asks for it.
     */
    @Provides
    @Singleton
    fun provideRewardRegistry(behavior: AppSettings, deviceRemote: DevicesApi, schedulers: SchedulerProvider): RewardRegistry =
        DevicesRepositoryImpl(behavior, deviceRemote, FirebaseMessaging.getInstance(), schedulers)

    /**
     * The news and rewards repositories pair their remote API with a Room DAO from DatabaseModule.
     */
    @Provides
    @Singleton
    fun provideNewsGateway(behavior: AppSettings, newsRemote: NewsApi, itemDao: ItemDao, schedulers: SchedulerProvider): NewsGateway =
        NewsRepositoryImpl(behavior, newsRemote, itemDao, schedulers)

    @Provides
    @Singleton
    fun provideRewardGateway(behavior: AppSettings, rewardRemote: RewardApi, rewardDao: RewardDao, schedulers: SchedulerProvider): RewardGateway =
        RewardsRepositoryImpl(behavior, rewardRemote, rewardDao, schedulers)

    /**
     * The Matomo tracker the application (a MatomoApplication) makes on first use.
     */
    @Provides
    @Singleton
    fun provideMatomoTracker(application: Application): Tracker = (application as MatomoApplication).tracker

    /**
     * No scope is needed: every call returns the same object.
     */
    @Provides
    fun provideCheckoutMapper(): CheckoutMapper = CheckoutMapper

    @Provides
    fun provideContentMapper(): ContentMapper = ContentMapper

    @Provides
    fun provideDefectTypeMapper(): DefectTypeMapper = DefectTypeMapper

    /**
     * The token refresh calls go through a client of their own: the main client's TokenInterceptor
     * calls this API, so it can't sit in front of it.
     */
    @Provides
    @Singleton
    fun provideAuthApi(
        behavior: AppSettings,
        mockInterceptor: MockInterceptor,
        rxCallAdapterFactory: CallAdapter.Factory,
        rxConverterFactory: Converter.Factory
    ): AuthApi {
        // OkHttp runs application interceptors in the order they are added, so the mock
        // interceptor sees each token request before the behavior one.
        val client = OkHttpClient.Builder()
            .addInterceptor(mockInterceptor)
            .addInterceptor(BehaviorInterceptor(behavior))
            .build()
        // Uses the base URL from AppSettings with the injected call adapter and converter
        // factories; Retrofit's baseUrl throws IllegalArgumentException when the URL's path does
        // not end in a slash.
        return Retrofit.Builder()
            .baseUrl(behavior.apiUrl)
            .client(client)
            .addCallAdapterFactory(rxCallAdapterFactory)
            .addConverterFactory(rxConverterFactory)
            .build()
            .create(AuthApi::class.java)
    }

    @Provides
    @Singleton
    fun provideComplaintApi(retrofit: Retrofit): ComplaintApi = retrofit.create(ComplaintApi::class.java)

    @Provides
    @Singleton
    fun provideContentApi(retrofit: Retrofit): ContentApi = retrofit.create(ContentApi::class.java)

    @Provides
    @Singleton
    fun provideDefectTypeApi(retrofit: Retrofit): DefectTypeApi = retrofit.create(DefectTypeApi::class.java)

    @Provides
    @Singleton
    fun provideDevicesApi(retrofit: Retrofit): DevicesApi = retrofit.create(DevicesApi::class.java)

    @Provides
    @Singleton
    fun provideDocumentsApi(retrofit: Retrofit): DocumentsApi = retrofit.create(DocumentsApi::class.java)

    @Provides
    @Singleton
    fun provideInvoicesApi(retrofit: Retrofit): InvoicesApi = retrofit.create(InvoicesApi::class.java)

    @Provides
    @Singleton
    fun provideNewsApi(retrofit: Retrofit): NewsApi = retrofit.create(NewsApi::class.java)

    @Provides
    @Singleton
    fun provideCheckoutApi(retrofit: Retrofit): CheckoutApi = retrofit.create(CheckoutApi::class.java)

    @Provides
    @Singleton
    fun provideParksApi(retrofit: Retrofit): ParksApi = retrofit.create(ParksApi::class.java)

    @Provides
    @Singleton
    fun provideRewardApi(retrofit: Retrofit): RewardApi = retrofit.create(RewardApi::class.java)

    @Provides
    @Singleton
    fun provideShopApi(retrofit: Retrofit): ShopApi = retrofit.create(ShopApi::class.java)

    @Provides
    @Singleton
    fun provideSponsoringApi(retrofit: Retrofit): SponsoringApi = retrofit.create(SponsoringApi::class.java)

    @Provides
    @Singleton
    fun provideCreditApi(retrofit: Retrofit): CreditApi = retrofit.create(CreditApi::class.java)
}
