/*
 * Holds one chat comment for a ChatKit message list, exposing its fixed id, author, text and
 * creation time through IMessage, plus a deleted flag that can be set but never cleared.
 */
package comment

import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.IUser
import com.stfalcon.chatkit.commons.models.MessageContentType
import java.util.Date

class Comment(
    private val id: String,
    private val user: IUser,
    private val text: String,
    private val createdAt: Date
) : IMessage, MessageContentType {

    /**
     * Stamps createdAt with the current time when the caller gives none.
     */
    constructor(id: String, user: IUser, text: String) : this(
        id,
        user,
        text,
        Date()
    )

    var isDeleted = false
        private set

    fun markDeleted() {
        this.isDeleted = true
    }

    override fun getId(): String = id

    override fun getText(): String = text

    override fun getUser(): IUser = user

    override fun getCreatedAt(): Date = createdAt
}
