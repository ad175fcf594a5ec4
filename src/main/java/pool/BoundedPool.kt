/*
 * Stores up to maxPoolSize released instances in a fixed array used as a stack: release pushes at
 * index size and acquire pops the most recently released one. Nothing here is synchronized.
 */
package pool

import androidx.core.util.Pools.Pool

/**
 * A [Pool] with a maximum size.
 */
open class BoundedPool<T : Any>(maxPoolSize: Int) : Pool<T> {
	/**
	 * A size of zero or less fails here, before the array below is allocated.
	 */
	init {
		if (maxPoolSize <= 0) {
			throw IllegalArgumentException("The max pool size must be > 0")
		}
	}
	private val items = arrayOfNulls<Any>(maxPoolSize)
	private var size = 0


	private fun contains(instance: T): Boolean {
		@Suppress("LoopToCallChain")
		for (i in 0 until size) {
			if (items[i] === instance) {
				return true
			}
		}
		return false
	}

	/**
	 * Rejects an instance that is already held, compared by identity. When the array is full, it
	 * returns false and keeps nothing.
	 */
	override fun release(instance: T) = if (contains(instance)) {
		throw IllegalStateException("Already in the pool!")
	} else if (size < items.size) {
		items[size] = instance
		size++
		true
	}
	else{
		false
	}

	@Suppress("UNCHECKED_CAST")
	override fun acquire() : T? = if (size > 0) {
		size--
		items[size].apply{ items[size] = null } as T
	}
	else{
		null
	}
}
