package app.belvaren

import fo.m_2
import fo.s_2
import kn.k_2
import kn.r_2

/**
 * Each call builds a fresh adapter, so conversions share no state.
 */
fun <T : Any> k_2<T>.toObservable(): m_2<T> {
    return ObservableAdapter<T>().wrap(this)
}

fun <T : Any> r_2<T>.toSingle(): s_2<T> {
    return SingleAdapter<T>().wrap(this)
}
