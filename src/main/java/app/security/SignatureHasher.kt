/*
 * Reads the running app's own signing certificates from the package manager and turns each one
 * into a Base64 SHA1 digest for callers to compare.
 */
package app.security

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHasher {
    /**
     * Get the Base64 SHA1 hashes of the app's signing certificates
     * @return the hashes joined by ":", or an empty string on failure
     */
    @JvmStatic
    fun getSignatureHash(ctx: Context): String {
        try {
            val signatures = ctx.packageManager.getPackageInfo(
                ctx.packageName,
                PackageManager.GET_SIGNATURES
            ).signatures

            val sb = StringBuilder()
            val md = MessageDigest.getInstance("SHA1")

            for (signature in signatures) {
                // digest() below also resets md, so each certificate is hashed on its own instead
                // of being chained onto the one before.
                md.update(signature.toByteArray())
                sb.append(Base64.encodeToString(md.digest(), Base64.DEFAULT))
                sb.append(":")
            }

            if (sb.isNotEmpty()) {
                // Drops the trailing colon, so certificates A and B give A:B, and an empty
                // signature array gives an empty string.
                sb.setLength(sb.length - 1)
            }

            return sb.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }

    }

}
