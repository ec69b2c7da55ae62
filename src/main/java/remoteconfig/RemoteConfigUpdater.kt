/*
 * Declares a remote config refresh that signals completion through UpdateListener.
 */
package remoteconfig

interface RemoteConfigUpdater {

    fun update()

    fun setOnListener(listener: UpdateListener)

    interface UpdateListener {

        fun completedFetching()

    }
}
