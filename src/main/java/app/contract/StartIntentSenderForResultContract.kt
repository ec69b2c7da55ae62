/*
 * Puts an IntentSenderRequest as an extra on an Intent with a fixed action, and returns the result
 * code and data unchanged in an ActivityResult.
 */
package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

/**
 * An [ActivityResultContract] that passes an [IntentSenderRequest] in an intent and wraps
 * the returned result code and data in an [ActivityResult].
 */
public class StartIntentSenderForResultContract : ActivityResultContract<
    IntentSenderRequest,
    @JvmSuppressWildcards ActivityResult>() {

    /**
     * getSynchronousResult is not overridden, so the base returns null and the request is always
     * launched.
     */
    override fun createIntent(
        context: Context,
        input: IntentSenderRequest
    ): Intent {
        // The action and the extra key are the constants below, so the receiver must use the same
        // strings to find the request.
        return Intent(ACTION_INTENT_SENDER_REQUEST)
            .putExtra(EXTRA_INTENT_SENDER_REQUEST, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    public companion object {

        public const val ACTION_INTENT_SENDER_REQUEST: String =
            "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"

        public const val EXTRA_INTENT_SENDER_REQUEST: String =
            "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST"
    }
}
