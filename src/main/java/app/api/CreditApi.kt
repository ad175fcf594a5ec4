/*
 * Adds or removes one station bookmark of an account; both calls use the same path and differ only
 * in the HTTP verb.
 */
package app.api

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path
import java.util.UUID

/**
 * Retrofit interface of the account's bookmarked stations (StationBookmarksRepositoryImpl, which
 * implements gateway.CreditGateway).
 */
interface CreditApi {

    /**
     * The leading slash makes the path absolute from the host root, dropping any path in the base
     * URL; success arrives as an empty Completable.
     */
    @PUT("/contracts/{contract}/accounts/{accountId}/bookmarks/stations/{stationId}")
    fun addBookmark(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Path("stationId") stationId: Long
    ): Completable

    @DELETE("/contracts/{contract}/accounts/{accountId}/bookmarks/stations/{stationId}")
    fun deleteBookmark(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Path("stationId") stationId: Long
    ): Completable
}
