/*
 * Fixed-capacity last-in, first-out pool backed by an array: release pushes onto the top and
 * acquire pops from it. With maxPoolSize 2, releasing a and b returns true, releasing c returns
 * false, and acquire then returns b.
 */
package app.pool

@Suppress("UNCHECKED_CAST")
open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
    }

    private val pool: Array<Any?> = Array<Any?>(maxPoolSize) { null }
    private var size = 0

    override fun acquire(): T? {
        return if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex] as T
            // Clearing the slot drops the pool's reference to the handed-out instance.
            pool[lastPooledIndex] = null
            size--
            instance
        } else {
            null
        }
    }

    override fun release(instance: T): Boolean {
        // The identity check scans all pooled slots and throws IllegalStateException when the same
        // instance is released twice.
        check(!contains(instance)) { "Already in the pool!" }
        return if (size < pool.size) {
            pool[size] = instance
            size++
            true
        } else {
            false
        }
    }

    private fun contains(instance: T): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }
}
