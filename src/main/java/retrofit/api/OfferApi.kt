/*
 * Declares the offer-side HTTP endpoints that Retrofit implements: offers and offer groups, bike
 * models, options, supplements and their items, badges, CGAU documents, proof content and package
 * creation. Every path starts with a slash, so it resolves from the host root, and every method
 * takes the contract name as the first path segment. Each method returns an RxJava Observable that
 * sends nothing until subscribed and then emits the decoded body once. Some GETs put a versioned
 * vendor media type in Accept to choose the response shape. The four POSTs send a PackageOptions
 * or OfferSupplements body and receive a PackageInfo.
 */
package retrofit.api

import app.cache.HttpLogging
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.Platform
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Document
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Badge
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.BikeModel
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Grouping
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Item
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Offer
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.OfferSupplements
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Option
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.PackageInfo
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.PackageOptions
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.RenewalOffers
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.cgau.CGAU
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.Supplement
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

interface OfferApi {

    /**
     * Retrieves the list of the available offers for the given contract.
     */
    @Headers("Accept: application/vnd.offer.v2+json")
    @GET("/contracts/{contract}/offers")
    fun getOffers(@Path("contract") contractName: String): Observable<List<Offer>>

    /**
     * Retrieves the details of an offer, using its ID.
     */
    @Headers("Accept: application/vnd.offer.v2+json")
    @GET("/contracts/{contract}/offers/{offerId}")
    fun getOffer(@Path("contract") contractName: String,
                 @Path("offerId") offerId: Long): Observable<Offer>

    /**
     * Gets the identifiers of the offers of the account.
     */
    @Headers("Accept: application/vnd.account.v4+json")
    @GET("/contracts/{contract}/accounts/{accountId}/offers")
    fun getAccountOfferIds(@Path("contract") contractName: String,
                           @Path("accountId") uid: UUID  ): Observable<List<Long>>

    /**
     * The CGAU.Type value is turned into path text by Retrofit's string conversion, which is
     * toString unless a converter supplies another form. In this interface, only this method
     * carries the HttpLogging.ApiErrorInterceptor marker.
     */
    @Headers("Accept: application/vnd.cgau.v2+json")
    @HttpLogging.ApiErrorInterceptor
    @GET("/contracts/{contract}/cgau/{type}/versions/{version}/file")
    fun getCgauFile(
        @Path("contract") contract: String,
        @Path("type") type: CGAU.Type,
        @Path("version") version: String
    ): Observable<Document>

    /**
     * Posts the PackageOptions for one offer and returns the PackageInfo the server builds from
     * them.
     */
    @POST("/contracts/{contract}/offers/{offerId}/packages")
    fun createPackages(
        @Path("contract") contract: String,
        @Path("offerId") offerId: Long,
        @Body packageOptions: PackageOptions
    ): Observable<PackageInfo>

    /**
     * isValid is non-null, so it is always sent, as either isValid=true or isValid=false.
     */
    @GET("/contracts/{contract}/bikemodels")
    fun getBikeModels(
        @Path("contract") contract: String,
        @Query("isValid") isValid: Boolean
    ): Observable<List<BikeModel>>

    /**
     * A badge logo comes back as the same Document type that CGAU files and proof content use.
     */
    @GET("/contracts/{contract}/badges/{badgeId}/logo")
    fun getBadgeLogo(
        @Path("contract") contract: String,
        @Path("badgeId") badgeId: Long
    ): Observable<Document>

    /**
     * The offer is a Long and the supplement is a UUID, so offer 12 gives
     * /contracts/{contract}/offers/12/supplements/{uuid}/items?isValid=true.
     */
    @GET("/contracts/{contract}/offers/{offerId}/supplements/{supplementId}/items")
    fun getSupplementItems(
        @Path("contract") contract: String,
        @Path("offerId") offerId: Long,
        @Path("supplementId") supplementId: UUID,
        @Query("isValid") isValid: Boolean
    ): Observable<List<Item>>

    /**
     * Uses the same CGAU v2 media type as getCgauFile, but asks for the valid CGAU of a type
     * instead of a file for a given version.
     */
    @Headers("Accept: application/vnd.cgau.v2+json")
    @GET("/contracts/{contract}/cgau/{type}/valid")
    fun getCgauValid(
        @Path("contract") contract: String,
        @Path("type") type: CGAU.Type
    ): Observable<CGAU>

    @GET("/contracts/{contract}/offers/{offerId}/supplements")
    fun getSupplements(
        @Path("contract") contract: String,
        @Path("offerId") offerId: Long,
        @Query("isValid") isValid: Boolean
    ): Observable<List<Supplement>>

    /**
     * The Platform value becomes the platform query parameter through Retrofit's string
     * conversion.
     */
    @GET("/contracts/{contract}/offerGroups")
    fun getOfferGroups(
        @Path("contract") contract: String,
        @Query("platform") platform: Platform
    ): Observable<List<Grouping>>

    @GET("/contracts/{contract}/items/{itemId}/logo")
    fun getItemLogo(
        @Path("contract") contract: String,
        @Path("itemId") itemId: UUID
    ): Observable<Document>

    /**
     * Offers of one group, identified by a Long, with the same offer v2 Accept header as
     * getOffers.
     */
    @Headers("Accept: application/vnd.offer.v2+json")
    @GET("/contracts/{contract}/offerGroups/{group}/offers")
    fun getGroupOffers(
        @Path("contract") contract: String,
        @Path("group") group: Long
    ): Observable<List<Offer>>

    /**
     * Returns a single RenewalOffers object rather than a list, scoped to one subscription of one
     * account and filtered by platform.
     */
    @Headers("Accept: application/vnd.renewalOffer.v2+json")
    @GET("/contracts/{contract}/accounts/{accountId}/subscriptions/{subscriptionId}/renewaloffers")
    fun getRenewalOffers(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Path("subscriptionId") subscriptionId: UUID,
        @Query("platform") platform: Platform
    ): Observable<RenewalOffers>

    /**
     * None of the three filters is optional, so offer 5 gives
     * ?offerId=5&optionType=...&isValid=... in that order.
     */
    @GET("/contracts/{contract}/options")
    fun getOptions(
        @Path("contract") contract: String,
        @Query("offerId") offerId: Long,
        @Query("optionType") optionType: Option.Type,
        @Query("isValid") isValid: Boolean
    ): Observable<List<Option>>

    @GET("/contracts/{contract}/proofs/{proofId}/content")
    fun getProofContent(
        @Path("contract") contract: String,
        @Path("proofId") proofId: Long
    ): Observable<Document>

    /**
     * Same as createPackages, but the badge ID is placed in the path between the offer and
     * packages segments.
     */
    @POST("/contracts/{contract}/offers/{offerId}/badges/{badgeId}/packages")
    fun createBadgePackages(
        @Path("contract") contract: String,
        @Path("offerId") offerId: Long,
        @Path("badgeId") badgeId: Long,
        @Body packageOptions: PackageOptions
    ): Observable<PackageInfo>

    /**
     * getBadgeLogo reads this same badge path with /logo appended.
     */
    @GET("/contracts/{contract}/badges/{badgeId}")
    fun getBadge(
        @Path("contract") contract: String,
        @Path("badgeId") badgeId: Long
    ): Observable<Badge>

    /**
     * Posts OfferSupplements instead of PackageOptions, under the offer's supplements/packages
     * path.
     */
    @POST("/contracts/{contract}/offers/{offerId}/supplements/packages")
    fun createSupplementPackages(
        @Path("contract") contract: String,
        @Path("offerId") offerId: Long,
        @Body offerSupplements: OfferSupplements
    ): Observable<PackageInfo>

    /**
     * Badge variant of createSupplementPackages; the badge ID follows supplements/badges in the
     * path.
     */
    @POST("/contracts/{contract}/offers/{offerId}/supplements/badges/{badgeId}/packages")
    fun createSupplementBadgePackages(
        @Path("contract") contract: String,
        @Path("offerId") offerId: Long,
        @Path("badgeId") badgeId: Long,
        @Body offerSupplements: OfferSupplements
    ): Observable<PackageInfo>
}
