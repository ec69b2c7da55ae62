/*
 * Declares creating a journal entry either from answer strings with details, or from text and
 * images under a caller-given document id.
 */
package entry.create

import app.diary.CloudImage2
import com.lorvotro.galdemex.DataTypes.AnswerDetails
import java.util.Date

interface JournalCreator {
    fun create(template_id: String, guide_id: String, date: Date, list: ArrayList<String>, answerDetails: ArrayList<AnswerDetails>)
    fun createHandWritingJournal(template_id: String, guide_id: String, documentId: String, date: Date, text: String, images: HashMap<String, CloudImage2>)
}
