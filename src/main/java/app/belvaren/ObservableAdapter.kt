package app.belvaren

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.ObservableSource
import io.reactivex.Observer as Rx2Observer

internal class ObservableAdapter<T : Any> {

    /**
     * This class adapts a [ObservableSource] to an [Observable].
     * It subscribes to [upstream] and propagates every event to the [io.reactivex.rxjava3.core.Observer] received in [subscribeActual]
     */
    inner class SourceObservable<T : Any>(
        private val upstream: ObservableSource<T>
    ) : Observable<T>() {

        override fun subscribeActual(observer: io.reactivex.rxjava3.core.Observer<in T>) {
            upstream.subscribe(ObserverAdapter(observer))
        }
    }


    /**
     * It adapts a [ObservableSource] to an [Observable].
     */
    fun wrap(upstream: ObservableSource<T>): Observable<T> {
        return SourceObservable(upstream)
    }

    inner class ObserverAdapter<T : Any>(
        private val downstream: io.reactivex.rxjava3.core.Observer<in T>
    ) : io.reactivex.Observer<T>, Disposable {

        /**
         * Set only in onSubscribe; calling isDisposed or dispose before onSubscribe has run throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var upstream: io.reactivex.disposables.Disposable

        override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
            // Stored before forwarding, so downstream can call dispose or isDisposed during its
            // own onSubscribe call without reading an unset property.
            upstream = disposable
            downstream.onSubscribe(this@ObserverAdapter)
        }

        override fun onNext(t: T) {
            downstream.onNext(t)
        }

        override fun onError(e: Throwable) {
            downstream.onError(e)
        }

        override fun onComplete() {
            downstream.onComplete()
        }

        override fun isDisposed(): Boolean {
            return upstream.isDisposed()
        }

        override fun dispose() {
            upstream.dispose()
        }
    }
}
