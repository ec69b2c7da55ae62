/*
 * Handles the template picker's callbacks for WriteActivity: it writes the chosen template text
 * into the content field and closes the sheet on every path.
 */
package com.melvoto.diary.Lastest.Activity.Write

import com.melvoto.diary.USERINTERFACE.ACTIVITY.BOTTOMSHEET.TemplateSelectorBottomSheet

class TemplateSheetListener(
    private val btmSheet: TemplateSelectorBottomSheet,
    private val writeActivity: WriteActivity
) : TemplateSelectorBottomSheet.TemplateSelectorListener {
    override fun addToEditText(stringBuilder: String?, link: String?) {
        if (stringBuilder != null) {
            var textViewtext: String = stringBuilder
            // Empty or null content is replaced by the template; otherwise the template is
            // appended after a newline, so Hello plus Mood: gives Hello, a line break, then Mood:.
            // A null template only closes the sheet.
            if (writeActivity.contentTextView.text == null ||
                writeActivity.contentTextView.text.toString() == ""
            ) {
                writeActivity.contentTextView.setText(textViewtext)
            } else {
                textViewtext = writeActivity.contentTextView.text.toString() + "\n" + stringBuilder
                writeActivity.contentTextView.setText(textViewtext)
            }

            // The link is recorded on the presenter only when text was inserted.
            writeActivity.presenter.template = link
            writeActivity.contentTextView.setSelection(writeActivity.contentTextView.text.length)
        }
        btmSheet.dismiss()
    }

    override fun createNewTemplate() {
        writeActivity.createTemplate("")
        btmSheet.dismiss()
    }

    override fun dismissView() {
        btmSheet.dismiss()
    }
}
