/*
 * Creates and updates account processes with POST and PUT; both send a Process body and emit a
 * ProcessResult. The Content-Type header sets the versioned processes media type that goes with
 * the body. The returns vararg adds one returns query parameter for each non-null string, so ("a",
 * "b") gives ?returns=a&returns=b, and an empty call adds none.
 */
package retrofit.api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes.Process
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes.ProcessResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

/**
 * updateProcess addresses one existing process by its Long ID, while createProcess posts to the
 * account's processes collection without an ID.
 */
interface ProcessApi {

    /**
     * Updates an existing process.
     */
    @PUT("/contracts/{contract}/accounts/{accountId}/processes/{processId}")
    @Headers("Content-Type: application/vnd.processes.v2+json")
    fun updateProcess(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Path("processId") processId: Long,
        @Body process: Process,
        @Query("returns") vararg returns: String?
    ): Observable<ProcessResult>

    /**
     * Creates a new process.
     */
    @POST("/contracts/{contract}/accounts/{accountId}/processes")
    @Headers("Content-Type: application/vnd.processes.v2+json")
    fun createProcess(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Body process: Process,
        @Query("returns") vararg returns: String?
    ): Observable<ProcessResult>
}
