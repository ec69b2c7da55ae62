package app.notification

import android.content.Context
import com.melvoto.diary.Model.AppPreferences

/**
 * Tells whether a daily-reminder quote may be shown: the user has turned on quotes for the daily
 * reminder in the settings.
 */
class QuoteReminderCheck {
    fun isReminderQuote(context: Context): Boolean = AppPreferences(context).isDailyReminderQuote()
}
