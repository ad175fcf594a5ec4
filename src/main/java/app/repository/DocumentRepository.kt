/*
 * Reads, deletes and uploads documents through the documents API, always with the configured
 * contract code. Single-document reads pair a ProfileDao cache stream with an API stream that
 * writes results back to the DAO, then merge the two or fall back from cache to API. Each public
 * call ends in cacheRequest or cacheCompletable under a key built from the operation and its
 * arguments.
 */
package app.repository

import app.config.AppSettings
import app.data.dao.ProfileDao
import app.mapper2.DocumentEntityMapper
import app.mapper3.MailMapper
import app.mapper3.DocumentMapper
import cache.cacheCompletable
import cache.cacheRequest
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.documents.DeleteDocuments
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import document.Document
import document.DocumentCreatedModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import gateway.AttachmentGateway
import rx.util.SourceMerger
import service.DocumentsApi
import session.SchedulerProvider
import java.util.UUID
import javax.inject.Inject

class DocumentRepository @Inject constructor(
        private val behavior: AppSettings,
        private val api: DocumentsApi,
        private val dao: ProfileDao,
        private val schedulers: SchedulerProvider
) : AttachmentGateway {
    private val documentMapper = DocumentMapper
    private val entityMapper = DocumentEntityMapper
    private val attachmentMapper = MailMapper

    override fun getAttachment(documentId: UUID, withCache: Boolean): Observable<Document> {
        val key = "DocumentsRepository/get/$documentId"
        val contract = behavior.contractCode
        // toSingle turns a missing row into an error, which makes the fallback below switch to the
        // API.
        val documentFromCache = Maybe.fromCallable { dao.findById(documentId) }.toSingle()
                .toObservable()
                .subscribeOn(schedulers.computationScheduler)
                .map(entityMapper::map)

        val documentFromApi = api.getDocument(contract, documentId)
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.computationScheduler)
                .map(documentMapper::toModel)
                .doOnNext {
                    dao.insert(entityMapper.toEntity(it))
                }

        // The chosen stream is still wrapped by cacheRequest, keyed by the document id only.
        val documents = if (withCache) {
            SourceMerger.debounceAll(documentFromCache, documentFromApi)
        } else {
            documentFromCache.onErrorResumeWith(documentFromApi)
        }
        return documents.cacheRequest(key, withCache)
    }

    override fun deleteAttachments(
            accountId: UUID,
            documentIds: List<UUID>,
            withCache: Boolean
    ): Completable {
        // The key embeds the list's toString, so the same ids in a different order give a
        // different key.
        val key = "DocumentsService/delete/account/$accountId/$documentIds"
        val contract = behavior.contractCode

        return api.deleteDocuments(contract, accountId, DeleteDocuments(documentIds, null))
                .flatMapCompletable {
                    Completable.complete()
                }
                .subscribeOn(schedulers.ioScheduler)
                .cacheCompletable(key, withCache)
    }

    override fun uploadAttachment(accountId: UUID, attachment: Attachment, withCache: Boolean): Observable<DocumentCreatedModel> {
        val key = "DocumentsService/upload/account/$accountId/${attachment.name}"
        val contract = behavior.contractCode
        // accountId goes to the API as a string, and the attachment is converted to a request body
        // part by the MailMapper object.
        return api.uploadDocument(contract, accountId.toString(), attachmentMapper.toRequestBodyPart(attachment))
                .subscribeOn(schedulers.ioScheduler)
                .map(documentMapper::toCreatedModel)
                .cacheRequest(key, withCache)
    }
}
