package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalClientImpl
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalRemoveTags

/**
 * OneSignalClientImpl is built without arguments and handed out as OneSignalRemoveTags.
 */
object OneSignalImplFactory : (vr.a_2, sr.a_2) -> OneSignalRemoveTags {
    override fun invoke(scope: vr.a_2, params: sr.a_2): OneSignalRemoveTags =
        OneSignalClientImpl()
}
