package app.analytics

import android.content.Context

/**
 * アナリティクスサーバーにデータの送信を行う
 */
interface AnalyticsRequester {
    /**
     * @param context
     */
    fun request(context: Context)
}
