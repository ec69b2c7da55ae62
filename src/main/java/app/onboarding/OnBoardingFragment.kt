/*
 * Shows one onboarding page, chosen by an index into onBoardingListArray. newInstance stores the
 * index in the arguments and onCreate reads it back. onCreateView inflates the binding, and
 * onViewCreated then fills in the image, animation and text from that entry. The binding exists
 * only between onCreateView and onDestroyView, so getBinding is valid only in that window.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.OnboardingItemFragmentBinding
import com.melvoto.diary.Lastest.Activity.OnBoarding.onBoardingListArray

private const val ARG_PARAM1 = "param1"

class OnBoardingFragment : Fragment() {
    private var position: Int? = null
    private var binding: OnboardingItemFragmentBinding? = null
    private val getBinding: OnboardingItemFragmentBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments, position stays null and the later position!! reads cannot
            // succeed, so instances must be created through newInstance.
            position = it.getInt(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = OnboardingItemFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment keeps no reference to views after they are
        // destroyed.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        updateContent()
    }

    private fun updateContent() {
        val isAnimated = onBoardingListArray[position!!].hasForeground

        // Load content
        getBinding.ivAnimBackground.setImageResource(onBoardingListArray[position!!].fgBgDrawable)
        setupAnimation()
        getBinding.tvUsp.text = onBoardingListArray[position!!].text
    }

    private fun setupAnimation() {
        if (getBinding.animationView != null) {
            getBinding.animationView.setAnimation(onBoardingListArray[position!!].drawable)
            getBinding.animationView.playAnimation()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(index: Int) =
            OnBoardingFragment().apply {
                // Fragment arguments are restored when Android recreates the fragment, which is
                // why the index travels in this Bundle rather than through a constructor.
                arguments =
                    Bundle().apply {
                        putInt(ARG_PARAM1, index)
                    }
            }
    }
}
