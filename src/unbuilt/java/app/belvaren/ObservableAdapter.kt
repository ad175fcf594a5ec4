package app.belvaren

import fo.m_2
import fo.q_2
import io.reactivex.rxjava3.disposables.Disposable
import kn.k_2
import kn.p_2

internal class ObservableAdapter<T : Any> {

    /**
     * This class adapts a [k_2] to an [m_2].
     * It subscribes to [upstream] and propagates every event to the [q_2] received in [v0]
     */
    inner class SourceObservable<T : Any>(
        private val upstream: k_2<T>
    ) : m_2<T>() {

        override fun v0(observer: q_2<in T>) {
            upstream.f(ObserverAdapter(observer))
        }
    }


    /**
     * It adapts a [k_2] to an [m_2].
     */
    fun wrap(upstream: k_2<T>): m_2<T> {
        return SourceObservable(upstream)
    }

    inner class ObserverAdapter<T : Any>(
        private val downstream: q_2<in T>
    ) : p_2<T>, Disposable {

        /**
         * Set only in d; calling isDisposed or dispose before d has run throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var upstream: ln.b_2

        override fun d(disposable: ln.b_2) {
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
