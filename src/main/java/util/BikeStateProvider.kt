package util

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * Asks the bike again while the answer fails.
 */
object BikeStateProvider {

    /**
     * Subscribes to source again after each failure, waiting delay between tries, at most
     * maxRetries times; the failure after the last try is passed on.
     */
    fun <T : Any> retryWithDelay(source: Single<T>, maxRetries: Long, delay: Long, unit: TimeUnit): Single<T> =
        source.retryWhen { errors ->
            val attempts = AtomicLong()
            errors.flatMap { error ->
                if (attempts.incrementAndGet() > maxRetries) Flowable.error(error) else Flowable.timer(delay, unit)
            }
        }
}
