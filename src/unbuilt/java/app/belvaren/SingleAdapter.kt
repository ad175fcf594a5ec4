package app.belvaren

import fo.s_2
import fo.u_2
import io.reactivex.rxjava3.disposables.Disposable
import kn.r_2
import kn.t_2

internal class SingleAdapter<T : Any> {

    /**
     * It adapts a [r_2] to a [s_2].
     */
    fun wrap(upstream: r_2<T>): s_2<T> {
        return SourceSingle(upstream)
    }

    /**
     * This class adapts a [r_2] to a [s_2].
     * It subscribes to [upstream] and propagates every event to the [u_2] received in
     * [z]
     */
    inner class SourceSingle<T : Any>(
        private val upstream: r_2<T>
    ) : s_2<T>() {

        override fun z(observer: u_2<in T>) {
            upstream.a(SingleObserverAdapter(observer))
        }
    }

    /**
     * It adapts a [u_2] to a [t_2].
     */
    inner class SingleObserverAdapter<T : Any>(
        private val downstream: u_2<in T>
    ) : t_2<T>, Disposable {

        /**
         * Set only in d; calling isDisposed or dispose before d has run throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var upstream: ln.b_2

        override fun b(t: T) {
            downstream.b(t)
        }

        override fun onError(e: Throwable) {
            downstream.onError(e)
        }

        override fun d(disposable: ln.b_2) {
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
