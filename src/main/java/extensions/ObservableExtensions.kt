package extensions

import io.reactivex.rxjava3.core.Observable

/**
 * Maps each item and drops those the mapper turns into null.
 */
fun <T : Any, R : Any> Observable<T>.withPeriods(mapper: (T) -> R?): Observable<R> =
    concatMap { item -> mapper(item)?.let { Observable.just(it) } ?: Observable.empty() }
