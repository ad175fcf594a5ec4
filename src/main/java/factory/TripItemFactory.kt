package factory

/**
 * Builds one item from the latest values of four sources; the last three are null when their
 * source ended or failed instead of emitting.
 */
fun interface TripItemFactory<T1, T2, T3, T4, R> {
    operator fun invoke(t1: T1, t2: T2?, t3: T3?, t4: T4?): R
}
