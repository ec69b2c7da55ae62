/*
 * Requests several runtime permissions and reports a permission-to-granted map. It first tries to
 * answer without launching: an empty request yields an empty map, and all permissions already
 * granted yields each mapped to true. Otherwise the request Intent carries the permission array,
 * and the permission and grant-result arrays from the returned Intent are zipped into the map.
 */
package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class RequestMultiplePermissionsContract : ActivityResultContract<
    Array<String>,
    @JvmSuppressWildcards Map<String, Boolean>,
    >() {
    override fun getSynchronousResult(
        context: Context,
        input: Array<String>,
    ): SynchronousResult<Map<String, Boolean>>? =
        if (input.isEmpty()) {
            SynchronousResult(emptyMap())
        } else if (input.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            SynchronousResult(input.associateWith { true })
        } else {
            null
        }

    override fun createIntent(
        context: Context,
        input: Array<String>,
    ): Intent = createPermissionIntent(input)

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Map<String, @JvmSuppressWildcards Boolean> {
        // A non-OK result, a missing Intent or either missing extra array each yields an empty map
        // rather than an error.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions =
            intent.getStringArrayExtra(
                "androidx.activity.result.contract.extra.PERMISSIONS",
            )
        val grantResults =
            intent.getIntArrayExtra(
                "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
            )
        if (grantResults == null || permissions == null) return emptyMap()
        // zip stops at the shorter array, so mismatched lengths drop the extra entries; for
        // example, two names and one grant result give a single pair.
        return permissions.zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED }).toMap()
    }

    companion object {
        fun createPermissionIntent(input: Array<out String>): Intent =
            Intent(
                "androidx.activity.result.contract.action.REQUEST_PERMISSIONS",
            ).putExtra(
                "androidx.activity.result.contract.extra.PERMISSIONS",
                input,
            )
    }
}
