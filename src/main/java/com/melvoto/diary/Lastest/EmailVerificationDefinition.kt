package com.melvoto.diary.Lastest

import com.google.firebase.auth.FirebaseAuth
import app.auth.emailverification.EmailVerification
import app.auth.emailverification.EmailVerificationChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the email-verification checker over [FirebaseAuth], binding it to the
 * [EmailVerification] abstraction.
 */
internal object EmailVerificationDefinition : (Scope, ParametersHolder) -> EmailVerification {
    /**
     * Takes FirebaseAuth from the container rather than fetching it itself, so rebinding
     * FirebaseAuth changes what this checker consults.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmailVerification =
        EmailVerificationChecker(scope.get<FirebaseAuth>())
}
