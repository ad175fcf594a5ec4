package app.belvaren

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.SingleSource
import io.reactivex.SingleObserver as Rx2SingleObserver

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
     * [subscribeActual]
     */
    inner class SourceSingle<T : Any>(
        private val upstream: SingleSource<T>
    ) : Single<T>() {

        override fun subscribeActual(observer: io.reactivex.rxjava3.core.SingleObserver<in T>) {
            upstream.subscribe(SingleObserverAdapter(observer))
        }
    }

    /**
     * It adapts a [io.reactivex.rxjava3.core.SingleObserver] to a [io.reactivex.SingleObserver].
     */
    inner class SingleObserverAdapter<T : Any>(
        private val downstream: io.reactivex.rxjava3.core.SingleObserver<in T>
    ) : io.reactivex.SingleObserver<T>, Disposable {

        /**
         * Set only in onSubscribe; calling isDisposed or dispose before onSubscribe has run throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var upstream: io.reactivex.disposables.Disposable

        override fun onSuccess(t: T) {
            downstream.onSuccess(t)
        }

        override fun onError(e: Throwable) {
            downstream.onError(e)
        }

        override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
            // Stored before forwarding, so downstream can call dispose or isDisposed during its
            // own onSubscribe call without reading an unset property.
            upstream = disposable
            downstream.onSubscribe(this)
        }

        override fun isDisposed(): Boolean {
            return upstream.isDisposed()
        }

        override fun dispose() {
            upstream.dispose()
        }
    }
}
