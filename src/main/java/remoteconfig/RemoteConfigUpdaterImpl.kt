/*
 * Fetches and activates Firebase Remote Config, then notifies the registered listener.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigUpdaterImpl(val firebaseRemoteConfig: FirebaseRemoteConfig) : RemoteConfigUpdater {

    private var listener: RemoteConfigUpdater.UpdateListener? = null

    override fun setOnListener(listener: RemoteConfigUpdater.UpdateListener) {
        this.listener = listener
    }

    override fun update() {
        // The listener is called on success and failure alike, because the task's result is never
        // checked.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            listener?.completedFetching()
        }
    }
}
