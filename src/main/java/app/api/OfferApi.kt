package app.api

import app.bike2.BikeModel as BikeModel2
import app.offer.model.Item as Item2
import app.offer.model.OfferSupplements as OfferSupplements2
import app.offer.model.PackageOptions as PackageOptions2
import com.telmerio.cyclocity.vls.core.domain.model.Platform
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.core.domain.model.offers.RenewalType
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import io.reactivex.rxjava3.core.Observable
import app.report.ReportDocument
import java.util.UUID

/**
 * OfferAPi
 */
interface OfferApi {
    /**
     * Get the offer ids of the account
     *
     *
     * @param accountId The account id
     * @param useCache True if cache must be used, false else.
     * @return [List] of offer ids.
     */
    fun getAccountOfferIds(accountId: UUID,
               useCache: Boolean = true): Observable<List<Long>>

    /**
     * Takes no account id and gives useCache no default, unlike getAccountOfferIds.
     */
    fun getAllOffers(
            useCache: Boolean): Observable<List<Offer>>

    /**
     * Get an offer.
     *
     *
     * @param accountId The id of the offer.
     * @param useCache True if cache must be used, false else.
     * @return [Offer] model.
     */
    fun getOffer(
            offerId: Long,
            useCache: Boolean = true): Observable<Offer>

    /**
     * Get the subscription detail.
     *
     *
     * @param accountId The id of the offer.
     * @param useCache True if cache must be used, false else.
     * @return [ReportDocument] model.
     */
    fun getOfferDetail(
            accountId: Long,
            useCache: Boolean): Observable<ReportDocument>

    /**
     * Get the available options.
     *
     *
     * @param accountId The id of the offer
     * @param useCache True if cache must be used, false else.
     * @return List of [Option].
     */
    fun getParkOptions(
            accountId: Long,
            useCache: Boolean = true): Observable<List<Option>>

    /**
     * Get the groupings for a platform.
     *
     *
     * @param platform The platform
     * @param useCache True if cache must be used, false else.
     * @return A list of [Grouping]
     */
    fun getGroups(
            platform: Platform,
            useCache: Boolean = true): Observable<List<Grouping>>

    /**
     * Get the purchase available for the user account id
     * and the given subscription
     *
     *
     * @param accountId The account id
     * @param subscriptionTypeId The id of the subscription
     * @param options The chosen supplements
     * @param useCache True if cache must be used, false else
     * @return [PackageInfo2]
     */
    fun getPackage(
            accountId: Long,
            subscriptionTypeId: Long, options: OfferSupplements2,
            useCache: Boolean = true): Observable<PackageInfo2>

    /**
     * Get an offer supplements.
     *
     *
     * @param accountId The id of the offer.
     * @param useCache True if cache must be used, false else
     * @return [List] of [Supplement]
     */
    fun getSupplements(
            accountId: Long,
            useCache: Boolean = true): Observable<List<Supplement>>

    /**
     * Get the subscription detail for the current user
     *
     *
     * @param accountId The account id
     * @param useCache True if cache must be used, false else
     * @return [ReportDocument]
     */
    fun getAccountOfferDetail(
            accountId: UUID,
            useCache: Boolean): Observable<ReportDocument>

    /**
     * Like the getPackage above, with the same ids. The options come as PackageOptions2
     * instead of OfferSupplements2.
     */
    fun getPackageV2(
            accountId: Long,
            subscriptionTypeId: Long,
            options: PackageOptions2,
            useCache: Boolean = true): Observable<PackageInfo2>

    /**
     * Mixes a Long multiplatform id with a UUID account id.
     */
    fun getItems(
            multiplatformId: Long,
            accountId: UUID,
            useCache: Boolean = true
    ) : Observable<List<Item2>>

    /**
     * Get a list of offers for the end of the current cycle
     * @param accountId account id
     * @param contractId contract id
     * @param useCache True if cache must be used, false else
     * @return [Offer]
     */
    fun getOffersByRenewal(accountId: UUID, contractId: UUID, platform: RenewalType, useCache: Boolean = true): Observable<List<Offer>>

    /**
     * Both flags default to true, so a bare call passes true for each.
     */
    fun getBikeModels(useCache: Boolean = true, withAvailibility: Boolean = true): Observable<List<BikeModel2>>

    fun getAllOffersGroup(groupId: Long, useCache: Boolean = true) : Observable<List<Offer>>

    /**
     * Returns the same Option type as getParkOptions.
     */
    fun getDeliveryOptions(accountId: Long, useCache: Boolean = true): Observable<List<Option>>

    /**
     * These two drop subscriptionTypeId.
     */
    fun getPackageForOffer(accountId: Long, options: OfferSupplements2,
                   useCache: Boolean = true): Observable<PackageInfo2>
    fun getPackageForOfferV2(accountId: Long, options: PackageOptions2,
                   useCache: Boolean = true): Observable<PackageInfo2>
    /**
     * offerId is a CGAU.Type here, not a numeric offer id.
     */
    fun getValidCGAU(offerId: CGAU.Type, useCache: Boolean = true): Observable<CGAU>
    /**
     * Needs the same CGAU.Type as getValidCGAU, plus a string cguId.
     */
    fun getCGAUDocument(offerId: CGAU.Type, cguId: String, useCache: Boolean = true): Observable<ReportDocument>

    fun getBadge(badgeId: Long, useCache: Boolean = true): Observable<Badge>
    /**
     * Returns a ReportDocument, like getOfferDetail and getCGAUDocument.
     */
    fun getProofModel(multiplatformId: Long, useCache: Boolean = true): Observable<ReportDocument>
    /**
     * Same parameters as getOffersByRenewal, but yields only their Long ids.
     */
    fun getAllIds(accountId: UUID, contractId: UUID, renewalType: RenewalType, useCache: Boolean = true): Observable<List<Long>>
}
