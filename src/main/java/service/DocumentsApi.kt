package service

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.documents.DeleteDocuments
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.documents.Document
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.documents.DocumentCreated
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import java.util.UUID

/**
 * The documents the user uploads as attachments and proofs (DocumentRepository).
 */
interface DocumentsApi {

    @GET("/contracts/{contract}/documents/{documentId}")
    fun getDocument(
        @Path("contract") contract: String,
        @Path("documentId") documentId: UUID
    ): Observable<Document>

    /**
     * The ids to delete travel in the body, which a plain @DELETE does not allow. The answer has
     * no content.
     */
    @HTTP(method = "DELETE", path = "/contracts/{contract}/accounts/{accountId}/documents", hasBody = true)
    fun deleteDocuments(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Body deleteDocuments: DeleteDocuments
    ): Observable<Unit>

    @Multipart
    @POST("/contracts/{contract}/accounts/{accountId}/documents")
    fun uploadDocument(
        @Path("contract") contract: String,
        @Path("accountId") accountId: String,
        @Part document: MultipartBody.Part
    ): Observable<DocumentCreated>
}
