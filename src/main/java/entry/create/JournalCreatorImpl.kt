package entry.create

import app.diary.CloudImage2
import app.diary.DiaryEntryPayload
import app.firestore2.DiaryCreator
import app.version.AppVersionProvider
import com.lorvotro.galdemex.TimestampFormatter as DateFormatter
import dateformat.DateParser
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.CalendarDaysRoom
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.ProcessCalendarDaysDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.ProcessDaybookEntryDatabase
import com.lorvotro.galdemex.DataTypes.AnswerDetails
import java.util.Date

class JournalCreatorImpl(
    private val  appVersion: AppVersionProvider,
    private val  createNewEntry: DiaryCreator,
    private val  processCalendarDatabase: ProcessCalendarDaysDatabase,
    private val  processDaybookAppDatabase: ProcessDaybookEntryDatabase,
): JournalCreator {
    private val TAG = JournalCreatorImpl::class.simpleName

    /**
     * for the questions the answer is on a list so this will join these answer together and return the text.
     * @param data the list of strings, which represent the answer.
     * @return a united answer.
     */
    private fun getData(data: ArrayList<String>): String? {
        // Joins the answers with newlines. ["a","b"] gives "a\nb", and an empty list gives null.
        var final: String? = null
        for (item in data) {
            if (final == null) {
                final = item
            } else {
                final = "$final\n$item"
            }
        }
        return final
    }

    /**
     * local database saving of the diary entry to be save locally.
     * @param title the title.
     * @param text the text.
     */
    private fun updateLocalDatabase(
            documentId: String,
            timeStamp: Long,
            title: String?,
            text: String?
    ) {

        // Local_Database
        val updatedTime = DateFormatter.getInstance().format(Date()).toLong()
        // Both local tables get the same updatedTime, taken from the current clock rather than the
        // entry date.
        val calendarDaysRoom = CalendarDaysRoom(
                documentId,
                timeStamp,
                updatedTime
        )
        processCalendarDatabase.addDocumentToLocalDb(calendarDaysRoom)
        processDaybookAppDatabase.addDocumentToLocalDb(
                documentId,
                timeStamp,
                title,
                text,
                updatedTime
        )
    }

    /**
     * the question journal will be save here into the firebase.
     * @param template_id which template_id.
     * @param guide_id which question id.
     * @param date give a date to be parsed.
     * @param list a list of answers to the question.
     */
    override fun create(template_id: String, guide_id: String, date: Date, list: ArrayList<String>, answerDetails: ArrayList<AnswerDetails>) {

        val text = getData(list)

        // key time
        val keyCreated = DateParser.getInstance().format(date).toLong()
        val keyTime = DateParser.getInstance().format(date).toLong()
        // Both formatters must produce only digits, or toLong throws a NumberFormatException.
        val keyDateDay = DateFormatter.getInstance().format(date).toLong()

        // Only the answer text is passed, and the other optional slots stay null.
        val diaryEntryMap = DiaryEntryPayload()
                .create(
                        keyTime,
                        keyDateDay,
                        keyCreated,
                        null,
                        text,
                        null,
                        null
                )

        diaryEntryMap.put(
                "ans_details",
                answerDetails
        )
        diaryEntryMap.put(
                "guide_id",
                guide_id
        )
        diaryEntryMap["template_id"] = template_id
        // Records which build wrote the entry. It is 0 if the version lookup failed.
        diaryEntryMap["android_version"] = this.appVersion.appVersion


        // With no document id nothing is written, remote or local, and no error is raised.
        createNewEntry.getDocumentId()?.let {
            // The remote write goes first, then the local cache copies it under the same id and
            // keyTime.
            createNewEntry.createNewDiary(it, diaryEntryMap)
            updateLocalDatabase(it,
                keyTime,
                null,
                text
            )
        }
    }

    /**
     * the question handwriting journal will be save here into the firebase.
     * @param template_id which template_id.
     * @param guide_id which question id.
     * @param documentId the id of the document.
     * @param date give a date to be parsed.
     * @param text the string for the journal.
     */
    override fun createHandWritingJournal(
        template_id: String,
        guide_id: String,
        documentId: String,
        date: Date,
        text: String,
        images: HashMap<String, CloudImage2>
    ) {
        // key time
        val keyCreated = DateParser.getInstance().format(date).toLong()
        val keyTime = DateParser.getInstance().format(date).toLong()
        val keyDateDay = DateFormatter.getInstance().format(date).toLong()

        val diaryEntryMap = DiaryEntryPayload()
                .create(
                    keyTime,
                    keyDateDay,
                    keyCreated,
                null,
                text,
                null,
                null
                        )

        diaryEntryMap.put(
                "guide_id",
                guide_id
        )
        diaryEntryMap["template_id"] = template_id

        // The img key is only written when there are images, so entries without images do not have
        // it.
        if (images.isNotEmpty()) {
            diaryEntryMap["img"] = images
        }
        diaryEntryMap["android_version"] = this.appVersion.appVersion
        // Uses the caller's documentId, whereas create asks createNewEntry for one.
        createNewEntry.createNewDiary(
                documentId,
                diaryEntryMap
        )
        this.updateLocalDatabase(
                documentId,
                keyTime,
                null,
                text
        )
    }

    }
