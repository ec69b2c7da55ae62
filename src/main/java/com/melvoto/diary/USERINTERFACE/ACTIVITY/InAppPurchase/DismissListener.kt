/*
 * Bridges the premium bottom sheet to the purchase screen: dismissing the sheet closes the
 * activity's premium page.
 */
package com.melvoto.diary.USERINTERFACE.ACTIVITY.InAppPurchase

import com.melvoto.diary.USERINTERFACE.ACTIVITY.BOTTOMSHEET.PremiumBottomSheet.PremiumBottomSheetListener

class DismissListener(private val activity: InAppPurchaseActivity) : PremiumBottomSheetListener {

    override fun dismiss() {
        activity.closePremiumPage()
    }
}
