/*
 * Per-thread Boolean flag that reads false when unset or null.
 */
package rx.util

class BooleanThreadLocal : ThreadLocal<Boolean>() {
    override fun initialValue(): Boolean {
        return false
    }

    override fun get(): Boolean {
        return super.get() ?: false
    }
}
