package app.network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Online means there is an active network and it is connected.
 */
class SyncManagerImpl(private val context: Context) : NetworkStatusChecker {
    override fun isOnline(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
}
