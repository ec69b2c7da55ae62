/*
 * Supplies the Encryptor as a new KeystoreEncryptor on each call, built with no constructor
 * arguments and no scope lookups.
 */
package com.melvoto.diary.Lastest

import app.billing5.Encryptor
import app.billing5.KeystoreEncryptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlainServiceFactory : (Scope, ParametersHolder) -> Encryptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Encryptor {
        return KeystoreEncryptor()
    }
}
