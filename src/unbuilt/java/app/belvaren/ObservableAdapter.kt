package app.belvaren

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.ObservableSource
import io.reactivex.Observer

internal class ObservableAdapter<T : Any> {

    /**
     * This class adapts a [ObservableSource] to an [Observable].
     * It subscribes to [upstream] and propagates every event to the [io.reactivex.rxjava3.core.Observer] received in [v0]
     */
    inner class SourceObservable<T : Any>(
        private val upstream: ObservableSource<T>
    ) : Observable<T>() {

        override fun v0(observer: io.reactivex.rxjava3.core.Observer<in T>) {
            upstream.f(ObserverAdapter(observer))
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
         * Set only in d; calling isDisposed or dispose before d has run throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var upstream: io.reactivex.disposables.Disposable

        override fun d(disposable: io.reactivex.disposables.Disposable) {
            // Stored before forwarding, so downstream can call dispose or isDisposed during its
            // own d call without reading an unset property.
            upstream = disposable
            downstream.d(this@ObserverAdapter)
        }

        override fun c(t: T) {
            downstream.c(t)
        }

        override fun onError(e: Throwable) {
            downstream.onError(e)
        }

        override fun a() {
            downstream.a()
        }

        override fun isDisposed(): Boolean {
            return upstream.e()
        }

        override fun dispose() {
            upstream.dispose()
        }
    }
}
