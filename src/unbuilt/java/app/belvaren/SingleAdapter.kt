package app.belvaren

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.SingleSource
import io.reactivex.SingleObserver

internal class SingleAdapter<T : Any> {

    /**
     * It adapts a [SingleSource] to a [Single].
     */
    fun wrap(upstream: SingleSource<T>): Single<T> {
        return SourceSingle(upstream)
    }

    /**
     * This class adapts a [SingleSource] to a [Single].
     * It subscribes to [upstream] and propagates every event to the [io.reactivex.rxjava3.core.SingleObserver] received in
     * [z]
     */
    inner class SourceSingle<T : Any>(
        private val upstream: SingleSource<T>
    ) : Single<T>() {

        override fun z(observer: io.reactivex.rxjava3.core.SingleObserver<in T>) {
            upstream.a(SingleObserverAdapter(observer))
        }
    }

    /**
     * It adapts a [io.reactivex.rxjava3.core.SingleObserver] to a [io.reactivex.SingleObserver].
     */
    inner class SingleObserverAdapter<T : Any>(
        private val downstream: io.reactivex.rxjava3.core.SingleObserver<in T>
    ) : io.reactivex.SingleObserver<T>, Disposable {

        /**
         * Set only in d; calling isDisposed or dispose before d has run throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var upstream: io.reactivex.disposables.Disposable

        override fun b(t: T) {
            downstream.b(t)
        }

        override fun onError(e: Throwable) {
            downstream.onError(e)
        }

        override fun d(disposable: io.reactivex.disposables.Disposable) {
            // Stored before forwarding, so downstream can call dispose or isDisposed during its
            // own d call without reading an unset property.
            upstream = disposable
            downstream.d(this)
        }

        override fun isDisposed(): Boolean {
            return upstream.e()
        }

        override fun dispose() {
            upstream.dispose()
        }
    }
}
