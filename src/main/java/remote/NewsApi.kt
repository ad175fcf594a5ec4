/*
 * Declares the one Retrofit call that reads a contract's news as RSS.
 */
package remote

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.Platform
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rss.Rss
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The news feed of the contract for a platform (NewsRepositoryImpl).
 */
interface NewsApi {

    /**
     * platform is sent as a query value, converted to text by Retrofit's string conversion.
     */
    @GET("/contracts/{contract}/news")
    fun getNews(
        @Path("contract") contract: String,
        @Query("platform") platform: Platform
    ): Observable<Rss>
}
