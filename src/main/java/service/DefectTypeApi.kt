/*
 * Declares the Retrofit call that fetches a contract's defect types as an Observable list,
 * filtered by domain, category and validity.
 */
package service

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects.DefectType
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects.DefectTypeCategory
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects.DefectTypeDomain
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The kinds of defect a user can report (DefectTypeRepository).
 */
interface DefectTypeApi {

    /**
     * The contract fills the path, while domain, category and isValid are sent as query
     * parameters, so each call asks for one domain and category pair.
     */
    @GET("/contracts/{contract}/defecttypes")
    fun getAllValidVellaBex(
        @Path("contract") contract: String,
        @Query("domain") domain: DefectTypeDomain,
        @Query("category") category: DefectTypeCategory,
        @Query("isValid") isValid: Boolean
    ): Observable<List<DefectType>>
}
