/*
 * Tells Dagger which concrete class to hand out for each data-layer interface the app injects.
 * Each @Binds method maps its parameter type to its return type and has no body, so Dagger
 * constructs the implementation itself and passes that object wherever the interface is requested.
 * The module is abstract and never instantiated.
 */
package app.di

import app.api.BikeApi
import app.api.CampaignApi
import app.api.ContractApi
import app.api.FaqApi
import app.api.OfferApi
import app.api.OpenDataApi
import app.api.ProcessService
import app.api.RentalApi
import app.api.ReportService
import app.api.SettingsApi
import app.api.StationApi
import app.api.StationService
import app.api.StatisticsService
import app.api.SubscriptionPaymentService
import app.api.SubscriptionService
import app.api.TokenApi
import app.api.TripService
import app.api.UserApi
import app.api.UserService
import app.repository.CheckoutRepositoryImpl
import app.repository.ComplaintMailRepository
import app.repository.ContentRepository
import app.repository.DefectTypeRepository
import app.repository.DocumentRepository
import app.repository.InvoicesRepository
import app.repository.OpenDataRepositoryImpl
import app.repository.ParksRepositoryImpl
import app.repository.ShopsRepositoryImpl
import app.repository.SponsoringRepositoryImpl
import app.repository.StationBookmarksRepositoryImpl
import app.repository2.AuthRepository
import app.repository2.BikesRepository
import app.repository2.BookingsRepository
import app.repository2.CampaignRepository
import app.repository2.CargosRepository
import app.repository2.ContractRepository
import app.repository2.FaqRepository
import app.repository2.IdentityRepository
import app.repository2.OffersRepositoryImpl
import app.repository2.ProcessRepositoryImpl
import app.repository2.StationEventsRepositoryImpl
import app.repository2.StationsRepositoryImpl
import app.repository2.StatisticsRepositoryImpl
import app.repository2.SubscriptionRepositoryImpl
import app.repository2.SubscriptionViaRepository
import app.repository2.SubscriptionsRepositoryImpl
import app.repository2.SynetorRepository
import app.repository2.TripsRepository
import dagger.Binds
import dagger.Module
import gateway.AttachmentGateway
import gateway.CheckoutGateway
import gateway.ContentGateway
import gateway.CreditGateway
import gateway.DefectTypeGateway
import gateway.InvoiceGateway
import gateway.MailGateway
import gateway.ParkGateway
import gateway.ShopGateway
import gateway.SponsoringGateway

/**
 * The data layer's interfaces bound to their only implementation (each has an @Inject constructor).
 */
@Module
internal abstract class DataBindings {

    @Binds
    abstract fun bindBikeApi(impl: BikesRepository): BikeApi

    @Binds
    abstract fun bindCampaignApi(impl: CampaignRepository): CampaignApi

    @Binds
    abstract fun bindContractApi(impl: ContractRepository): ContractApi

    @Binds
    abstract fun bindFaqApi(impl: FaqRepository): FaqApi

    @Binds
    abstract fun bindOfferApi(impl: OffersRepositoryImpl): OfferApi

    @Binds
    abstract fun bindOpenDataApi(impl: OpenDataRepositoryImpl): OpenDataApi

    @Binds
    abstract fun bindProcessService(impl: ProcessRepositoryImpl): ProcessService

    @Binds
    abstract fun bindRentalApi(impl: BookingsRepository): RentalApi

    @Binds
    abstract fun bindReportService(impl: SubscriptionRepositoryImpl): ReportService

    @Binds
    abstract fun bindSettingsApi(impl: SynetorRepository): SettingsApi

    /**
     * Every StationApi injection point receives a CargosRepository, so that class's behaviour is
     * what StationApi callers see.
     */
    @Binds
    abstract fun bindStationApi(impl: CargosRepository): StationApi

    @Binds
    abstract fun bindStationService(impl: StationsRepositoryImpl): StationService

    @Binds
    abstract fun bindStatisticsService(impl: StatisticsRepositoryImpl): StatisticsService

    @Binds
    abstract fun bindSubscriptionPaymentService(impl: SubscriptionViaRepository): SubscriptionPaymentService

    @Binds
    abstract fun bindSubscriptionService(impl: SubscriptionsRepositoryImpl): SubscriptionService

    /**
     * The token interface is served by AuthRepository, and the user interfaces below by
     * IdentityRepository and StationEventsRepositoryImpl.
     */
    @Binds
    abstract fun bindTokenApi(impl: AuthRepository): TokenApi

    @Binds
    abstract fun bindTripService(impl: TripsRepository): TripService

    @Binds
    abstract fun bindUserApi(impl: IdentityRepository): UserApi

    @Binds
    abstract fun bindUserService(impl: StationEventsRepositoryImpl): UserService

    /**
     * From here on, the interfaces come from the gateway package rather than app.api.
     */
    @Binds
    abstract fun bindAttachmentGateway(impl: DocumentRepository): AttachmentGateway

    @Binds
    abstract fun bindCheckoutGateway(impl: CheckoutRepositoryImpl): CheckoutGateway

    @Binds
    abstract fun bindContentGateway(impl: ContentRepository): ContentGateway

    @Binds
    abstract fun bindCreditGateway(impl: StationBookmarksRepositoryImpl): CreditGateway

    @Binds
    abstract fun bindDefectTypeGateway(impl: DefectTypeRepository): DefectTypeGateway

    @Binds
    abstract fun bindInvoiceGateway(impl: InvoicesRepository): InvoiceGateway

    @Binds
    abstract fun bindMailGateway(impl: ComplaintMailRepository): MailGateway

    @Binds
    abstract fun bindParkGateway(impl: ParksRepositoryImpl): ParkGateway

    @Binds
    abstract fun bindShopGateway(impl: ShopsRepositoryImpl): ShopGateway

    /**
     * No scope is put on any binding, so how long each instance lives follows the scope of its
     * implementation class.
     */
    @Binds
    abstract fun bindSponsoringGateway(impl: SponsoringRepositoryImpl): SponsoringGateway
}
