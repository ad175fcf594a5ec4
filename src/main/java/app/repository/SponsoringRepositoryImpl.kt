/*
 * Loads one sponsoring entry of a given type for the contract in AppSettings, always requesting
 * the mobile platform. A stored entity from SponsoringDao and an API result are combined according
 * to the cache flag. Every API result is written back to the DAO, and the combined stream is
 * passed to CacheHelper.
 */
package app.repository

import app.api.SponsoringApi
import app.config.AppSettings
import app.data.dao.SponsoringDao
import app.mapper2.SponsoringMapper as LocalSponsoringMapper
import app.mapper3.SponsoringMapper
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.sponsoring.Sponsoring as RSponsoring
import com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import gateway.SponsoringGateway
import javax.inject.Inject
import rx.util.SourceMerger
import cache.CacheHelper
import session.SchedulerProvider

class SponsoringRepositoryImpl @Inject constructor(
        private val behavior: AppSettings,
        private val api: SponsoringApi,
        private val dao: SponsoringDao,
        private val schedulers: SchedulerProvider
) : SponsoringGateway {

    private val remoteMapper = SponsoringMapper
    private val localMapper = LocalSponsoringMapper

    override fun getSponsoring(type: Sponsoring.Type, cache: Boolean): Observable<Sponsoring> {
        val city = behavior.contractCode
        val platform = RSponsoring.Platform.MOBILE
        val typeValue = remoteMapper.toRemoteType(type)
        // The platform is left out of the key because it is fixed to MOBILE here.
        val key = "SponsoringService/getSponsoring/$city/$type"

        // A null lookup becomes an error through toSingle, which lets the non-cache branch fall
        // back to the API.
        val local = Maybe.fromCallable { dao.getByNameAndType(city, localMapper.typeToEntity(type)) }.toSingle()
                .toObservable()
                .subscribeOn(schedulers.computationScheduler())
                .map { localMapper.sponsoringFromEntity(it) }

        val remote = api.getSponsoring(city, platform, typeValue, true)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .map {
                    // An empty response clears the stored rows, and then first() throws
                    // NoSuchElementException, so the remote stream errors. Otherwise only the
                    // first entry is kept.
                    if (it.isEmpty()) {
                        dao.clear()
                    }
                    it.first()
                }
                .map { remoteMapper.toDomainSponsoring(it) }
                .doOnNext { dao.insert(localMapper.sponsoringToEntity(it)) }

        val source = if (cache) {
            SourceMerger.debounceAll(local, remote)
        } else {
            local.onErrorResumeWith(remote)
        }

        return CacheHelper.observable(source, key, cache)
    }

}
