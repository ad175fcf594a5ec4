package rx.util

import factory.TripItemFactory
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.exceptions.CompositeException
import java.util.concurrent.TimeUnit

object SourceMerger {
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> debounceAll(vararg sources: ObservableSource<T>): Observable<T> {
        // 400 ms is passed to debounce. Only items that pass ShouldEmitPredicate reach it.
        return Observable
                .concatArrayDelayError(*sources)
                .materialize()
                .filter(ShouldEmitPredicate)
                .dematerialize(IdentityMapper as Function<Notification<T>, Notification<T>>)
                .debounce(400L, TimeUnit.MILLISECONDS)
    }

    fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> zipLatest(
            source1: ObservableSource<T1>,
            source2: Observable<T2>,
            source3: Observable<T3>,
            source4: Observable<T4>,
            zipper: TripItemFactory<T1, T2, T3, T4, R>
    ): Observable<R> {
        // source1 is passed as is. Only the other three go through materialize(), and ZipCombiner unwraps
        // them.
        return Observable.zip(source1, source2.materialize(), source3.materialize(), source4.materialize(),
                ZipCombiner(zipper)
        )
    }

    private object ShouldEmitPredicate : Predicate<Notification<*>> {
        override fun test(notification: Notification<*>): Boolean {
            // An item passes when isOnError is false, or when error is a CompositeException.
            return !notification.isOnError || notification.error is CompositeException
        }
    }

    private object IdentityMapper : Function<Notification<*>, Notification<*>> {
        override fun apply(notification: Notification<*>): Notification<*> {
            return notification
        }
    }

    private class ZipCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any>(val zipper: TripItemFactory<T1, T2, T3, T4, R>) : Function4<T1, Notification<T2>, Notification<T3>, Notification<T4>, R> {
        override fun apply(t: T1, u: Notification<T2>, v: Notification<T3>, w: Notification<T4>): R {
            // value is read from each Notification before the zipper runs.
            return zipper.invoke(t, u.value, v.value, w.value)
        }
    }
}
