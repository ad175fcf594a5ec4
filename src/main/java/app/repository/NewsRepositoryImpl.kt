/*
 * Supplies the news list from a local database and from the remote API, which refreshes that
 * database. The local source reads all rows on the computation scheduler and fails when there are
 * none. The remote source fetches mobile news on the I/O scheduler and upserts it before emitting.
 * With debounce, SourceMerger.debounceAll combines both sources. Otherwise the remote source is
 * used only after the local source errors.
 */
package app.repository

import app.config.AppSettings
import app.data.dao.ItemDao
import app.mapper2.NewsDbMapper
import app.mapper3.NewsMapper
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.Platform
import com.telmerio.cyclocity.vls.domain.model.news.News
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import gateway.NewsGateway
import rx.util.SourceMerger
import remote.NewsApi
import session.SchedulerProvider
import java.util.NoSuchElementException

class NewsRepositoryImpl(
    private val behavior: AppSettings,
    private val api: NewsApi,
    private val newsDao: ItemDao,
    private val schedulers: SchedulerProvider
) : NewsGateway {


    private val mapper = NewsMapper

    private val newsMapper=NewsDbMapper


    override fun getNews(debounce: Boolean): Observable<List<News>> {
        // An empty local cache fails so the remote source takes over
        val localSource = Single.fromCallable { newsDao.getAll() }
                .toObservable()
                .subscribeOn(schedulers.computationScheduler)
                .map(newsMapper::toNewsList)
                .doOnNext {
                    if (it.isEmpty())
                        throw NoSuchElementException()
                }

        val remoteSource = api.getNews(behavior.contractCode, Platform.MOBILE)
            .subscribeOn(schedulers.ioScheduler)
            .map(mapper::toNewsList)
            .observeOn(schedulers.computationScheduler)
            .doOnNext { newsDao.upsertAll(newsMapper.toNewsDbList(it)) }

        return if (debounce)
            SourceMerger.debounceAll(localSource, remoteSource)
        else
            localSource.onErrorResumeWith(remoteSource)
    }
}
