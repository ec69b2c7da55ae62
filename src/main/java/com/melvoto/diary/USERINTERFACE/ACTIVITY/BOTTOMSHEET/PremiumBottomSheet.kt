/*
 * Shows a dialog with a fixed congratulation text and a close button. Closing it by any route goes
 * through onDismiss, which notifies an optional listener.
 */
package com.melvoto.diary.USERINTERFACE.ACTIVITY.BOTTOMSHEET

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melvoto.diary.R
import app.databinding.PremiumConfirmationBinding

class PremiumBottomSheet : DialogFragment() {

    private var _binding: PremiumConfirmationBinding? = null
    /**
     * This is only valid between onCreateView and onDestroyView; reading it outside that span
     * throws.
     */
    private val binding get() = _binding!!

    private var listener: PremiumBottomSheetListener? = null

    interface PremiumBottomSheetListener {
        fun dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PremiumConfirmationBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.textView3.text = getString(R.string.congrats_you_are_premium_daybook_user_thank_you_happy_journalling)

        // This calls the fragment's own dismiss, which ends in onDismiss below.
        binding.close.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the views are torn down.
        _binding = null
    }

    /**
     * The listener is called before the framework handles the dismissal; with no listener set,
     * nothing is notified.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (listener != null) {
            listener!!.dismiss()
        }
        super.onDismiss(dialog)
    }

    fun setOnListener(listener: PremiumBottomSheetListener) {
        this.listener = listener
    }
}
