/*
 * Chat list holder for incoming Comment messages that binds each one exactly as the library's
 * incoming text holder does.
 */
package com.lorvotro.chatui

import android.view.View
import com.stfalcon.chatkit.messages.MessageHolders
import comment.Comment

class IncomingProcessingMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.IncomingTextMessageViewHolder<Comment>(itemView, payload) {

    override fun onBind(message: Comment) {
        super.onBind(message)
    }
}
