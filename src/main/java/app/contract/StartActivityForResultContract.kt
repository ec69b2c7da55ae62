package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * An [ActivityResultContract] that launches the given [Intent] as it is and wraps
 * the returned result code and data in an [ActivityResult].
 */
public class StartActivityForResultContract : ActivityResultContract<Intent,
    @JvmSuppressWildcards ActivityResult>() {

    /**
     * The caller's intent is launched unchanged; no extras are added.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    /**
     * Result code and data pass through unread.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    public companion object
}
