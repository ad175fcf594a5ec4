package rx.util

import factory.TripItemFactory
import fo.l_2
import fo.m_2
import fo.p_2
import io.f_2
import io.h_2
import io.j_2
import io.reactivex.rxjava3.exceptions.CompositeException
import java.util.concurrent.TimeUnit

object SourceMerger {
    @Suppress("UNCHECKED_CAST")
    fun <T> debounceAll(vararg sources: p_2<T>): m_2<T> {
        // 400 ms is passed to q. Only items that pass ShouldEmitPredicate reach it.
        return m_2
                .l(*sources)
                .a0()
                .J(ShouldEmitPredicate)
                .u(IdentityMapper as h_2<l_2<T>, l_2<T>>)
                .q(400L, TimeUnit.MILLISECONDS)
    }

    fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any?> zipLatest(
            source1: p_2<T1>,
            source2: m_2<T2>,
            source3: m_2<T3>,
            source4: m_2<T4>,
            zipper: TripItemFactory<T1, T2, T3, T4, R>
    ): m_2<R> {
        // source1 is passed as is. Only the other three go through a0(), and ZipCombiner unwraps
        // them.
        return m_2.I0(source1, source2.a0(), source3.a0(), source4.a0(),
                ZipCombiner(zipper)
        )
    }

    private object ShouldEmitPredicate : j_2<l_2<*>> {
        override fun test(presenter: l_2<*>): Boolean {
            // An item passes when g() is false, or when d() is a CompositeException.
            return !presenter.g() || presenter.d() is CompositeException
        }
    }

    private object IdentityMapper : h_2<l_2<*>, l_2<*>> {
        override fun apply(presenter: l_2<*>): l_2<*> {
            return presenter
        }
    }

    private class ZipCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any?>(val zipper: TripItemFactory<T1, T2, T3, T4, R>) : f_2<T1, l_2<T2>, l_2<T3>, l_2<T4>, R> {
        override fun a(t: T1, u: l_2<T2>, v: l_2<T3>, w: l_2<T4>): R {
            // e() is read from each l_2 before the zipper runs. R may be nullable.
            return zipper.invoke(t, u.e(), v.e(), w.e())
        }
    }
}
