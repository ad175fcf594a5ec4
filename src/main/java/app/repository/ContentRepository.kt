/*
 * Fetches contents of one type for the configured contract from the API, maps them to models on
 * the io scheduler and passes the stream through cacheRequest.
 */
package app.repository

import app.config.AppSettings
import app.content.Content
import app.mapper3.ContentMapper
import cache.cacheRequest
import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import io.reactivex.rxjava3.core.Observable
import gateway.ContentGateway
import service.ContentApi
import session.SchedulerProvider
import javax.inject.Inject

class ContentRepository @Inject constructor(private val behavior: AppSettings,
                                            private val api: ContentApi,
                                            private val schedulers: SchedulerProvider,
                                            private val mapper: ContentMapper) : ContentGateway {

    override fun getContents(contentType: ContentType, withCache: Boolean): Observable<List<Content>> {
        val contract = behavior.contractCode
        // Each pair of contract and content type yields a distinct key string for cacheRequest.
        val key = "ContentsService/get/$contract/$contentType"
        return api.getContents(contract, contentType)
                .map(mapper::toModelList)
                .subscribeOn(schedulers.ioScheduler)
                .cacheRequest(key, withCache)
    }
}
