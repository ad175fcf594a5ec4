/*
 * Declares the one Retrofit call that reads the contract's content pages, filtered by type.
 */
package service

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.contents.Content
import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The contract's pages of text, by type (ContentRepository).
 */
interface ContentApi {

    /**
     * contentType travels as a query value in its string form, and the matching pages come back in
     * one list.
     */
    @GET("/contracts/{contract}/contents")
    fun getContents(
        @Path("contract") contract: String,
        @Query("contentType") contentType: ContentType
    ): Observable<List<Content>>
}
