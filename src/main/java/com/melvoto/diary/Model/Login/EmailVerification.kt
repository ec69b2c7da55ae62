/*
 * Sends the signed-in user's verification e-mail and tells an optional listener whether it was
 * sent now, had been sent already, or failed. The sent flag lives in the shared
 * EmailVerificationStatus singleton, which each call checks first.
 */
package com.melvoto.diary.Model.Login

import com.melvoto.diary.Model.EmailVerificationStatus
import com.google.firebase.auth.FirebaseAuth

/**
 * Sends the signed-in user the Firebase verification email, at most once per process.
 */
class EmailVerification {

    interface OnCompleteListener {
        fun verificationAlreadySend(email: String)
        fun verificationSend(email: String)
        fun verificationSendFailed(error: String)
    }

    private var listener: OnCompleteListener? = null

    fun setOnCompleteListener(listener: OnCompleteListener) {
        this.listener = listener
    }

    /** Nothing happens without a signed-in user that has an email address. */
    fun send() {
        val user = FirebaseAuth.getInstance().currentUser ?: return
        val email = user.email ?: return
        // The flag is set only after a successful send below, so a failed attempt can be tried
        // again.
        if (EmailVerificationStatus.getInstance().isEmailVerificationSend) {
            listener?.verificationAlreadySend(email)
            return
        }
        user.sendEmailVerification().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                EmailVerificationStatus.getInstance().isEmailVerificationSend = true
                listener?.verificationSend(email)
            } else {
                // A failure with no exception reports an empty message.
                listener?.verificationSendFailed(task.exception?.message ?: "")
            }
        }
    }
}
