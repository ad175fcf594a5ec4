/*
 * Extension functions that turn RxJava 2 sources into RxJava 3 Observable and Single.
 */
package app.belvaren

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.ObservableSource
import io.reactivex.SingleSource

fun <T : Any> ObservableSource<T>.toObservable(): Observable<T> {
    // The upstream source is subscribed again for each downstream subscription.
    return ObservableAdapter<T>().wrap(this)
}

fun <T : Any> SingleSource<T>.toSingle(): Single<T> {
    return SingleAdapter<T>().wrap(this)
}
