package com.melvoto.diary.Presenter

import android.content.Context
import com.melvoto.diary.Model.EmailVerificationStatus
import com.melvoto.diary.Model.FirebaseAuthManager
import com.melvoto.diary.Model.Login.EmailVerification
import com.google.firebase.auth.FirebaseUser

/**
 * Performs the actions of the email verification view by calling the
 * auth manager and the email verification module.
 */
class EmailVerificationPresenter (context: Context, view: EmailVerificationView) :
    FirebaseAuthManager.AuthStateListener, EmailVerification.OnCompleteListener {

    interface EmailVerificationView {
        fun emailVerified()
        fun emailNotVerified(email: String)
        fun emailVerificationSend (email: String)
        fun emailVerificationNotSend ()
        fun emailVerificationSendFailed(error: String)
        fun exitAcitivty ()
    }

    lateinit var firebaseAuthListener: FirebaseAuthManager

    val emailVerication = EmailVerification()

    /**
     * Auth state and email verification callbacks both come back to this presenter.
     */
    init {
        firebaseAuthListener = FirebaseAuthManager(this)

        emailVerication.setOnCompleteListener(this)
    }

    /*---FIREBASE AUTH LISTENERS IMPLEMENTATION STARTED---*/
    // not used (needed to implement)...
    override fun UserLogin(email: String, password: String, userid: String) {
    }

    /**
     * Any sign-out closes the screen, including the one started by logout().
     */
    override fun UserLogout() {
        view.exitAcitivty()
    }

    /**
     * Does nothing when the user or its email is null. Otherwise the address is shown first,
     * then the EmailVerificationStatus singleton decides between the sent and not-sent states.
     */
    override fun userEmailNotVerified(user: FirebaseUser?) {
        user?.email?.let {
            view.emailNotVerified(it)

            if (EmailVerificationStatus.getInstance().isEmailVerificationSend()) {
                view.emailVerificationSend(email = it)

            } else {
                view.emailVerificationNotSend()
            }
        }
    }

    override fun userEmailVerified() {
        view.emailVerified()
    }
    /*---FIREBASE AUTH LISTENERS IMPLEMENTATION ENDED---*/

    var context = context

    var view  = view

    fun sendEmailVerification () {
        emailVerication.send()
    }

    fun logout() {
        firebaseAuthListener.signOut(context)
    }

    /**
     * Unsubscribes while paused so auth callbacks do not reach a view that is not showing.
     */
    fun onPause() {
        firebaseAuthListener.unSubscribeAuth()
    }

    /**
     * Reloads after resubscribing, so the verified or not-verified callback reflects the user's
     * current state on return.
     */
    fun onResume() {
        firebaseAuthListener.subscribeAuth()
        firebaseAuthListener.firebaseReloadUser()
    }

    /*--- EMAIL VERIFICATION LISTENERS STARTED ---*/
    override fun verificationAlreadySend(email: String) {
        // Reloads the user instead of reporting a new send.
        firebaseAuthListener.firebaseReloadUser()
    }

    override fun verificationSend(email: String) {
        view.emailVerificationSend(email)
    }

    override fun verificationSendFailed(error: String) {
        view.emailVerificationSendFailed(error)
    }
    /*--- EMAIL VERIFICATION LISTENERS ENDED---*/
}
