/*
 * Holds one process-wide optional error consumer; handle forwards each throwable to it, or does
 * nothing when none is set.
 */
package core.rx

import io.reactivex.rxjava3.functions.Consumer

object RxErrorHandler2 {
    private var mErrorConsumer: Consumer<Throwable>? = null

    fun handle(throwable: Throwable) {
        mErrorConsumer?.accept(throwable)
    }

    fun setErrorConsumer(errorConsumer: Consumer<Throwable>?) {
        mErrorConsumer = errorConsumer
    }
}
