/*
 * Serves offers, renewal ids, options, supplements, items, badges, bike models, groupings,
 * packages and terms documents to the domain layer as RxJava Observables. Each method follows one
 * path: it reads the contract code from the injected settings, builds a string cache key, calls
 * the matching api request with that code as the first argument, maps the response to domain types
 * through OfferMapper, subscribes on the IO scheduler and returns the chain through CacheHelper.
 * The class keeps no mutable state of its own, and all methods share the three injected
 * collaborators, so calls need no particular order. Keys, like the validity date in
 * getAllOffersGroup, are computed when a method is called.
 */
package app.repository2

import retrofit.api.OfferApi
import app.bike2.BikeModel as BikeModel2
import app.config.AppSettings
import app.mapper.OfferMapper
import app.offer.model.Item as Item2
import app.offer.model.OfferSupplements as OfferSupplements2
import app.offer.model.PackageOptions as PackageOptions2
import cache.CacheHelper
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Option as RemoteOption
import com.telmerio.cyclocity.vls.core.domain.model.Platform
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.core.domain.model.offers.RenewalType
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import app.report.ReportDocument
import io.reactivex.rxjava3.core.Observable
import app.belvaren.toObservable
import session.SchedulerProvider
import java.util.Calendar
import java.util.UUID
import javax.inject.Inject

/**
 * Every method reads behavior.contractCode when it is called, so a changed contract code applies to the next
 * call. Each result goes through CacheHelper.cache with a per-method key and the caller's useCache
 * flag; the packages, priced by a POST from the chosen options, through CacheHelper.withCache, which
 * keeps no result.
 */
class OffersRepositoryImpl @Inject constructor(
        private val behavior: AppSettings,
        private val api: OfferApi,
        private val schedulers: SchedulerProvider
) : app.api.OfferApi {

    private val mapper = OfferMapper

    /**
     * Returns only the ids of renewal offers for one account subscription. The platform is fixed
     * to MOBILE, and OfferMapper.toRenewalOfferIds narrows the response to renewalType. Because of
     * that, renewalType ends the key and each type is cached under its own entry.
     */
    override fun getAllIds(accountId: UUID, subscriptionId: UUID, renewalType: RenewalType, useCache: Boolean): Observable<List<Long>> {
        val url = behavior.contractCode
        val cachKey = "OffersRepository/getAllIds/$accountId/$subscriptionId/$renewalType"
        val platform = Platform.MOBILE

        val observable = api.getRenewalOffers(url, accountId, subscriptionId, mapper.toRemotePlatform(platform)).toObservable()
                .map { OfferMapper.toRenewalOfferIds(it, renewalType) }
                .subscribeOn(schedulers.ioScheduler())

        return CacheHelper.cache(observable, cachKey, useCache)
    }

    /**
     * Passes the api's id list through unmapped; the only step added to the request is the IO
     * scheduler.
     */
    override fun getAccountOfferIds(accountId: UUID, useCache: Boolean): Observable<List<Long>> {
        val url = behavior.contractCode
        val cachKey = "OffersRepository/getAll/$accountId"

        val observable = api.getAccountOfferIds(url, accountId).toObservable()
                .subscribeOn(schedulers.ioScheduler())

        return CacheHelper.cache(observable, cachKey, useCache)
    }

    override fun getAccountOfferDetail(itemId: UUID, useCache: Boolean): Observable<ReportDocument> {
        val url = behavior.contractCode
        val cachKey = "OffersRepository/getItemLogo/$itemId"
        val observable = api.getItemLogo(url, itemId).toObservable()
                .map { with(mapper) { it.toDomainDocument() } }
                .subscribeOn(schedulers.ioScheduler())

        return CacheHelper.cache(observable, cachKey, useCache)
    }

    override fun getSupplements(id: Long, useCache: Boolean): Observable<List<Supplement>> {
        val url = behavior.contractCode
        val cachKey = "OffersRepository/getSupplements/$id"
        // The literal true is passed to the request as it stands. subscribeOn placed before map
        // still moves the subscription of the whole chain, so map also runs on the IO thread
        // unless the source switches threads.
        val observable = api.getSupplements(url, id, true).toObservable()
                .subscribeOn(schedulers.ioScheduler())
                .map { with(mapper) { it.toDomainSupplements() } }

        return CacheHelper.cache(observable, cachKey, useCache)
    }

    /**
     * Delivery and park options use the same getOptions request and differ only in the option type
     * sent. That type's string form ends the key, so id 42 gives
     * "OffersRepository/getDeliveryOptions/42/" followed by the type.
     */
    override fun getDeliveryOptions(id: Long, useCache: Boolean): Observable<List<Option>> {
        val url = behavior.contractCode
        val cachKey = "OffersRepository/getDeliveryOptions/$id/${RemoteOption.Type.DELIVERY}"
        val observable = api.getOptions(url, id, RemoteOption.Type.DELIVERY, true).toObservable()
                .subscribeOn(schedulers.ioScheduler())
                .map { with(mapper) { it.toDomainOptions() } }

        return CacheHelper.cache(observable, cachKey, useCache)
    }

    /**
     * Same request as getDeliveryOptions but with the SERVICE type, so the two cached lists differ
     * both in method name and in type within the key.
     */
    override fun getParkOptions(id: Long, useCache: Boolean): Observable<List<Option>> {
        val url = behavior.contractCode
        val cachKey = "OffersRepository/getParkOptions/$id/${RemoteOption.Type.SERVICE}"
        val observable = api.getOptions(url, id, RemoteOption.Type.SERVICE, true).toObservable()
                .subscribeOn(schedulers.ioScheduler())
                .map { with(mapper) { it.toDomainOptions() } }

        return CacheHelper.cache(observable, cachKey, useCache)
    }

    override fun getBadge(id: Long, useCache: Boolean): Observable<Badge> {
        val url = behavior.contractCode
        // Unlike the offer and option keys, this key includes the contract code, so a changed code
        // reads a separate entry.
        val cachKey = "OffersRepository/getBadge/$url/$id"

        val observable = api.getBadge(url, id).toObservable()
                .map { with(mapper) { it.toDomainBadge() } }
                .subscribeOn(schedulers.ioScheduler())

        return CacheHelper.cache(observable, cachKey, useCache)
    }

    override fun getOffer(id: Long, useCache: Boolean): Observable<Offer> {
        val url = behavior.contractCode
        val cachKey = "OffersRepository/get/$id"
        val observable = api.getOffer(url, id).toObservable()
                .map { mapper.toDomainOffer(it) }
                .subscribeOn(schedulers.ioScheduler())

        return CacheHelper.cache(observable, cachKey, useCache)
    }

    override fun getAllOffers(useCache: Boolean): Observable<List<Offer>> {
        val url = behavior.contractCode
        // The key holds the first preferred language, not the contract code, so each language
        // keeps its own list of all offers. first() throws if preferredLanguages is empty, and it
        // does so before the chain is built.
        val cachKey = "OffersRepository/getAll/${behavior.preferredLanguages.first()}"

        val observable = api.getOffers(url).toObservable()
                .map { mapper.toDomainOffers(it) }
                .subscribeOn(schedulers.ioScheduler())

        return CacheHelper.cache(observable, cachKey, useCache)
    }

    override fun getAllOffersGroup(id: Long, useCache: Boolean): Observable<List<Offer>> {
        val url = behavior.contractCode
        val cachKey = "OffersRepository/getAll/$url/$id"

        // today is read once, when this method runs. The same Calendar instant is passed to every
        // offer's isValidOn check in the chain below.
        val today = Calendar.getInstance()

        // The response is flattened so that each offer passes the validity filter on its own.
        // toList then gathers the offers that pass into one list once the request completes. If
        // none is valid, the result is an empty list, not an error.
        val observable = api.getGroupOffers(url, id).toObservable()
                .flatMapIterable { mapper.toDomainOffers(it) }
                .filter { it.isValidOn(today) }
                .toList()
                .toObservable()
                .subscribeOn(schedulers.ioScheduler())

        return CacheHelper.cache(observable, cachKey, useCache)
    }

    override fun getOffersByRenewal(accountId: UUID, subscriptionId: UUID, renewalType: RenewalType, useCache: Boolean): Observable<List<Offer>> {

        val url = behavior.contractCode
        val cachKey = "OffersRepository/getAll/$accountId/$subscriptionId/$renewalType"

        val platform = Platform.MOBILE

        // Each renewal offer id is resolved to its full offer before mapping
        val observable = api.getRenewalOffers(url, accountId, subscriptionId, mapper.toRemotePlatform(platform)).toObservable()
                .map { OfferMapper.toRenewalOfferIds(it, renewalType) }
                .flatMapIterable { it }
                .flatMap { api.getOffer(url, it).toObservable() }
                .toList()
                .toObservable()
                .map { with(OfferMapper) { it.toDomainActiveOffers() } }
                .subscribeOn(schedulers.ioScheduler())

        return CacheHelper.cache(observable, cachKey, useCache)
    }

    /**
     * Builds the proof document for an offer id; the key includes the contract code.
     */
    override fun getProofModel(id: Long, useCache: Boolean): Observable<ReportDocument> {
        val url = behavior.contractCode
        val cachKey = "OffersRepository/getProofModel/$url/$id"

        val observable = api.getProofContent(url, id).toObservable()
                .subscribeOn(schedulers.ioScheduler())
                .map { with(mapper) { it.toDomainDocument() } }

        return CacheHelper.cache(observable, cachKey, useCache)
    }

    override fun getOfferDetail(id: Long, useCache: Boolean): Observable<ReportDocument> {
        val url = behavior.contractCode
        val cachKey = "OffersRepository/getBadgeImage/$url/$id"

        val observable = api.getBadgeLogo(url, id).toObservable()
                .map { with(mapper) { it.toDomainDocument() } }
                .subscribeOn(schedulers.ioScheduler())

        return CacheHelper.cache(observable, cachKey, useCache)
    }

    /**
     * Groups are requested for the caller's platform after toRemotePlatform converts it. The
     * platform value ends the key, so each platform is cached apart.
     */
    override fun getGroups(platform: Platform, useCache: Boolean): Observable<List<Grouping>> {
        val url = behavior.contractCode
        val cachKey = "OffersRepository/getGroups/$url/$platform"

        val observable = api.getOfferGroups(url, mapper.toRemotePlatform(platform)).toObservable()
                .map { with(mapper) { it.toDomainGroupings() } }
                .subscribeOn(schedulers.ioScheduler())

        return CacheHelper.cache(observable, cachKey, useCache)
    }

    /**
     * The available flag is sent with the request and also ends the key, so the true and false
     * lists are cached separately.
     */
    override fun getBikeModels(available: Boolean, useCache: Boolean): Observable<List<BikeModel2>> {
        val url = behavior.contractCode
        val cachKey = "OffersRepository/getBikeModels/$url/bikemodels/$available"
        val observable = api.getBikeModels(url, available).toObservable()
                .subscribeOn(schedulers.ioScheduler())
                .map { with(mapper) { it.toDomainBikeModels() } }

        return CacheHelper.cache(observable, cachKey, useCache)
    }

    /**
     * Lists the items of one supplement of an offer, keyed by both ids.
     */
    override fun getItems(id: Long, supplementId: UUID, useCache: Boolean): Observable<List<Item2>> {
        val url = behavior.contractCode
        val cachKey = "OffersRepository/getItems/$id/$supplementId"
        val observable = api.getSupplementItems(url, id, supplementId, true).toObservable()
                .subscribeOn(schedulers.ioScheduler())
                .map { with(mapper) { it.toDomainItems() } }

        return CacheHelper.cache(observable, cachKey, useCache)
    }

    /**
     * The supplements are converted by toRemoteOfferSupplements and are not part of the key. The
     * trailing slash keeps this key apart from the one in getPackageForOfferV2: id 5 gives
     * ".../5/" here and ".../5" there.
     */
    override fun getPackageForOffer(id: Long, offerSupplements: OfferSupplements2, useCache: Boolean): Observable<PackageInfo2> {
        val url = behavior.contractCode
        val cachKey = "OffersRepository/getPackage/$url/$id/"

        val observable = api.createSupplementPackages(url, id, mapper.toRemoteOfferSupplements(offerSupplements)).toObservable()
                .map { with(mapper) { it.toDomainPackageInfo() } }
                .subscribeOn(schedulers.ioScheduler())

        return CacheHelper.withCache(observable, cachKey, useCache)
    }

    /**
     * Same as getPackageForOffer but for a pair of ids, sent to createSupplementBadgePackages. The
     * key holds both ids but not the supplements.
     */
    override fun getPackage(offerId: Long, otherId: Long, offerSupplements: OfferSupplements2, useCache: Boolean): Observable<PackageInfo2> {
        val url = behavior.contractCode
        val cachKey = "OffersRepository/getPackage/$url/$offerId/$otherId"

        val observable = api.createSupplementBadgePackages(url, offerId, otherId, mapper.toRemoteOfferSupplements(offerSupplements)).toObservable()
                .map { with(mapper) { it.toDomainPackageInfo() } }
                .subscribeOn(schedulers.ioScheduler())

        return CacheHelper.withCache(observable, cachKey, useCache)
    }

    /**
     * Variant that takes PackageOptions2, converts it with toRemotePackageOptions and sends it to
     * createPackages. The options do not enter the key.
     */
    override fun getPackageForOfferV2(id: Long, packageOptions: PackageOptions2, useCache: Boolean): Observable<PackageInfo2> {
        val url = behavior.contractCode
        val cachKey = "OffersRepository/getPackage/$url/$id"

        val observable = api.createPackages(url, id, mapper.toRemotePackageOptions(packageOptions)).toObservable()
                .map { with(mapper) { it.toDomainPackageInfo() } }
                .subscribeOn(schedulers.ioScheduler())

        return CacheHelper.withCache(observable, cachKey, useCache)
    }

    /**
     * Pair-id variant of getPackageForOfferV2, sent to createBadgePackages. As in the other
     * package methods, the options are left out of the key.
     */
    override fun getPackageV2(offerId: Long, otherId: Long, packageOptions: PackageOptions2, useCache: Boolean): Observable<PackageInfo2> {
        val url = behavior.contractCode
        val cachKey = "OffersRepository/getPackage/$url/$offerId/$otherId"

        val observable = api.createBadgePackages(url, offerId, otherId, mapper.toRemotePackageOptions(packageOptions)).toObservable()
                .map { with(mapper) { it.toDomainPackageInfo() } }
                .subscribeOn(schedulers.ioScheduler())

        return CacheHelper.withCache(observable, cachKey, useCache)
    }

    override fun getValidCGAU(type: CGAU.Type, useCache: Boolean): Observable<CGAU> {
        val url = behavior.contractCode
        // The locale is read once and used only in the key. The request itself sends just the
        // contract code and the type mapped by toRemoteCgauType.
        val locale = behavior.locale()
        val cachKey = "ContractsService/getCGAUs/$url/$locale/$type"

        val observable = api.getCgauValid(url, mapper.toRemoteCgauType(type)).toObservable()
                .map { with(mapper) { it.toDomainCGAU() } }
                .subscribeOn(schedulers.ioScheduler())

        return CacheHelper.cache(observable, cachKey, useCache)
    }

    /**
     * Fetches the terms file for one version and turns it into a ReportDocument. The key is built
     * from the version and locale only, not from the type or the contract code.
     */
    override fun getCGAUDocument(type: CGAU.Type, version: String, useCache: Boolean): Observable<ReportDocument> {
        val url = behavior.contractCode
        val cachKey = "ContractsService/getCGAUFile/$version/${behavior.locale()}"

        val observable = api.getCgauFile(url, mapper.toRemoteCgauType(type), version).toObservable()
                .map { with(mapper) { it.toDomainDocument() } }
                .subscribeOn(schedulers.ioScheduler())

        return CacheHelper.cache(observable, cachKey, useCache)
    }

}
