package com.melvoto.diary.Lastest.UI.BottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chatbot.SuggestionsAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Chat bottom sheet listing the suggested questions; tapping one hands it to the listener.
 */
class AttachmentBottomSheet(
    private val listener: AttachmentListener?,
    private val suggestions: ArrayList<String>
) : BottomSheetDialogFragment() {

    /**
     * Used by the framework alone, when it rebuilds a sheet that was open as its activity was
     * recreated. The caller's listener is gone by then, so onCreate closes that sheet.
     */
    constructor() : this(null, ArrayList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = listener?.let { SuggestionsAdapter(it, suggestions) }
        return recyclerView
    }
}
