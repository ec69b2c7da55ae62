/*
 * Holds the editable state behind the handwriting validation screen and turns it into display
 * strings for the view. parseHandWritingResult loads a recognition result: it collects the image
 * URLs, joins the recognised text and maps document ids to cloud images, then pushes text, date
 * and time to the view. Date and time edits change one part of `date` through a Calendar and keep
 * the other fields. After each change, setDataTime reformats the labels through DateTimeSource.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.HandWritingValidation

import android.app.Activity
import app.datetime.DateTimeSource
import app.diary.CloudImage2
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import handwriting.HandWritingResult
import app.fullscreen.FullScreenImageViewer
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HandWritingValidationPresenter(
    val view: HandWritingValidationView,
    private val dateTimeFirestore: DateTimeSource,
    private val getDatabaseSharedPreference: GetDatabaseSharedPreference,
    private val showFullScreenImage: FullScreenImageViewer
) {

    private val TAG = HandWritingValidationPresenter::class.simpleName

    interface HandWritingValidationView {

        /**
         * notify that the data has changed
         */
        fun notifyDataSetChanged()

        /**
         * setting the date
         */
        fun setDate(dayOfWeek: String, monthYear: String, day: String)

        /**
         * setting the text
         */
        fun setText(data: String)

        /**
         * setting the time
         */
        fun setTime(time: String)

        /**
         * shows the date selector
         */
        fun showDateSelector(year: Int, monthOfYear: Int, dayOfMonth: Int)

        /**
         * shows the time selector
         */
        fun showTimeSelector(
            hourOfDay: Int,
            minute: Int,
            second: Int,
            is24HourTimeFormat: Boolean
        )
    }

    /**
     * Set only by parseHandWritingResult. The fragment's isDone requires it to be non-null.
     */
    var documentId: String? = null
    var date: Date = Date()
    /**
     * Image URLs in the order of the result's list. The adapter positions and the full-screen
     * index both refer to this order.
     */
    var imageList: ArrayList<String> = ArrayList()
    /**
     * Keyed by the image id for each image path. A repeated id replaces the earlier entry.
     */
    var imageToUpload: HashMap<String, CloudImage2> = HashMap()

    /**
     * setting the date and time
     */
    private fun setDataTime() {
        // DateTimeSource is stateful: assigning date first is what makes the time, year,
        // dayOfWeek, month and day it reads afterwards describe this date.
        dateTimeFirestore.date = date
        view.apply {
            this.setTime(dateTimeFirestore.time)
            this.setDate(
                this@HandWritingValidationPresenter.dateTimeFirestore.year.toString() +
                    ", " + dateTimeFirestore.dayOfWeek,
                " " + dateTimeFirestore.month.uppercase(
                    Locale
                        .getDefault()
                ),
                dateTimeFirestore.day
            )
        }
    }

    /**
     * changes the date
     */
    fun changeDate() {
        val calendar = Calendar.getInstance()
        calendar.time = this.date

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        view.showDateSelector(year, month, day)
    }

    /**
     * changes the time
     */
    fun changeTime() {
        val calendar = Calendar.getInstance()
        calendar.time = date

        val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)

        // The preference is read on every call, so a changed 12/24-hour setting applies the next
        // time the picker opens.
        val is24HourTimeFormatResult = getDatabaseSharedPreference.is24HourTimeFormat()
        view.showTimeSelector(hourOfDay, minute, second, is24HourTimeFormatResult)
    }

    /**
     * Parse HandWritingResult
     */
    fun parseHandWritingResult(handWritingResult: HandWritingResult) {
        documentId = handWritingResult.documentId
        var valueText: String? = null
        // Each entry must have its imagePath in both imageCloudType and imageId, and its cloud
        // image must have a url; otherwise `!!` throws. Neither collection is cleared first, so
        // calling this twice appends again.
        handWritingResult.list.forEach { apiResponseResultWithIndex ->
            handWritingResult.imageCloudType[apiResponseResultWithIndex.imagePath]!!
                .let { _cloudImage ->

                    imageList.add(_cloudImage.url!!)

                    apiResponseResultWithIndex.resposnse?.apply {
                        // Entries with no response or null data add nothing. Two entries with data
                        // "a" and "b" give "a\nb", with no leading newline.
                        response_json?.data.let { dataString ->
                            if (dataString != null) {
                                if (valueText == null) {
                                    valueText = dataString
                                } else {
                                    valueText += "\n$dataString"
                                }
                            }
                        }
                    }

                    val docId = handWritingResult.imageId[apiResponseResultWithIndex.imagePath]!!
                    imageToUpload.put(docId, _cloudImage)
                }
        }

        // If no entry had text, setText is skipped and the field keeps whatever it showed.
        valueText?.let { _value ->
            view.setText(_value)
        }
        setDataTime()
        view.notifyDataSetChanged()
    }

    /**
     * setting the date
     */
    fun setDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = this.date

        // Only year, month and day change, and the time of day is kept. setTime below does the
        // reverse and keeps the calendar date.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        date = calendar.time
        setDataTime()
    }

    /**
     * setting the time
     */
    fun setTime(hourOfDay: Int, minute: Int, second: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = this.date

        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)

        date = calendar.time
        setDataTime()
    }

    fun showFullScreen(activity: Activity, index: Int) {
        // Passes the whole URL list with the starting position, so the viewer can page through all
        // images.
        showFullScreenImage.show(activity, imageList, index)
    }
}
