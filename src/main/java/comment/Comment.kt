package comment

import java.util.Date

class Comment(
    private val id: String,
    private val user: ll.a_2,
    private val text: String,
    private val createdAt: Date
) : kl.a_2, kl.c_2 {

    /**
     * Stamps createdAt with the time of construction.
     */
    constructor(id: String, user: ll.a_2, text: String) : this(
        id,
        user,
        text,
        Date()
    )

    /**
     * Can only change from false to true, through markDeleted().
     */
    var isDeleted = false
        private set

    fun markDeleted() {
        this.isDeleted = true
    }

    override fun getId(): String = id

    override fun getText(): String = text

    override fun D(): ll.a_2 = user

    override fun b(): Date = createdAt
}
