package com.melvoto.diary.Lastest

import app.billing5.Encryptor
import purchase.EncryptedPurchaseSaver
import purchase.PurchaseSaver
import app.storage.KeyValueStore

object TwoSourceServiceFactory : (vr.a_2, sr.a_2) -> PurchaseSaver {
    /**
     * Encryptor goes first and KeyValueStore second. Callers receive the result typed only as
     * PurchaseSaver.
     */
    override fun invoke(scope: vr.a_2, params: sr.a_2): PurchaseSaver =
        EncryptedPurchaseSaver(
            scope.f(Encryptor::class, null, null),
            scope.f(KeyValueStore::class, null, null)
        )
}
