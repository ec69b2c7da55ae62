/*
 * Outgoing-message view holder for Comment items; it ignores the payload argument and leaves all
 * binding to the chatkit base class.
 */
package com.lorvotro.chatui;

import android.view.View;

import com.stfalcon.chatkit.messages.MessagesListAdapter;

import comment.Comment;

public class OutcomingDummyMessageViewHolder extends MessagesListAdapter.OutcomingMessageViewHolder<Comment>{

    public OutcomingDummyMessageViewHolder(View itemView, Object payload) {
        super(itemView);
    }

    @Override
    public void onBind(Comment message) {
        super.onBind(message);
    }
}
