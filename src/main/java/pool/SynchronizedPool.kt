package pool

/**
 * A [BoundedPool] with a maximum size that is synchronized.
 */
class SynchronizedPool<T : Any>(maxPoolSize: Int) : BoundedPool<T>(maxPoolSize) {
	/**
	 * Private lock object; code outside cannot hold it and stall these calls.
	 */
	private val lock = Any()

	override fun release(instance: T) = synchronized(lock) { super.release(instance) }
	override fun acquire() = synchronized(lock) { super.acquire() }
}
