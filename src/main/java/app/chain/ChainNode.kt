/*
 * Abstract node in a parent-linked chain; each instance takes its level from LevelCounter.
 */
package app.chain

abstract class ChainNode {
    var parent: ChainNode? = null
    var level: Int = LevelCounter.getInstance().next()

    abstract fun resolve(): ChainNode?
}
