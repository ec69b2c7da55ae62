package com.melvoto.diary.Lastest.UI.BottomSheet

import app.chatbot.SuggestionListener

/**
 * Host of the chat attachment sheet: a picked suggestion is asked as a question.
 */
interface AttachmentListener : SuggestionListener
