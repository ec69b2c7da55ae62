/*
 * Provides the PurchaseSaver as EncryptedPurchaseSaver, built from the scope's Encryptor and
 * KeyValueStore in that order. If either type cannot be resolved, this factory fails too.
 */
package com.melvoto.diary.Lastest

import app.billing5.Encryptor
import purchase.EncryptedPurchaseSaver
import purchase.PurchaseSaver
import app.storage.KeyValueStore

object TwoSourceServiceFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> PurchaseSaver {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PurchaseSaver =
        EncryptedPurchaseSaver(
            scope.get(Encryptor::class, null, null),
            scope.get(KeyValueStore::class, null, null)
        )
}
