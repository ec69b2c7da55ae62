/*
 * Shows one question of a guided journal, taking the question text and an optional hint from the
 * fragment arguments. The view binding exists only between onCreateView and onDestroyView.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.QuestionGaldeMexBinding

class GaldeMexQuestionFragment: Fragment() {

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: QuestionGaldeMexBinding? = null

    /**
     * Throws if read outside the view lifecycle, because _binding is null then.
     */
    private val binding
        get() = this._binding!!

    private val TAG = GaldeMexQuestionFragment::class.simpleName

    /**
     * Bundle keys that the question and hint are read from; arguments under other keys leave the
     * text unset.
     */
    private val KEY_QUESTION = "KEY_QUESTION"


    private val KEY_QUESTION_HINT = "KEY_QUESTION_HINT"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = QuestionGaldeMexBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not hold the destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val question = arguments?.getString(KEY_QUESTION)
        val hint = arguments?.getString(KEY_QUESTION_HINT)

        question?.let {
            binding.tvQuestion.text = question
        }
        hint?.let {
            // The hint view is only made visible when a hint was passed; otherwise it keeps its
            // layout default.
            binding.tvQuestionHint.visibility = View.VISIBLE
            binding.tvQuestionHint.text = hint
        }
    }

}
